/*
 * Binds loaders to two auto user action consumers rather than calling them directly. The details
 * loader is bound only while no VAS details are held, and the recharge loader only when the
 * Recharge buying option is selected.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail

import androidx.compose.runtime.State

import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasDetails
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.ui_model.VasPackBuyingOption

fun loadVasPlanDetails(
    vasDetailsAutoConsumer: AutoUserActionConsumer<Unit>,
    rechargeInfoAutoConsumer: AutoUserActionConsumer<Unit>,
    vasDetails: State<VasDetails?>,
    viewModel: VasSubscriptionDetailsViewModel,
    vasId: String,
    selectedBuyingOption: State<VasPackBuyingOption?>
) {
    // The check runs at each call, so once details are loaded, later calls skip binding the
    // details loader.
    if (vasDetails.value == null) {
        vasDetailsAutoConsumer.bindAction { loadVasDetails(viewModel, vasId) }
    }
    if (selectedBuyingOption.value is VasPackBuyingOption.Recharge)
        rechargeInfoAutoConsumer.bindAction { loadRechargeInfo(viewModel) }
}
