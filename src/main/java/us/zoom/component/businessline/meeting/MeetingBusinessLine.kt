/*
 * The meeting business line: the API that controls it, set by the host, and its preferences
 * (e.g. "custom_key_meeting_service_name").
 */
package us.zoom.component.businessline.meeting

import android.os.Bundle
import us.zoom.component.businessline.meeting.api.MeetingApi

object MeetingBusinessLine {
    lateinit var meetingApi: MeetingApi

    val preferences: Bundle = Bundle()
}
