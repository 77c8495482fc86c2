/*
 * Models one quiz question: its place in a quiz, course and subcourse, a type string, a title and
 * an image URL, the list of answer choices and the true answer as text. It is built either from
 * explicit values or from a key-value map, where ids and text come through toString, the index is
 * unboxed from an Integer and the answers list is taken by reference. Nothing here checks that
 * trueAnswer is one of answersList or that questionIndex is in range, so those rules belong to
 * whoever fills the object.
 */
package xyz.belterio.edu_live.NewModels;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class Question implements Serializable {


    private String id;


    private String quizId;

    private String courseId;

    private String subcourseId;

    private String creatorId;

    private String unitGrade;

    /**
     * Kept as a primitive, so a question made with the no-arg constructor has index 0 rather than
     * null.
     */
    private int questionIndex;

    private String questionType;

    private String questionImageUrl;
    private String questionTitle;

    private String trueAnswer;
    /**
     * Held by reference, so changes made to the list elsewhere show up here; the list must be
     * serializable to serialize the question.
     */
    private List<String> answersList;



    public Question() {
    }

    /**
     * Every text key must be present and non-null, or toString throws NullPointerException and no
     * question is built.
     */
    public Question(HashMap<String, Object> map) {
        this.id = map.get("id").toString();
        this.courseId = map.get("courseId").toString();
        this.subcourseId = map.get("subcourseId").toString();
        this.creatorId = map.get("creatorId").toString();
        this.quizId = map.get("quizId").toString();
        this.unitGrade = map.get("unitGrade").toString();
        this.questionType = map.get("questionType").toString();
        this.trueAnswer = map.get("trueAnswer").toString();
        // The cast needs an Integer; a Long such as 3L throws ClassCastException, and a null value
        // throws NullPointerException.
        this.questionIndex = (int) map.get("questionIndex");
        // Unchecked cast: the value must be a List (or null, which is stored as null), but its
        // elements are not checked until read as String, where a non-string item throws
        // ClassCastException.
        this.answersList=(List<String>) map.get("answersList");
        this.questionImageUrl=map.get("questionImageUrl").toString();
        this.questionTitle=map.get("questionTitle").toString();
    }





    /**
     * The parameter questionImage fills questionImageUrl; the other arguments follow the field
     * order.
     */
    public Question(String id, String quizId, String courseId, String subcourseId, String creatorId, String unitGrade, int questionIndex, String questionType, String questionImage, String questionTitle, String trueAnswer, List<String> answersList) {
        this.id = id;
        this.quizId = quizId;
        this.courseId = courseId;
        this.subcourseId = subcourseId;
        this.creatorId = creatorId;
        this.unitGrade = unitGrade;
        this.questionIndex = questionIndex;
        this.questionType = questionType;
        this.questionImageUrl = questionImage;
        this.questionTitle = questionTitle;
        this.trueAnswer = trueAnswer;
        this.answersList = answersList;
    }

    /**
     * Output leaves out questionImageUrl and questionTitle, so two questions differing only in
     * those fields print the same.
     */
    @Override
    public String toString() {
        return "Question{" +
                "id='" + id + '\'' +
                ", quizId='" + quizId + '\'' +
                ", courseId='" + courseId + '\'' +
                ", subcourseId='" + subcourseId + '\'' +
                ", creatorId='" + creatorId + '\'' +
                ", unitGrade='" + unitGrade + '\'' +
                ", questionIndex=" + questionIndex +
                ", questionType='" + questionType + '\'' +
                ", trueAnswer='" + trueAnswer + '\'' +
                ", answersList=" + answersList +
                '}';
    }

    public List<String> getAnswersList() {
        return answersList;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getId() {
        return id;
    }

    public String getQuestionImageUrl() {
        return questionImageUrl;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getQuizId() {
        return quizId;
    }

    public String getSubcourseId() {
        return subcourseId;
    }

    public String getTrueAnswer() {
        return trueAnswer;
    }

    public String getUnitGrade() {
        return unitGrade;
    }

    public void setAnswersList(List<String> answersList) {
        this.answersList = answersList;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuestionImageUrl(String questionImageUrl) {
        this.questionImageUrl = questionImageUrl;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setQuizId(String quizId) {
        this.quizId = quizId;
    }

    public void setSubcourseId(String subcourseId) {
        this.subcourseId = subcourseId;
    }

    public void setTrueAnswer(String trueAnswer) {
        this.trueAnswer = trueAnswer;
    }

    public void setUnitGrade(String unitGrade) {
        this.unitGrade = unitGrade;
    }
}
