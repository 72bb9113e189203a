/*
 * Renders the auto recharge screen for when no auto recharge is set up, inside the shared scaffold
 * with a title and a back action. A loading flag swaps the whole body for a single shimmer block.
 * Otherwise the body shows an animation, a centred title and description, and a button to start
 * setup. The function holds no state: the flag and both callbacks come from the caller and default
 * to false and no-ops, so it can be shown without any wiring.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.Configs
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.CommonScaffold
import com.evnorex.robi_airtel_super_app.ui.components.LottieAnimationOrImage
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.ShimmerPlaceholder
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold

/**
 * onSetupAutoRecharge fires only from the button. onBack goes to the scaffold in both states, so
 * the back action stays available while loading.
 */
@Composable
fun AutoRechargeLandingEmptyContent(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    onSetupAutoRecharge: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    // The scaffold hands a modifier to the content lambda, and each branch applies it to its root
    // so that both states are placed the same way inside the scaffold.
    CommonScaffold(
        stringResource(R.string.auto_recharge),
        modifier.fillMaxSize(),
        onBack = onBack
    ) { contentModifier ->
        if (isLoading) {
            ShimmerPlaceholder(contentModifier)
        } else {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = contentModifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp)
            ) {
                Spacer(modifier = Modifier.height(16.dp))

                // The celebrations raw resource is drawn in a fixed 180dp square, so the title
                // always starts 196dp below the top of the column, counting the 16dp spacer above.
                LottieAnimationOrImage(
                    modifier = Modifier.size(180.dp),
                    resourceId = R.raw.celebrations
                )

                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(R.string.no_auto_recharge),
                        color = hintColor(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.textXlBold
                    )
                    // Filling the width lets the centred description wrap across the whole padded
                    // column instead of shrinking to the width of its longest line.
                    Text(
                        text = stringResource(R.string.auto_recharge_empty_description),
                        color = rowColor(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.textSm,
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                Spacer(modifier = Modifier.height(32.dp))

                // The button modifier comes from the shared brand configuration, so any sizing
                // comes from that value rather than from here. The plus icon has no content
                // description because the button text already labels the action.
                PrimaryCta(
                    modifier = Configs.AutoPay.autoPayModifier,
                    onClick = onSetupAutoRecharge,
                    leadingIcon = {
                        Icon(imageVector = Icons.Default.Add, contentDescription = null)
                    },
                    text = stringResource(R.string.setup_auto_recharge)
                )
            }
        }
    }
}
