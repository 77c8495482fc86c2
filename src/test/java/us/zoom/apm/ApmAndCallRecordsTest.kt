/*
 * Checks that ApmIssue keeps its report fields in its content JSON object and builds its label
 * from module and type. It also checks that CCICallInfo returns empty strings for unset fields and
 * decides from its cancel reason whether an incoming call has ended.
 */
package us.zoom.apm

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.apm.apis.ApmIssue
import us.zoom.apm.apis.IssueType
import us.zoom.core.data.CCICallInfo

@RunWith(RobolectricTestRunner::class)
class ApmAndCallRecordsTest {

    @Test
    fun issueSettersFillContentAndGetters() {
        val issue = ApmIssue("video", IssueType.ANR)
        issue.setReportTitle("stall")
        issue.setReportDesc("main thread blocked")
        assertEquals("main thread blocked", issue.getReportDesc())
        assertEquals("main thread blocked", issue.content.getString("reportDesc"))
        // The label joins the module and the type name, giving Apm(video#ANR).
        assertEquals("Apm(video#ANR)", issue.getLabel())
        issue.setReportTitle(null)
        // A null title removes the key from content instead of storing a null.
        assertFalse(issue.content.has("reportTitle"))
        assertNull(issue.getReportTitle())
    }

    @Test
    fun callInfoEndReasonsAndNullSafeGetters() {
        val info = CCICallInfo()
        assertEquals("", info.getCallType())
        assertEquals("", info.getFromAvatar())
        assertFalse(info.isIncomingCallEnded())
        // cancelIncomingCallReason is private, so reflection sets it. AcceptedByOthers counts as
        // an ended call; decline does not.
        val reason = CCICallInfo::class.java.getDeclaredField("cancelIncomingCallReason")
        reason.isAccessible = true
        reason.set(info, "AcceptedByOthers")
        assertTrue(info.isIncomingCallEnded())
        reason.set(info, "decline")
        assertFalse(info.isIncomingCallEnded())
    }
}
