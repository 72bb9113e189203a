/*
 * Routes a URI through a fixed chain of handlers and reports whether one took it. The optional
 * deeplink handler goes first, then in-app navigation for the app's own hosts or applink scheme,
 * then hosts the web view model marks as external, and last any non-http scheme opened through the
 * UriHandler. Each step that acts returns true; null means no step took the URI, and false comes
 * only for a non-http URI without a Context.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase

import android.content.Context
import android.net.Uri
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavHostController
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.InAppWebViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.canHandleDeepLink
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler
import com.evnorex.robi_airtel_super_app.ui.ui_utils.openInPlayStore

class HandleExternalDeeplink(
    private val navHostController: NavHostController?,
    private val viewModel: InAppWebViewModel,
    private val uriHandler: UriHandler,
    private val deeplinkHandler: DeeplinkHandler?,
    private val context: Context?
) {
     operator fun invoke(uri: Uri?): Boolean? {
        // Keeps the handler only when it reports the URI string as handled; a null URI or handler
        // leaves this null.
        val deepLinkEntity = deeplinkHandler?.takeIf { handler -> uri?.let { handler.handleDeeplink(it.toString()) } == true }
        if (deepLinkEntity != null) {
            return true
        }
        uri?.let {
            when {
                it.host == (DeepLinksProvider.instance!!.context.getString(
                    R.string.ROBI_DEEPLINK_HOST
                )) || (it.host == (DeepLinksProvider.instance!!.context.getString(
                    R.string.ROBI_SUBS_DEEPLINK_HOST
                ))) || it.host == (DeepLinksProvider.instance!!.context.getString(
                    R.string.AIRTEL_DEEPLINK_HOST
                )) || (it.host == (DeepLinksProvider.instance!!.context.getString(
                    R.string.AIRTEL_SUBS_DEEPLINK_HOST
                ))) || (it.scheme?.contains(DeepLinksProvider.instance!!.context.getString(
                    R.string.APPLINK_SCHEME
                )) == true)
                -> {
                    // A matching host the nav graph cannot resolve does not return here and falls
                    // through to the checks below.
                    navHostController?.takeIf { controller -> controller.canHandleDeepLink(it) }?.let { controller ->
                        controller.navigate(it)
                        return true
                    }
                }
            }
        }
        uri?.host?.takeIf {
            viewModel.isExternalDeeplink(it)
        }?.let {
            uri.toString().also {
                uriHandler.openUri(it)
            }
            return true
        }
        // contains("http") also matches https, so both web schemes skip this branch; a null scheme
        // skips it too.
        if (uri?.scheme?.contains("http")?.not() == true) {
            var url: String = uri.toString()
            val ctx = context ?: return false
            try {
                uriHandler.openUri(url)
            } catch (ex: Exception) {
                // Play Store fallback picks the app by substring of the whole URL, checked in this
                // order.
                if (url.contains("whatsapp")) {
                    ctx.openInPlayStore("com.whatsapp")
                } else if (url.contains("messenger")) {
                    ctx.openInPlayStore("com.facebook.orca")
                } else if (url.contains("mail")) {
                    ctx.openInPlayStore("com.google.android.gm")
                }
                Logger.t("URL_OPEN_ERROR").e(ex.toString())
            }
            // Returns true even when opening failed, so the caller treats the URI as consumed.
            return true
        }
        return null
    }
}
