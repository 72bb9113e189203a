/*
 * Shows the gift card attached to a successful pack purchase. The response's gift banner is
 * converted to a GiftUIModel, and nothing is drawn when the response or its gift is null.
 * Otherwise a centered column shows a hint-colored caption above a read-only GiftCard.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.purchaseSuccess

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftCard
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftUIModel

@Composable
fun renderGiftSection(
    modifier: Modifier = Modifier,
    response: PackagePurchaseSuccessResponse?
) {
    // remember has no keys here, so the model is built only on the first composition. A different
    // response passed in later still shows the first model.
    val giftModel = remember {
        response?.gift?.let {
            GiftUIModel.fromBanner(it)
        }
    }

    if (giftModel != null) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = stringResource(R.string.bannerseeyourgiftcard),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = hintColor(),
                ),
            )

            // With editable = false the card is only for viewing. The 28 dp padding sits inside
            // whatever space the column gives it.
            GiftCard(modifier = Modifier.padding(28.dp), uiState = giftModel, editable = false)
        }


    }
}
