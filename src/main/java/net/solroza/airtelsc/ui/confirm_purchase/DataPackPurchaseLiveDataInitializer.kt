/*
 * Supplies a fresh, empty live data holder for a data pack purchase result, as an object usable as
 * a no-argument factory function.
 */
package net.solroza.airtelsc.ui.confirm_purchase

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.model.pack_purchase_success.PackPurchaseSuccessResponse

internal object DataPackPurchaseLiveDataInitializer :
    () -> MutableLiveData<Resource<PackPurchaseSuccessResponse>> {
    /**
     * Each call builds a new instance with no value set yet.
     */
    override fun invoke(): MutableLiveData<Resource<PackPurchaseSuccessResponse>> {
        return MutableLiveData<Resource<PackPurchaseSuccessResponse>>()
    }
}
