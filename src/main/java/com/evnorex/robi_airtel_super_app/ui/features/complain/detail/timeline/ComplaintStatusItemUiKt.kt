/*
 * Draws one entry of a complaint status timeline with Jetpack Compose: a left column holding a
 * circular status icon over a connector line, and a right column with the status label, date and
 * description. TimelineRow sizes the row to its content's minimum intrinsic height, so the
 * connector in the full-height left column stretches as tall as the text beside it. Colours and
 * icons come from the model's date, its status tag and the isHighlighted flag, and a null date
 * marks a step not yet reached. isLast drops both the connector and the trailing gap so the final
 * entry ends flush.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.detail.timeline

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.StatusTag
import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.TimeLineUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.textTinyBold
import com.evnorex.robi_airtel_super_app.ui.theme.textTinyLight
import com.evnorex.robi_airtel_super_app.ui.theme.textXsLight

@Composable
fun TimelineRow(
    timeLineUiModel: TimeLineUiModel,
    isLast: Boolean,
    isHighlighted: Boolean
) {
    // IntrinsicSize.Min gives the row a bounded height; without it, fillMaxHeight in
    // TimelineContent and the weighted divider would have no finite height to fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        TimelineContent(timeLineUiModel, isLast, isHighlighted)
        Spacer(modifier = Modifier.width(16.dp))
        TimelineItem(model = timeLineUiModel, isLast)
    }
}

@Composable
fun TimelineItem(
    model: TimeLineUiModel,
    isLast: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // SpaceBetween puts the label at the start and the date at the end, with at least 10
            // dp between them.
            StatusLabel(model)
            Spacer(modifier = Modifier.width(10.dp))
            TitleText(model)
        }
        Spacer(modifier = Modifier.height(8.dp))
        DescriptionText(model)
        if (!isLast)
            // This trailing gap also sets how far the connector runs below the description toward
            // the next entry's icon.
            Spacer(modifier = Modifier.height(30.dp))
    }
}

@Composable
fun TitleText(model: TimeLineUiModel) {
    // A null date shows the upcoming string; the same null check drives the highlighted colours in
    // StatusColor and StatusIcon. One unwrapped line keeps the date beside the label and
    // ellipsizes it when space runs short.
    Text(
        text = model.date
            ?: stringResource(id = R.string.upcoming),
        color = rowColor(),
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = MaterialTheme.typography.textXsLight
    )
}

@Composable
fun DescriptionText(model: TimeLineUiModel) {
    // A null description renders as empty text, and the 8 dp spacer above it still stays.
    Text(
        text = model.description ?: "",
        color = rowColor(),
        style = MaterialTheme.typography.textTinyBold
    )
}

@Composable
fun TimelineDivider(
    model: TimeLineUiModel,
    isHighlighted: Boolean,
    modifier: Modifier
) {
    Divider(
        modifier = modifier,
        thickness = 2.dp,
        color = StatusColor(model, isHighlighted)
    )
}

@Composable
fun StatusColor(
    model: TimeLineUiModel,
    isHighlighted: Boolean
): Color {
    // A null date takes priority and always gives highlighted. With a date, a highlighted entry is
    // always regular. Only non-highlighted entries vary by tag: CANCEL gives error, IN_PROGRESS
    // gives inProgress, and any other tag gives regular.
    return colorResource(
        id = if (model.date == null) {
            R.color.highlighted
        }else if (!isHighlighted) {
            when (model.complaintStatus.tag) {
                StatusTag.CANCEL -> R.color.error
                StatusTag.IN_PROGRESS -> R.color.inProgress
                else -> R.color.regular
            }
        } else R.color.regular
    )
}

@Composable
fun StatusIcon(
    model: TimeLineUiModel,
    isHighlighted: Boolean
) {
    // Highlighted forces the done icon whatever the tag. Otherwise IN_PROGRESS and CANCEL get
    // their own icons, and every other tag falls back to done.
    val icon = if (isHighlighted) {
        R.drawable.ic_done
    } else when (model.complaintStatus.tag) {
        StatusTag.IN_PROGRESS -> R.drawable.ic_in_progress
        StatusTag.CANCEL -> R.drawable.ic_disabled
        else -> R.drawable.ic_done
    }
    Box(
        modifier = Modifier
            .size(24.dp)
            .background(
                StatusColor(model, isHighlighted),
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            colorFilter = ColorFilter.tint(
                colorResource(
                id = if (model.date == null) {
                    R.color.highlighted
                } else {
                    R.color.backgroundColor
                }
            )
            )
        )
    }
}

@Composable
fun StatusLabel(model: TimeLineUiModel) {
    // The label colour ignores both date and highlight. CANCEL is always error, and every other
    // tag uses hintColor.
    Text(
        text = model.complaintStatus.status,
        color = if (model.complaintStatus.tag ==  StatusTag.CANCEL) colorResource(
            id = R.color.error
        ) else hintColor(),
        style = MaterialTheme.typography.textTinyLight
    )
}

@Composable
fun TimelineContent(
    model: TimeLineUiModel,
    isLast: Boolean,
    isHighlighted: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StatusIcon(model, isHighlighted)

        // With weight 1f the divider takes whatever column height is left after the 24 dp icon.
        if (!isLast) {
            TimelineDivider(
                modifier = Modifier.weight(1f),
                model = model,
                isHighlighted = isHighlighted
            )
        }
    }
}
