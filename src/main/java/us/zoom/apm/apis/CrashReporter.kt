/*
 * Carries crash-reporting setup as an InitConfig: a scheduled executor, an optional log directory
 * and zero or more crash callbacks.
 */
package us.zoom.apm.apis

import android.content.Context
import java.util.concurrent.ScheduledExecutorService
import us.zoom.android.initializaition.InitConfig

class CrashReporter(
    context: Context,
    val executorService: ScheduledExecutorService,
    val logDir: String? = null,
    vararg val crashCallbacks: CrashCallback
) : InitConfig(context)
