/*
 * Carries the data for a single live-session invoice: one course and one shop-list id, a total
 * price kept as text, and the creator's name, id and image URL along with a subject. It is a flat
 * serializable value with no behaviour beyond getters and setters, built either all at once
 * through the full constructor or field by field after the no-arg one.
 */
package xyz.belterio.edu_live.NewModels;

import java.io.Serializable;

public class LiveInvoiceItem implements Serializable {


    private String courseId;
    private String shoplistId;
    private String totalPrice;
    private String creatorName;


    private String subject;


    private String creatorImageUrl;


    private String creatorId;


    /**
     * Argument order puts subject, then creatorId, then creatorImageUrl at the end, unlike the
     * field order, so positional calls must follow this signature.
     */
    public LiveInvoiceItem(String courseId, String shoplistId, String totalPrice, String creatorName, String subject, String creatorId, String creatorImageUrl) {
        this.courseId = courseId;
        this.shoplistId = shoplistId;
        this.totalPrice = totalPrice;
        this.creatorName = creatorName;
        this.subject = subject;
        this.creatorId = creatorId;
        this.creatorImageUrl = creatorImageUrl;
    }

    public LiveInvoiceItem() {
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getCreatorImageUrl() {
        return creatorImageUrl;
    }

    public String getCreatorName() {
        return creatorName;
    }



    public String getShoplistId() {
        return shoplistId;
    }

    public String getSubject() {
        return subject;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorImageUrl(String creatorImageUrl) {
        this.creatorImageUrl = creatorImageUrl;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setShoplistId(String shoplistId) {
        this.shoplistId = shoplistId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
