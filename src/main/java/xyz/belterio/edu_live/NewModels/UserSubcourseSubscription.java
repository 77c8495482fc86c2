/*
 * Holds one record that links a user, by id and phone, to a subcourse within a course. It is built
 * from a string-keyed map, from explicit values given in field order, or empty and then filled by
 * setters. All five fields are Strings.
 */
package xyz.belterio.edu_live.NewModels;

import java.io.Serializable;
import java.util.HashMap;

public class UserSubcourseSubscription implements Serializable {

    private String id;
    private String userId;
    private String userPhone;
    private String courseId;
    private String subcourseId;

    public UserSubcourseSubscription(String id, String userId, String userPhone, String courseId, String subcourseId) {
        this.id = id;
        this.userId = userId;
        this.userPhone = userPhone;
        this.courseId = courseId;
        this.subcourseId = subcourseId;
    }

    /**
     * Every key must be present with a non-null value, or calling toString() on it throws
     * NullPointerException. Non-String values are stored in their text form; for example, a
     * courseId of Integer 3 becomes "3".
     */
    public UserSubcourseSubscription(HashMap<String,Object> data) {
        this.id = data.get("id").toString();
        this.userId = data.get("userId").toString();
        this.userPhone = data.get("userPhone").toString();
        this.courseId = data.get("courseId").toString();
        this.subcourseId = data.get("subcourseId").toString();
    }

    /**
     * Leaves all fields null.
     */
    public UserSubcourseSubscription() {
    }

    @Override
    public String toString() {
        return "UserSubcourseSubscription{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", courseId='" + courseId + '\'' +
                ", subcourseId='" + subcourseId + '\'' +
                '}';
    }

    public String getCourseId() {
        return courseId;
    }

    public String getId() {
        return id;
    }

    public String getSubcourseId() {
        return subcourseId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubcourseId(String subcourseId) {
        this.subcourseId = subcourseId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

}
