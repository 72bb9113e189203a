/*
 * Renders the monthly rewards claim screen. A scaffold holds a top bar whose back action calls
 * onNavigationClick, an optional centred title from the rewards model, and the rewards component,
 * which fills the remaining height. Data flows one way from the RewardsUiModel passed in. The
 * screen keeps no state of its own and reports user actions only through its two callbacks.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.RewardsComposable
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.RewardsUiModel
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.theme.textLgKhand

/**
 * The caller's modifier is applied only to the Scaffold, and the inner elements build their own
 * modifiers from scratch.
 */
@Composable
fun NewSimClaimRewardsScreen(
    rewardsUiModel: RewardsUiModel,
    onClaimClick: () -> Unit,
    modifier: Modifier,
    onNavigationClick: () -> Unit
) {
    // The inner padding the Scaffold supplies is applied to the Column, so content is not drawn
    // under the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = stringResource(R.string.lbl_monthly_rewards),
                onNavigate = onNavigationClick
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.Top
        ) {
            // Reading the title once into a local lets the null check below smart-cast it for
            // Text.
            val pageTitle = rewardsUiModel.title
            // With a null title nothing is emitted here, and the rewards component starts at the
            // top of the column.
            if (pageTitle != null) {
                Text(
                    text = pageTitle,
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .padding(bottom = 12.dp)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.textLgKhand.copy(
                        fontWeight = FontWeight.Bold
                    ),
                    color = hintColor(),
                    textAlign = TextAlign.Center
                )
            }

            // weight(1f) gives this component all the column height left after the optional title.
            // The clip comes after both paddings, so the 20dp rounding applies to the padded-in
            // area.
            RewardsComposable(
                uiModel = rewardsUiModel,
                // The chest popup's button claims the reward.
                onDismiss = onClaimClick,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .weight(1f)
            )
        }
    }
}
