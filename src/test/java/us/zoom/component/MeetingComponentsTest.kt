/*
 * Tests meeting-side components. ctrl builds a ZmMeetingCtrl on GlobalScope with a stub messenger
 * and stub utils. Their running flag decides the process state, and their unregister and remove
 * calls append to events, the list the leaving and present-mode tests compare in order. Other
 * tests follow PresentModeRenderViewProxy through its run states and check WebWbViewModel's share
 * trigger and DomainUtils URLs by locale and region. They also cover the release of
 * CommonSdkManager and LoaderManager, and which LiveTranscriptMessage types are shown. resetLocale
 * restores the default locale and the region after each test, because both are process-wide
 * settings.
 */
package us.zoom.component

import android.content.Context
import com.belrozo.videobox.confapp.ConfAppProtos
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import us.zoom.component.blbase.blcore.IZmBusinessLine
import us.zoom.component.blbase.blcore.interfaces.BlHelper
import us.zoom.component.blbase.blcore.interfaces.BlListener
import us.zoom.component.blbase.blcore.messenger.aidl.MessengerAidl
import us.zoom.component.blbase.blcore.messenger.interfaces.BlMessenger
import us.zoom.component.blbase.blcore.utils.BlUtils
import us.zoom.component.businessline.meeting.ZmMeetingCtrl
import us.zoom.component.businessline.meeting.ZmMeetingService
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.proxy.PresentModeRenderViewProxy
import us.zoom.component.features.webwhiteboard.viewmodel.WebWbViewModel
import us.zoom.component.sdk.commonsdk.CommonSdkManager
import us.zoom.component.sdk.commonsdk.utils.DomainUtils
import us.zoom.component.sdk.loader.LoaderManager
import us.zoom.component.sdk.meetingdef.ltt.LiveTranscriptMessage
import us.zoom.presentmode.common.api.provider.RenderProxyProvider

