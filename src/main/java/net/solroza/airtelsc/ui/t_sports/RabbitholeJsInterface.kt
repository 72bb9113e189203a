package net.solroza.airtelsc.ui.t_sports

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * What the partner page in the web view may call (as RobiRabbitholeInterface): it asks the app for
 * a new session when its token has expired. The call comes on a web-view thread; [onTokenExpired]
 * runs on the main thread.
 */
class RabbitholeJsInterface(private val onTokenExpired: () -> Unit) {

    @JavascriptInterface
    fun refreshToken() {
        Handler(Looper.getMainLooper()).post { onTokenExpired() }
    }
}
