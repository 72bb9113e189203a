package com.evnorex.robi_airtel_super_app.domain.usecase

import android.net.Uri
import androidx.core.net.toUri
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.ui.HomeActivity
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ClevertapInAppCallbackListenerUseCase(
    context: HomeActivity
) : InAppNotificationButtonListener {

    private val _state = MutableStateFlow<Uri?>(null)
    val state: StateFlow<Uri?> = _state

    init {
        val clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(context)
        // The SDK holds this listener weakly, so it does not keep this object alive.
        clevertapDefaultInstance?.b?.i?.a = WeakReference(this)
    }


    override fun onInAppButtonClick(payload: HashMap<String?, Any?>?) {

        // NOTE: I'm creating this inApp call back for notice which is coming from cleverTap
        var intentUri: Uri? = null
        try {
            // A payload without a "deeplink" entry publishes null; a non-String value throws and
            // is logged.
            val deeplink = payload?.get("deeplink") as String?

            if (deeplink != null) {

                intentUri = deeplink.toUri()
            }
        } catch (e: Exception) {
            // Cancellation is rethrown, not logged.
            if (e is CancellationException) throw e
            Logger.c("SAFELY_HANDLED").d(e)
        }

        // Every click overwrites state, including with null.
        _state.value = intentUri
    }

}
