/*
 * Starts, commands and tears down a separate meeting process from the host process, using an
 * Android service identified by class name as both the command channel and the binding target.
 * Launch clears old IPC state, starts the service, polls for the new process id, then binds so
 * that the binder's messenger is registered and buffered messages are flushed. Later commands go
 * through startService-style intents carrying a Bundle under ARGS_EXTRA_KEY, keyed by a command
 * type, and are sent only while the meeting state says it is running or the caller is inside the
 * meeting. Teardown paths (terminate, leave, disconnect) unbind, stop the service, clear the
 * stored pid and ready keys, notify listeners of the stop, and replace meetingState with a fresh
 * instance.
 */
package us.zoom.component.businessline.meeting

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import com.belrozo.cmmlib.MemLogEx
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.blbase.blcore.IZmBusinessLine
import us.zoom.component.blbase.blcore.interfaces.BlHelper
import us.zoom.component.blbase.blcore.interfaces.BlListener
import us.zoom.component.blbase.blcore.ipc.platform.PT2MeetingIPCPort
import us.zoom.component.blbase.blcore.messenger.aidl.MessengerAidl
import us.zoom.component.blbase.blcore.messenger.interfaces.BlMessenger
import us.zoom.component.blbase.blcore.utils.BlUtils
import us.zoom.component.businessline.meeting.api.MeetingApi
import us.zoom.component.clientbase.uicore.activity.ZmBLLaunchingActivity
import us.zoom.component.clientbase.uicore.activity.ZmBLLeavingActivity
import us.zoom.core.helper.Logger
import us.zoom.libtools.utils.ProcessUtils
import us.zoom.libtools.utils.ZmOsUtils

