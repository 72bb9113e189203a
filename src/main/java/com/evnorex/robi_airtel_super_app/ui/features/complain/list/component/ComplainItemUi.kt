/*
 * Renders one complaint as a clickable card in the complaint list, with small text helpers for the
 * two text lines and a trailing arrow icon. ComplainItemUi reads the status, tag, id and date from
 * a ComplaintUiModel. Tapping anywhere on the card passes that same model back through onAction,
 * and the caller decides what happens next. The card color and the arrow tint are chosen through
 * pickByTheme, so both change with the light or dark theme.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.list.component

import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.info.StatusTagRow
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.common.base.bodyLabelStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.ComplaintUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme

/**
 * Shows one string in rowColor with the secondary text style. The item uses it for the complaint
 * date.
 */
@Composable
fun ComplainTitle(s: String) {
    Text(
        text = s,
        color = rowColor(),
        style = MaterialTheme.secondaryTextStyle()
    )
}

/**
 * Shows one string in hintColor with the body label style. The item uses it for the formatted
 * complaint number line.
 */
@Composable
fun ComplainSubtitle(s: String) {
    Text(
        text = s,
        color = hintColor(),
        style = MaterialTheme.bodyLabelStyle()
    )
}

@Composable
fun ComplainItemUi(
    complaintUiModel: ComplaintUiModel,
    onAction: (ComplaintUiModel) -> Unit
) {
    // The clickable modifier is set on the Card itself, so the whole card surface is the tap
    // target. The tap hands back the entire model rather than only its id.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable {
                onAction(complaintUiModel)
            },
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(),
        colors = CardDefaults.cardColors(pickByTheme(outlineColor(), iconColor()))
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) makes the Row measure the fixed 24dp arrow first. The text column then
            // gets all the width that is left, so long text cannot push the icon out of view.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Status and tag both come from the model's complaintStatus, and StatusTagRow
                // draws them together.
                StatusTagRow(complaintUiModel.complaintStatus.status, complaintUiModel.complaintStatus.tag)
                Spacer(modifier = Modifier.height(8.dp))
                // complaint_no is a format string that takes the complaint id as its argument.
                ComplainSubtitle(stringResource(R.string.complaint_no, complaintUiModel.id))
                Spacer(modifier = Modifier.height(4.dp))
                ComplainTitle(complaintUiModel.date)
            }

            ComplainIcon()

        }
    }
}

/**
 * The arrow is tinted with the warning color in the light theme and white in the dark theme. It is
 * decorative, so it has no content description.
 */
@Composable
fun ComplainIcon() {
    Image(
        painter = painterResource(id = R.drawable.ic_arrow_right),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        colorFilter = ColorFilter.tint(
            pickByTheme(
                light = colorResource(id = R.color.warning),
                dark = colorResource(id = R.color.white)
            )
        )
    )
}
