/*
 * Renders one complaint info entry as a full-width card. The entry's type sits on a single
 * ellipsized line in the hint colour, and below it a row holds the info text with an optional
 * status dot pushed to the right edge. ComplaintInfoItemUi reads the ComplaintInfoUiModel and
 * passes type to InfoText, then info plus statusTag to StatusTagRow, with a 4dp spacer between
 * them. No state is kept; every value comes from the model passed in.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.detail.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.siminfo.simlist.SimItemInfoCard
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.info.uimodel.ComplaintInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.StatusTag

@Composable
fun ComplaintInfoItemUi(
    complaintInfoUiModel: ComplaintInfoUiModel,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes only on the card, widened to full width; the inner Column starts
    // from a fresh Modifier so the caller's padding or size is not applied twice.
    SimItemInfoCard(
        modifier = modifier.fillMaxWidth()
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp,
                )
        ) {
            InfoText(
                complaintInfoUiModel.type
            )
            Spacer(
                Modifier.height(4.dp)
            )
            StatusTagRow(
                complaintInfoUiModel.info,
                complaintInfoUiModel.statusTag,
            )
        }
    }
}

@Composable
fun InfoText(
    text: String,
) {
    // A long type is cut to one line ending in an ellipsis, unlike the info text below, which has
    // no line limit and may wrap.
    Text(
        text = text,
        color = hintColor(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = ThemeTextRoles.largeBodyStyle(MaterialTheme, currentComposer)
    )
}

@Composable
fun StatusTagRow(
    text: String,
    tag: StatusTag?,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = rowColor(),
            style = ThemeTextRoles.detailCaptionStyle(MaterialTheme, currentComposer)
        )
        // The weighted spacer takes all the width the text leaves over, so the dot sits at the
        // row's far end; with a null tag the spacer still fills the row, leaving only the text.
        Spacer(
            Modifier.weight(1f)
        )
        // Small dot coloured by the complaint's current status
        tag?.let {
            // OPEN, IN_PROGRESS and CANCEL each get their own colour; any other tag value falls
            // through to the success colour.
            val color = when (it) {
                StatusTag.OPEN -> colorResource(R.color.warning_50)
                StatusTag.IN_PROGRESS -> colorResource(R.color.primary_500)
                StatusTag.CANCEL -> colorResource(R.color.error_500)
                else -> colorResource(R.color.success_500)
            }
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .background(
                        color = color,
                        shape = CircleShape
                    )
            )
        }
    }
}
