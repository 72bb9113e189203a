/*
 * Renders a feedback status as a small rounded chip: a card whose fill and border colors depend on
 * the status tag, holding a colored dot and the status text in a centered row. Each card and text
 * color goes through pickByTheme with two candidates, so the chip's look depends both on the tag
 * and on what pickByTheme returns. The dot's color depends on the tag alone. The function reads
 * only the passed FeedbackStatusUiModel and keeps no state of its own.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.list.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.StatusTag
import com.evnorex.robi_airtel_super_app.ui.features.feedback.list.component.uimodel.FeedbackStatusUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textXsLight

@Composable
fun FeedbackTypeItemUi(feedbackStatusUiModel: FeedbackStatusUiModel) {
    Card(
        modifier = Modifier.wrapContentWidth().wrapContentHeight(),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(
            containerColor = when (feedbackStatusUiModel.tag) {
                // Fill by tag: OPEN gets the light blue, IN_PROGRESS the light orange, and any
                // other tag, CLOSED included, falls through to light green; outlineColor() is the
                // second candidate in every branch.
                StatusTag.OPEN -> pickByTheme(colorResource(R.color.allianceBlueLight), outlineColor())
                StatusTag.IN_PROGRESS -> pickByTheme(colorResource(R.color.allianceOrangeLight), outlineColor())
                else -> pickByTheme(colorResource(R.color.allianceGreenLight), outlineColor())
            }
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(
            1.dp,
            if (feedbackStatusUiModel.tag == StatusTag.CLOSED) {
                // Only CLOSED gets a green outline, while every other tag is bordered with
                // backgroundColor(); Color.Unspecified is the second candidate in both cases.
                pickByTheme(colorResource(R.color.allianceGreen), Color.Unspecified)
            } else {
                pickByTheme(backgroundColor(), Color.Unspecified)
            }
        )
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 6 dp circle marks the tag: green for CLOSED, blue for OPEN, and orange for any
            // other tag, such as IN_PROGRESS.
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .background(color = when (feedbackStatusUiModel.tag) {
                        StatusTag.CLOSED -> colorResource(R.color.allianceGreen)
                        StatusTag.OPEN -> colorResource(R.color.allianceBlue)
                        else -> colorResource(R.color.allianceOrange)
                    }, shape = CircleShape)
            )

            // Keeps an 8 dp gap between the dot and the label.
            Spacer(modifier = Modifier.width(8.dp))

            // Shows the status string exactly as the model gives it, so the label wording comes
            // from the model and not from the tag.
            Text(
                text = feedbackStatusUiModel.status,
                color = pickByTheme(colorResource(R.color.primaryTextColor), hintColor()),
                style = MaterialTheme.typography.textXsLight
            )
        }
    }
}
