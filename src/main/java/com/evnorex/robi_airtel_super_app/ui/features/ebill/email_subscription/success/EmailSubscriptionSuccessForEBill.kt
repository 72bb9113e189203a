/*
 * Shows the screen confirming a successful e-bill email subscription: a scaffold with a branded
 * top bar around the shared billing success content, which receives the info string unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.success

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.features.billing.EmailSubscriptionSuccessContent
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToHome

@Composable
fun EmailSubscriptionSuccessForEBill(
    info: String
) {
    // This one controller is shared by the top bar, the back handler and the content's button, so
    // all three act on the same back stack.
    val navController = currentNavHostController()

    // Adding system-bar insets makes paddingValues keep the content clear of the status and
    // navigation bars.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.email_utility_bill_subscribed),
                backgroundPainter = TopAppBars.backgroundPainter(),
                onNavigate = { navController.popBackStack() }
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.union(WindowInsets.systemBars)
    ) { paddingValues ->

        // Leaving this screen with the system back gesture goes home instead of back to the form
        BackHandler {
            navController.navigateToHome()
        }
        // Its navigateBack also goes home, like the system back gesture; only the top bar's action
        // pops a single entry instead.
        EmailSubscriptionSuccessContent(
            modifier = Modifier.padding(paddingValues),
            info = info,
            navigateBack = { navController.navigateToHome() }
        )
    }
}
