/*
 * Wraps the app's content with deep-link routing. A placeholder stays on screen until the common
 * settings arrive, and then the content is shown. The composable provides a DeeplinkHandler
 * through LocalDeeplinkHandler. It handles a Link passed in or delivered by onNewIntent, and it
 * routes the activity intent's data URI and a splash deeplink once the navigation graph has an
 * entry and the remote config has loaded or timed out. Error and coming-soon dialogs are driven by
 * the handler's flows, and the CleverTap in-app callback is registered against the same handler.
 */
package com.evnorex.robi_airtel_super_app.ui.features.deeplink

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.core.os.BundleCompat
import androidx.core.util.Consumer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.domain.remote_config.models.SdkConfig
import com.evnorex.robi_airtel_super_app.domain.usecase.ClevertapInAppCallbackListenerUseCase
import com.evnorex.robi_airtel_super_app.domain.usecase.RegisterCleverTapInAppCallback
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.CommonErrorDialog
import com.evnorex.robi_airtel_super_app.ui.components.FeatureComingSoonDialog
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalGlobalUiDependencies
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalDeeplinkHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler
import com.evnorex.robi_airtel_super_app.ui.ui_utils.SimpleBox
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

@Composable
fun DeeplinkInitiator(
    navController: NavHostController,
    link: Link?,
    clevertapInAppListener: ClevertapInAppCallbackListenerUseCase,
    contentAfterInitiation: @Composable () -> Unit
) {
    val deeplinkViewModel: DeeplinkInitiatorViewModel = hiltViewModel()
    val isPreview = LocalInspectionMode.current

    val loginViewModel: LoginViewModel?
    if (!isPreview) {
        // The LoginViewModel is scoped to the activity's store, so it is the same instance other
        // screens of that activity get. It is null in preview or when the found context is not a
        // ComponentActivity.
        loginViewModel = (findActivity() as? ComponentActivity)?.let {
            viewModel<LoginViewModel>(viewModelStoreOwner = it)
        }
    }
    else
    {
        loginViewModel = null
    }

    // Remembered so the LiveData is built once rather than on every recomposition. The value stays
    // null until the common settings are loaded, and is always null in preview.
    val commonSettings = remember { loginViewModel?.mainRepository?.observeSettings()?.asLiveData() }
        ?.observeAsState()?.value

    val activityDependencies = LocalGlobalUiDependencies.current
    val context = findActivity()

    // The handler is rebuilt only when the activity changes. It is null when no activity is found,
    // which is why every later use goes through a safe call.
    val linkDeepLinkHandler = remember(context) {
        context?.let {
            DeeplinkHandler(it, navController, activityDependencies)
        }
    }

    val uriHandler = LocalUriHandler.current
    val currentContext = LocalContext.current
    // The link is kept across configuration changes and set to null once handled, so a recreated
    // composition does not route the same link twice.
    val externalLinkHandler = rememberSaveable { mutableStateOf(link) }
    // Setting the value to null restarts this effect, but the let then skips, so the link is
    // handled only once.
    LaunchedEffect(externalLinkHandler.value) {
        externalLinkHandler.value?.let {
            it.handleLinkClick(navController, uriHandler, currentContext, false)
            externalLinkHandler.value = null
        }

    }
    CompositionLocalProvider(
        LocalDeeplinkHandler provides linkDeepLinkHandler,
    ) {


        // While settings are null, contentAfterInitiation is not composed at all. In preview the
        // settings never load, so only the placeholder shows.
        if (commonSettings == null) {
            SimpleBox(
                modifier = Modifier.fillMaxSize()
            ) { initiatorLambda() }
            // The Unit key runs this once for each time the placeholder branch enters composition.
            LaunchedEffect(Unit) {
                // Without settings yet (the splash could not load them), they are fetched here.
                loginViewModel?.mainRepository?.updateSetting(true)
            }

        } else {
            contentAfterInitiation()
        }
    }

    val pendingDeepLink = linkDeepLinkHandler?.pendingDeepLinkFlow?.collectAsStateWithLifecycle()

    // Dismissing writes null to the companion-level errorState rather than to this instance.
    val commonError = linkDeepLinkHandler?.errorFlow?.collectAsStateWithLifecycle()?.value
    commonError?.let {
        CommonErrorDialog(
            it.title ?: "",
            it.message ?: "",
            false,
            { DeeplinkHandler.errorState.value = null },
            false
        )
    }


    // For any unwanted deep link
    if (pendingDeepLink?.value?.let { Uri.parse(it) }?.host != stringResource(R.string.feature_deep_link)) {
        // The dialog is composed for any pending link whose host differs from feature_deep_link.
        // For a null pending link the host is null and so differs, but isVisible is false, so
        // nothing appears.
        FeatureComingSoonDialog(
            isVisible = pendingDeepLink?.value != null,
            onDismiss = {
                if (linkDeepLinkHandler != null) DeeplinkHandler.pendingDeepLink.value = null
            }
        )
    }

    // The flow is remembered so that collecting it does not resubscribe on every recomposition.
    val sdkConfigFlow = remember {
        deeplinkViewModel.repository.observeRemoteConfig().filterNotNull()
    }

    val sdkConfig = sdkConfigFlow.collectAsStateWithLifecycle(initialValue = SdkConfig.EMPTY)

    // An intent sent to the running activity (onNewIntent) restarts the effect below with its links.
    var activityIntent by remember(context) { mutableStateOf(context?.intent) }
    // The listener is tied to the activity and removed on dispose, so a replaced activity does not
    // keep receiving it. A "deeplink" Link extra is fed into externalLinkHandler, which restarts
    // the effect above.
    DisposableEffect(context) {
        val onNewIntent = Consumer<Intent> { newIntent ->
            activityIntent = newIntent
            newIntent.extras?.let { BundleCompat.getParcelable(it, "deeplink", Link::class.java) }
                ?.let { externalLinkHandler.value = it }
        }
        (context as? ComponentActivity)?.addOnNewIntentListener(onNewIntent)
        onDispose { (context as? ComponentActivity)?.removeOnNewIntentListener(onNewIntent) }
    }

    // The effect reruns each time onNewIntent replaces activityIntent.
    LaunchedEffect(activityIntent) {

        // Suspends until the graph has a current entry, so the intent's deeplink is not handled
        // earlier.
        navController.currentBackStackEntryFlow.first()

        val initialDeeplinkToHandle = context?.intent?.data
        if (linkDeepLinkHandler != null && initialDeeplinkToHandle != null) {
            // The intent's data URI is routed with true as the second argument, while the splash
            // deeplink below uses false.
            linkDeepLinkHandler.handleDeeplink(initialDeeplinkToHandle.toString(), true)
        }


        // The splash URI is read before the wait, so the timeout does not affect which link is
        // routed.
        val splashDeeplink =
            context?.intent?.extras?.let { BundleCompat.getParcelable(it, "deeplinkSplash", Uri::class.java) }

        // wait for sdk config to be initialized
        try {
            // The wait lasts up to 2000 ms for a config other than EMPTY. On timeout the block
            // yields null and DeeplinkHandler.sdkConfig keeps whatever it held before.
            withTimeoutOrNull(2000) {
                val loadedConfig = deeplinkViewModel.repository.observeRemoteConfig().filterNotNull()
                    .first { it != SdkConfig.EMPTY }
                DeeplinkHandler.sdkConfig = loadedConfig
                logMessage(loadedConfig, "REMOTE_CONFIG_DATA")
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that restarting or leaving the effect still stops it,
            // while other failures are only logged.
            if (e is CancellationException) throw e
            Logger.t("SAFELY_HANDLED").d(e)
        }

        // This runs after the config wait whether it succeeded or not, and the argument is null
        // when there was no splash extra.
        linkDeepLinkHandler?.handleDeeplink(splashDeeplink?.toString(), false)
        // Removing the extra keeps a later rerun of this effect from routing the splash deeplink
        // again.
        context?.intent?.removeExtra("deeplinkSplash")
    }

    // For Register Clevertap In App Callback
    RegisterCleverTapInAppCallback(
        navController = navController,
        deeplinkHandler = linkDeepLinkHandler,
        clevertapInAppListener = clevertapInAppListener
    )

}
