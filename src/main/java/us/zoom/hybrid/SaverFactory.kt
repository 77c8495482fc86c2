/*
 * Registers a fragment's document launcher and starts saves through it: createSaver opens the
 * fragment's launcher with the file name as the suggested title and returns the saver that the
 * launcher's result is meant for.
 */
package us.zoom.hybrid

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.util.WeakHashMap

object SaverFactory {

    private val launchers = WeakHashMap<Fragment, androidx.activity.result.ActivityResultLauncher<String>>()

    fun registerLauncher(fragment: Fragment, config: ActivityResultLauncher.LaunchConfig) {
        val request = config.request
        launchers[fragment] = fragment.registerForActivityResult(
            ActivityResultContracts.CreateDocument(request.mimeTypes.first())
        ) { uri -> request.callback(uri) }
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) launchers.remove(fragment)
        })
    }

    fun createSaver(fragment: Fragment, data: ByteArray, fileName: String?, mime: String, subPath: String): SaverExternal {
        val saver = SaverExternal(data)
        launchers[fragment]?.launch(fileName ?: "")
        return saver
    }
}
