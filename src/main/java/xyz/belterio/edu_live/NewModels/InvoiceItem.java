/*
 * Holds one invoice line as a plain serializable value: a course, the subcourse ids and shop-list
 * ids it covers, a total price kept as text, and creator, grade and subject details. The object is
 * filled either through the full constructor or through the no-arg constructor plus setters, and
 * the two add methods then append to the stored lists in place. Lists are kept by reference, so
 * the caller that supplied a list and this object see the same additions.
 */
package xyz.belterio.edu_live.NewModels;

import java.io.Serializable;
import java.util.List;

public class InvoiceItem implements Serializable {


    private String courseId;
    /**
     * Stored as given, not copied; the list's own class must be serializable for Java
     * serialization of this object to succeed, and the same holds for shopListIdList.
     */
    private List<String> subcourseIdList;
    private String totalPrice;
    private String creatorName;
    private String grade;


    private String subject;


    private List<String> shopListIdList;


    private String creatorId;



    public InvoiceItem() {
    }

    /**
     * Parameter order differs from field order: shopListIdList comes third and creatorId fifth, so
     * positional calls must follow this signature rather than the field list.
     */
    public InvoiceItem(String courseId, List<String> subcourseIdList, List<String> shopListIdList, String totalPrice, String creatorId, String creatorName, String grade, String subject) {
        this.courseId = courseId;
        this.subcourseIdList = subcourseIdList;
        this.totalPrice = totalPrice;
        this.creatorName = creatorName;
        this.grade = grade;
        this.subject = subject;
        this.shopListIdList = shopListIdList;
        this.creatorId = creatorId;
    }


    /**
     * Appends to the list passed in or set earlier; after the no-arg constructor that list is null
     * and this throws NullPointerException, and an unmodifiable list rejects the add. The same
     * applies to addShoplistIdToList below.
     */
    public void addSubcourseIdToList(String subcourseId) {
        subcourseIdList.add(subcourseId);
    }

    public void addShoplistIdToList(String shoplistId) {
        shopListIdList.add(shoplistId);
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getGrade() {
        return grade;
    }

    public List<String> getShopListIdList() {
        return shopListIdList;
    }

    public List<String> getSubcourseIdList() {
        return subcourseIdList;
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

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setShopListIdList(List<String> shopListIdList) {
        this.shopListIdList = shopListIdList;
    }

    public void setSubcourseIdList(List<String> subcourseIdList) {
        this.subcourseIdList = subcourseIdList;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
