package us.zoom.zphone

import android.os.Looper
import com.belrozo.videobox.ptapp.PhoneProtos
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
    private fun config(enabled: Boolean, number: String): PhoneProtos.MitelCFConfigProto {
        val bytes = ByteArrayOutputStream()
        CodedOutputStream.newInstance(bytes).apply { writeBool(1, enabled); writeString(2, number); flush() }
        return PhoneProtos.MitelCFConfigProto.parseFrom(bytes.toByteArray())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun configComesFromTheCacheOrTheServiceAndFailuresKeepTheirMessage() {
        val model = MitelCallForwardViewModel()
        val listener = MitelCallForwardViewModel::class.java.getDeclaredField("listener").apply { isAccessible = true }
            .get(model) as IMitelCallForwardServiceListenerUI.MitelCallForwardListener
        CmmMitelServiceHelper.helper.cachedConfig = null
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

        listener.onConfigUpdated(config(true, "+200"))
        idle()
        assertTrue(model.hasUnsavedChanges())
        listener.onConfigLoaded(1, "r1", null)
        idle()
        assertFalse(model.hasUnsavedChanges())

        val bytes = ByteArrayOutputStream()
        CodedOutputStream.newInstance(bytes).apply { writeString(1, "Number not allowed"); flush() }
        val result = PhoneProtos.MitelCFSubmitResultProto.parseFrom(bytes.toByteArray())
        listener.onSubmitResult(3, "r2", config(false, ""), result)
        idle()
        assertEquals("Number not allowed", model.callResult.value!!.message)
        listener.onSubmitResult(0, "r3", config(false, ""), result)
        idle()
        assertNull(model.callResult.value)
        CmmMitelServiceHelper.helper.cachedConfig = null
    }
}
