/*
 * Factory returning a new MutableLiveData of LiveDataModel, holding no value, every time it runs.
 */
package net.solroza.airtelsc.ui.recharge_payment

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.model.LiveDataModel

internal object RechargePaymentViewModelQuickRechargesLiveData : () -> MutableLiveData<LiveDataModel> {

    override fun invoke(): MutableLiveData<LiveDataModel> {
        return MutableLiveData()
    }
}