@RunWith(RobolectricTestRunner::class)
class MeetingComponentsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a fresh instance per test, so this list starts empty in every test.
     */
    private val events = mutableListOf<String>()

    @After
    fun resetLocale() {
        Locale.setDefault(Locale.US)
        DomainUtils.setRegion(0)
    }

    private fun ctrl(running: Boolean): ZmMeetingCtrl {
        val messenger = object : BlMessenger {
            override fun getBusinessLinePid(businessLine: Int): Int? = null
            override fun getPtPid(): Int? = null
            override fun registerMessenger(context: Context, businessLine: Int, messenger: MessengerAidl) {}
            override fun unregisterMessenger(context: Context, businessLine: Int) { events += "unregister $businessLine" }
        }
        val utils = object : BlUtils {
            // Reports the same running state for whichever line is asked.
            override fun isProcessRunning(businessLine: Int) = running
            override fun removeValue(context: Context, key: String) { events += "remove $key" }
            override fun putValue(context: Context, key: String, value: String) {}
        }
        return ZmMeetingCtrl(app, GlobalScope, object : BlHelper {}, messenger, utils)
    }

    @Test
    fun requestCommandsGoToTheMeetingServiceOnlyWhileItsProcessRuns() {
        // With the process not running, the command is refused and no service is started.
        assertFalse(ctrl(false).sendRequestCommand(7, true))
        assertNull(shadowOf(app).nextStartedService)

        // With the process running and false as the second argument, the started ZmMeetingService
        // intent carries TYPE_STOP_TASK and request id 7 in its args bundle.
        assertTrue(ctrl(true).sendRequestCommand(7, false))
        val intent = shadowOf(app).nextStartedService
        assertEquals(ZmMeetingService::class.java.name, intent.component!!.className)
        val args = intent.getBundleExtra(ZmMeetingCtrl.ARGS_EXTRA_KEY)!!
        assertEquals(ZmMeetingCtrl.TYPE_STOP_TASK, args.getInt(ZmMeetingCtrl.COMMAND_TYPE_KEY))
        assertEquals(7, args.getInt(ZmMeetingCtrl.COMMAND_REQUEST_ID_KEY))
    }

    @Test
    fun leavingFromOutsideTearsDownAndTellsListeners() {
        val ctrl = ctrl(true)
        val listener = object : BlListener {
            override fun onBusinessLineStarted(businessLine: Int) { events += "started" }
            override fun onBusinessLineStopped(businessLine: Int) { events += "stopped $businessLine" }
        }
        assertTrue(ctrl.addListener(listener))
        // Adding the same listener again returns false.
        assertFalse(ctrl.addListener(listener))
        // Leaving unregisters the meeting line's messenger, removes the process-id and ready
        // values, then tells listeners the meeting line stopped, in that order. No started event
        // appears.
        assertTrue(ctrl.leaveMeeting(false, false))
        val meeting = IZmBusinessLine.Meeting.ordinal
        assertEquals(listOf("unregister $meeting", "remove ${ZmMeetingCtrl.PROCESS_ID_KEY}",
            "remove ${ZmMeetingCtrl.READY_KEY}", "stopped $meeting"), events)
        assertEquals("action_show_leaving", shadowOf(app).nextStartedActivity.action)
        // terminateMeeting with this process's own pid returns false.
        assertFalse(ctrl.terminateMeeting(android.os.Process.myPid()))
    }

    @Test
    fun presentModeViewFollowsItsRunState() {
        val delegate = object : RenderProxyProvider.RenderViewDelegate {
            override fun onCreateUnits(width: Int, height: Int) { events += "create" }
            override fun onStartUnits() { events += "start" }
            override fun onResumeUnits() { events += "resume" }
            override fun onStopUnits(clearRender: Boolean) { events += "stop $clearRender" }
            override fun onUpdateUnits(width: Int, height: Int) { events += "update" }
            override fun onReleaseUnits() { events += "release" }
        }
        val proxy = PresentModeRenderViewProxy(delegate, app)
        proxy.startRunning()
        // createGLRenderView hands back the same view on a second call.
        assertSame(proxy.createGLRenderView(), proxy.createGLRenderView())
        proxy.initRenderView()
        proxy.release()
        proxy.startRunning()
        proxy.startRunning()
        proxy.stopRunning(true)
        proxy.startRunning()
        proxy.stopRunning(false)
        proxy.release()
        proxy.release()
        // Four startRunning calls yield one start and one resume, the two stopRunning calls pass
        // their clearRender flag through, and three release calls yield one release.
        assertEquals(listOf("start", "stop true", "resume", "stop false", "release"), events)
    }

    @Test
    fun whiteboardSharesThePtBoardOnceBothFlagsAreSet() {
        val model = WebWbViewModel()
        model.setNeedTrySharePtWb(true)
        model.checkTrySharePtWhiteboard()
        // With only the need flag set, checking fires nothing.
        assertNull(model.getTrySharePtEvent().value)
        model.setConfSessionReady(true)
        model.checkTrySharePtWhiteboard()
        // With the session also ready, the event fires with true and the need flag is cleared.
        assertEquals(true, model.getTrySharePtEvent().value)
        assertFalse(model.isNeedTrySharePtWb())
        model.postSessionInfo(1, "file", 5L)
        // postSessionInfo is expected to publish the file id through getSessionInfo.
        assertEquals("file", model.getSessionInfo().value!!.fileId)
    }

    @Test
    fun urlsUseTheFallbackDomainAndTheLanguagePath() {
        Locale.setDefault(Locale.JAPAN)
        // A Japan locale maps to the jp-jp path segment, and zh-HK maps to zh-tw on the next call.
        assertEquals("https://conference.example/jp-jp/terms/?onlycontent=1", DomainUtils.getTermsUrl(false))
        Locale.setDefault(Locale("zh", "HK"))
        assertEquals("/zh-tw/privacy/?onlycontent=1", DomainUtils.getLocalizedPath("privacy"))
        Locale.setDefault(Locale("sv"))
        // With locale sv and region 1, the URL switches to the global domain and carries no
        // language segment.
        DomainUtils.setRegion(1)
        assertEquals("https://conference-global.example/community-standards/?onlycontent=1",
            DomainUtils.getCommunityStandardsUrl(true))
        assertEquals("www.conference-global.example", DomainUtils.getWwwDomain(false))
    }

    @Test
    fun sdkManagersReleaseTheirWorkAndNeedTheirLibrary() {
        CommonSdkManager.initialize()
        // A job launched in the manager's scope is cancelled by release, which also clears the
        // initialized flag.
        val job: Job = CommonSdkManager.getScope().launch { kotlinx.coroutines.delay(60_000) }
        CommonSdkManager.release()
        assertTrue(job.isCancelled)
        assertFalse(CommonSdkManager.isInitialized())

        try {
            // On the JVM the library load fails with UnsatisfiedLinkError, and the manager is
            // expected to stay uninitialized.
            LoaderManager.initialize()
        } catch (expected: UnsatisfiedLinkError) {
        }
        assertFalse(LoaderManager.isInitialized())
    }

    @Test
    fun transcriptTypesThatAreShown() {
        // Of types 0 to 6, only 1, 2, 3 and 5 are displayable.
        val shown = (0..6).filter { LiveTranscriptMessage(it, null).isDisplayable() }
        assertEquals(listOf(1, 2, 3, 5), shown)
        // With a null caption, toString shows an empty mCCMessage.
        assertEquals("ZmLiveTranscriptMessage{mCCMessage=, mType=4}", LiveTranscriptMessage(4, null).toString())
        // The caption is parsed from raw bytes; the expected string below lists content hi and
        // speakerId 7, with the other fields at 0.
        val caption = ConfAppProtos.CCMessage.parseFrom(byteArrayOf(10, 2, 'h'.code.toByte(), 'i'.code.toByte(), 16, 7))
        assertEquals("ZmLiveTranscriptMessage{mCCMessage=CCMessage{content=hi, speakerId=7, language=0, audioLanguage=0, errCode=0}, mType=1}",
            LiveTranscriptMessage(1, caption).toString())
    }
}
