/*
 * Factory object producing a new, empty live data holder for an elite pack purchase's generic
 * success response.
 */
package net.solroza.airtelsc.ui.confirm_purchase

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.network_response.Resource

internal object ElitePackPurchaseLiveDataInitializer :
    () -> MutableLiveData<Resource<SuccessResponse>> {
    /**
     * Returns a distinct holder on every call.
     */
    override fun invoke(): MutableLiveData<Resource<SuccessResponse>> {
        return MutableLiveData<Resource<SuccessResponse>>()
    }
}
