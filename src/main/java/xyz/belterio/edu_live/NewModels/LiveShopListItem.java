/*
 * Represents one user's shop-list entry for a live course: who ordered it, which course and
 * creator, its state and price as strings, and a creation time as a long. Instances come from the
 * field constructor or from a map of raw values, and toString renders every field for logging. The
 * map constructor is the strict path: it needs all keys and an exact Long for the timestamp.
 */
package xyz.belterio.edu_live.NewModels;

import java.io.Serializable;
import java.util.HashMap;

public class LiveShopListItem implements Serializable{
    private String id;
    private String userId;
    private String courseId;
    private String creatorId;
    private String state;
    private String price;
    private long creationTimeStamp;



    /**
     * Any missing or null key makes toString throw NullPointerException, so the map must carry all
     * seven entries before the object can be built.
     */
    public LiveShopListItem(HashMap<String, Object> map) {
        this.id = map.get("id").toString();
        this.userId = map.get("userId").toString();
        this.courseId = map.get("courseId").toString();
        this.creatorId = map.get("creatorId").toString();
        this.state = map.get("state").toString();
        this.price = map.get("price").toString();
        // The cast unboxes only a Long; a timestamp stored as Integer or Double throws
        // ClassCastException, and a null value throws NullPointerException.
        this.creationTimeStamp=(long) map.get("creationTimeStamp");
    }

    public LiveShopListItem() {
    }

    public LiveShopListItem(String id, String userId, String courseId, String creatorId, String state, String price,long creationTimeStamp) {
        this.id = id;
        this.userId = userId;
        this.courseId = courseId;
        this.creatorId = creatorId;
        this.state = state;
        this.price = price;
        this.creationTimeStamp=creationTimeStamp;
    }

    /**
     * State and price are quoted as text while the timestamp is printed bare, e.g.
     * creationTimeStamp=1700000000000.
     */
    @Override
    public String toString() {
        return "LiveShopListItem{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", courseId='" + courseId + '\'' +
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

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
