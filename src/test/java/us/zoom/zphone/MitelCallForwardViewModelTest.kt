/*
 * Robolectric test for the call-forward view model: it observes a lifecycle, takes its config from
 * the service helper's cache, and reacts to the service's callbacks, which carry protobuf-encoded
 * configs and submit results. After each step the test idles the main looper so that whatever the
 * model delivers there is in place before the asserts. The helper's cached config is shared state,
 * which the test clears before it starts and again in finally so other tests never see a leftover
 * value.
 */
package us.zoom.zphone

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.protobuf.CodedOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.zphone.zpsi.server.mitel.CmmMitelServiceHelper
import us.zoom.zphone.zpsi.server.mitel.IMitelCallForwardServiceListenerUI
import us.zoom.zphone.zpsi.server.mitel.MitelCallForwardConfig
import us.zoom.zphone.zpsi.ui.mitel.MitelCallForwardViewModel
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class MitelCallForwardViewModelTest {
    private fun bytes(write: CodedOutputStream.() -> Unit): ByteArray {
        val out = ByteArrayOutputStream()
        // CodedOutputStream buffers internally, so without flush the byte array would miss the
        // fields just written.
        CodedOutputStream.newInstance(out).apply { write(); flush() }
        return out.toByteArray()
    }

    /**
     * Writes the enabled flag as field 1 and the number as field 2, the layout the callbacks below
     * pass to the model.
     */
    private fun config(enabled: Boolean, number: String) = bytes { writeBool(1, enabled); writeString(2, number) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun configComesFromTheCacheOrTheServiceAndFailuresKeepTheirMessage() {
        val model = MitelCallForwardViewModel()
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // The model must be registered as an observer, and the registry moved to CREATED, before
        // it receives any callbacks; the DESTROYED state at the end relies on this registration.
        owner.registry.addObserver(model)
        owner.registry.currentState = Lifecycle.State.CREATED
        val service = IMitelCallForwardServiceListenerUI.service
        CmmMitelServiceHelper.helper.cachedConfig = null
        try {
            // With nothing cached, loadConfig leaves the config empty and reports no serialized
            // config.
            model.loadConfig()
            idle()
            assertNull(model.config.value)
            assertFalse(model.hasSerializedConfig())

            CmmMitelServiceHelper.helper.cachedConfig = MitelCallForwardConfig(true, "+100")
            model.loadConfig()
            idle()
            assertEquals(MitelCallForwardConfig(true, "+100"), model.config.value)
            assertFalse(model.hasUnsavedChanges())
            assertTrue(model.hasSerializedConfig())

            // A pushed config whose number differs from the loaded one marks the model as having
            // unsaved changes.
            service.OnConfigUpdated(config(true, "+200"))
            idle()
            assertTrue(model.hasUnsavedChanges())
            // These bytes are expected to clear the config rather than keep the earlier value.
            service.OnConfigLoaded(1, "r1", byteArrayOf(0x12, 0x09))
            idle()
            assertNull(model.config.value)

            val result = bytes { writeString(1, "Number not allowed") }
            // A nonzero code with a result payload surfaces that payload's message as the call
            // result; the zero code that follows clears the result instead.
            service.OnSubmitResult(3, "r2", config(false, ""), result)
            idle()
            assertEquals("Number not allowed", model.callResult.value!!.message)
            service.OnSubmitResult(0, "r3", config(false, ""), result)
            idle()
            assertNull(model.callResult.value)

            // After DESTROYED, an update from the service leaves the config unchanged, so the
            // model stops applying callbacks once its owner is gone.
            owner.registry.currentState = Lifecycle.State.DESTROYED
            service.OnConfigUpdated(config(true, "+300"))
            idle()
            assertNull(model.config.value)
        } finally {
            CmmMitelServiceHelper.helper.cachedConfig = null
        }
    }
}
