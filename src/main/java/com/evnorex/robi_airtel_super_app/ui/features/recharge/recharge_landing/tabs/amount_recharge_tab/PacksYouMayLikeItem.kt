/*
 * Shows the "packs you may like" section under the tab's payment methods. The items are collected
 * from the view model's suggestedOffersFlow, while the section title comes from the offer response
 * that AmountRechargeTab reads from its consumer. These two sources are separate, so the title and
 * the items can arrive at different times.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.suggestion.RechargeSpecificOfferResponse
import com.evnorex.robi_airtel_super_app.ui.components.FeatureTitle
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.PacksYouMayLikeSectionUi

class PacksYouMayLikeItem(
    private val viewModel: AmountRechargeViewModel,
    private val consumer: AutoUserActionConsumer<RechargeSpecificOfferResponse>,
    private val listState: LazyListState,
    private val payTypeState: State<PayType?>,
    private val offer: RechargeSpecificOfferResponse?,
) {
    @Composable
    operator fun LazyItemScope.invoke() {

        // The flow is collected with lifecycle awareness, so it stops collecting while the
        // lifecycle is below its active state. A null value is shown as an empty list.
        val offerList = viewModel.suggestedOffersFlow.collectAsStateWithLifecycle()

        val isLoading = consumer.loadingState.value
        val contentPadding = PaddingValues(horizontal = 0.dp)
        val isPostpaid = payTypeState.value == PayType.postpaid
        val suggestedOffers = offerList.value ?: listOf()


        // The top padding separates this section from the payment methods item above it in the
        // same lazy column.
        PacksYouMayLikeSectionUi(
            modifier = Modifier.padding(top = 32.dp),
            title = offer?.title ?: "",
            items = suggestedOffers,
            onClick = {},
        )

    }
}
