/*
 * Draws a chest's claim popup: a pale rounded card showing the data amount, a clock icon with
 * validity text and, for an UNLOCKED chest, a claim button, with an optional water-drop pointer
 * above or below the card. The card and drop are stacked in one column inside a Box that carries
 * the caller's modifier. The ui model decides both the pointer side and whether the button
 * appears, and the onClick callback is handed only to that button.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.textDataAmount
import com.evnorex.robi_airtel_super_app.ui.theme.textTinyLight

@Composable
fun ClaimPopup(
    uiModel: ClaimPopupUiModel,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The modifier has no default, so callers must supply the popup's placement and size here.
    Box(
        modifier = modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both drops use one drawable; the top one is turned 180 degrees, and a position other
            // than TOP or BOTTOM draws no drop.
            if (uiModel.waterDropPosition == WaterDropPosition.TOP) {
                Image(
                    painter = painterResource(id = R.drawable.ic_water_drop_1),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .rotate(180f),
                )
            }
            // The background comes before the padding, so the fill covers the 6.675dp inset;
            // widthIn comes after, so it bounds the content, which is at least 95dp wide inside
            // and about 108.35dp with padding (95 + 2 × 6.675).
            Column(
                modifier =
                    Modifier
                        .background(Color(0xFFF9FFEF), RoundedCornerShape(10.dp))
                        .padding(horizontal = 6.675.dp, vertical = 6.675.dp)
                        .widthIn(min = 95.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = uiModel.dataAmount,
                    color = colorResource(R.color.robi_red),
                    style = MaterialTheme.typography.textDataAmount,
                )

                Spacer(modifier = Modifier.height(4.dp))

                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is decorative (no content description) and is tinted to match the
                    // validity text.
                    Icon(
                        painter = painterResource(R.drawable.icon_offer_apply_clock),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .size(12.dp),
                        tint = colorResource(R.color.robi_light_red),
                    )

                    // The explicit 8.sp fontSize takes precedence over the size in textTinyLight.
                    Text(
                        text = uiModel.validity,
                        color = colorResource(R.color.robi_light_red),
                        fontSize = 8.sp,
                        style = MaterialTheme.typography.textTinyLight,
                    )
                }

                // Only an UNLOCKED chest gets the button; LOCKED, CLAIMED and CLAIM_MISSED show
                // amount and validity only, so onClick cannot fire for them from this popup.
                if (uiModel.state == ChestState.UNLOCKED) {
                    Spacer(modifier = Modifier.height(12.dp))
                    val newSimOfferCta = stringResource(R.string.new_sim_offer_cta)
                    // The fixed 95dp width equals the card's minimum content width, so the button
                    // spans the content width unless longer text widens the card.
                    NewSimCta(
                        modifier =
                            Modifier
                                .height(30.dp)
                                .width(95.dp),
                        text = newSimOfferCta,
                        onClick = onClick,
                    )
                }
            }

            if (uiModel.waterDropPosition == WaterDropPosition.BOTTOM) {
                Image(
                    painter = painterResource(id = R.drawable.ic_water_drop_1),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .align(Alignment.CenterHorizontally),
                )
            }
        }
    }
}
