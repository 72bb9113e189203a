/*
 * Three function-object callbacks for the loan screen. One reloads loan data through an auto
 * user-action consumer. One scrolls a lazy list in a coroutine. One opens recharge landing with
 * the profile's msisdn and an amount.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanDataItem
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.RechargeLandingDataModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LoanItemClickHandler(
    private val consumer: AutoUserActionConsumer<Any?>,
    private val viewModel: LoanViewModel,
) : (LoanDataItem) -> Unit {

    override fun invoke(loanItem: LoanDataItem) {
        // The clicked item is not used; the reload is handed to the consumer as a block rather
        // than run here.
        consumer.consume { viewModel.loadData() }
    }
}

class LoanScreenCallbacks(
    private val host: CoroutineScope,
    private val listState: LazyListState,
) : (Int) -> Unit {

    override fun invoke(offset: Int) {
        // animateScrollToItem suspends, so it runs in a new coroutine on the host scope, and the
        // offset is an item index.
        host.launch { listState.animateScrollToItem(offset) }
    }
}

internal class RechargeNavigator(
    private val navController: NavHostController,
    private val profileState: State<LoanProfileModel?>,
) : (Int?) -> Unit {

    override fun invoke(amount: Int?) {
        // A null profile gives a null msisdn, and a null amount is passed on unchanged.
        val model = RechargeLandingDataModel(profileState.value?.msisdn, amount)
        navController.navigate(RechargeRoute.RechargeLandingRoute(model))
    }
}
