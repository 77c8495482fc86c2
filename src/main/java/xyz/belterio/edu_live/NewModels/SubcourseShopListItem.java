/*
 * Represents a user's shop-list entry for one subcourse: the user, course, subcourse and creator
 * ids, a state and price as strings, and a long creation time. It mirrors the live shop-list entry
 * with an added subcourseId, and can be built from explicit values or from a key-value map.
 * toString prints all eight fields with text values quoted.
 */
package xyz.belterio.edu_live.NewModels;

import java.io.Serializable;
import java.util.HashMap;

public class SubcourseShopListItem implements Serializable {


    private String id;
    private String userId;
    private String courseId;
    private String subcourseId;
    private String creatorId;
    private String state;
    /**
     * Stored as text, so the class does no arithmetic or rounding; a value like "49.90" stays
     * exactly as given.
     */
    private String price;
    private long creationTimeStamp;

    public SubcourseShopListItem() {
    }

    /**
     * Arguments follow the field order, ending with the timestamp.
     */
    public SubcourseShopListItem(String id, String userId, String courseId, String subcourseId, String creatorId, String state, String price, long creationTimeStamp) {
        this.id = id;
        this.userId = userId;
        this.courseId = courseId;
        this.subcourseId = subcourseId;
        this.creatorId = creatorId;
        this.state = state;
        this.price = price;
        this.creationTimeStamp = creationTimeStamp;
    }

    /**
     * All seven string keys must be present and non-null, since each goes through toString; a
     * numeric price such as Integer 50 is stored as "50".
     */
    public SubcourseShopListItem(HashMap<String, Object> map) {
        this.id = map.get("id").toString();
        this.userId = map.get("userId").toString();
        this.courseId = map.get("courseId").toString();
        this.subcourseId = map.get("subcourseId").toString();
        this.creatorId = map.get("creatorId").toString();
        this.state = map.get("state").toString();
        this.price = map.get("price").toString();
        // Unboxing cast: only a Long works, so a timestamp read back as Integer throws
        // ClassCastException.
        this.creationTimeStamp = (long) map.get("creationTimeStamp");
    }

    @Override
    public String toString() {
        return "SubcourseShopListItem{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", courseId='" + courseId + '\'' +
                ", subcourseId='" + subcourseId + '\'' +
                ", creatorId='" + creatorId + '\'' +
                ", state='" + state + '\'' +
                ", price='" + price + '\'' +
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

    public String getPrice() {
        return price;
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

    public void setPrice(String price) {
        this.price = price;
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


}
