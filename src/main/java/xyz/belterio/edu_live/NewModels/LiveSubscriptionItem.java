/*
 * Records a user's subscription to a live course, tying it to the shop-list entry it came from and
 * holding the user's phone, a state string and a long creation time. Values are set through the
 * full constructor, setters, or a map constructor that converts each entry, and toString prints
 * all eight fields. It shares the id, course, creator, state and timestamp layout of the shop-list
 * items, adding shopListId and userPhone.
 */
package xyz.belterio.edu_live.NewModels;

import java.io.Serializable;
import java.util.HashMap;

public class LiveSubscriptionItem implements Serializable{

    private String id;
    private String userId;
    private String shopListId;
    private String courseId;
    private String creatorId;
    private String state;
    /**
     * Kept as text with no format check, so any string the caller gives is stored as is.
     */
    private String userPhone;
    private long creationTimeStamp;



    /**
     * Reads eight keys; every String field is taken through toString, so a missing or null entry
     * throws NullPointerException before the object is complete.
     */
    public LiveSubscriptionItem(HashMap<String, Object> map) {

        this.id = map.get("id").toString();
        this.userId = map.get("userId").toString();
        this.shopListId = map.get("shopListId").toString();
        this.courseId = map.get("courseId").toString();
        this.creatorId = map.get("creatorId").toString();
        this.state = map.get("state").toString();
        this.userPhone = map.get("userPhone").toString();
        // Only a Long value unboxes here; an Integer such as 5 throws ClassCastException even
        // though it would fit in a long.
        this.creationTimeStamp=(long) map.get("creationTimeStamp");

    }

    /**
     * Takes the fields in declaration order, with the timestamp last.
     */
    public LiveSubscriptionItem(String id, String userId, String shopListId, String courseId, String creatorId, String state, String userPhone, long creationTimeStamp) {
        this.id = id;
        this.userId = userId;
        this.shopListId = shopListId;
        this.courseId = courseId;
        this.creatorId = creatorId;
        this.state = state;
        this.userPhone = userPhone;
        this.creationTimeStamp = creationTimeStamp;
    }

    public LiveSubscriptionItem() {
    }

    @Override
    public String toString() {
        return "LiveSubscriptionItem{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", shopListId='" + shopListId + '\'' +
                ", courseId='" + courseId + '\'' +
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

    public String getUserId() {
        return userId;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
