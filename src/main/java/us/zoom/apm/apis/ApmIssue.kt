/*
 * Carries one APM issue: founder and type are fixed at construction, and each setter writes its
 * value into content under a key of the same name and keeps a private copy for its getter.
 * Attachments, timestamp, duration and extra are plain properties that never reach content. A null
 * argument removes that key from content.
 */
package us.zoom.apm.apis

import java.io.File
import org.json.JSONObject

class ApmIssue(val founder: String, val type: IssueType) {

    private var reportTitle: String? = null
    private var reportDesc: String? = null
    private var originReport: String? = null
    private var callStackInfo: String? = null

    /**
     * Assigning a new object drops every key the setters wrote, while the private copies keep
     * their values.
     */
    var content: JSONObject = JSONObject()
    var attachments: Array<File>? = null
    var timestamp: Long = 0
    var duration: Long = 0
    var extra: Any? = null

    fun setReportTitle(title: String?) {
        content.put("reportTitle", title)
        this.reportTitle = title
    }

    fun setReportDesc(desc: String?) {
        content.put("reportDesc", desc)
        this.reportDesc = desc
    }

    fun setOriginReport(origin: String?) {
        content.put("originReport", origin)
        this.originReport = origin
    }

    fun setCallStackInfo(callStackInfo: String?) {
        content.put("callStackInfo", callStackInfo)
        this.callStackInfo = callStackInfo
    }

    fun getLabel(): String = "Apm($founder#${type.name})"
    fun getCallStackInfo(): String? = callStackInfo
    fun getOriginReport(): String? = originReport
    fun getReportDesc(): String? = reportDesc
    fun getReportTitle(): String? = reportTitle

    override fun toString(): String {
        return "ApmIssue(founder=$founder, desc='${type.name}', timestamp=$timestamp, content=$content, extra=$extra)"
    }
}
