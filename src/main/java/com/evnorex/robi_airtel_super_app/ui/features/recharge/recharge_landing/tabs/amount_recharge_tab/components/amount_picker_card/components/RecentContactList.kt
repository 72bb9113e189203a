/*
 * Shows a list of recent recharge entries fetched through the amount-recharge view model, each
 * drawn as a tappable row that hands the picked entry back to the caller. A user-action consumer
 * runs the fetch, exposes the loaded list as state, and sets a local loading flag that makes the
 * progress container show its indicator. The fetch runs on first composition and only when the
 * list is still null or empty.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RecentRechargeItem
import com.evnorex.robi_airtel_super_app.data.model.NameWiseContact
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel

@Composable
fun RecentContactList(
    modifier: Modifier,
    onPicked: (RecentRechargeItem) -> Unit
) {
    val viewModel: AmountRechargeViewModel = hiltViewModel()
    val isLoading = remember { mutableStateOf(false) }
    // The consumer's state holds the list that the header and rows read, and onLoading copies its
    // progress into isLoading.
    val getRecentRechargeListAutoConsumer = autoUserActionConsumer<List<RecentRechargeItem>>(
        onLoading = {
            isLoading.value = it
        })

    val recentRechargeItemsResponse by getRecentRechargeListAutoConsumer.state

    // Load the recent recharges only when nothing has been loaded yet
    LaunchedEffect(Unit) {
        // The state is read once at launch, and because the effect is keyed on Unit, later changes
        // to the list never rerun this check.
        val existing = recentRechargeItemsResponse
        if (existing.isNullOrEmpty()) {
            getRecentRechargeListAutoConsumer.bindAction {
                viewModel.getRecentRechargeList()
            }
        }
    }

    CenterProgressContainer(
        isLoading = isLoading.value,
    ) {

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Header
            recentRechargeItemsResponse?.let {
                // The header appears only for a non-empty list, so an empty result draws neither a
                // title nor any rows.
                if (it.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.recent_recharge),
                        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)
                    )
                }
            }

            recentRechargeItemsResponse?.forEach { item ->
                val wrapMsisdn = listOf(item.msisdn ?: "")
                val contact = NameWiseContact(
                    item.name ?: "",
                    null,
                    wrapMsisdn
                )
                RecentRechargeComponentItem(
                    amount = item.amount,
                    item = contact,
                    onPicked = { onPicked(item) },
                    modifier = Modifier.padding(bottom = 8.dp)
                )
            }
        }
    }
}
