/*
 * Renders a complaint's progress timeline as a header label stacked above a full-width card that
 * holds one TimelineRow per model. TimeLineColumn places TimeLineHeader, a 10 dp gap and then
 * TimeLineCard. The isCompleted flag passes unchanged from the column to the card and on to every
 * row. Each row also gets a flag saying whether it is the final item.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.detail.timeline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.siminfo.simlist.SimItemInfoCard
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.TimeLineUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold

@Composable
fun TimeLineCard(items: List<TimeLineUiModel>, isCompleted: Boolean) {
    // The card stretches to the full available width, so the rows inside share one left edge
    // whatever the length of their text.
    SimItemInfoCard(modifier = Modifier.fillMaxWidth()) {
        // With an empty list no row is drawn and the card shows only its 20 dp padding; with three
        // items, only index 2 equals lastIndex.
        Column(
            Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The last row is flagged so it can be drawn without a trailing connector
            items.forEachIndexed { i: Int, model: TimeLineUiModel ->
                TimelineRow(model, i == items.lastIndex, isCompleted)
            }
        }
    }
}

@Composable
fun TimeLineColumn(timeLineUiModels: List<TimeLineUiModel>, isCompleted: Boolean) {
    // A plain Modifier is used, so the column's size comes only from the header and the card.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TimeLineHeader()
        Spacer(modifier = Modifier.height(10.dp))
        TimeLineCard(timeLineUiModels, isCompleted)
    }
}

@Composable
fun TimeLineHeader() {
    // The header reads its label from string resources, so it follows the device language, and it
    // uses the muted hint color with the small bold style.
    Text(
        text = stringResource(R.string.str_progress),
        color = hintColor(),
        style = MaterialTheme.typography.textSmBold
    )
}
