/*
 * Renders the failed-payment result screen: an error animation, a centred title and description,
 * then two side-by-side buttons that route through the root navigation controller. The screen is a
 * Scaffold whose top bar is the single shared lambda held in PaymentMethodFailedScreenSingletons.
 * Both buttons get their click handlers from AddAccountNavigation. Each call passes the root
 * controller and a different integer argument.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.completed_screens.failed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.addaccount.AddAccountNavigation
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.displaySm
import com.evnorex.robi_airtel_super_app.ui.theme.textMd

@Suppress("unused", "UNUSED_PARAMETER")
@Composable
internal fun PaymentMethodFailedScreen(
    modifier: Modifier,
    invoiceId: String?,
) {
    // Obtained once per composition and used as the key for both remembered click handlers, so the
    // handlers are rebuilt only when this controller instance changes.
    val rootNavHostController = rootNavHostController()

    Scaffold(
        modifier = modifier,
        topBar = PaymentMethodFailedScreenSingletons.topBarLambda,
        content = { paddingValues ->
            Box(
                modifier = modifier
                    .padding(paddingValues),
            ) {
                // Vertical scrolling keeps the buttons reachable when the animation and text are
                // taller than the available space, as on small screens or with large font scales.
                // Content is centred horizontally, inset by 27dp at the sides and 24dp at the top
                // and bottom.
                Column(
                    modifier = Modifier.Companion
                        .verticalScroll(rememberScrollState())
                        .fillMaxWidth()
                        .padding(
                            horizontal = 27.dp,
                            vertical = 24.dp,
                        ),
                    horizontalAlignment = Alignment.Companion.CenterHorizontally,
                ) {
                    // The fixed 160dp height reserves the animation's space whatever its own size.
                    errorLottie(modifier = Modifier.height(160.dp))

                    Text(
                        modifier = Modifier.Companion.padding(top = 24.dp),
                        text = stringResource(R.string.wrong_pin),
                        color = primaryColor(),
                        style = MaterialTheme.typography.displaySm,
                        textAlign = TextAlign.Companion.Center,
                    )

                    Text(
                        modifier = Modifier.Companion.padding(top = 16.dp),
                        text = stringResource(R.string.payment_failed_description),
                        color = primaryColor(),
                        style = MaterialTheme.typography.textMd,
                        textAlign = TextAlign.Companion.Center,
                    )

                    // Both buttons carry weight 1f, so the row splits the width left after its
                    // 14dp side padding evenly between them.
                    Row(
                        modifier = Modifier.Companion.padding(
                            horizontal = 14.dp,
                            vertical = 40.dp,
                        ),
                    ) {
                        // Go to Home

                        SecondaryTextCta(
                            modifier = Modifier.Companion.fillMaxWidth(1f).weight(1f),
                            onClick = remember(rootNavHostController) {
                                // The value AddAccountNavigation returns is used directly as
                                // onClick. remember caches it, so recomposition reuses the same
                                // handler while the controller is unchanged.
                                AddAccountNavigation(rootNavHostController, 5)
                            },
                            text = stringResource(R.string.go_to_home),
                        )

                        // Try Again

                        PrimaryCta(
                            modifier = Modifier.Companion.fillMaxWidth(1f).weight(1f),
                            onClick = remember(rootNavHostController) {
                                // Same pattern as the home button; only the integer argument
                                // differs.
                                AddAccountNavigation(rootNavHostController, 6)
                            },
                            text = stringResource(R.string.retry),
                        )
                    }
                }
            }
        },
    )
}
