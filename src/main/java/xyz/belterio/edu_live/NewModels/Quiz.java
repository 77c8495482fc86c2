/*
 * Describes one quiz within a course and subcourse: its title, a total grade kept as text, a total
 * time as a long and its position as an int index. Like the other map-backed models it can be
 * built from a raw key-value map, which requires every key and exact boxed types for the two
 * numbers, or from explicit values whose order differs from the fields'.
 */
package xyz.belterio.edu_live.NewModels;

import java.io.Serializable;
import java.util.HashMap;

public class Quiz implements Serializable {


    private String id;


    private String courseId;

    private String subcourseId;

    private String creatorId;

    private String title;
    private String totalGrade;

    /**
     * Primitive, so it defaults to 0 when built with the no-arg constructor; the unit of time is
     * not fixed by this class.
     */
    private long totalTime;
    private int quizIndex;


    public Quiz() {
    }


    /**
     * quizIndex comes fifth, before title, unlike the field order, so positional calls must follow
     * this signature.
     */
    public Quiz(String id, String courseId, String subcourseId, String creatorId, int quizIndex, String title, String totalGrade, long totalTime) {
        this.id = id;
        this.courseId = courseId;
        this.subcourseId = subcourseId;
        this.creatorId = creatorId;
        this.title = title;
        this.totalGrade = totalGrade;
        this.totalTime = totalTime;
        this.quizIndex = quizIndex;
    }

    public Quiz(HashMap<String, Object> map) {
        this.id = map.get("id").toString();
        this.courseId = map.get("courseId").toString();
        this.subcourseId = map.get("subcourseId").toString();
        this.creatorId = map.get("creatorId").toString();
        this.totalGrade = map.get("totalGrade").toString();
        // Needs a Long, so an Integer total time throws ClassCastException here; the int cast of
        // quizIndex below likewise needs an Integer and rejects a Long.
        this.totalTime = (long) map.get("totalTime");
        this.title=map.get("title").toString();
        this.quizIndex=(int) map.get("quizIndex");

    }

    /**
     * Title and quizIndex are not printed.
     */
    @Override
    public String toString() {
        return "Quiz{" +
                "id='" + id + '\'' +
                ", courseId='" + courseId + '\'' +
                ", subcourseId='" + subcourseId + '\'' +
                ", creatorId='" + creatorId + '\'' +
                ", totalGrade='" + totalGrade + '\'' +
                ", totalTime=" + totalTime +
                '}';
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

    public int getQuizIndex() {
        return quizIndex;
    }

    public String getSubcourseId() {
        return subcourseId;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalGrade() {
        return totalGrade;
    }

    public long getTotalTime() {
        return totalTime;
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

    public void setQuizIndex(int quizIndex) {
        this.quizIndex = quizIndex;
    }

    public void setSubcourseId(String subcourseId) {
        this.subcourseId = subcourseId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalGrade(String totalGrade) {
        this.totalGrade = totalGrade;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }
}
