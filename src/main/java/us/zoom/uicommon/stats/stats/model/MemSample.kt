/* One snapshot of the process's and the device's memory; sizes in MB. */
package us.zoom.uicommon.stats.stats.model

class MemSample(
    val heapMax: Long,
    val heapTotal: Long,
    val heapFree: Long,
    val heapAllocated: Long,
    val pss: Long,
    val javaMem: Long,
    val nativeMem: Long,
    val graphicMem: Long,
    val availMem: Long,
    val isLowMemory: Boolean,
    val gcCount: Int,
    val gcTime: Long,
    val blockGcCount: Int,
    val blockGcTime: Long,
)
