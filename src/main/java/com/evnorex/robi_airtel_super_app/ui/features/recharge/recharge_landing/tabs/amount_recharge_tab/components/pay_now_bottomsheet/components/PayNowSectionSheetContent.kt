/*
 * Draws the bottom-sheet header row that holds the terms and details block. totalAmountState is
 * read during composition, so a change to the total recomposes the row with the new value. This
 * instance only ever sets showDialog to true, and resetting it is up to the owner of that state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor

/**
 * Row with rounded top corners that renders [TermsAndViewDetails] for the
 * current total amount. Tapping the details link sets [showDialog] to `true`.
 */
internal class PayNowSectionSheetContent(
    private val onDismiss: () -> Unit,
    private val totalAmountState: State<Int>,
    private val showDialog: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Padding comes before background, so the 24 dp top gap lies outside the colored, rounded
        // area.
        Row(
            modifier =
                Modifier
                    .padding(top = 24.dp)
                    .background(
                        outlineColor(),
                        RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
                    ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The Int total is widened to Float for termsCheckValue; for example, 150 becomes
            // 150.0f.
            val totalAmount = totalAmountState.value.toFloat()
            // Because it is remembered with no keys, the same lambda instance is reused across
            // recompositions and keeps writing to the showDialog captured on first composition.
            val onClickDetails = remember { { showDialog.value = true } }
            TermsAndViewDetails(
                termsCheckValue = totalAmount,
                departureHeading = stringResource(R.string.departure),
                onClickDetails = onClickDetails,
                onDismiss = onDismiss,
                padding = PaddingValues(start = 27.dp, top = 27.dp, end = 32.dp),
            )
        }
    }
}
