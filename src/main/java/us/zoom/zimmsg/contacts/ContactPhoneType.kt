/*
 * Pairs each numeric phone-number type code with the string resource used as its display label,
 * covering personal types 1 to 5 and cloud types 13 to 16.
 */
package us.zoom.zimmsg.contacts

import us.zoom.videomeetings.R

enum class ContactPhoneType(
    /**
     * Type value of phone number.
     */
    val value: Int,
    /**
     * String resource id of corresponding [value]
     */
    val textId: Int,
) {
    /** Phone number Type - Office */
    PERSONAL_OFFICE(1, R.string.zm_phone_number_label_office_292862),

    /** Phone number Type - Home */
    PERSONAL_HOME(2, R.string.zm_phone_number_label_home_292862),

    /** Phone number Type - Mobile */
    PERSONAL_MOBILE(3, R.string.zm_phone_number_label_mobile_292862),

    /** Phone number Type - Fax */
    PERSONAL_FAX(4, R.string.zm_phone_number_label_fax_292862),

    /** Phone number Type - Others */
    PERSONAL_OTHER(5, R.string.zm_lbl_phone_type_Other_58879),

    /**
     * Codes jump from 5 to 13, so an Int code maps back to a constant only by matching value, not
     * by ordinal; CLOUD_MOBILE has ordinal 5 but value 13.
     */
    CLOUD_MOBILE(13, R.string.zm_cloud_contacts_integration_mobile_599073),
    CLOUD_WORK(14, R.string.zm_cloud_contacts_integration_work_599073),
    CLOUD_MAIN(15, R.string.zm_cloud_contacts_integration_main_599073),
    CLOUD_HOME(16, R.string.zm_cloud_contacts_integration_home_599073),
}
