/*
 * Shows the e-bill landing screen. Secondary accounts get only a permission dialog. Other accounts
 * start the landing fetch through launchOnce and see the shimmer placeholder while the consumer's
 * loading flag is true, then the item list. A local boolean state links item clicks to the
 * pay-bill pop-up, which is composed after the Scaffold and so ignores its padding.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.landing

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.evnorex.robi_airtel_super_app.ui.components.bottomsheets.SecondaryAccountPermissionNotAvailableDialog
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.EBillLandingItem
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import com.evnorex.robi_airtel_super_app.ui.features.ebill.EBillViewModel
import com.evnorex.robi_airtel_super_app.ui.features.ebill.pay_bill.PayEBillPopUp
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

@Composable
fun EBillLandingScreen(
    model: EBillViewModel = hiltViewModel()
) {
    val navController = rootNavHostController()
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current

    val user = model.preferenceStorage.getLoginResponse()
    // A missing login response counts as a primary account, since only an explicit true marks it
    // secondary.
    val isSecondaryAccount = user?.isChildAccount == true

    if (isSecondaryAccount) {
        SecondaryAccountPermissionNotAvailableDialog(
            visible = true,
            onDismiss = { navController.popBackStack() }
        )
        // Returning here skips the fetch and the Scaffold entirely. Dismissing the dialog leaves
        // the screen by popping the back stack.
        return
    }

    val bottomSheet = remember { mutableStateOf(false) }

    val userConsumer = autoUserActionConsumer<List<EBillLandingItem>>()
    val ebillState = userConsumer.state

    userConsumer.launchOnce(Unit) {
        model.getEBillLanding()
    }

    Scaffold(
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.exclude(WindowInsets.systemBars)
    ) { paddingValues ->
        if (userConsumer.loadingState.value) {
            ShimmerList(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(top = 12.dp)
                    .padding(horizontal = 16.dp)
            )
        } else {
            // A null state value renders as an empty list.
            val list = ebillState.value ?: emptyList()
            // An item with a link opens it; one without opens the pay-bill pop-up.
            val isDark = isDarkTheme()
            // Keyed on the values the lambda captures, so it is rebuilt when the navigation
            // controller, URI handler, context or theme changes. bottomSheet is a remembered state
            // object and needs no key.
            val clickHandler: (EBillLandingItem) -> Unit = remember(navController, uriHandler, context, isDark) {
                { item ->
                    item.link?.handleLinkClick(navController, uriHandler, context, isDark)
                        ?: run { bottomSheet.value = true }
                }
            }

            EBillLandingContent(
                landingItem = list,
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                onItemClick = clickHandler
            )
        }
    }

    // Visibility comes only from bottomSheet. Dismissing resets the flag, so the next click on an
    // item without a link can reopen the pop-up.
    PayEBillPopUp(isVisible = bottomSheet.value) { bottomSheet.value = false }
}
