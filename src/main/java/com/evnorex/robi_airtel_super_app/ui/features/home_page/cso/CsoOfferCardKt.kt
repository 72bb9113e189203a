/*
 * Renders a CSO offer card from a ProductCardUiData and supplies a lazily built sample of that
 * data. OfferCard stacks the title, an optional subtitle and an optional countdown in a flexible
 * upper area. It then hands the buttons to ButtonsRow, which also receives the whole data object.
 * onPrimaryClick goes to both the Timer and ButtonsRow's cancel action, while onClaimOffer goes
 * only to ButtonsRow. @file:JvmName pins the Java class name to CsoOfferCardKt.
 */
@file:JvmName("CsoOfferCardKt")

package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ButtonType
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.component.ButtonsRow
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.component.Timer
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.ProductCardUiData
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium

import unnamed.themedGradient

@Composable
fun OfferCard(
    data: ProductCardUiData,
    modifier: Modifier,
    onPrimaryClick: () -> Unit,
    onClaimOffer: () -> Unit,
) {
    // The card's height is fixed at 210dp, so the text area and the buttons share that space.
    // Padding comes after background, so the gradient and rounded shape cover the padded area too.
    Column(
        modifier = modifier
            .height(210.dp)
            .background(
                brush = themedGradient(),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(
                horizontal = 16.dp,
                vertical = 20.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this inner column whatever height ButtonsRow leaves. That keeps the
        // buttons at the bottom and centres the text block vertically in the remaining space.
        Column(
            Modifier.weight(1f),
            verticalArrangement =  Arrangement.Center,
            horizontalAlignment =  Alignment.CenterHorizontally
        ) {

            // When offerEndingTime is set, the title and subtitle are each capped at two lines
            // with an ellipsis, leaving room for the countdown. Without a timer they have no line
            // limit.
            val hasTimer = data.offerEndingTime != null
            Text(
                text = data.title,
                color = hintColor(),
                style = MaterialTheme.typography.textSmMedium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (hasTimer) 2 else Int.MAX_VALUE,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // isNullOrBlank skips both null and whitespace-only subtitles, together with their
            // 12dp spacer. The 8dp spacer above is kept either way.
            if (!data.subTitle.isNullOrBlank()) {
                Text(
                    text = data.subTitle,
                    color = rowColor(),
                    style = MaterialTheme.typography.textSm,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (hasTimer) 2 else Int.MAX_VALUE,
                )
                Spacer(modifier = Modifier.height(12. dp))
            }
            // The countdown and its 20dp spacer appear only when an end time is present; let
            // passes the non-null value to Timer.
            data.offerEndingTime?.let { timer->

                Timer(offerEndingTime = timer) { onPrimaryClick() }
                Spacer(modifier = Modifier.height(20.dp))
            }

        }

        // Buttons
        ButtonsRow(
            title = data.title,
            buttons = data.buttons,
            onCancelBtnClick = onPrimaryClick,
            claimOffer = onClaimOffer,
            modifier = Modifier,
            offer = data
        )

    }
}

/**
 * Built once, on first access: the sample offer card shown while the CSO cards load (ends 500 s
 * after first use, "Maybe Later" before "Buy Now").
 */
@JvmField
val placeholderLazy = lazy {
    // offerEndingTime is non-null here, so an OfferCard built from this sample shows the Timer and
    // limits the title and subtitle to two lines. The banner, images and campaignId fields are
    // left null.
    ProductCardUiData(
        id = "10",
        type = "offer",
        title = "3 GB for 7 days only at \u09f338!",
        subTitle = "Grab this exclusive offer before it runs out!",
        offerEndingTime = System.currentTimeMillis() + 500000,
        buttons = listOf(
            Button(label = "Maybe Later", type = ButtonType.Secondary),
            Button(label = "Buy Now", type = ButtonType.Primary),
        ),
        offerType = "package",
        banner = null,
        images = null,
        campaignId = null,
    )
}
