package com.evnorex.robi_airtel_super_app.ui.ui_utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme

/**
 * A LinkInvoker for this composition: links open through handleLinkClick with the root nav
 * controller, the uri handler and the current theme.
 */
@Composable
fun rememberLinkInvoker(): LinkInvoker {
    val navController = rootNavHostController()
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    val isDarkTheme = isDarkTheme()
    return remember(navController, uriHandler, context, isDarkTheme) {
        object : LinkInvoker {
            override fun openLink(link: Link?) {
                link?.handleLinkClick(navController, uriHandler, context, isDarkTheme)
            }
        }
    }
}
