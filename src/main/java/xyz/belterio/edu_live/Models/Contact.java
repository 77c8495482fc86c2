/*
 * A Serializable holder for four contact strings that the constructor and setters store without
 * any checks. Any of them may be null, and getters return exactly what was last set.
 */
package xyz.belterio.edu_live.Models;

import java.io.Serializable;

/**
 * Because it is Serializable, it can be passed whole in an Intent extra or a Bundle.
 */
public class Contact implements Serializable {
    private String phoneNumber;
    private String email;
    private String facebookUrl;
    private String youtubeUrl;


    public Contact(String phoneNumber, String email, String facebookUrl, String youtubeUrl) {
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.facebookUrl = facebookUrl;
        this.youtubeUrl = youtubeUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }
}
