/*
 * Draws the result page shown after an autopay setup attempt, as a stateless composable that takes
 * all its state and callbacks from the caller. The isSuccess flag picks the animation and both
 * message texts, while showCard and model together decide whether a placeholder card, the real
 * autopay card or no card appears. Two buttons at the bottom hand their clicks back to the caller.
 * Two previews render the success and failure variants with the same sample item.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autopaySuccessPage

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem
import com.evnorex.robi_airtel_super_app.ui.components.CommonScaffold
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.components.headlineTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.lottie.confettiLottie
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.components.AutoPayItemCard
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.components.AutoPayItemCardPreview
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.components.AutoPayItemCardUIModel
import com.evnorex.robi_airtel_super_app.ui.theme.textLgMedium

/**
 * Every input is read afresh on each recomposition, so toggling isSuccess or showCard in the
 * caller swaps the animation, texts and card without any local state here.
 */
@Composable
internal fun AutoPayCompletePageScreen(
    modifier: Modifier,
    model: AutoPayItemCardUIModel?,
    onTextCtaClick: () -> Unit,
    onPrimaryCtaClick: () -> Unit,
    showCard: Boolean,
    onBackClick: () -> Unit,
    isSuccess: Boolean
) {

    CommonScaffold(
        title = stringResource(R.string.autopay_success_or_failed_page_screen),
        modifier = modifier,
        onBack = onBackClick
    ) { contentModifier ->
        Column(
            modifier = contentModifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Because the parent column puts 32dp between children, this 8dp spacer makes the
            // animation block start 40dp below the top bar (8 plus 32).
            Spacer(Modifier.height(8.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Both animations share the same 160dp size, so the layout below stays in place
                // whichever result is shown.
                if(isSuccess) {
                    confettiLottie(modifier = Modifier.size(160.dp))
                } else {
                    errorLottie(modifier = Modifier.size(160.dp))
                }
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The headline and the description below each switch between a success string
                    // and a failure string on the same isSuccess flag, so they always agree with
                    // the animation.
                    Text(
                        text = stringResource(if(isSuccess)
                            R.string.autopay_setup_complete_right_now
                        else R.string.autopay_setup_unable),
                        color = hintColor(),
                        style = MaterialTheme.headlineTextStyle(),
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = stringResource(
                            if(isSuccess)
                            R.string.description_you_are_all_set
                            else R.string.description_autopay_failed
                        ),
                        color = rowColor(),
                        style = MaterialTheme.typography.textLgMedium,
                        textAlign = TextAlign.Center
                    )
                }
                // The card area is skipped entirely only when showCard is false and model is null;
                // for example showCard false with a non-null model shows the real card, and
                // showCard true shows the placeholder whatever the model is.
                if(showCard || model != null) {
                    // Crossfade is keyed on showCard alone, so flipping it fades between the
                    // placeholder and the real card instead of cutting; a change of model with
                    // showCard unchanged is not animated.
                    Crossfade(targetState = showCard) {
                        if (it) {
                            AutoPayItemCardPreview(
                                modifier = Modifier.fillMaxWidth()
                            )
                        } else {
                            // The null guard is still needed here because Crossfade can keep
                            // composing the outgoing false state during a fade; with a null model
                            // that slot simply draws nothing.
                            model?.let {
                                AutoPayItemCard(
                                    modifier = Modifier.fillMaxWidth(),
                                    uiModel = it,
                                )
                            }
                        }
                    }
                }
            }
            // Both buttons take weight 1f, so they split the row width evenly after the 20dp gap
            // and 12dp side padding.
            Row (modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .padding(bottom = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ){
                // View details cta
                TextCta(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.view_details),
                    onClick = onTextCtaClick
                )

                //Home cta
                PrimaryCta(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.home),
                    onClick = onPrimaryCtaClick
                )
            }
        }
    }
}

/**
 * This preview passes showCard true, so it renders the placeholder card rather than the card built
 * from the sample item.
 */
@Preview
@Composable
private fun AutoPaySuccessPageScreenPreview() {
    AutoPayCompletePageScreen(
        modifier = Modifier,
        model = AutoPayItemCardUIModel.fromAutoPayItem(AutoPayItem.DEFAULT),
        onTextCtaClick = {},
        onPrimaryCtaClick = {},
        showCard = true,
        onBackClick = {},
        isSuccess = true
    )
}

/**
 * Differs from the success preview only in isSuccess false, which switches to the error animation
 * and the failure texts while keeping the placeholder card.
 */
@Preview
@Composable
private fun AutoPayFailedPageScreenPreview() {
    AutoPayCompletePageScreen(
        modifier = Modifier,
        model = AutoPayItemCardUIModel.fromAutoPayItem(AutoPayItem.DEFAULT),
        onTextCtaClick = {},
        onPrimaryCtaClick = {},
        showCard = true,
        onBackClick = {},
        isSuccess = false
    )
}
