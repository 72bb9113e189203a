/*
 * Works as a no-argument factory that hands back a fresh, empty MutableLiveData of LiveDataModel
 * on every call.
 */
package net.solroza.airtelsc.ui.recharge_payment

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.model.LiveDataModel

internal object BkashNagadTokenizedCheckoutLiveDataInitializer : () -> MutableLiveData<LiveDataModel> {
    override operator fun invoke(): MutableLiveData<LiveDataModel> = MutableLiveData()
}