open class ZmMeetingCtrl(
    private val appCtx: Context,
    private val mainScope: CoroutineScope,
    private val blHelper: BlHelper,
    private val blMessenger: BlMessenger,
    private val utils: BlUtils
) : MeetingApi {

    companion object CommandTypes {
        // message key for tracking whether meeting process is ready
        const val READY_KEY = "meeting_ready"
        /**
         * Written at launch with its own name as the value, after the ready key is cleared and
         * before the service is started.
         */
        const val LEGAL_KEY = "meeting_legal"

        // meeting process id
        const val PROCESS_ID_KEY = "meeting_process_id"
        /**
         * Intent extra under which every command Bundle travels, so the service reads
         * COMMAND_TYPE_KEY and the other keys from this nested Bundle.
         */
        const val ARGS_EXTRA_KEY = "ARGS_EXTRA"

        // key used by service
        const val COMMAND_TYPE_KEY = "commandType"

        // request id sent with start/stop task commands
        const val COMMAND_REQUEST_ID_KEY = "commandRequestId"

        // launch arguments
        const val PT_PROCESS_ID_KEY = "ARG_PT_PROCESS_ID"
        const val PT_SERVICE_NAME_KEY = "ARG_PT_SERVICE_NAME"
        const val MEETING_UI_MODE_KEY = "ARG_MEETING_UI_MODE"
        const val MEETING_EXTRA_LIBS_KEY = "ARG_MEETING_EXTRA_LIBS"
        const val COMMAND_LINE_KEY = "ARG_COMMAND_LINE"

        const val ZPP_INFO_KEY = "ARG_ZPP_INFO"
        const val CAMERA_CAPACITY_KEY = "ARG_CAMERA_CAPACITY"

        const val USE_NEW_TOOLBAR_MULTITASKING_KEY = "ARG_USE_NEW_TOOLBAR_MULTITASKING"

        private const val LOG_TAG = "ZmMeetingCtrl"

        // message values of commandType
        val TYPE_LAUNCH = 1
        val TYPE_TERMINATE = 2
        val TYPE_STOP = 3
        val TYPE_CANCEL = 4
        val TYPE_RESUME = 5
        val TYPE_START_TASK = 6
        val TYPE_STOP_TASK = 7
        val TYPE_QUERY = 8

        val TYPE_RESERVED = 9
        val TYPE_RELEASE = 10

        val TYPE_NOTIFY = 11

        private var NEXT_TYPE = 12

    }

    /**
     * Non-null only between a successful service connection and the next teardown or relaunch;
     * assigning null unregisters the meeting messenger as a side effect.
     */
    protected var messenger: MessengerAidl? = null
        set(value) {
            // register or unregister the meeting messenger along with the stored value
            if (value != null) {
                blMessenger.registerMessenger(appCtx, IZmBusinessLine.Meeting.ordinal, value)
            } else {
                blMessenger.unregisterMessenger(appCtx, IZmBusinessLine.Meeting.ordinal)
            }
            field = value
        }
    /**
     * Callbacks are delivered through notifyListeners on every start and stop, so a set keeps one
     * entry per listener and add or remove report whether anything changed.
     */
    protected var listeners: MutableSet<BlListener> = mutableSetOf()
    /**
     * Teardown paths swap in a new MeetingState rather than resetting fields, so any reference
     * held elsewhere keeps the old values.
     */
    protected var meetingState: MeetingState = MeetingState()
    /**
     * Set in bindMeetingService and kept until a teardown path nulls it; unbindMeetingService
     * reads it but never clears it, so callers must do that themselves.
     */
    protected var connection: ServiceConnection? = null

    override fun isMeetingRunning(): Boolean {
        return meetingState.isRunning()
    }

    private fun unbindMeetingService() {
        Logger.info(LOG_TAG, "unbindMeetingService called")
        connection?.let {
            try {
                // Unbinding a connection that is not currently bound throws an
                // IllegalArgumentException, which is swallowed here so teardown can keep going.
                appCtx.unbindService(it)
            } catch (e: Exception) {
                Logger.info(LOG_TAG, "unbindMeetingService called, unbindService failed")
            }
        }
    }

    /**
     * Shows the leaving screen, sends terminate through doTerminateMeeting, optionally blocks
     * until the process is gone, then resets state; the return value comes from
     * doTerminateMeeting, which returns true on every path.
     */
    override fun leaveMeeting(calledInMeeting: Boolean, blockWait: Boolean): Boolean {
        // call leaving activity
        ZmBLLeavingActivity.show(appCtx, "action_show_leaving")
        val ret = doTerminateMeeting(calledInMeeting)
        // From inside the meeting process, waiting for that same process to exit would never
        // return, so the wait is only done from outside.
        if (!calledInMeeting && blockWait) {
            // wait for the meeting process to exit
            blockWaitForProcessExit()
        }
        meetingState = MeetingState()
        return ret
    }

    /**
     * Mutates the caller's Bundle, adding the launch command type, this process's pid, the service
     * name and the command line before it is sent to the service.
     */
    override fun launchMeetingProcess(commandLine: String, ptServiceName: String, args: Bundle): Int {
        meetingState.setCommandLine(commandLine)
        meetingState.setPtPid(Process.myPid())
        args.putInt(COMMAND_TYPE_KEY, TYPE_LAUNCH)
        args.putInt(PT_PROCESS_ID_KEY, Process.myPid())
        args.putString(PT_SERVICE_NAME_KEY, ptServiceName)
        args.putString(COMMAND_LINE_KEY, commandLine)
        // Returns the pid found by polling, or a value of zero or below if the process did not
        // appear within the polling window; that value is still stored and passed to the IPC port.
        val meetingPid = doLaunchMeeting(commandLine, args)
        meetingState.setLaunchPid(meetingPid)
        showLaunchingPrepare(meetingPid)
        PT2MeetingIPCPort.getInstance().initialize(meetingPid)

        return meetingPid
    }

    override fun getLaunchPid(): Int {
        return meetingState.getLaunchPid()
    }

    override fun addListener(listener: BlListener): Boolean {
        return listeners.add(listener)
    }

    /**
     * If the user aborts the launching screen, the captured launch pid is terminated through the
     * shared meeting API, which refuses a pid equal to the calling process.
     */
    protected open fun showLaunchingPrepare(pid: Int) {
        val cb : ZmBLLaunchingActivity.ILaunchingCallback = object : ZmBLLaunchingActivity.ILaunchingCallback {
            override fun onAbortLaunching() {
                MeetingBusinessLine.meetingApi.terminateMeeting(pid)
            }
        }
        ZmBLLaunchingActivity.show(appCtx, "action_show_prepare", cb)
    }

    /**
     * Polls every 200 ms for the process named package plus ":" plus the meeting extension; any
     * positive pid logs success, including one found on the 21st poll at wait = 4200, and only a
     * missing pid takes the failure branch.
     */
    protected open fun blockGetConfProcessPid(): Int {
        var pid = -1
        var wait = 0L
        while (pid <= 0 && wait <= 4000) {
            Thread.sleep(200)
            wait += 200
            pid = ProcessUtils.getProcessPid(
                appCtx, appCtx.packageName + ":"
                        + IZmBusinessLine.Meeting.getProcessExtName()
            )
        }
        if (pid > 0) {
            Logger.info(LOG_TAG, "blockGetConfProcessPID success, waiting time is $wait ms")
        } else {
            Logger.error(LOG_TAG, "blockGetConfProcessPID failed, waiting timeout")
        }
        return pid
    }

    /**
     * Polls every 20 ms until the named process has no pid; there is no upper bound, so the call
     * returns only once the process is gone.
     */
    protected open fun blockWaitForProcessExit() {
        val processName =
            appCtx.packageName + ":" + IZmBusinessLine.Meeting.getProcessExtName()
        while (ProcessUtils.getProcessPid(appCtx, processName) > 0) {
            try {
                Thread.sleep(20)
            } catch (ex: InterruptedException) {
            }
        }
    }

    /**
     * Copies the listeners before iterating so a callback that adds or removes a listener does not
     * change the set being walked.
     */
    private fun notifyListeners(afterLaunch: Boolean) {
        // snapshot
        val snaps = mutableSetOf<BlListener>()
        listeners.toSet().forEach {
            snaps.add(it)
        }
        snaps.forEach {
            if (afterLaunch) {
                it.onBusinessLineStarted(IZmBusinessLine.Meeting.ordinal)
            } else {
                it.onBusinessLineStopped(IZmBusinessLine.Meeting.ordinal)
            }
        }
    }

    /**
     * Rejects the current process's own pid because killing it would end this code; otherwise it
     * sends terminate, kills the pid directly, waits for the process to disappear, and resets
     * state.
     */
    override fun terminateMeeting(pid: Int): Boolean {
        Logger.info(LOG_TAG, "terminateMeeting called, pid=$pid")
        if (pid == Process.myPid()) {
            Logger.error(LOG_TAG, "terminateMeeting failed, can't call inside meeting process")
            return false
        }
        doTerminateMeeting(false)
        Process.killProcess(pid)
        blockWaitForProcessExit()
        meetingState = MeetingState()
        return true
    }

    /**
     * Sends only the stop command; unlike terminate it does not unbind, stop the service or reset
     * meetingState.
     */
    override fun stopMeeting(calledInMeeting: Boolean, blockWait: Boolean): Boolean {
        sendCommandToMeetingService(calledInMeeting, TYPE_STOP, getMeetingServiceName())
        if (!calledInMeeting && blockWait) {
            // wait for the meeting process to exit
            blockWaitForProcessExit()
        }
        return true

    }

    override fun getMeetingStatus(): Int {
        return meetingState.getStatus()
    }

    override fun removeListener(listener: BlListener): Boolean {
        return listeners.remove(listener)
    }

    /**
     * Checks process liveness through utils rather than meetingState, then passes inMeeting=true
     * so the command is sent even if meetingState does not report running.
     */
    override fun sendRequestCommand(requestCode: Int, start: Boolean): Boolean {
        if (!utils.isProcessRunning(IZmBusinessLine.Meeting.ordinal)) {
            return false
        }
        val command = Bundle()
        if (start) {
            command.putInt(COMMAND_TYPE_KEY, TYPE_START_TASK)
        } else {
            command.putInt(COMMAND_TYPE_KEY, TYPE_STOP_TASK)
        }
        command.putInt(COMMAND_REQUEST_ID_KEY, requestCode)
        sendCommandIfBound(true, command, getMeetingServiceName())
        return true
    }

    /**
     * A stored preference can redirect every start, stop and bind to a different service class;
     * without one, ZmMeetingService is used.
     */
    protected open fun getMeetingServiceName(): String {
        return MeetingBusinessLine.preferences.getString("custom_key_meeting_service_name")
            ?: ZmMeetingService::class.java.name
    }

    /**
     * Order matters: old buffered messages and bindings are dropped first, so a previous process
     * cannot receive commands for the new launch, and binding happens only after the pid poll.
     */
    private fun doLaunchMeeting(commandLine: String, args: Bundle): Int {
        Logger.info(LOG_TAG, "doLaunchMeeting called, commandLine=$commandLine")
        // clear all cached messages first
        PT2MeetingIPCPort.getInstance().clearAllCachedMessages()

        // stop meeting service first
        val serviceName = getMeetingServiceName()
        unbindMeetingService()
        stopMeetingService(serviceName)
        connection = null
        // Assigning null through the property setter also unregisters the old messenger.
        messenger = null
        // remove process id
        utils.removeValue(appCtx, PROCESS_ID_KEY)

        // clear meeting process ready key
        utils.removeValue(appCtx, READY_KEY)
        utils.putValue(appCtx, LEGAL_KEY, LEGAL_KEY)
        // start meeting service
        startMeetingService(args, serviceName)
        val pid = blockGetConfProcessPid()
        // try to bind service to get its messenger
        bindMeetingService(args, serviceName)
        if (pid > 0) {
            // The pid is persisted only when the poll found a positive value, so on a timeout the
            // key stays removed.
            utils.putValue(appCtx, PROCESS_ID_KEY, pid.toString())
        }
        Logger.info(LOG_TAG, "doLaunchMeeting end, meetingPid=$pid")
        return pid
    }

    /**
     * Runs on the bind callback; registering the messenger before flushing ensures buffered
     * messages have a target, and listeners learn of the start only after both.
     */
    private fun onMeetingServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
        Logger.info(LOG_TAG, "onMeetingServiceConnected called, name=$componentName")
        // set up the messenger from the service binder
        messenger = MessengerAidl.Stub.asInterface(iBinder)
        // flush all buffered messages to the meeting process
        PT2MeetingIPCPort.getInstance().flushAllBufferedMessage()
        notifyListeners(true)
    }

    /**
     * Android calls this when the service's hosting process dies; it performs the same cleanup as
     * an external terminate and then resets meetingState.
     */
    private fun onMeetingServiceDisconnected(componentName: ComponentName?) {
        Logger.info(LOG_TAG, "onMeetingServiceDisconnected called, name=$componentName")
        unbindMeetingService()
        messenger = null
        connection = null
        utils.removeValue(appCtx, PROCESS_ID_KEY)
        utils.removeValue(appCtx, READY_KEY)
        notifyListeners(false)
        meetingState = MeetingState()
    }

    /**
     * When called from inside the meeting, only the terminate command is sent and local cleanup is
     * left to the outside process.
     */
    private fun doTerminateMeeting(inMeeting: Boolean): Boolean {
        Logger.info(LOG_TAG, "doTerminateMeeting called, calledInMeeting=$inMeeting")
        val serviceName = getMeetingServiceName()
        sendCommandToMeetingService(inMeeting, TYPE_TERMINATE, serviceName)
        if (!inMeeting) {
            unbindMeetingService()
            stopMeetingService(serviceName)
            messenger = null
            connection = null
            utils.removeValue(appCtx, PROCESS_ID_KEY)
            utils.removeValue(appCtx, READY_KEY)
            notifyListeners(false)
        }
        return true
    }

    private fun sendCommandToMeetingService(inMeeting: Boolean, command: Int, serviceName: String) {
        Logger.info(LOG_TAG, "sendCommandToMeetingService called, calledInMeeting=$inMeeting, command=$command, serviceName=$serviceName")
        val args = Bundle()
        args.putInt(COMMAND_TYPE_KEY, command)
        sendCommandIfBound(inMeeting, args, serviceName)
    }

    /**
     * Despite the name, it does not check the binding; it delivers the command by starting the
     * service with the Bundle, and only while meetingState reports running or the caller is inside
     * the meeting.
     */
    private fun sendCommandIfBound(inMeeting: Boolean, args: Bundle, serviceName: String) {
        if (isMeetingRunning() || inMeeting) {
            startMeetingService(args, serviceName)
        }
    }

    private fun stopMeetingService(serviceName: String) {
        Logger.info(LOG_TAG, "stopMeetingService called, serviceName=$serviceName")
        try {
            val intent = Intent()
            intent.setClassName(appCtx.packageName, serviceName)
            appCtx.stopService(intent)
        } catch (e: Exception) {
            Logger.info(LOG_TAG, "stopMeetingService called, stopService failed")
        }
    }

    private fun bindMeetingService(args: Bundle, serviceName: String) {
        Logger.info(LOG_TAG, "bindMeetingService called, serviceName=$serviceName")
        try {
            val intent = Intent()
            intent.setClassName(appCtx.packageName, serviceName)
            intent.putExtra(ARGS_EXTRA_KEY, args)
            connection = object : ServiceConnection {
                override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
                    onMeetingServiceConnected(componentName, iBinder)
                }

                override fun onServiceDisconnected(componentName: ComponentName?) {
                    onMeetingServiceDisconnected(componentName)
                }
            }

            // BIND_IMPORTANT raises the service process's priority toward the binder's; when
            // isAtLeastU is true, BIND_ALLOW_ACTIVITY_STARTS also lets the bound process start
            // activities.
            var flag = Context.BIND_IMPORTANT
            if (ZmOsUtils.isAtLeastU()) {
                flag = Context.BIND_ALLOW_ACTIVITY_STARTS or Context.BIND_IMPORTANT
            }
            // The connection object was assigned just above in the same try block, so the non-null
            // assertion holds here.
            val bindRet = appCtx.bindService(intent, connection!!, flag)
            MemLogEx.memlog(
                "2I4MM0NJN9U",
                1006,
                1,
                "startConfService bindService ret=",
                bindRet
            )
            Logger.info(LOG_TAG, "bindMeetingService bindService ret=$bindRet")
        } catch (e: Exception) {
            Logger.info(LOG_TAG, "bindMeetingService called, bindService failed")
        }
    }

    private fun startMeetingService(args: Bundle, serviceName: String) {
        Logger.info(LOG_TAG, "startMeetingService called, serviceName=$serviceName")
        try {
            val intent = Intent()
            intent.setClassName(appCtx.packageName, serviceName)
            intent.putExtra(ARGS_EXTRA_KEY, args)
            // On Android O and later, a service started with startForegroundService must call
            // startForeground within the platform's time limit, so the meeting service has to do
            // that on every command it receives.
            if (ZmOsUtils.isAtLeastO()) {
                appCtx.startForegroundService(intent)
            } else {
                appCtx.startService(intent)
            }
        } catch (e: Exception) {
            Logger.info(LOG_TAG, "startMeetingService called, startService failed")
        }
    }
}
