/*
 * Renders a postpaid roaming usage card in Compose. The card shows a title, a large amount with a
 * label, a progress bar, then a row of two labels and a row of two values. PostpaidRoamingProgress
 * takes all its text from a PostpaidRoamingProgressUiData and picks the bar colours from its
 * progress value. The two preview overloads pass fixed sample data through PreviewLayout. No state
 * is kept, so each recomposition rebuilds the card from the data it is given.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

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
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.account_details.AccountDetailsBrandUi
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryTextColor
import com.evnorex.robi_airtel_super_app.ui.components.PreviewLayout
import com.evnorex.robi_airtel_super_app.ui.components.ProgressIndicator
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PostpaidRoamingProgressUiData
import com.evnorex.robi_airtel_super_app.ui.theme.largeAmountStyle
import com.evnorex.robi_airtel_super_app.ui.theme.smallLabelStyle
import com.evnorex.robi_airtel_super_app.ui.theme.valueTextStyle

// Sample Data
private val demoPostpaidRoamingProgressUiData by lazy {
    // Built once on first access through lazy. Its progress of 14 is above the threshold of 10
    // used below, so this sample shows the higher-branch colours.
    PostpaidRoamingProgressUiData(
        progress = 14f,
        title = "Roaming",
        leftValue = "৳ 14",
        rightValue = "৳ 84",
        endRightValue = "৳ 100"
    )
}

/**
 * Stateless, so what it draws depends only on data and modifier. The caller's modifier comes first
 * in the chain, and full width plus 16dp horizontal padding are added after it.
 */
@Composable
fun PostpaidRoamingProgress(
    data: PostpaidRoamingProgressUiData,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        Text(
            text = data.title,
            style = AccountDetailsBrandUi.titleTextStyle(),
            color = AccountDetailsBrandUi.titleTextColor()
        )

        // Bottom alignment lines up the large amount and the small label at their lower edges. The
        // label is then lifted by its own offset.
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Bottom,
            modifier = Modifier.fillMaxWidth()
        ) {

            Text(
                text = data.leftValue,
                color = primaryTextColor(),
                style = MaterialTheme.typography.largeAmountStyle(),
                modifier = Modifier
            )

            // The offset only moves where the label is drawn, so the row keeps the height measured
            // before the shift.
            Text(
                text = stringResource(id = R.string.far_end),
                color = secondaryTextColor(),
                style = MaterialTheme.typography.smallLabelStyle(),
                modifier = Modifier.offset(y = (-6).dp)
            )
        }


        // The comparison is strict, so a progress of exactly 10 takes the lower branch. For
        // example, 14 gives the error border with the progress start fill, while 0 gives the other
        // border with the fixed pale fill.
        val progressIndicatorImportant = data.progress > 10f

        ProgressIndicator(
            progress = data.progress.toInt(),
            progressIndicatorModifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .height(12.dp),
            progressBorderColor = if (progressIndicatorImportant) colorResource(id = R.color.error) else colorResource(
                id = R.color.progress_indicator_not_progress_start_color
            ),
            progressIndicatorColor = if (progressIndicatorImportant) colorResource(id = R.color.progress_indicator_progress_start_color) else Color(
                0xFFFECDCA
            )
        )

        // SpaceBetween pins the first label to the left edge and the second label to the right
        // edge.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = stringResource(id = R.string.current_usage),
                color = secondaryTextColor(),
                style = MaterialTheme.typography.smallLabelStyle()
            )

            Text(
                text = stringResource(id = R.string.total_limit),
                color = secondaryTextColor(),
                style = MaterialTheme.typography.smallLabelStyle()
            )
        }

        // Uses the same arrangement as the label row, so rightValue sits under the current usage
        // label and endRightValue sits under the total limit label.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = data.rightValue,
                color = primaryTextColor(),
                style = MaterialTheme.typography.valueTextStyle()
            )

            Text(
                text = data.endRightValue,
                color = primaryTextColor(),
                style = MaterialTheme.typography.valueTextStyle()
            )
        }
    }
}

/**
 * Shows the card at progress 0, which falls in the lower colour branch, with the left amount at
 * zero.
 */
@Composable
fun PostpaidRoamingProgressPrev(data: PrevRoamingParam) {
    PreviewLayout {
        PostpaidRoamingProgress(
            data = PostpaidRoamingProgressUiData(
                progress = 0f,
                title = "Roaming",
                leftValue = "৳ 0",
                rightValue = "৳ 100",
                endRightValue = "৳ 100"
            )
        )
    }
}

/**
 * Has the same name as the preview above but takes a Boolean, so the argument type picks the
 * overload. The padding flag is passed to PreviewLayout, and the lazily built sample is drawn.
 */
@Composable
fun PostpaidRoamingProgressPrev(padding: Boolean = true) {
    PreviewLayout(padding) {
        PostpaidRoamingProgress(data = demoPostpaidRoamingProgressUiData)
    }
}
