/*
 * Lets page JavaScript end loading by calling onFullyLoaded, which sets the shared state to false.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.landing.components

import android.webkit.JavascriptInterface
import androidx.compose.runtime.MutableState

class FullyLoadedBridge(private val loadingState: MutableState<Boolean>) {
    @JavascriptInterface
    fun onFullyLoaded() {
        loadingState.value = false
    }
}
