package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.packs

import android.content.Context
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick

/**
 * Holds a pack's optional link and the navigation, URI and context handles as a no-argument
 * function, so it can be passed directly as a click callback. Calling it forwards to
 * handleLinkClick, and a null link makes the call do nothing.
 */
class PackLinkAction(
    private val link: Link?,
    private val navController: NavHostController,
    private val uriHandler: UriHandler,
    private val context: Context,
) : Function0<Unit> {
    override operator fun invoke() {
        link?.let {
            it.handleLinkClick(navController, uriHandler, context, false)
        }
    }
}
