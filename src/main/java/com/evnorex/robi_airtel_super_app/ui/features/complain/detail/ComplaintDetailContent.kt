/*
 * Lays out the complaint detail screen as one lazily scrolled column with four items in fixed
 * order: the timeline built from the model's timeline entries, a 20.dp gap, the complaint info
 * section, and a 100.dp trailing spacer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.info.ComplaintInfoSection
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.info.uimodel.ComplainDetailUiModel
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.timeline.TimeLineColumn

@Composable
fun ComplaintDetailContent(modifier: Modifier, expanded: Boolean, complainDetailUiModel: ComplainDetailUiModel) {
    LazyColumn(modifier = modifier) {
        item {
            //TimeLine Section
            TimeLineColumn(timeLineUiModels = complainDetailUiModel.timeLineUiModels, isCompleted = expanded)
        }
        item {
            Spacer(modifier = Modifier.height(20.dp))
        }
        item {
            //Complaint Info Section
            ComplaintInfoSection(complainDetailUiModel.complaintInfoUiModels)
        }
        item {
            // Leaves 100.dp of empty space after the info section, so the column can scroll its
            // last rows further up than the content alone would allow.
            Spacer(modifier = Modifier.height(100.dp))
        }
    }
}
