/*
 * Links a subscription to its payment and subcourse as a serializable value, filled either with
 * nulls or from a string-keyed map.
 */
package xyz.belterio.edu_live.NewModels

import java.io.Serializable

class SubscriptionInfo(
    var id: String?,
    var paymentId: String?,
    var subcourseId: String?,
    var subCourseSubscriptionId: String?,
) : Serializable {
    constructor() : this(null, null, null, null)
    /**
     * Missing keys become the text "null" rather than null.
     */
    constructor(data: HashMap<String, Any>) : this(
        id = data["id"].toString(),
        paymentId = data["paymentId"].toString(),
        subcourseId = data["subcourseId"].toString(),
        subCourseSubscriptionId = data["subCourseSubscriptionId"].toString(),
    )
}
