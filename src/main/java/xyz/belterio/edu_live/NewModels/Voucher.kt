/*
 * Describes one voucher for a subcourse and who activated it, built from a string-keyed map or as
 * an empty placeholder.
 */
package xyz.belterio.edu_live.NewModels

import java.io.Serializable

class Voucher(
    var id : String,
    var subcourseId : String,
    var voucher : String,

    var generationTimestamp : String,
    var activationTimestamp : String,

    var userId : String,
    var userPhone : String,
    var activated : Boolean,

    ) : Serializable {

    /**
     * activated is read as text, so only "true" in any letter case gives true; a missing key or
     * any other value gives false.
     */
    constructor(data : HashMap<String, Any>) : this(
        id = data["id"].toString(),
        subcourseId = data["subcourseId"].toString(),
        voucher = data["voucher"].toString(),

        generationTimestamp = data["generationTimestamp"].toString(),
        activationTimestamp = data["activationTimestamp"].toString(),

        userId = data["userId"].toString(),
        userPhone = data["userPhone"].toString(),
        activated = data["activated"].toString().toBoolean(),
    )
    constructor() : this("",
    "",
    "",
    "",
    "",
    "",
    "",
    false)

}
