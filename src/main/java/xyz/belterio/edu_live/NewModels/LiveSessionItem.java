/*
 * Describes a live session by its id, course, creator and price, all held as strings. It can be
 * built from explicit values or from a key-value map such as a fetched record, where every field
 * is converted with toString.
 */
package xyz.belterio.edu_live.NewModels;

import java.io.Serializable;
import java.util.HashMap;

public class LiveSessionItem implements Serializable {

    private String id;
    private String courseId;
    private String creatorId;
    private String livePrice;

    public LiveSessionItem(String id, String courseId, String creatorId, String livePrice) {
        this.id = id;
        this.courseId = courseId;
        this.creatorId = creatorId;
        this.livePrice = livePrice;
    }

    /**
     * Each of id, courseId, creatorId and livePrice must be present and non-null, or toString
     * throws NullPointerException; numeric values arrive as their string form, so a Long 150
     * becomes "150".
     */
    public LiveSessionItem(HashMap<String, Object> map) {
        this.id = map.get("id").toString();
        this.courseId = map.get("courseId").toString();
        this.creatorId = map.get("creatorId").toString();
        this.livePrice = map.get("livePrice").toString();
    }

    public LiveSessionItem() {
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

    public String getLivePrice() {
        return livePrice;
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

    public void setLivePrice(String livePrice) {
        this.livePrice = livePrice;
    }
}
