/*
 * Holds one record that links a user, known by id and phone, to a course and to a subscription and
 * shoplist entry. The activation date is kept as three separate strings. A record is built in one
 * of three ways: from a string-keyed map in which every key must be present, from explicit values,
 * or empty and then filled through the setters. Every field is a String, so default serialization
 * covers the whole object.
 */
package xyz.belterio.edu_live.NewModels;

import java.io.Serializable;
import java.util.HashMap;

public class UserLiveSubscription implements Serializable {

    private String id;
    private String userId;
    private String userPhone;
    private String courseId;
    private String subscriptionId;
    private String shoplistId;
    /**
     * The activation date is split into day, month and year strings. Nothing here checks their
     * ranges or combines them into one date.
     */
    private String activationDay;
    private String activationMonth;
    private String activationYear;


    /**
     * Reads each field by its key and stores the value's toString(), so a non-String value becomes
     * its text form; for example, an activationDay of Integer 5 becomes "5". A missing key or a
     * null value throws NullPointerException and construction fails, since no default is used.
     */
    public UserLiveSubscription(HashMap<String,Object> data) {
        this.id = data.get("id").toString();
        this.shoplistId = data.get("shoplistId").toString();
        this.subscriptionId = data.get("subscriptionId").toString();
        this.userId = data.get("userId").toString();
        this.userPhone = data.get("userPhone").toString();
        this.courseId = data.get("courseId").toString();
        this.activationDay = data.get("activationDay").toString();
        this.activationMonth = data.get("activationMonth").toString();
        this.activationYear = data.get("activationYear").toString();
    }

    /**
     * The argument order is id, subscriptionId, shoplistId, userId and so on, which is not the
     * field declaration order. Callers passing values by position must follow this list.
     */
    public UserLiveSubscription(String id, String subscriptionId, String shoplistId, String userId, String userPhone, String courseId, String activationDay, String activationMonth, String activationYear) {
        this.id = id;
        this.subscriptionId = subscriptionId;
        this.shoplistId = shoplistId;
        this.userId = userId;
        this.userPhone = userPhone;
        this.courseId = courseId;
        this.activationDay = activationDay;
        this.activationMonth = activationMonth;
        this.activationYear = activationYear;
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public UserLiveSubscription() {
    }

    /**
     * Wraps each field in single quotes; a null field prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "UserLiveSubscription{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", courseId='" + courseId + '\'' +
                ", activationDay='" + activationDay + '\'' +
                ", activationMonth='" + activationMonth + '\'' +
                ", activationYear='" + activationYear + '\'' +
                '}';
    }

    public String getActivationDay() {
        return activationDay;
    }

    public String getActivationMonth() {
        return activationMonth;
    }

    public String getActivationYear() {
        return activationYear;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getId() {
        return id;
    }

    public String getShoplistId() {
        return shoplistId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setActivationDay(String activationDay) {
        this.activationDay = activationDay;
    }

    public void setActivationMonth(String activationMonth) {
        this.activationMonth = activationMonth;
    }

    public void setActivationYear(String activationYear) {
        this.activationYear = activationYear;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShoplistId(String shoplistId) {
        this.shoplistId = shoplistId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

}
