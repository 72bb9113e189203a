/*
 * Routes an incoming link string into the NavController, trying in order a wrapped smsLink, the
 * credentials guard, the GoonGoon host, SSO, and finally a direct deep-link match. Links it cannot
 * route but which use the app scheme are parked in pendingDeepLink, and blocked links set
 * errorState instead. Both flows live in the companion, so every handler instance shares them.
 * currentDeeplinkProvider must be initialised before any link is handled.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import androidx.navigation.NavController
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sso.SSOParams
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sso.SSOParamsItem
import com.evnorex.robi_airtel_super_app.data.utils.GlobalUiDependencies
import com.evnorex.robi_airtel_super_app.domain.remote_config.models.SdkConfig
import com.evnorex.robi_airtel_super_app.ui.navigation.canHandleDeepLink
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class DeeplinkHandler(
    private val activity: Context,
    private val navController: NavController,
    private val dependencies: GlobalUiDependencies?
) {

    /**
     * The result depends on the branch: true after a direct or smsLink navigation, for protected
     * links without credentials and for links with no path or query, but false for blank, blocked,
     * GoonGoon, SSO, referral and unmatched links.
     */
    fun handleDeeplink(deepLink: String?, isProtected: Boolean = false): Boolean {
        if (deepLink.isNullOrBlank()) return false

        Logger
            .t("DEEPLINK")
            .d(deepLink)

        // Checked first, so a blocked link is reported through errorState and never navigated,
        // even if it carries smsLink.
        if (sdkConfig.isDeeplinkBlocked(deepLink)) {
            errorState.value = CommonError.Error(
                title = activity.getString(R.string.open_this_deeplink_in_eazy_app)
            )
            return false
        }

        val deepLinkUri = deepLink.toUri()

        var handled = false

        // smsLink support
        if (deepLink.contains("smsLink=")) {
            try {
                handled = deepLinkUri.getQueryParameter("smsLink")
                    ?.takeIf { it.isNotBlank() }
                    ?.let { smsLink ->
                        currentDeeplinkProvider
                            .buildAppDeepLink(smsLink)
                            .toUri()
                            .takeIf {
                                navController.canHandleDeepLink(it)
                            }
                            ?.also { navController.navigate(it) }
                            ?.let { true } ?: false
                    } ?: false
            } catch (e: Exception) {
                // Cancellation is rethrown, and any other exception leaves handled false so the
                // later branches still run.
                if (e is CancellationException) throw e
                Logger.t("SAFELY_HANDLED").d(e)
            }
        }

        if (handled) return true

        // A protected link without stored credentials counts as handled and is not navigated, and
        // null dependencies counts as no credentials.
        if (isProtected && dependencies?.authUtils?.getStoredCredentials() == null) return true
        // Runs before the SSO and generic checks, so a link with the GoonGoon host never reaches
        // them.
        if (handleGoonGoonDeeplink(deepLinkUri)) return false

        if (deepLink.contains("sso?")) {
            // Each query parameter becomes one SSOParamsItem, and a repeated key appears once,
            // holding its first value.
            val queryParamNames = deepLink.toUri().queryParameterNames
            val params = SSOParams(
                list = queryParamNames.map { key ->
                    SSOParamsItem(key = key, value = deepLink.toUri().getQueryParameter(key))
                }
            )
            navController.navigate(RootRoute.SSORoute(params))
            return false
        }

        when {
            currentDeeplinkProvider.isAppScheme(deepLinkUri) || (
                    !deepLinkUri.pathSegments.isNullOrEmpty() ||
                            !deepLinkUri.queryParameterNames.isNullOrEmpty()
                    ) -> Unit
            else -> return true
        }

        // A referral parameter ends handling here with false, before any navigation.
        deepLink.toUri().getQueryParameter("referral")?.let { return false }

        return if (navController.canHandleDeepLink(deepLinkUri)) {
            navController.navigate(deepLinkUri)
            true
        } else {
            // Only app-scheme links are kept pending, and unmatched web links are dropped.
            if (currentDeeplinkProvider.isAppScheme(deepLinkUri)) {
                pendingDeepLink.value = deepLink
            }
            false
        }
    }

    private fun handleGoonGoonDeeplink(uri: Uri): Boolean {
        return if (uri.host == activity.getString(R.string.goon_goon)
        ) {
            navController.navigate(RootRoute.GoonGoonDeeplinkRoute(uri.toString()))
            true
        } else false
    }

    companion object {
        /**
         * Companion-level, so every handler and its flows see the same pending link and error.
         */
        val pendingDeepLink = MutableStateFlow<String?>(null)
        val errorState = MutableStateFlow<CommonError.Error?>(null)

        var sdkConfig = SdkConfig.EMPTY

        /**
         * Parks the guest points link, the same value that clearDefaultDeeplink and
         * homeDeeplinkMappedFlow compare against.
         */
        fun setDefaultDeeplink() {
            pendingDeepLink.value = currentDeeplinkProvider.buildAppDeepLink(
                currentDeeplinkProvider.context.getString(R.string.guest_robi_points)
            )
        }

        fun clearDefaultDeeplink() {
            // Only the guest link set by setDefaultDeeplink is cleared, and any other pending link
            // is kept.
            if (pendingDeepLink.value == currentDeeplinkProvider.buildAppDeepLink(
                    currentDeeplinkProvider.context.getString(R.string.guest_robi_points)
                )
            ) {
                pendingDeepLink.value = null
            }
        }
    }

    val pendingDeepLinkFlow = pendingDeepLink.asStateFlow()

    val errorFlow = errorState.asStateFlow()

    /**
     * Emits true while the pending link equals the guest points link, and the expected value is
     * rebuilt for each emission.
     */
    val homeDeeplinkMappedFlow = pendingDeepLink.map { value ->
        val expected =
            currentDeeplinkProvider.buildAppDeepLink(
                currentDeeplinkProvider.context.getString(R.string.guest_robi_points)
            )
        value == expected
    }
}
