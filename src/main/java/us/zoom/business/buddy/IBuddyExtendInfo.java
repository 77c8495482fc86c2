/* Extra details of a contact beyond its identity, such as its phone numbers. */
package us.zoom.business.buddy;

public interface IBuddyExtendInfo {
    void addPhoneNumber(String number, String displayNumber);
}
