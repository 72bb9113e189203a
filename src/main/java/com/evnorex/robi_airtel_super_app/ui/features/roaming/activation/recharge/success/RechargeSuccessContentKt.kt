/*
 * Draws the body of the recharge-success screen. A full-size column, padded away from the system
 * bars, holds a lazy list with one item. That item stacks a confetti animation, a success heading,
 * a roaming message, a pair of buttons and the recharge details card, in that order. The left
 * button calls returnToHome and the right one calls installApp. Only rechargeDetailsState feeds
 * the visible data, passed straight to the card.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.success

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.lottie.confettiLottie
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.component.Buttons
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.component.RechargeDetailsCard
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.component.RechargeDetailsState
import com.evnorex.robi_airtel_super_app.ui.theme.textLgMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.RoamingPackListResponse

@Composable
fun RechargeSuccessContent(
    modifier: Modifier,
    rechargeDetailsState: RechargeDetailsState,
    response: RoamingPackListResponse?,
    onOfferItemClicked: (item: Any?) -> Unit,
    onViewMoreClicked: () -> Unit,
    returnToHome: () -> Unit,
    installApp: () -> Unit,
) {
    // Arrangement.SpaceBetween has only one child here, so the list sits at the top of the column
    // and any leftover height stays below it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .safeDrawingPadding(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f, false) caps the list at the column's height without stretching it. When the
        // content is taller than the screen, it scrolls inside the list and is not clipped.
        LazyColumn(
            modifier = Modifier.weight(1f, false),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // All content is one list item, so it is composed and scrolled as a single block
            // rather than row by row.
            item {
                confettiLottie()

                Spacer(modifier = Modifier.height(28.dp))
                // The heading uses hintColor with the XL bold style, while the message below uses
                // rowColor with the LG medium style. This sets the two texts apart.
                Text(
                    text = stringResource(R.string.successfully),
                    color = hintColor(),
                    style = MaterialTheme.typography.textXlBold
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.you_can_par_on_international_roaming_in_to_4_iso_countries),
                    color = rowColor(),
                    style = MaterialTheme.typography.textLgMedium
                )

                Spacer(modifier = Modifier.height(40.dp))
                // Both buttons always show; the text one always leads home.
                Buttons(
                    leftButtonTitle = stringResource(R.string.go_home),
                    onLeftClick = { returnToHome() },
                    rightButtonTitle = stringResource(R.string.view_more),
                    onRightClick = { installApp() }
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The card gets the caller's state unchanged, so any recharge figures shown come
                // only from rechargeDetailsState.
                RechargeDetailsCard(state = rechargeDetailsState)
            }
        }
    }
}
