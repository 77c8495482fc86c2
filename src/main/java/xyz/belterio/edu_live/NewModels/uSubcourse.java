/*
 * Holds one subcourse of a course: its position index, creator, title, description, price and
 * creation timestamp. It is built from a map, from explicit values, or empty and then filled by
 * setters. The index and the timestamp are primitives, so an empty instance reads 0 for both.
 */
package xyz.belterio.edu_live.NewModels;

import java.io.Serializable;
import java.util.HashMap;

public class uSubcourse implements Serializable {

    private String id;
    /**
     * Position index; this class does not check that it is unique or within range.
     */
    private int subcourseIndex;
    private String creatorId;
    private String courseId;
    private long creationTimestamp;
    /**
     * The price is kept as a String with no format check, so it must be parsed before any
     * arithmetic.
     */
    private String price;
    private String title;
    private String description;


    public uSubcourse() {

    }

    /**
     * Arguments put courseId before creatorId and price before creationTimestamp, which differs
     * from the field order.
     */
    public uSubcourse(String id, int subcourseIndex, String courseId, String creatorId, String title, String description,
                      String price, long creationTimestamp) {
        this.id = id;
        this.subcourseIndex = subcourseIndex;
        this.creationTimestamp = creationTimestamp;
        this.creatorId = creatorId;
        this.courseId = courseId;
        this.title = title;
        this.description = description;
        this.price = price;
    }

    public uSubcourse(HashMap<String,Object> data) {
        // The index is unboxed first and requires an Integer. Any other type throws
        // ClassCastException, and a missing key throws NullPointerException, before the remaining
        // fields are read.
        this.subcourseIndex = (int)data.get("subcourseIndex");
        this.courseId = data.get("courseId").toString();
        this.creatorId = data.get("creatorId").toString();
        this.id = data.get("id").toString();
        this.title = data.get("title").toString();
        this.description = data.get("description").toString();
        this.price = data.get("price").toString();
        // This unboxing cast requires a Long. An Integer value throws ClassCastException even
        // though it would fit.
        this.creationTimestamp = (long)data.get("creationTimestamp");
    }

    @Override
    public String toString() {
        return "uSubcourse{" +
                "id='" + id + '\'' +
                ", subcourseIndex=" + subcourseIndex +
                ", courseId='" + courseId + '\'' +
                ", creatorId='" + creatorId + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", price='" + price + '\'' +
                ", creationTimestamp=" + creationTimestamp +
                '}';
    }

    public String getCourseId() {
        return courseId;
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

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public int getSubcourseIndex() {
        return subcourseIndex;
    }

    public String getTitle() {
        return title;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSubcourseIndex(int subcourseIndex) {
        this.subcourseIndex = subcourseIndex;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
