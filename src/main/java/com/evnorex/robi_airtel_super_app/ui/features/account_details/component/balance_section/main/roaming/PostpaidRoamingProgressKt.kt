/*
 * Renders a postpaid roaming usage card from one PostpaidRoamingProgressUiData: a title, the
 * available amount with a label, a coloured progress bar, and used and limit values under their
 * labels. The bar is given the progress truncated to an integer. Its fill and track colours switch
 * between success and error shades on a strict "progress > 10" test. A lazily built preview sample
 * feeds the preview composable and is also used by PrevRoamingParamProvider.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.roaming

import com.evnorex.robi_airtel_super_app.ui.theme.RobiAirtelSuperAppTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.account_details.AccountDetailsBrandUi
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.ProgressIndicator
import com.evnorex.robi_airtel_super_app.ui.features.account_details.AccountDetailsPreviewProvider
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PostpaidRoamingProgressUiData
import com.evnorex.robi_airtel_super_app.ui.theme.displayXsBold
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium

/**
 * Built once on first access and then reused. The cast throws ClassCastException at that first
 * access if the provider does not return a PostpaidRoamingProgressUiData.
 */
val previewData by lazy { AccountDetailsPreviewProvider(17).invoke() as PostpaidRoamingProgressUiData }

@Preview(showBackground = true)
@Composable
private fun PostpaidRoamingProgressPrev() {
    // Wrapping the card in the app theme lets MaterialTheme.typography styles such as
    // displayXsBold resolve in the preview.
    RobiAirtelSuperAppTheme {
        PostpaidRoamingProgress(data = previewData)
    }
}

@Composable
fun PostpaidRoamingProgress(
    data: PostpaidRoamingProgressUiData,
    modifier: Modifier = Modifier,
) {
    val postpaidRoamingProgress = data
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = postpaidRoamingProgress.title,
            color = AccountDetailsBrandUi.borderColor,
            style = AccountDetailsBrandUi.textStyle
        )
        // spacedBy(4.dp) keeps a fixed small gap between the amount and its label instead of
        // spreading them across the width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = postpaidRoamingProgress.available,
                style = MaterialTheme.typography.displayXsBold,
                color = hintColor(),
                modifier = Modifier
            )
            // The negative offset only moves where the label is drawn. The Row still measures and
            // aligns it at its unshifted position.
            Text(
                text = stringResource(R.string.available_visitor),
                modifier = Modifier.offset(y = (-6).dp),
                color = rowColor(),
                style = MaterialTheme.typography.textSmMedium
            )

        }
        // toInt truncates toward zero, so the step count can be lower than the value the colour
        // checks below see.
        var progressValue: Int = postpaidRoamingProgress.progress.toInt()
        // Colors depend on the raw progress value, not the truncated one
        val progressBarColor = if (postpaidRoamingProgress.progress > 10) {
            colorResource(id = R.color.color_Success_600)
        } else {
            colorResource(id = R.color.color_Error_600)
        }
        // This uses the same strict test as the bar colour, so fill and track always switch
        // together. A progress of exactly 10 takes the error branch, where the track uses an
        // inline ARGB literal instead of a colour resource.
        val progressTrackColor = if (postpaidRoamingProgress.progress > 10) {
            colorResource(id = R.color.color_Success_100)
        } else {
            Color(0xFFFECDCA)
        }
        // The bar receives the truncated integer, not the raw progress.
        ProgressIndicator(
            progressSteps = progressValue,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .height(12.dp),
            color = progressBarColor,
            trackColor = progressTrackColor,
        )
        // This label row and the value row below both use SpaceBetween, so "used" and its value
        // sit at the left edge and "limit" and its value at the right.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(id = R.string.used),
                color = rowColor(),
                style = MaterialTheme.typography.textSmMedium
            )

            Text(
                text = stringResource(id = R.string.limit),
                color = rowColor(),
                style = MaterialTheme.typography.textSmMedium
            )

        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            Text(
                text = postpaidRoamingProgress.usedBalance,
                style = MaterialTheme.typography.textMdBold,
                color = hintColor()
            )

            Text(
                text = postpaidRoamingProgress.limit,
                style = MaterialTheme.typography.textMdBold,
                color = hintColor()
            )

        }
    }
}
