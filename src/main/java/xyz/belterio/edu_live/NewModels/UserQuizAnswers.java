/*
 * Holds one user's submitted quiz result: ids for the user, quiz and subcourse, the user's score
 * and the total score as strings, and two maps of answers. It is built from a map, from explicit
 * values, or empty and then filled by setters. The answer maps are stored and returned as the very
 * references given. Changes made to a map obtained through a getter are therefore seen by this
 * object, and the reverse also holds.
 */
package xyz.belterio.edu_live.NewModels;

import java.io.Serializable;
import java.util.HashMap;

public class UserQuizAnswers implements Serializable {

    private String id;
    private String userId;
    private String userPhone;
    private String quizId;
    private String subcourseId;
    /**
     * Both scores are Strings, so comparing them or working out a ratio such as "7" of "10" needs
     * parsing first.
     */
    private String userScore;
    private String totalScore;
    /**
     * Stored as given, without a copy. This class never checks that its keys match those of
     * trueAnswers.
     */
    private HashMap<String,String> userAnswers;
    private HashMap<String, String> trueAnswers;

    public UserQuizAnswers(String id, String userId, String userPhone, String quizId, String subcourseId, String userScore, String totalScore, HashMap<String, String> userAnswers, HashMap<String, String> trueAnswers) {
        this.id = id;
        this.userId = userId;
        this.quizId = quizId;
        this.userPhone = userPhone;
        this.subcourseId = subcourseId;
        this.userScore = userScore;
        this.totalScore = totalScore;
        this.userAnswers = userAnswers;
        this.trueAnswers = trueAnswers;
    }

    /**
     * The scalar fields take toString() of their map values, so a missing key or a null value
     * throws NullPointerException before the answer maps are read.
     */
    public UserQuizAnswers(HashMap<String,Object> data){
        this.id = data.get("id").toString();
        this.userId = data.get("userId").toString();
        this.quizId = data.get("quizId").toString();
        this.userPhone = data.get("userPhone").toString();
        this.subcourseId = data.get("subcourseId").toString();
        this.userScore = data.get("userScore").toString();
        this.totalScore = data.get("totalScore").toString();
        // These casts check only that each value is a HashMap, not its element types. A value of
        // another type throws ClassCastException, and a missing key leaves the field null. A map
        // holding non-String entries fails only later, when an entry is read as a String.
        this.userAnswers = (HashMap<String, String>)data.get("userAnswers");
        this.trueAnswers = (HashMap<String, String>)data.get("trueAnswers");
    }

    /**
     * All fields start null, including both answer maps.
     */
    public UserQuizAnswers() {
    }

    /**
     * The two maps print through their own toString() and are not quoted.
     */
    @Override
    public String toString() {
        return "UserQuizAnswers{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", quizId='" + quizId + '\'' +
                ", subcourseId='" + subcourseId + '\'' +
                ", userScore='" + userScore + '\'' +
                ", totalScore='" + totalScore + '\'' +
                ", userAnswers=" + userAnswers +
                ", trueAnswers=" + trueAnswers +
                '}';
    }

    public String getId() {
        return id;
    }

    public String getQuizId() {
        return quizId;
    }

    public String getSubcourseId() {
        return subcourseId;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public HashMap<String, String> getTrueAnswers() {
        return trueAnswers;
    }

    public HashMap<String, String> getUserAnswers() {
        return userAnswers;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserScore() {
        return userScore;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuizId(String quizId) {
        this.quizId = quizId;
    }

    public void setSubcourseId(String subcourseId) {
        this.subcourseId = subcourseId;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public void setTrueAnswers(HashMap<String, String> trueAnswers) {
        this.trueAnswers = trueAnswers;
    }

    public void setUserAnswers(HashMap<String, String> userAnswers) {
        this.userAnswers = userAnswers;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserScore(String userScore) {
        this.userScore = userScore;
    }

}
