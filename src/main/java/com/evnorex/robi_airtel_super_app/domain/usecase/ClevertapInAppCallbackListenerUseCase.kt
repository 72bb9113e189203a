/*
 * Carries deep links from CleverTap in-app button clicks into Compose navigation. When built, the
 * listener registers itself with the default CleverTap instance and publishes each click's parsed
 * link in a StateFlow. The composable collects that flow and passes each non-null link to a
 * handler built once. It then writes null back, so the flow is ready for the next click.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.evnorex.robi_airtel_super_app.ui.HomeActivity
import com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.InAppWebViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler
import com.orhanobut.logger.Logger
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The activity is used only to look up the CleverTap instance and is not kept.
 */
class ClevertapInAppCallbackListenerUseCase(
    context: HomeActivity
) : InAppNotificationButtonListener {

    private val _state = MutableStateFlow<Uri?>(null)
    val state: StateFlow<Uri?> = _state

    /** Cleared by the composable once the link is handled. */
    internal val mutableState: MutableStateFlow<Uri?>
        get() = _state

    init {
        // If no default instance is available, no listener is registered and state stays null.
        val clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(context)
        clevertapDefaultInstance?.setInAppNotificationButtonListener(this)
    }


    /**
     * Every click overwrites the state. A payload without a "deeplink" entry, or one whose parsing
     * fails and is logged, publishes null.
     */
    override fun onInAppButtonClick(payload: HashMap<String, String>?) {

        // NOTE: I'm creating this inApp call back for notice which is coming from cleverTap
        var intentUri: Uri? = null
        try {
            val deeplink = payload?.get("deeplink") as String?

            if (deeplink != null) {

                intentUri = deeplink.toUri()
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.t("SAFELY_HANDLED").d(e)
        }

        _state.value = intentUri
    }

}

@Composable
fun RegisterCleverTapInAppCallback(
    navController: NavHostController,
    deeplinkHandler: DeeplinkHandler?,
    clevertapInAppListener: ClevertapInAppCallbackListenerUseCase
) {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val viewModel: InAppWebViewModel = hiltViewModel()
    // Built once and reused across recompositions.
    val deeplink = remember {
        HandleExternalDeeplink(
            navController,
            viewModel,
            uriHandler,
            deeplinkHandler,
            context,
        )
    }
    val value by clevertapInAppListener.state.collectAsStateWithLifecycle(initialValue = null)
    // The effect is keyed on the value, so it reruns on each new link. Resetting to null
    // afterwards matters because a StateFlow ignores a value equal to its current one. Without the
    // reset, clicking the same link twice would not run it again.
    LaunchedEffect(value) {
        val uri = value
        if (uri != null) {
            deeplink(uri)
            // Clear the pending link once it has been handled
            clevertapInAppListener.mutableState.value = null
        }
    }
}
