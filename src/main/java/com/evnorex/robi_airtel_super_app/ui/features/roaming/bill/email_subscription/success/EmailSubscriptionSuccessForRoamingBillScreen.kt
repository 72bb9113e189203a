/*
 * Shows the success screen after subscribing to roaming bill emails by wrapping the shared billing
 * EmailSubscriptionSuccessContent in a Scaffold with a roaming-titled top bar. The top bar icon,
 * the system back key and the content's navigateBack callback all pop the root back stack, so each
 * exit leaves the screen the same way. The info string is passed straight through to the content.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.email_subscription.success

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.features.billing.EmailSubscriptionSuccessContent
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController

@Composable
fun EmailSubscriptionSuccessForRoamingBillScreen(info: String) {
    // Read once per composition and shared by all three back actions below; popBackStack on it
    // removes this destination.
    val rootNavController = currentNavHostController()

    // System bar insets are excluded from the content insets, so paddingValues covers the top bar
    // but not the status or navigation bars.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.roaming),
                backgroundPainter = TopAppBars.backgroundPainter(),
                navigationIcon = topBarIconContent,
                onNavigate = { rootNavController.popBackStack() }
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.exclude(WindowInsets.systemBars)
    ) { paddingValues ->
        BackHandler { rootNavController.popBackStack() }

        // Padding from the Scaffold keeps the content below the top bar.
        EmailSubscriptionSuccessContent(
            modifier = Modifier.padding(paddingValues),
            info = info,
            navigateBack = { rootNavController.popBackStack() }
        )
    }
}
