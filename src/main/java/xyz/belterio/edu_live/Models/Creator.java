package xyz.belterio.edu_live.Models;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Describes a creator by name, id, phone number and image URL. It is a Serializable value object
 * that can be built three ways: empty, from separate strings, or from a key-value map.
 */
public class Creator implements Serializable {

    private String creatorName;
    private String creatorId;
    private String phoneNumber;
    private String creatorImageUrl;


    /**
     * Leaves every field null until the setters fill it.
     */
    public Creator() {

    }

    /**
     * The map must hold all four keys with non-null values. A missing key gives null, and calling
     * toString on it throws NullPointerException. Non-string values are stored in their toString
     * form, so a number stored under phoneNumber becomes its decimal text.
     */
    public Creator(HashMap<String, Object> creatorMap) {
        this.creatorName = creatorMap.get("creatorName").toString();
        this.creatorId = creatorMap.get("creatorId").toString();
        this.phoneNumber = creatorMap.get("phoneNumber").toString();
        this.creatorImageUrl = creatorMap.get("creatorImageUrl").toString();
    }

    /**
     * The parameter order (name, id, phone, image URL) differs from the order of the assignments,
     * so callers must follow the signature.
     */
    public Creator(String creatorName, String creatorId, String phoneNumber, String creatorImageUrl) {
        this.creatorId = creatorId;
        this.creatorImageUrl = creatorImageUrl;
        this.creatorName = creatorName;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        // Wraps each field in single quotes, so a null field prints as 'null'.
        return "Creator{" +
                "creatorName='" + creatorName + '\'' +
                ", creatorId='" + creatorId + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", creatorImageUrl='" + creatorImageUrl + '\'' +
                '}';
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

    public String getPhoneNumber() {
        return phoneNumber;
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

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
