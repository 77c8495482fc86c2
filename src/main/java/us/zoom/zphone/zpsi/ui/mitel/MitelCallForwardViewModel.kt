/*
 * Holds the Mitel call forwarding config and the result of the last submission as LiveData for the
 * UI. The config comes from CmmMitelServiceHelper's cache or from callbacks on a listener
 * registered with IMitelCallForwardServiceListenerUI. loadConfig posts the cached config at once
 * or asks the helper to fetch it, and a fetched config arrives later through onConfigLoaded. The
 * listener is attached only between onCreate and onDestroy, so the view model must observe a
 * lifecycle for server callbacks to reach config or callResult. hasUnsavedChanges and
 * hasSerializedConfig read the current LiveData value, so both return false until a posted config
 * has been applied.
 */
package us.zoom.zphone.zpsi.ui.mitel

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.libtools.ZmBaseApplication
import us.zoom.uicommon.widget.Toast2
import us.zoom.videomeetings.R
import us.zoom.zphone.zpsi.server.mitel.CallForwardResult
import us.zoom.zphone.zpsi.server.mitel.CmmMitelServiceHelper
import us.zoom.zphone.zpsi.server.mitel.IMitelCallForwardServiceListenerUI
import us.zoom.zphone.zpsi.server.mitel.MitelCallForwardConfig

/**
 * It is both a ViewModel and a lifecycle observer, so the owning screen's lifecycle controls when
 * the service listener is registered.
 */
class MitelCallForwardViewModel : ViewModel(), DefaultLifecycleObserver {

    // Serialized form of the current config, set by hasSerializedConfig().
    private var serializedConfig: String? = null

    // Store Mitel call forwarding config
    private val mutableConfig = MutableLiveData<MitelCallForwardConfig?>()
    val config: LiveData<MitelCallForwardConfig?> = mutableConfig

    // Store the result of the last call forwarding submission
    private val mutableResult = MutableLiveData<CallForwardResult?>()
    val callResult: LiveData<CallForwardResult?> = mutableResult

    /**
     * A boolean to check if the current mitel call forwarding config is different than the cached one.
     * @return true if both configs exist and the current config is different than the cached one, otherwise false.
     */
    fun hasUnsavedChanges(): Boolean {
        val liveDataConfig = config.value ?: return false
        val localConfig = CmmMitelServiceHelper
            .helper.cachedConfig ?: return false
        // Comparison uses the config type's equals, so any field differing from the cache counts
        // as an unsaved change.
        return liveDataConfig != localConfig
    }

    /**
     * Load the mitel call forwarding config.
     * Post the cached config if there is one,
     * if not, send a request to load it.
     */
    fun loadConfig() {
        val config = CmmMitelServiceHelper
            .helper.cachedConfig
        if (config == null) {
            CmmMitelServiceHelper.helper.requestConfig()
        } else {
            // postValue applies the value later on the main thread, so config.value is not yet
            // updated when loadConfig returns.
            mutableConfig.postValue(config)
        }
    }

    /**
     * @return true if the current config was serialized to a non-empty string, otherwise false
     */
    fun hasSerializedConfig(): Boolean {
        val helper = CmmMitelServiceHelper.helper
        val config = mutableConfig.value ?: return false
        serializedConfig = helper.serialize(config)
        return !serializedConfig.isNullOrEmpty()
    }

    /**
     * Must be paired with onDestroy's removeListener on the same instance so the service does not
     * keep delivering to this view model.
     */
    override fun onCreate(owner: LifecycleOwner) {
        // Register MitelCallForwardListener
        IMitelCallForwardServiceListenerUI
            .service
            .addListener(listener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Remove MitelCallForwardListener
        IMitelCallForwardServiceListenerUI
            .service
            .removeListener(listener)
    }

    /**
     * Property initializers run at construction, so listener is already set by the time onCreate
     * uses it even though it is declared below.
     */
    private val listener = object : IMitelCallForwardServiceListenerUI.MitelCallForwardListener {
        override fun onConfigLoaded(
            retCode: Int,
            reqId: String,
            config: PhoneProtos.MitelCFConfigProto?
        ) {
            // A null proto posts null and clears the config, which makes hasUnsavedChanges and
            // hasSerializedConfig return false afterwards.
            val mitelCfConfig = if (config != null) {
                MitelCallForwardConfig.fromProto(config)
            } else {
                null
            }
            mutableConfig.postValue(mitelCfConfig)
        }

        override fun onConfigUpdated(config: PhoneProtos.MitelCFConfigProto) {
            val newConfig = MitelCallForwardConfig.fromProto(config)
            mutableConfig.postValue(newConfig)
        }

        override fun onSubmitResult(
            retCode: Int,
            reqId: String,
            submittedConfig: PhoneProtos.MitelCFConfigProto,
            result: PhoneProtos.MitelCFSubmitResultProto
        ) {
            // A return code of 0 means the submission succeeded.
            if (retCode == 0) {
                // Update UI with a success state.
                mutableResult.postValue(null)
            } else {
                // Show an error message.
                val callForwardResult = CallForwardResult.fromProto(result)
                var message: CharSequence = callForwardResult.message
                // For example, a failure whose result carries an empty message shows the generic
                // unexpected-error string; if there is no app context, the toast text is empty.
                if (message.isEmpty()) {
                    message = getContext()?.getString(
                        R.string.zm_psi_cf_unexpected_error_925320
                    ) ?: ""
                }
                Toast2.show(message)
                mutableResult.postValue(callForwardResult)
            }
        }
    }

    private fun getContext(): Context? {
        return ZmBaseApplication.getAppContext()
    }
}
