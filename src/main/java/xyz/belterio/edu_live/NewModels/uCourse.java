/*
 * Holds one course: its creator, title, description, subject, grade, price and study term, a
 * creation timestamp, and the live-session number, password and state. It is built from a map,
 * from explicit values, or empty and then filled by setters. Every field except the timestamp is a
 * String. Values such as price and liveState are therefore kept exactly as given, with no parsing
 * or range check.
 */
package xyz.belterio.edu_live.NewModels;

import java.io.Serializable;
import java.util.HashMap;

public class uCourse implements Serializable {

    private String id;
    private String creatorId;
    private String title;
    private String description;
    private String subject;
    private String grade;
    private String liveNumber;
    private String livePassword;
    /**
     * Held as a String. This class defines no set of allowed values for it.
     */
    private String liveState;
    private String studyTerm;
    /**
     * The price is a String with no format check, so callers must parse it before doing any
     * arithmetic.
     */
    private String price;
    /**
     * A primitive long, so an instance built with the empty constructor holds 0. This code does
     * not fix the unit.
     */
    private long creationTimestamp;

    public uCourse() {

    }

    /**
     * Arguments take price fifth, right after description, which differs from the field order.
     * Callers passing values by position must follow this parameter list.
     */
    public uCourse(String id, String creatorId, String title, String description, String price, String subject, String grade, String liveNumber, String livePassword, String liveState, String studyTerm, long creationTimestamp) {
        this.id = id;
        this.creatorId = creatorId;
        this.title = title;
        this.description = description;
        this.subject = subject;
        this.grade = grade;
        this.liveNumber = liveNumber;
        this.livePassword = livePassword;
        this.liveState = liveState;
        this.studyTerm = studyTerm;
        this.price = price;
        this.creationTimestamp = creationTimestamp;
    }

    /**
     * String fields use toString() of their map values, so a missing key or a null value throws
     * NullPointerException. Non-String values are stored as text; for example, a grade held as
     * Integer 9 becomes "9".
     */
    public uCourse(HashMap<String,Object> data) {
        this.id = data.get("id").toString();
        this.creatorId = data.get("creatorId").toString();
        this.title = data.get("title").toString();
        this.description = data.get("description").toString();
        this.subject = data.get("subject").toString();
        this.grade = data.get("grade").toString();
        this.liveNumber = data.get("liveNumber").toString();
        this.livePassword = data.get("livePassword").toString();
        this.liveState = data.get("liveState").toString();
        this.studyTerm = data.get("studyTerm").toString();
        // This unboxing cast requires a Long. An Integer throws ClassCastException even when its
        // value would fit, and a missing key throws NullPointerException.
        this.creationTimestamp = (long)data.get("creationTimestamp");
        this.price = data.get("price").toString();
    }

    @Override
    public String toString() {
        return "uCourse{" +
                "id='" + id + '\'' +
                ", creatorId='" + creatorId + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", subject='" + subject + '\'' +
                ", grade='" + grade + '\'' +
                ", liveNumber='" + liveNumber + '\'' +
                ", livePassword='" + livePassword + '\'' +
                ", liveState='" + liveState + '\'' +
                ", studyTerm='" + studyTerm + '\'' +
                ", creationTimestamp=" + creationTimestamp +
                '}';
    }

    public long getCreationTimestamp() {
        return creationTimestamp;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getDescription() {
        return description;
    }

    public String getGrade() {
        return grade;
    }

    public String getId() {
        return id;
    }

    public String getLiveNumber() {
        return liveNumber;
    }

    public String getLivePassword() {
        return livePassword;
    }

    public String getLiveState() {
        return liveState;
    }

    public String getPrice() {
        return price;
    }

    public String getStudyTerm() {
        return studyTerm;
    }

    public String getSubject() {
        return subject;
    }

    public String getTitle() {
        return title;
    }

    public void setCreationTimestamp(long creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiveNumber(String liveNumber) {
        this.liveNumber = liveNumber;
    }

    public void setLivePassword(String livePassword) {
        this.livePassword = livePassword;
    }

    public void setLiveState(String liveState) {
        this.liveState = liveState;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStudyTerm(String courseType) {
        this.studyTerm = courseType;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
