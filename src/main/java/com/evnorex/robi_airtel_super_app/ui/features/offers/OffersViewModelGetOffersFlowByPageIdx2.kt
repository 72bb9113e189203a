/*
 * Turns one pager page's offer list into CommonState values, emitting Fetching first so collectors
 * get a state before all combined sources have emitted.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.CommonState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

fun OffersViewModel.getOffersFlowByPageIdx(pageIdx: Int): Flow<CommonState<out OfferListByTabData>> {
    // The explicit type arguments widen each Success to CommonState<out OfferListByTabData>, so
    // onStart can emit Fetching into the same flow.
    return getCurrentOfferByPageIdx(pageIdx).map<OfferListByTabData, CommonState<out OfferListByTabData>> { offerCat ->
        CommonState.Success(offerCat)
    }.onStart { emit(CommonState.Fetching) }
}
