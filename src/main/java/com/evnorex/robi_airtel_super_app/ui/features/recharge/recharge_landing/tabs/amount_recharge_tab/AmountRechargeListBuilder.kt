/*
 * Adds the amount-recharge rows to a lazy list. The order of the item calls is the order on
 * screen: one row per recharge number, then an optional add-number button, a header, an offers
 * section and a bottom spacer. Recharge info and selected numbers are read from State, so the
 * button check runs again when they change.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.RechargeInfoResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.suggestion.RechargeSpecificOfferResponse
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.home_page.MultiCaseFunction
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype

fun LazyListScope.AmountRechargeListBuilder(
    items: List<RechargeNumber>,
    rechargeType: Rechargetype,
    rechargeInfo: State<RechargeInfoResponse?>,
    selectedNumbers: State<Map<String, String>>,
    onAddNumber: () -> Unit,
    listState: LazyListState,
    viewModel: AmountRechargeViewModel,
    consumer: AutoUserActionConsumer<Any?>,
    offersListState: LazyListState,
    offersState: State<OffersState>,
    specificOffer: RechargeSpecificOfferResponse
) {
    // Row keys come from MultiCaseFunction(3). Each row also gets its index and the whole list, so
    // it can render in relation to the other numbers.
    itemsIndexed(items, key = MultiCaseFunction(3)) { index, item ->
        RechargeLandingListItem(index, item, items, rechargeType)
    }

    if(rechargeInfo.value!=null && rechargeType==Rechargetype.recharge){
            // A null limit falls back to 10. For example, with a limit of 5 and 5 selected values,
            // the add button is hidden; with 4 selected it shows.
            if(selectedNumbers.value.values.size<(rechargeInfo.value?.maxAllowedRechargeNumber?:10)){
                item {
                    AddNumberButton(
                        selectedNumbers,
                        rechargeInfo,
                        onAddNumber
                    )
                }
            }
    }


    // The constant key gives the header one stable identity across recompositions.
    item(key = "key"){
        RechargeListHeader(listState, rechargeInfo)
    }

    // The offers section appears only for exactly one number; an empty list or several numbers
    // shows none.
    if(items.size==1){

        item {
            RechargeSpecificOfferSection(
                viewModel = viewModel,
                consumer = consumer,
                offersListState = offersListState,
                offersState = offersState,
                specificOffer = specificOffer
            )
        }
    }

    // Adds 150dp of empty space after the last row.
    item {
        Spacer(Modifier.padding(bottom = 150.dp))
    }
}
