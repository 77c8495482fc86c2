/*
 * Records a user's subscription to a subcourse, linking the shop-list entry it came from to the
 * user, course, subcourse and creator, with a state string, the user's phone and name, and a long
 * creation time. It is filled from explicit values, setters, or a key-value map, and every path
 * writes the same ten fields. toString prints nine of them, leaving out userName.
 */
package xyz.belterio.edu_live.NewModels;

import java.io.Serializable;
import java.util.HashMap;

public class SubcourseSubscriptionItem implements Serializable {
    private String id;
    private String userId;
    private String shopListId;
    private String courseId;
    private String subcourseId;
    private String creatorId;
    private String state;
    private String userPhone;


    /**
     * Primitive long, so a subscription made with the no-arg constructor reports 0 until set.
     */
    private long creationTimeStamp;


    /**
     * Declared after the timestamp; the map constructor requires it just like the other text keys.
     */
    private String userName;

    public SubcourseSubscriptionItem() {
    }

    /**
     * userName comes before creationTimeStamp here, though the timestamp field is declared first,
     * so positional calls must follow the signature.
     */
    public SubcourseSubscriptionItem(String id, String userId, String shopListId, String courseId, String subcourseId, String creatorId, String state, String userPhone, String userName, long creationTimeStamp) {
        this.id = id;
        this.userId = userId;
        this.shopListId = shopListId;
        this.courseId = courseId;
        this.subcourseId = subcourseId;
        this.creatorId = creatorId;
        this.state = state;
        this.userPhone = userPhone;
        this.creationTimeStamp = creationTimeStamp;
        this.userName = userName;
    }

    /**
     * Reads nine string keys through toString, so a missing or null userName, userPhone or any
     * other entry throws NullPointerException and no object is created.
     */
    public SubcourseSubscriptionItem(HashMap<String, Object> map) {
        this.id = map.get("id").toString();
        this.userId = map.get("userId").toString();
        this.shopListId = map.get("shopListId").toString();
        this.courseId = map.get("courseId").toString();
        this.subcourseId = map.get("subcourseId").toString();
        this.creatorId = map.get("creatorId").toString();
        this.state = map.get("state").toString();
        this.userPhone = map.get("userPhone").toString();
        this.userName=map.get("userName").toString();
        // Unboxing needs an exact Long; an Integer or null value fails here, after all string
        // fields were already read.
        this.creationTimeStamp = (long) map.get("creationTimeStamp");
    }

    /**
     * userName is not included, so two items differing only in name print the same.
     */
    @Override
    public String toString() {
        return "SubcourseSubscriptionItem{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", shopListId='" + shopListId + '\'' +
                ", courseId='" + courseId + '\'' +
                ", subcourseId='" + subcourseId + '\'' +
                ", creatorId='" + creatorId + '\'' +
                ", state='" + state + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", creationTimeStamp=" + creationTimeStamp +
                '}';
    }

    public String getCourseId() {
        return courseId;
    }

    public long getCreationTimeStamp() {
        return creationTimeStamp;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getId() {
        return id;
    }

    public String getShopListId() {
        return shopListId;
    }

    public String getState() {
        return state;
    }

    public String getSubcourseId() {
        return subcourseId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCreationTimeStamp(long creationTimeStamp) {
        this.creationTimeStamp = creationTimeStamp;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShopListId(String shopListId) {
        this.shopListId = shopListId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSubcourseId(String subcourseId) {
        this.subcourseId = subcourseId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
