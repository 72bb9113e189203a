/*
 * Builds the customer-service section: a centred title, a 32dp gap, then one row per
 * CustomerServiceUiModel, each using the same onItemClick. CustomerServiceList places the title
 * and items in a Column. CustomerServiceItems adds no container of its own, so its rows and
 * spacers stack directly inside that Column.
 */
package com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.service

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor

@Composable
fun CustomerServiceList(
    customerServiceUiModels: List<CustomerServiceUiModel>,
    onItemClick: (CustomerServiceUiModel) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CustomerServiceTitle()
        Spacer(Modifier.height(32.dp))
        CustomerServiceItems(
            list = customerServiceUiModels,
            onItemClick = onItemClick
        )
    }

}

@Composable
fun CustomerServiceTitle() {
    // Full width is needed so that TextAlign.Center centres the title across the screen rather
    // than within the text's own width.
    Text(
        text = stringResource(R.string.customerAndServiceTitle),
        modifier = Modifier
            .fillMaxWidth(1f),
        color = hintColor(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleMedium
    )
}

@Composable
fun CustomerServiceItems(
    list: List<CustomerServiceUiModel>,
    onItemClick: (CustomerServiceUiModel) -> Unit,
) {
    list.forEachIndexed { index, item ->
        CustomerServiceItemUi(item, onItemClick)
        // Adds gaps only between rows. For 3 items, indices 0 and 1 get a 16dp spacer and index 2
        // gets none, so there is no trailing gap. An empty list produces no rows at all.
        if (index < list.size - 1) {
            Spacer(Modifier.height(16.dp))
        }
    }

}
