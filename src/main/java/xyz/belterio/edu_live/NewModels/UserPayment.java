/*
 * Holds one payment record for a user: the amount and its description, the user's id and phone,
 * and the payment date split into day, month and year strings. It is built from a string-keyed
 * map, from explicit values, or empty and then filled by setters. Every field is a String, and
 * default serialization covers all of them.
 */
package xyz.belterio.edu_live.NewModels;

import java.io.Serializable;
import java.util.HashMap;

public class UserPayment implements Serializable {

    private String id;
    private String userId;
    private String userPhone;
    private String paymentDay;
    private String paymentMonth;
    private String paymentYear;
    /**
     * The amount is kept as a String, so any arithmetic must parse it first. This class enforces
     * no number format.
     */
    private String payment;
    private String paymentDescription;

    /**
     * Arguments come in the order id, userId, payment, paymentDescription, userPhone, then the
     * three date parts. This differs from the field declaration order.
     */
    public UserPayment(String id, String userId, String payment, String paymentDescription, String userPhone, String paymentDay, String paymentMonth, String paymentYear) {
        this.id = id;
        this.userId = userId;
        this.payment = payment;
        this.paymentDescription = paymentDescription;
        this.userPhone = userPhone;
        this.paymentDay = paymentDay;
        this.paymentMonth = paymentMonth;
        this.paymentYear = paymentYear;
    }

    /**
     * Each key must map to a non-null value, otherwise calling toString() on it throws
     * NullPointerException. Non-String values are stored in text form; for example, a payment of
     * Double 12.5 becomes "12.5".
     */
    public UserPayment(HashMap<String,Object> data) {
        this.id = data.get("id").toString();
        this.userId = data.get("userId").toString();
        this.payment = data.get("payment").toString();
        this.paymentDescription = data.get("paymentDescription").toString();
        this.userPhone = data.get("userPhone").toString();
        this.paymentDay = data.get("paymentDay").toString();
        this.paymentMonth = data.get("paymentMonth").toString();
        this.paymentYear = data.get("paymentYear").toString();
    }

    /**
     * All fields stay null until the setters fill them.
     */
    public UserPayment() {
    }


    /**
     * Prints fields in constructor order; a null field shows as null inside the quotes.
     */
    @Override
    public String toString() {
        return "UserPayment{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", payment='" + payment + '\'' +
                ", paymentDescription='" + paymentDescription + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", paymentDay='" + paymentDay + '\'' +
                ", paymentMonth='" + paymentMonth + '\'' +
                ", paymentYear='" + paymentYear + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }


    public String getUserId() {
        return userId;
    }

    public String getPayment() {
        return payment;
    }

    public String getPaymentDay() {
        return paymentDay;
    }

    public String getPaymentDescription() {
        return paymentDescription;
    }

    public String getPaymentMonth() {
        return paymentMonth;
    }

    public String getPaymentYear() {
        return paymentYear;
    }

    public String getUserPhone() {
        return userPhone;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPaymentDay(String paymentDay) {
        this.paymentDay = paymentDay;
    }

    public void setPaymentDescription(String paymentDescription) {
        this.paymentDescription = paymentDescription;
    }

    public void setPaymentMonth(String paymentMonth) {
        this.paymentMonth = paymentMonth;
    }

    public void setPaymentYear(String paymentYear) {
        this.paymentYear = paymentYear;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

}
