/*
 * Renders a scrollable screen from one EasyScoreResponse: a score card showing progress toward a
 * target, one gradient card per custom offer, and an optional list of about lines.
 * EasyScoreContent is the entry point and drops missing data before calling the other composables,
 * so EasyScoreCard receives non-null scores and AboutList receives a list without null entries.
 * Offer clicks leave the screen through onOfferClick, which CustomOfferItem wires up only when the
 * user's current score reaches that offer's total price. The scroll state and the filtered about
 * list are the only values remembered across recompositions.
 */
@file:JvmName("EasyScoreContentKt")

package com.evnorex.robi_airtel_super_app.ui.features.easyScore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryOutlinedColoredCta
import com.evnorex.robi_airtel_super_app.brand_ui.theme.cardColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyScore.EasyScoreResponse
import com.evnorex.robi_airtel_super_app.gen_utils.floatOrZero
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero
import com.evnorex.robi_airtel_super_app.ui.components.ProgressIndicator
import com.evnorex.robi_airtel_super_app.ui.theme.textLgBold
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import unnamed.themedGradient

/**
 * Lays out the three sections in a fixed order, score card, offers, about, spaced 32dp apart
 * inside one vertically scrolling column, and hides each section whose data is missing.
 */
@Composable
fun EasyScoreContent(
    modifier: Modifier,
    easyScoreResponse: EasyScoreResponse,
    onOfferClick: (EasyScoreResponse.EasyScoreCustomOffer) -> Unit,
) {
    // The top bar is empty, so the Scaffold contributes only its inner padding, which is applied
    // before the screen's own 16dp inset.
    Scaffold(modifier = modifier, topBar = {}) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(16.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            // Score Card
            easyScoreResponse.easyScore?.let { score ->
                if (score.currentScore == null || score.targetScore == null) return@let
                // Reached only when both scores are present; return@let skips the whole card
                // otherwise, and that check lets currentScore and targetScore be passed as plain
                // Int values.
                EasyScoreCard(
                    Modifier.fillMaxWidth(),
                    score,
                    score.currentScore,
                    score.targetScore,
                )
            }

            // Offers
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Null entries in the offer list are skipped; every offer receives the same,
                // possibly null, easyScore so it can compare the user's score with its own price.
                easyScoreResponse.easyScoreCustomOffers?.forEach { it ->
                    it?.let { CustomOfferItem(Modifier.fillMaxWidth(), it, easyScoreResponse.easyScore, onOfferClick) }
                }
            }

            // About List
            val about =
                remember(easyScoreResponse?.about) { easyScoreResponse?.about?.filterNotNull() }
            // The null-free list is remembered, keyed on the response's about list, so filtering
            // reruns only when that list changes; AboutList draws nothing for a null or empty
            // result.
            AboutList(
                Modifier.fillMaxWidth(),
                about
            )

        }
    }
}


/**
 * Shows the current score against the target, a progress bar and a hint line, all inside one
 * rounded, outline-coloured box.
 */
@Composable
fun EasyScoreCard(
    modifier: Modifier,
    score: EasyScoreResponse.EasyScore,
    currentScore: Int,
    targetScore: Int,
) {
    // Eligibility here comes from the score object's own canRedeem, not from any offer price, so
    // it can differ from the per-offer check in CustomOfferItem.
    val canRedeem = score.canRedeem()
    Box(
        modifier = modifier.background(
            outlineColor(),
            RoundedCornerShape(16.dp)
        )
    ) {

        Column(
            Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .background(outlineColor(), shape = RectangleShape),
            verticalArrangement = Arrangement.Top
        ) {
            Text(stringResource(R.string.easy_score), style = MaterialTheme.typography.textMdBold)

            // Builds a two-part label: the current score, coloured by eligibility, then "/" and
            // the target in smaller, lighter text. For 30 and 120 this reads "30" followed by
            // "/120", with both numbers passed through formatNumber.
            val currentText = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(color = if (canRedeem) cardColor() else rowColor())
                ) {
                    append(formatNumber(currentScore.toFloat()))
                }
                withStyle(
                    style = SpanStyle(
                        color = rowColor(),
                        fontSize = MaterialTheme.typography.textXs.fontSize,
                        fontWeight = MaterialTheme.typography.textSmMedium.fontWeight
                    )
                ) {
                    append("/")
                    append(formatNumber(targetScore.toFloat()))
                }
            }
            Text(
                currentText,
                style = MaterialTheme.typography.textLgBold,
                modifier = Modifier.padding(top = 8.dp)
            )

            // Progress is a whole percentage using float division then truncation: 30/120*100 =
            // 25, and 119/120*100 = 99.17 becomes 99. A score above the target yields more than
            // 100.
            ProgressIndicator(
                progressSteps = (currentScore.toFloat() / targetScore * 100).toInt(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .height(9.dp),
            )

            // An eligible user sees the offer message; otherwise the remaining gap fills the
            // string's format argument, e.g. 120 - 30 = 90.
            if (canRedeem) Text(
                stringResource(R.string.you_ve_got_offer),
                modifier = Modifier.padding(top = 12.dp),
                color = rowColor(),
                style = MaterialTheme.typography.textXs
            ) else Text(
                stringResource(R.string.only_more_point_to_get_offer, targetScore - currentScore),
                modifier = Modifier.padding(top = 12.dp),
                color = rowColor(),
                style = MaterialTheme.typography.textXs,
            )
        }
    }
}

