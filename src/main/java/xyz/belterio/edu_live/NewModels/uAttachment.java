/*
 * Holds one attachment of a subcourse: its course and subcourse ids, its creator, a title, a URL
 * and an integer position. It is built from a map, from explicit values, or empty and then filled
 * by setters. The position is the only field that is not a String.
 */
package xyz.belterio.edu_live.NewModels;

import java.io.Serializable;
import java.util.HashMap;

public class uAttachment implements Serializable {

    private String id;
    private String courseId;
    private String subcourseId;
    private String creatorId;
    /**
     * The position is a primitive int, so an empty instance holds 0 rather than null.
     */
    private int attachmentIndex;
    private String attachmentTitle;
    private String url;


    public uAttachment() {

    }

    /**
     * Arguments take attachmentTitle before url, matching the field order.
     */
    public uAttachment(String id, String courseId, String subcourseId, String creatorId, int attachmentIndex, String attachmentTitle, String url) {
        this.id = id;
        this.courseId = courseId;
        this.subcourseId = subcourseId;
        this.creatorId = creatorId;
        this.attachmentIndex = attachmentIndex;
        this.url = url;
        this.attachmentTitle = attachmentTitle;
    }

    /**
     * The String fields take toString() of their map values, so a missing key or a null value
     * throws NullPointerException.
     */
    public uAttachment(HashMap<String,Object> data) {
        this.id = data.get("id").toString();
        this.courseId = data.get("courseId").toString();
        this.subcourseId = data.get("subcourseId").toString();
        this.creatorId = data.get("creatorId").toString();
        // This unboxing cast requires an Integer. A Long or any other Number type throws
        // ClassCastException, and a missing key throws NullPointerException during unboxing.
        this.attachmentIndex = (int)data.get("attachmentIndex");
        this.url = data.get("url").toString();
        this.attachmentTitle = data.get("attachmentTitle").toString();
    }

    @Override
    public String toString() {
        return "uAttachments{" +
                "id='" + id + '\'' +
                ", courseId='" + courseId + '\'' +
                ", subcourseId='" + subcourseId + '\'' +
                ", creatorId='" + creatorId + '\'' +
                ", attachmentIndex=" + attachmentIndex +
                ", url='" + url + '\'' +
                '}';
    }

    public int getAttachmentIndex() {
        return attachmentIndex;
    }

    public String getAttachmentTitle() {
        return attachmentTitle;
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

    public String getSubcourseId() {
        return subcourseId;
    }

    public String getUrl() {
        return url;
    }

    public void setAttachmentIndex(int attachmentIndex) {
        this.attachmentIndex = attachmentIndex;
    }

    public void setAttachmentTitle(String attachmentTitle) {
        this.attachmentTitle = attachmentTitle;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCreatorId(String createrId) {
        this.creatorId = createrId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubcourseId(String subcourseId) {
        this.subcourseId = subcourseId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
