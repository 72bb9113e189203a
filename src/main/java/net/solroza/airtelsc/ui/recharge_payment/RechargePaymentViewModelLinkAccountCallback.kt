/*
 * Forwards each LiveDataModel it receives into the view model's linkAccountLiveData through
 * setOrPostValue, acting as a function-typed callback.
 */
package net.solroza.airtelsc.ui.recharge_payment

import net.solroza.airtelsc.core.setOrPostValue
import net.solroza.airtelsc.model.LiveDataModel

internal class RechargePaymentViewModelLinkAccountCallback(
    private val viewModel: RechargePaymentViewModel
) : (LiveDataModel) -> Unit {

    override fun invoke(model: LiveDataModel) {
        viewModel.linkAccountLiveData.setOrPostValue(model)
    }
}
