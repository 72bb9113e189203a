/*
 * Renders one feedback entry as a rounded card built from a FeedbackInfoUiModel.
 * FeedbackInfoItemUi splits the model into plain values and hands each one to a small stateless
 * helper composable. The helpers stack top to bottom: the feedback type item, a status row with a
 * dot, an expandable description and a date caption. The card's container color comes from passing
 * both the outline color and the icon color to pickByTheme.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.list.component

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.common.base.detailCaptionStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.ExpandableText
import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.features.feedback.list.component.uimodel.FeedbackInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold

/**
 * Each section gets exactly one model field. The spacers between sections are 16 dp, then 12 dp,
 * then 12 dp, so the type item sits a little further apart from the rest.
 */
@Composable
fun FeedbackInfoItemUi(feedbackInfoUiModel: FeedbackInfoUiModel) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = pickByTheme(outlineColor(), iconColor())
        ),
        elevation = CardDefaults.cardElevation()
    ) {
        // The bottom padding of 24 dp is larger than the 16 dp used on the other sides. Because of
        // the horizontal centering, any section narrower than the card, such as the status row,
        // ends up centered rather than left-aligned.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The status row below is given the model's feedback field. Its text is shown exactly
            // as it arrives, with no mapping or formatting here.
            FeedbackTypeItemUi(feedbackInfoUiModel.feedbackStatusUiModel)
            Spacer(modifier = Modifier.height(16.dp))
            FeedbackStatusRow(feedbackInfoUiModel.feedback)
            Spacer(modifier = Modifier.height(12.dp))
            FeedbackDescription(feedbackInfoUiModel.feedDetail)
            Spacer(modifier = Modifier.height(12.dp))
            FeedbackInfoText(feedbackInfoUiModel.date)
        }
    }
}


@Composable
fun FeedbackStatusRow(feedbackStatus: String) {
    // The row wraps its content, so its own center arrangement has no visible effect, and the
    // enclosing Column does the centering. The 6 dp circle uses the dark primary color and is
    // separated from the caption by 8 dp.
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .background(
                    color = colorResource(R.color.bn_colorPrimaryDark),
                    shape = CircleShape
                ),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = feedbackStatus,
            color = hintColor(),
            style = MaterialTheme.captionTextStyle()
        )
    }
}


/**
 * The read-more and read-less labels share the same bold small style colored with ab_primary. That
 * style is turned into a SpanStyle with toSpanStyle, since the label styles are applied as spans
 * rather than as a full TextStyle. The description body itself uses the secondary text style in
 * the row color.
 */
@Composable
fun FeedbackDescription(description: String) {
    ExpandableText(
        text = description,
        style = MaterialTheme.secondaryTextStyle(),
        color = rowColor(),
        expandLabel = stringResource(R.string.read_more),
        collapseLabel = stringResource(R.string.read_less),
        expandStyle = MaterialTheme.typography.textSmBold.copy(
            color = colorResource(R.color.ab_primary),
        ).toSpanStyle(),
        collapseStyle = MaterialTheme.typography.textSmBold.copy(
            color = colorResource(R.color.ab_primary),
        ).toSpanStyle()
    )
}

/**
 * The time string is displayed as given, in the row color with the detail caption style, and no
 * date parsing or formatting happens here.
 */
@Composable
fun FeedbackInfoText(time: String) {
    Text(
        text = time,
        color = rowColor(),
        style = MaterialTheme.detailCaptionStyle()
    )
}
