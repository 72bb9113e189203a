/*
 * Handles a WebView's full-screen and file-chooser requests for a host activity. A full-screen
 * view is laid over the whole decor view, with navigation hidden in sticky immersive mode, and it
 * is removed again on hide. onFullScreen reports each switch so the caller can change orientation.
 * customView is the state both paths check, and a file request goes through the supplied
 * ChromeFilePicker, whose result is parsed and handed back to the page.
 */
package com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view

import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.extension.ChromeFilePicker

internal class RasaWebChromeClient(
    private val onFullScreen: (Boolean) -> Unit,
    private val activity: Activity,
    private val filePicker: ChromeFilePicker?
) : WebChromeClient() {

    /**
     * Non-null exactly while a full-screen view is attached, which keeps at most one shown.
     */
    private var customView: View? = null
    /**
     * Kept so onHideCustomView can tell WebView the view is gone.
     */
    private var customViewCallback: CustomViewCallback? = null

    override fun onPermissionRequest(request: PermissionRequest?) {}
    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {}

    override fun onHideCustomView() {
        // A hide with nothing shown does nothing, so onFullScreen(false) is not reported twice.
        if (customView == null) {
            return
        }

        onFullScreen(false)
        activity.window?.apply {
            decorView.apply {
                // Clears the immersive flags set in onShowCustomView.
                systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
        }

        val decorView = activity.window?.decorView
        // Only a FrameLayout decor view has the view removed (and added in onShowCustomView).
        // Other decor types skip this step, although the system UI flags still change.
        if (decorView is FrameLayout) {
            decorView.removeView(customView)
        }
        customView = null

        customViewCallback?.onCustomViewHidden()
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // A second show while a view is attached hides the current one and drops the new one
        // instead of stacking both.
        if (customView != null) {
            onHideCustomView()
            return
        }

        customView = view
        customViewCallback = callback

        onFullScreen(true)

        activity.window?.apply {
            decorView.apply {
                systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }

        val decorView = activity.window?.decorView
        if (decorView is FrameLayout) {
            decorView.addView(customView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT))
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        filePicker?.apply {
            // Set before the intent is launched so the picker's result reaches this request's
            // callback. parseResult turns the result code and data into the Uri array, or null
            // when nothing was chosen.
            resultHandler = {
                filePathCallback?.onReceiveValue(FileChooserParams.parseResult(it.resultCode, it.data))
            }
            fileChooserParams?.createIntent()?.let {
                requestFilePick(it)
            }
        }
        // Returning true tells WebView that this client takes over the request and answers through
        // filePathCallback.
        return true
    }
}
