/*
 * Turns an SSO response into a navigation step, run by invoking the object as a plain function.
 * Each call reads the latest SsoResponse from the Compose State and picks a URL. It then sends
 * that URL to an in-app browser route inside the nav graph, to a separate InAppBrowserActivity, or
 * to the shared link handler. Every path except the chatbot one then pops the current back-stack
 * entry.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sso

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.LinkType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sso.SSOParams
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sso.SsoResponse
import com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.InAppBrowserActivity
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateKeepingDestination
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick

class SsoRedirectAction(
    private val navController: NavHostController,
    private val uriHandler: UriHandler,
    private val context: Context,
    private val browserSupported: Boolean,
    private val ssoParams: SSOParams?,
    private val ssoResponseState: State<SsoResponse?>
) : () -> Unit {
    override fun invoke() {
        // redirectUrl wins over link.url. If both are null, the in-app branch navigates nowhere.
        val initialUrl = ssoResponseState.value?.redirectUrl ?: ssoResponseState.value?.link?.url
        val isAdvanceBrowserSupported = ssoResponseState.value?.link?.advanceBrowserSupport == true
        // A null advanceBrowserSupport counts as unsupported. A null link gives a null type, so
        // control falls through to the generic handler.
        if (!isAdvanceBrowserSupported && ssoResponseState.value?.link?.type == LinkType.in_app_browser) {
            // True only if some parameter has key "id" and value "chatbot". Null ssoParams, a null
            // list or null entries all yield false.
            val isChatBot =
                ssoParams?.list?.any { params -> params?.key == "id" && params.value == "chatbot" }
                    ?: false

            // The chatbot opens inside the app's navigation; other in-app pages get their own browser activity.
            if (isChatBot) {
                // Unlike the other paths, the chatbot route is pushed without popping the back
                // stack.
                if (initialUrl != null)
                    navController.navigateKeepingDestination(
                        inAppRoute(initialUrl)
                    )
            } else {
                if (initialUrl != null) {
                    val intent =
                        Intent(context, InAppBrowserActivity::class.java)
                    // The route object travels to the activity as an intent extra under this key.
                    intent.putExtra("route_data_intent", inAppRoute(initialUrl))
                    context.startActivity(intent)
                    // The pop runs only after the activity starts, and only when a URL exists.
                    navController.popBackStack()
                }
            }
        } else {
            ssoResponseState.value?.link?.let {
                it.handleLinkClick(
                    navController,
                    uriHandler,
                    context,
                    browserSupported
                )
            }
            // This pop runs even when link is null and nothing was opened.
            navController.popBackStack()
        }
    }

    /**
     * A missing title becomes an empty string. Null headers become an empty list, and null entries
     * inside the list are dropped.
     */
    private fun inAppRoute(url: String): RootRoute.InAppBrowserRoute {
        return RootRoute.InAppBrowserRoute(
            url = url,
            title = ssoResponseState.value?.title.orEmpty(),
            headerObject = RootRoute.InAppBrowserRoute.HeaderObject(ssoResponseState.value?.headers.orEmpty().filterNotNull())
        )
    }

}
