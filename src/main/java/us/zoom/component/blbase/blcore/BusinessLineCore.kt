/*
 * Core of the business lines of this process: the PT service, the messenger that knows the pids of
 * the business-line processes, and the message sender registered for each business line (keyed by
 * the IZmBusinessLine ordinal).
 */
package us.zoom.component.blbase.blcore

import us.zoom.component.blbase.blcore.messenger.interfaces.BlMessageSender
import us.zoom.component.blbase.blcore.messenger.interfaces.BlMessenger
import us.zoom.component.blbase.blcore.messenger.interfaces.PtService

object BusinessLineCore {
    var ptService: PtService? = null

    lateinit var messenger: BlMessenger

    val messageSenders: MutableMap<Int, BlMessageSender> = java.util.concurrent.ConcurrentHashMap()

    fun getMessageSender(businessLine: Int): BlMessageSender? = messageSenders[businessLine]
}
