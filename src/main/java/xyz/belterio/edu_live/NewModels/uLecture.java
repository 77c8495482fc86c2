/*
 * Holds one lecture of a subcourse: ids for the course, subcourse and creator, a position index, a
 * title, a description, a URL, a creation timestamp and a free flag. It is built from a map, from
 * explicit values, or empty and then filled by setters. Three fields are primitives: the int
 * index, the long timestamp and the boolean flag. An empty instance therefore reports 0, 0 and
 * false for these instead of null.
 */
package xyz.belterio.edu_live.NewModels;

import java.io.Serializable;
import java.util.HashMap;

public class uLecture implements Serializable {

    private String id;
    private String courseId;
    private String subcourseId;
    private String creatorId;
    /**
     * Position index of the lecture; nothing here checks that it is unique or within any range.
     */
    private int lectureIndex;
    private String title;
    private String description;
    private String lectureUrl;
    private long creationTimestamp;
    /**
     * A primitive, so a lecture made with the empty constructor reads as not free until
     * setFree(true) is called.
     */
    private boolean free;

    public uLecture() {

    }

    /**
     * Arguments take free before creationTimestamp, which is the reverse of the field order.
     */
    public uLecture(String id, String courseId, String subcourseId, String creatorId, int lectureIndex, String title, String description, String lectureUrl, boolean free, long creationTimestamp) {
        this.id = id;
        this.courseId = courseId;
        this.subcourseId = subcourseId;
        this.creatorId = creatorId;
        this.lectureIndex = lectureIndex;
        this.title = title;
        this.description = description;
        this.lectureUrl = lectureUrl;
        this.free = free;
        this.creationTimestamp = creationTimestamp;
    }

    /**
     * String fields take toString() of their map values, so any missing key or null value throws
     * NullPointerException.
     */
    public uLecture(HashMap<String,Object> data) {
        this.id = data.get("id").toString();
        this.courseId = data.get("courseId").toString();
        this.subcourseId = data.get("subcourseId").toString();
        this.creatorId = data.get("creatorId").toString();
        // Each primitive field is unboxed with a runtime type check: lectureIndex needs an
        // Integer, creationTimestamp a Long, and free a Boolean. For example, a creationTimestamp
        // held as Integer 100 throws ClassCastException rather than widening to 100L.
        this.lectureIndex = (int)data.get("lectureIndex");
        this.title = data.get("title").toString();
        this.description = data.get("description").toString();
        this.lectureUrl = data.get("lectureUrl").toString();
        this.creationTimestamp = (long)data.get("creationTimestamp");
        this.free = (boolean)data.get("free");
    }

    @Override
    public String toString() {
        return "uLecture{" +
                "id='" + id + '\'' +
                ", courseId='" + courseId + '\'' +
                ", subcourseId='" + subcourseId + '\'' +
                ", creatorId='" + creatorId + '\'' +
                ", lectureIndex=" + lectureIndex +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", lectureUrl='" + lectureUrl + '\'' +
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

    public int getLectureIndex() {
        return lectureIndex;
    }

    public String getLectureUrl() {
        return lectureUrl;
    }

    public String getSubcourseId() {
        return subcourseId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFree() {
        return free;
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

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLectureIndex(int lectureIndex) {
        this.lectureIndex = lectureIndex;
    }

    public void setLectureUrl(String lectureUrl) {
        this.lectureUrl = lectureUrl;
    }

    public void setSubcourseId(String subcourseId) {
        this.subcourseId = subcourseId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
