/*
 * Holds one user's profile as a serializable value, built either empty or from a string-keyed map
 * such as a stored document's fields.
 */
package xyz.belterio.edu_live.Models

import java.io.Serializable

class User(
    var uId: String?,
    var username: String?,
    var email: String?,
    var token: String?,
    var phoneNumber: String?,
    var whatsApp: String?,
    var parentNumber: String?,
    var grade: String?,
    var phoneAuthenticated: Boolean?,
    var notificationSubscribed: Boolean?,
) : Serializable {
    constructor() : this(
        null, null, null, null, null, null, null, null, null, null
    )
    /**
     * Each text field goes through toString, so a missing key yields the text "null" rather than
     * null; the two flags are cast directly and throw if absent or not Boolean.
     */
    constructor(data : HashMap<String, Any>) : this(
        uId = data["uId"].toString(),
        username = data["username"].toString(),
        email = data["email"].toString(),
        token = data["token"].toString(),
        phoneNumber = data["phoneNumber"].toString(),
        whatsApp = data["whatsApp"].toString(),
        parentNumber = data["parentNumber"].toString(),
        grade = data["grade"].toString(),
        phoneAuthenticated = (data["phoneAuthenticated"] as Boolean),
        notificationSubscribed = (data["notificationSubscribed"] as Boolean),
    )
}
