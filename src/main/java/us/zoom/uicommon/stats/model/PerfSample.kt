/* One snapshot of the process's CPU, thread, file and scheduling figures. */
package us.zoom.uicommon.stats.model

class PerfSample(
    /** Current frequency of the CPU as a percentage of its maximum. */
    val freqLoad: Int,
    /** Share of the elapsed time this process spent on the CPU since the last sample, in percent. */
    val appFreqLoad: Int,
    val priority: Int,
    val threads: Int,
    val fd: Int,
    /** Clock ticks the process waited for block I/O. */
    val ioWait: Int,
    /** The same wait in seconds. */
    val ioWaitTime: Float,
    val volSwitches: Int,
    val involSwitches: Int,
    val majFlt: Long,
    val minFlt: Long,
)
