/*
 * Factory object producing a new, empty live data holder for a plan purchase response.
 */
package net.solroza.airtelsc.ui.confirm_purchase

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.model.my_plan_new.BuyMyPlanResponse
import net.solroza.airtelsc.model.network_response.Resource

internal object PlanPurchaseLiveDataInitializer :
    () -> MutableLiveData<Resource<BuyMyPlanResponse>> {
    /**
     * Returns a distinct holder on every call, with no value set.
     */
    override fun invoke(): MutableLiveData<Resource<BuyMyPlanResponse>> {
        return MutableLiveData<Resource<BuyMyPlanResponse>>()
    }
}
