/*
 * Samples the process's memory and CPU figures. Each getter reads a fresh snapshot. While started,
 * it refreshes on the main thread at a fixed interval and tells its listeners after each refresh.
 */
package us.zoom.apm.stats

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import us.zoom.libtools.ZmBaseApplication
import us.zoom.uicommon.stats.model.PerfSample
import us.zoom.uicommon.stats.stats.model.MemSample

/**
 * A process-wide singleton. Timer state, the previous CPU sample and the listener list are shared
 * by every caller.
 */
object ZMStats {

    /**
     * Run on the main thread after each timed tick. Every listener gets onMemStatsRefreshed first,
     * and then every listener gets onProcStatsRefreshed.
     */
    interface RefreshListener {
        fun onMemStatsRefreshed()
        fun onProcStatsRefreshed()
    }

    private const val MB = 1024L * 1024L
    /**
     * Treated as the clock-tick rate when turning /proc tick counts into time and load.
     */
    private const val CLOCK_TICKS_PER_SECOND = 100

    /**
     * Copy-on-write, so listeners can be added while a refresh is iterating over the list.
     */
    private val listeners = CopyOnWriteArrayList<RefreshListener>()
    /**
     * Bound to the main looper, so refresh and every listener callback run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var intervalMillis = 0L
    /**
     * Volatile so isRunning called from another thread sees the latest start or stop.
     */
    @Volatile
    private var running = false
    /**
     * The previous getProcStats sample. A lastSampleTime of 0 means there is no earlier sample,
     * and the load is then reported as 0.
     */
    private var lastCpuTicks = 0L
    private var lastSampleTime = 0L

    private val refresh = object : Runnable {
        override fun run() {
            listeners.forEach { it.onMemStatsRefreshed() }
            listeners.forEach { it.onProcStatsRefreshed() }
            // Re-posts itself only while running, so after stop the loop ends even if a run was
            // already under way.
            if (running) handler.postDelayed(this, intervalMillis)
        }
    }

    fun addRefreshListener(listener: RefreshListener) {
        // A listener already in the list is ignored, so each listener is called once per refresh.
        listeners.addIfAbsent(listener)
    }

    fun isRunning(): Boolean = running

    fun start(intervalMillis: Long) {
        // The interval is updated even while running; an already pending post keeps its old delay,
        // and the new value applies from the next re-post.
        this.intervalMillis = intervalMillis
        if (!running) {
            running = true
            // The running check prevents a second start from posting a second loop. The first
            // refresh comes after one interval, not immediately.
            handler.postDelayed(refresh, intervalMillis)
        }
    }

    fun stop() {
        running = false
        // Drops the pending post, while the flag cleared above stops any run in progress from
        // re-posting.
        handler.removeCallbacks(refresh)
    }

    fun getMemStats(): MemSample {
        val runtime = Runtime.getRuntime()
        val memoryInfo = Debug.MemoryInfo()
        // Fills memoryInfo in place. The totalPss and getMemoryStat figures are in kB, so they are
        // divided by 1024 to give MB; for example, 153600 kB becomes 150.
        Debug.getMemoryInfo(memoryInfo)
        val deviceMemory = ActivityManager.MemoryInfo()
        val activityManager =
            ZmBaseApplication.getAppContext()?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        activityManager?.getMemoryInfo(deviceMemory)
        return MemSample(
            heapMax = runtime.maxMemory() / MB,
            heapTotal = runtime.totalMemory() / MB,
            heapFree = runtime.freeMemory() / MB,
            heapAllocated = (runtime.totalMemory() - runtime.freeMemory()) / MB,
            pss = memoryInfo.totalPss / 1024L,
            javaMem = memoryStatKb(memoryInfo, "summary.java-heap") / 1024L,
            nativeMem = memoryStatKb(memoryInfo, "summary.native-heap") / 1024L,
            graphicMem = memoryStatKb(memoryInfo, "summary.graphics") / 1024L,
            availMem = deviceMemory.availMem / MB,
            isLowMemory = deviceMemory.lowMemory,
            gcCount = runtimeStat("art.gc.gc-count").toInt(),
            gcTime = runtimeStat("art.gc.gc-time"),
            blockGcCount = runtimeStat("art.gc.blocking-gc-count").toInt(),
            blockGcTime = runtimeStat("art.gc.blocking-gc-time"),
        )
    }

    /** Reads /proc/self/stat (fields after the command name) and /proc/self/status. */
    fun getProcStats(): PerfSample {
        // Cuts at the last ')' so a command name that contains spaces or ')' cannot shift the
        // fields. The first token left is field 3 (state).
        val stat = readText("/proc/self/stat").substringAfterLast(')').trim().split(' ')
        // Maps a 1-based /proc/self/stat field number to a list index, for example field(14) ->
        // index 11. A missing or non-numeric field reads as 0.
        fun field(index: Int): Long = stat.getOrNull(index - 3)?.toLongOrNull() ?: 0L
        val status = readText("/proc/self/status").lines()
        fun statusValue(key: String): Int =
            status.firstOrNull { it.startsWith("$key:") }?.substringAfter(':')?.trim()?.toIntOrNull() ?: 0
        // Fields 14 and 15 are the user and system CPU time in ticks, summed.
        val cpuTicks = field(14) + field(15)
        val now = SystemClock.elapsedRealtime()
        // Converts the milliseconds elapsed into ticks, so 2000 ms gives 200.
        val elapsedTicks = (now - lastSampleTime) * CLOCK_TICKS_PER_SECOND / 1000
        // Percent of the elapsed ticks spent on CPU since the previous call. For example, 50 ticks
        // over 200 gives 25; the first call gives 0.
        val appLoad = if (lastSampleTime > 0 && elapsedTicks > 0) ((cpuTicks - lastCpuTicks) * 100 / elapsedTicks).toInt() else 0
        lastCpuTicks = cpuTicks
        lastSampleTime = now
        // Reads cpu0 only. An unreadable file gives 0, and freqLoad is then reported as 0 instead
        // of dividing by zero.
        val curFreq = readText("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq").trim().toLongOrNull() ?: 0L
        val maxFreq = readText("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq").trim().toLongOrNull() ?: 0L
        // Field 42 is the block-I/O delay in ticks. Dividing by 100 gives seconds, so 250 ticks
        // becomes 2.5.
        val ioTicks = field(42).toInt()
        return PerfSample(
            freqLoad = if (maxFreq > 0) (curFreq * 100 / maxFreq).toInt() else 0,
            appFreqLoad = appLoad,
            priority = field(18).toInt(),
            threads = field(20).toInt(),
            fd = File("/proc/self/fd").list()?.size ?: 0,
            ioWait = ioTicks,
            ioWaitTime = ioTicks.toFloat() / CLOCK_TICKS_PER_SECOND,
            volSwitches = statusValue("voluntary_ctxt_switches"),
            involSwitches = statusValue("nonvoluntary_ctxt_switches"),
            majFlt = field(12),
            minFlt = field(10),
        )
    }

    private fun memoryStatKb(memoryInfo: Debug.MemoryInfo, name: String): Long =
        memoryInfo.getMemoryStat(name)?.toLongOrNull() ?: 0L

    /**
     * An absent or non-numeric runtime stat reads as 0.
     */
    private fun runtimeStat(name: String): Long = Debug.getRuntimeStat(name)?.toLongOrNull() ?: 0L

    /**
     * Any read failure returns "", which makes every parser above fall back to 0.
     */
    private fun readText(path: String): String = try {
        File(path).readText()
    } catch (e: Exception) {
        ""
    }
}
