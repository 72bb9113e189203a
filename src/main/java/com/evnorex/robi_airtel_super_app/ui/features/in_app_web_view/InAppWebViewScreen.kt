/*
 * Shows a web page inside a Compose screen: a WebView built by createCustomWebView is hosted in an
 * AndroidView, with a spinner over it while the BaseWebViewClient reports loading. That client
 * receives the nav controller, view model, URI handler and deep-link handler, and it handles the
 * page's navigation. The chrome client is remembered per screen. It keeps the activity in portrait
 * and switches to sensor landscape while the page shows a full-screen view.
 */
package com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sso.InjectableHeader
import com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.extension.createCustomWebView
import com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.extension.rememberChromeFilePicker
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalDeeplinkHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler

/**
 * Passing null for topBar drops the Scaffold and gives the caller's modifier straight to the
 * content. The default bar shows title, or an empty string when title is null.
 */
@Composable
fun InAppWebViewScreen(
    link: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    topBar: @Composable (() -> Unit)? = { TopAppBar(title = title ?: "", backgroundPainter = TopAppBars.backgroundPainter()) },
    items: List<BrowserMenuItem>? = null,
    injectableHeaders: List<InjectableHeader?>? = null,
    config: BrowserConfig = BrowserConfig(),
    model: InAppWebViewModel = hiltViewModel(),
    client: WebChromeClient = rememberRasaWebChromeClient(),
    controller: NavHostController = rootNavHostController()
) {

    val uriHandler = LocalUriHandler.current
    // The activity's deep-link handler (DeeplinkInitiator provides it); the cast throws where none is provided.
    val deeplinkHandler = LocalDeeplinkHandler.current as DeeplinkHandler
    // Remembered with no keys, so the client keeps the first controller, model and handlers for
    // the screen's lifetime, even if later recompositions pass different arguments.
    val webClientHandler = remember { BaseWebViewClient(controller, model, uriHandler, deeplinkHandler) }
    // The loading flow is collected only while the lifecycle is at least STARTED. Each emitted
    // value recomposes the spinner's visibility.
    val isLoading by webClientHandler.loading.collectAsStateWithLifecycle()

    // Takes a modifier so the same content works inside the Scaffold (with its padding) or on its
    // own (with the caller's modifier).
    val mainContent: @Composable (Modifier) -> Unit = { modifier ->
        Box(modifier = modifier) {

            // The keys cover every input the WebView is built from, so the factory lambda is
            // rebuilt when any of them changes. The lambda itself runs when AndroidView creates
            // its view.
            val factory = remember(config, webClientHandler, client, link, items, injectableHeaders) {
                { context: Context ->
                    WebView(context).createCustomWebView(
                        webViewClient = webClientHandler,
                        webChromeClient = client,
                        link = link,
                        config = config,
                        items = items,
                        injectableHeaders = injectableHeaders,
                    )
                }
            }

            // update is empty, so nothing is pushed into an existing WebView on recomposition. The
            // page and settings applied in the factory stay as they were.
            AndroidView(
                factory = factory,
                modifier = Modifier.fillMaxSize().imePadding(),
                update = { },
            )

            // Fades the spinner in and out as isLoading changes. Because it is drawn after the
            // AndroidView, it sits on top of the page.
            AnimatedVisibility(
                visible = isLoading
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center)
                )
            }
        }
    }

    // Handle scaffold/topbar flag
    if (topBar != null) {
        // The Scaffold's padding keeps the content below the top bar.
        Scaffold(
            modifier = modifier,
            topBar = topBar,
            content = { paddingValues ->
                mainContent(Modifier
                    .padding(paddingValues)
                    .fillMaxSize())
            }
        )
    } else {
        // No scaffold, just render the content
        mainContent(modifier)
    }

}

@Composable
private fun rememberRasaWebChromeClient(): WebChromeClient {
    val chromeFilePicker = rememberChromeFilePicker()
    // The hosting view's context must itself be an Activity; any wrapper context makes this cast
    // throw.
    val activity = LocalView.current.context as Activity

    val onFullScreen = remember { mutableStateOf(value = false) } // true while the page shows a full-screen view
    // Runs on every recomposition and reads onFullScreen, so each toggle from the client
    // recomposes and sets the orientation again: true gives sensor landscape, false gives
    // portrait.
    activity.requestedOrientation =
        if (onFullScreen.value) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    // Remembered once, so the same client and its custom-view state survive recompositions. Its
    // callback only writes the state, and the orientation follows on the next recomposition.
    return remember { RasaWebChromeClient({ onFullScreen.value = it }, activity, chromeFilePicker) }
}
