/*
 * Lays out the body of the complaint list screen, with a scrollable column of complaint cards
 * above one complaint button. Each card reports taps through onComplaintClick with its own model,
 * and the button's addComplain callback is wired to onRetry.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.features.complain.list.component.ComplainButton
import com.evnorex.robi_airtel_super_app.ui.features.complain.list.component.ComplainItemUi
import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.ComplaintUiModel

@Composable
fun ComplainListContent(
    modifier: Modifier,
    complaintUiModels: List<ComplaintUiModel>,
    onComplaintClick: (ComplaintUiModel) -> Unit,
    onRetry: () -> Unit
) {
    // The caller's modifier is applied to this outer Column, so it bounds both the list and the
    // button.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives the list all the height left over after the spacer and the button,
        // which keeps the button at the bottom even when the list is empty or short.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // No key is given, so items are tracked by their position, and the index is ignored.
            itemsIndexed(complaintUiModels) { _, complaintUiModel ->

                ComplainItemUi(
                    complaintUiModel = complaintUiModel,
                    onAction = onComplaintClick
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))


        ComplainButton(
            addComplain = onRetry
        )

    }
}
