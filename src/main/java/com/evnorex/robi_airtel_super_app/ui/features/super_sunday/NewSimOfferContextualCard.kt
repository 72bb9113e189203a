/*
 * Renders a contextual card for an eligible new-SIM offer: a gift image, a text area and, for some
 * claim states, a tappable icon that calls onDismiss. NewSimOfferContextualCard draws a bordered
 * gradient card, delegates the content row to ClaimStatusSection, and overlays a one-shot Lottie
 * confetti animation when the status is Claimed. Confetti reports when it finishes through a
 * callback, which the card uses to clear a saved flag so the animation does not play again. The
 * preview stacks the card in four claim states.
 */
package com.evnorex.robi_airtel_super_app.ui.features.super_sunday

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.domain.usecase.NewSimOfferState
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textXsBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * Plays the raw confetti composition once and calls onConfettiShown after the last frame.
 */
@Composable
private fun Confetti(modifier: Modifier, onConfettiShown: () -> Unit) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.confetti))

    // With speed 0.6 playback runs at 60% of normal rate, so a composition lasting 1 second takes
    // about 1.67 seconds; iterations = 1 means progress climbs to 1f once and stays there.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = 1,
        speed = 0.6f,
    )

    LottieAnimation(
        composition = composition,
        progress = progress,
        modifier = modifier
    )

    // Notify once the single play-through has finished
    LaunchedEffect(progress) {
        // Because the effect is keyed on progress, it restarts on every frame's new value, and the
        // callback fires only when the final frame reports exactly 1f.
        if (progress == 1f) {
            onConfettiShown()
        }
    }
}

/**
 * The whole card calls onClick through debouncedClickable, while the dismiss icon inside
 * ClaimStatusSection has its own clickable that calls onDismiss.
 */
@Composable
fun NewSimOfferContextualCard(
    modifier: Modifier,
    newSimOffer: NewSimOfferState.Eligible,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    val shape = RoundedCornerShape(16.dp)
    // The container colour is transparent so the Box gradient shows through. The gradient is drawn
    // with the same rounded shape, so its corners line up with the border.
    Card(
        modifier = modifier.debouncedClickable(onClick = onClick),
        shape = shape,
        border = BorderStroke(1.dp, colorResource(R.color.airtel_bg)),
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent,
        ),
    ) {
        Box(modifier = Modifier
            .background(brush = Brush.verticalGradient(listOf(Color(0xFFFFDEF4), Color(0xFFFFEED7))), shape)
        ) {
            // The flag starts true and is saved with rememberSaveable, so it survives recreation.
            // Once the confetti callback clears it, nothing in this code sets it back to true.
            var showConfetti by rememberSaveable { mutableStateOf(true) }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(12.dp),
            ) {
                ClaimStatusSection(
                    newSimOffer.claimStatus,
                    onDismiss,
                )

                Spacer(Modifier.height(8.dp))
            }

            // Both conditions must hold. For example, when the status moves from EligibleForClaim
            // to Claimed, the flag is still true and the confetti plays. After the callback sets
            // it false, later recompositions with Claimed keep the overlay hidden.
            if (newSimOffer.claimStatus == RewardClaimStatus.Claimed && showConfetti) {
                // matchParentSize sizes the overlay to the Box after the Column has been measured,
                // so the animation covers the card without changing its size. Being declared after
                // the Column, it draws on top of it.
                Confetti(Modifier.matchParentSize().fillMaxWidth()) {
                    showConfetti = false
                }
            }
        }
    }
}

/**
 * Lays out the gift image, the flexible text column and the optional icon in one row; the onClick
 * parameter receives the card's onDismiss.
 */
@Composable
private fun ClaimStatusSection(
    status: RewardClaimStatus,
    onClick: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    ) {
        Image(
            painter = painterResource(R.drawable.ss_gift),
            contentDescription = null,
            modifier = Modifier
                .size(65.dp)
        )

        // weight(1f) gives the text whatever width is left after the 65dp image, the 16dp gaps and
        // the optional 24dp icon.
        Box(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .align(Alignment.CenterVertically)
        ) {
            Column(
                modifier = Modifier.fillMaxSize().wrapContentHeight(),
            ) {
                Text(
                    text = "",
                    color = colorResource(R.color.black2),
                    style = MaterialTheme.typography.textXsBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )

                val info = ""

                HtmlText(
                    text = info,
                    color = colorResource(R.color.blackNeutral),
                    style = MaterialTheme.typography.textSm,
                    textAlign = TextAlign.Start,
                )
            }
        }

        // The icon appears only for NotEligibleForClaim and Claimed. For EligibleForClaim and
        // ClaimInProgress there is no dismiss target, so only the card's own onClick can be
        // reached.
        if (status == RewardClaimStatus.NotEligibleForClaim || status == RewardClaimStatus.Claimed) {
            Image(
                painter = painterResource(R.drawable.p2p_eligible_red),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .debouncedClickable(onClick = onClick),
                colorFilter = ColorFilter.tint(rowColor()),
            )
        }
    }

}

/**
 * Shows the four claim states with 16dp between them; only the last, Claimed, meets the condition
 * for the confetti overlay.
 */
@Preview
@Composable
private fun Preview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        NewSimOfferContextualCard(
            modifier = Modifier,
            newSimOffer = NewSimOfferState.Eligible(claimStatus = RewardClaimStatus.NotEligibleForClaim, currentDaySlotIndex = 3),
            onClick = {},
            onDismiss = {},
        )

        NewSimOfferContextualCard(
            modifier = Modifier,
            newSimOffer = NewSimOfferState.Eligible(claimStatus = RewardClaimStatus.EligibleForClaim, currentDaySlotIndex = 3),
            onClick = {},
            onDismiss = {},
        )

        NewSimOfferContextualCard(
            modifier = Modifier,
            newSimOffer = NewSimOfferState.Eligible(claimStatus = RewardClaimStatus.ClaimInProgress(isClaimSuccess = true), currentDaySlotIndex = 2),
            onClick = {},
            onDismiss = {},
        )

        NewSimOfferContextualCard(
            modifier = Modifier,
            newSimOffer = NewSimOfferState.Eligible(claimStatus = RewardClaimStatus.Claimed, currentDaySlotIndex = 3),
            onClick = {},
            onDismiss = {},
        )
    }
}
