/*
 * Draws a centred greeting card from a ProductCardUiData and hands the card's buttons to the
 * shared ButtonsRow. The background gradient comes from themedGradient, so it follows the active
 * theme. greetingLazy builds its sample card only when .value is first read, by copying the
 * placeholder card with its type replaced.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.cso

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
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.component.ButtonsRow
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.placeholderLazy
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.ProductCardUiData
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import unnamed.themedGradient

/**
 * The roaming greeting card shown at the airport: title, subtitle and the card's buttons (their
 * links, or [onCancelBtnClick] for a button without one). It has nothing to claim.
 */
@Composable
fun AirportGreeting(
    data: ProductCardUiData,
    modifier: Modifier,
    onCancelBtnClick: () -> Unit,
) {
    // The background is applied before the padding, so the rounded gradient fills the whole card,
    // including the 16 dp side and 20 dp top and bottom margins.
    Column(
        modifier = modifier
            .background(brush = themedGradient(), shape = RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = data.title,
            color = hintColor(),
            style = MaterialTheme.typography.textSmMedium,
            textAlign = TextAlign.Center,
        )
        // A null, empty or whitespace-only subtitle is left out entirely, not drawn as a blank
        // line. The isNullOrBlank contract also smart-casts subTitle to non-null for the Text
        // inside.
        if (!data.subTitle.isNullOrBlank()) {
            Text(
                text = data.subTitle,
                color = rowColor(),
                style = MaterialTheme.typography.textSm,
                textAlign = TextAlign.Center,
            )
        }
        // This spacer adds to the column's 8 dp spacing on both sides. The buttons therefore sit 8
        // + 12 + 8 = 28 dp below the last text line.
        Spacer(modifier = Modifier.height(12.dp))
        // claimOffer is an empty lambda, so any claim callback from ButtonsRow does nothing on
        // this card. The whole card data is also passed along as offer.
        ButtonsRow(
            title = data.title,
            buttons = data.buttons,
            onCancelBtnClick = onCancelBtnClick,
            claimOffer = {},
            modifier = Modifier,
            offer = data
        )
    }
}

/** The sample airport greeting for previews: the placeholder card as a roaming card. */
@JvmField
val greetingLazy = lazy { placeholderLazy.value.copy(type = "roaming") }
