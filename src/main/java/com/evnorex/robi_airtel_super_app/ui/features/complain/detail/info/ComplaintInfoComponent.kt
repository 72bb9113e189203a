/*
 * Lays out a list of complaint info models under a section title. The first three at most go into
 * a top row, and any after the third go into a two-column grid below it. ComplaintInfoSection
 * makes the split. ComplaintInfoRow puts item 0 in a ComplaintCard beside a stack of items 1 and
 * 2. ComplaintInfoGrid pairs the remaining items into rows, and every item except the first is
 * shown through ComplaintInfoItemUi.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.detail.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.info.uimodel.ComplaintInfoUiModel

@Composable
fun ComplaintInfoSection(complaintInfoUiModels: List<ComplaintInfoUiModel>) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight()
            .padding(horizontal = 8.dp)
    ) {
        // Section title
        Text(
            text = stringResource(R.string.complaint_info_title),
            style = MaterialTheme.typography.headlineSmall,
            color = hintColor(),
        )

        Spacer(Modifier.height(16.dp))

        // An empty list shows only the title, and this check is needed because ComplaintInfoRow
        // reads index 0 without checking.
        if (complaintInfoUiModels.isNotEmpty()) {
            // Only the first three models reach the row, so five models send indices 0 to 2 here
            // and 3 to 4 to the grid.
            if (complaintInfoUiModels.size > 3) {
                ComplaintInfoRow(complaintInfoUiModels = complaintInfoUiModels.subList(0, 3))
            } else {
                ComplaintInfoRow(complaintInfoUiModels = complaintInfoUiModels)
            }

            if (complaintInfoUiModels.size > 3) {
                ComplaintInfoGrid(
                    complaintInfoUiModels =
                        complaintInfoUiModels.subList(
                            3,
                            complaintInfoUiModels.size
                        )
                )
            }
        }
    }
}

@Composable
fun ComplaintInfoRow(
    complaintInfoUiModels: List<ComplaintInfoUiModel>
) {
    // Both halves use weight(1f), so the card and the stack split the width left after the 16dp
    // gap evenly.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {
        // Main complaint card
        ComplaintCard(
            modifier = Modifier.weight(1f),
            complaintInfoUiModel = complaintInfoUiModels[0]
        )

        Spacer(Modifier.width(16.dp))

        // Secondary information in a vertical stack
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top
        ) {
            // minOf limits the stack to items 1 and 2. With a one-item list, subList(1, 1) is
            // empty, so the right half stays blank but still takes half the width.
            complaintInfoUiModels.subList(1, minOf(3, complaintInfoUiModels.size)).forEach { model ->
                ComplaintInfoItemUi(model)
                // The spacer comes after every item, including the last, so the stack ends with
                // 14dp of trailing space.
                Spacer(Modifier.height(14.dp))
            }
        }
    }
}

@Composable
fun ComplaintInfoGrid(complaintInfoUiModels: List<ComplaintInfoUiModel>) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The loop steps through even indices, and each row shows items i and i+1, so three grid
        // items give rows (0, 1) and (2, spacer).
        for (i in complaintInfoUiModels.indices step 2) {
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // First card
                ComplaintInfoItemUi(
                    modifier = Modifier.weight(1f),
                    complaintInfoUiModel = complaintInfoUiModels[i]
                )

                if (i + 1 < complaintInfoUiModels.size) {
                    ComplaintInfoItemUi(
                        modifier = Modifier.weight(1f),
                        complaintInfoUiModel = complaintInfoUiModels[i + 1]
                    )
                } else {
                    // With an odd count, the weighted spacer fills the empty second slot, so the
                    // last item keeps half the width instead of stretching across the row.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
