package net.solroza.airtelsc.ui.recharge_payment

import net.solroza.airtelsc.core.e0_2
import net.solroza.airtelsc.model.LiveDataModel

/**
 * Each invoke returns a new instance, so no instance is shared between callers.
 */
internal object RechargePaymentViewModelSavedNumbersLiveData : () -> e0_2<LiveDataModel> {

    override fun invoke(): e0_2<LiveDataModel> {
        return e0_2()
    }
}