/**
 * Draws one offer card with an eligibility header, the offer image and texts, and a get-offer
 * button that is active only when the score covers the price.
 */
@Composable
fun CustomOfferItem(
    modifier: Modifier,
    offer: EasyScoreResponse.EasyScoreCustomOffer,
    score: EasyScoreResponse.EasyScore?,
    onOfferClick: (EasyScoreResponse.EasyScoreCustomOffer) -> Unit,
) {
    Box(
        modifier = modifier.background(
            themedGradient(),
            RoundedCornerShape(16.dp)
        )
    ) {
        Column(
            Modifier
                .padding(vertical = 16.dp, horizontal = 12.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_tick),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = rowColor()
                )
                Text(stringResource(R.string.you_are_eligible_for), style = MaterialTheme.typography.textMdBold)
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The image is drawn only when offer.images is non-null; otherwise the text column
                // starts at the row's left edge.
                offer.images?.ToComposable(
                    Modifier.size(40.dp),
                    contentScale = ContentScale.Fit,
                    crossfade = true
                )
                // weight(1f) gives the texts the width left after the image, so long titles wrap
                // to two lines and then ellipsize instead of pushing the row wider.
                Column(
                    Modifier.weight(1f),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    // A missing title or subtitle is shown as empty text, which keeps the card's
                    // layout unchanged.
                    Text(
                        text = offer.title ?: "",
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.textSmBold.copy(color = hintColor())
                    )

                    Text(
                        text = offer.subTitle ?: "",
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.textXs.copy(color = rowColor())
                    )
                }

            }

            // The user's current score is compared with the offer's total price, each read through
            // intOrZero and floatOrZero, so a null easyScore or a missing price is still accepted.
            // For example, 500 against 499.5 is eligible, while 499 against 500 is not.
            val canRedeem =
                intOrZero(score?.currentScore) >= floatOrZero(offer.price?.totalPrice)

            // When the offer is not eligible, the button gets null instead of a click handler and
            // shows a lock icon. When it is eligible, the handler passes this offer to
            // onOfferClick and no leading icon is shown.
            SecondaryOutlinedColoredCta(
                modifier = Modifier,
                text = stringResource(R.string.get_offer),
                onClick = if (canRedeem) {
                    {
                        onOfferClick(offer)
                    }
                } else null,
                textStyle = MaterialTheme.typography.textSmLight,
                padding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                leadingIcon = if (canRedeem) null else R.drawable.ic_lock
            )

        }
    }
}


/**
 * Renders the about entries as dotted rows under a heading inside a rounded box.
 */
@Composable
fun AboutList(modifier: Modifier, about: List<String>?) {
    // Returns before any background is drawn, so an absent or empty list leaves no empty box on
    // screen.
    if (about.isNullOrEmpty()) return
    Box(
        modifier = modifier.background(
            color = outlineColor(),
            shape = RoundedCornerShape(16.dp)
        )
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            Text(
                stringResource(R.string.about),
                style = MaterialTheme.typography.textMdBold
            )

            // Each entry becomes its own row; Alignment.Top keeps the dot beside the first line
            // when the text wraps.
            about.forEach { item ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_dot),
                        contentDescription = null,
                        tint = rowColor()
                    )
                    Text(
                        item,
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.textSm
                    )
                }
            }
        }
    }
}
