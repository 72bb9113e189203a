/*
 * Draws the home-page card shown when there is no CSO offer: a gift image, a centred message and a
 * promotions button inside a GradientBox. The caller supplies only a modifier and onDismiss. The
 * button is the card's only interactive element, so that callback is the only way the card reports
 * a tap.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.theme.ChipColor
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textRegular
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium

import unnamed.GradientBox

@Composable
fun CsoNoOfferCard(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    // The tint is the chip background at half opacity; copy keeps its colour channels and replaces
    // only alpha.
    val blurColor = ChipColor.chipBackgroundColor().copy(alpha = 0.5f)
    // Both gradient entries are the same pickByTheme pair (a fixed light grey or the chip
    // background), so the two ends get identical colours.
    GradientBox(
        modifier = modifier,
        tint = blurColor,
        items = listOf(
            pickByTheme(Color(0xFFF5F5F5), ChipColor.chipBackgroundColor()),
            pickByTheme(Color(0xFFF5F5F5), ChipColor.chipBackgroundColor()),
        )
    ) {
        // Chained padding adds up: 32.5dp on each side, 24dp above and 16dp below the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.5.dp)
                .padding(top = 24.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Height is fixed and aspectRatio derives the width from it: 49dp × 3.9 ≈ 191dp wide.
            // ContentScale.Fit keeps the drawable inside that box without cropping.
            Image(
                painter = painterResource(R.drawable.gift),
                contentDescription = null,
                modifier = Modifier
                    .height(49.dp)
                    .aspectRatio(3.9f),
                contentScale = ContentScale.Fit,
            )
            Spacer(Modifier.height(28.dp))
            Text(
                text = stringResource(R.string.no_offer_desc),
                modifier = Modifier,
                color = rowColor(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.textSmMedium,
            )
            Spacer(Modifier.height(44.dp))
            // Tapping the promotions button calls onDismiss directly, with nothing done in
            // between.
            Button(
                onClick = onDismiss,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // White is hard-coded rather than taken from the theme, so the label stays
                    // white in both light and dark themes.
                    Text(
                        text = stringResource(R.string.promotions),
                        color = Color.White,
                        style = MaterialTheme.typography.textRegular(),
                    )
                    Spacer(Modifier.width(8.dp))
                    // The chevron is 8dp wide by 13dp tall and sits 8dp after the label. A null
                    // contentDescription keeps it out of accessibility announcements.
                    Image(
                        painter = painterResource(R.drawable.right_chevron),
                        contentDescription = null,
                        modifier = Modifier.size(8.dp, 13.dp)
                    )
                }
            }
        }
    }
}
