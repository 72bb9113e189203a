/*
 * Supplies the confirmation screen's balance and subscribed-plan data as LiveData. The requests
 * are delegated to ApiManager, and the plan request is skipped when ApiManager already holds
 * plans.
 */
package net.solroza.airtelsc.ui.pre_to_post.confirmation_page

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.ApiService
import net.solroza.airtelsc.networking.utils.ApiManager

class PreToPostConfirmationViewModel : BaseViewModel() {

    private val mApiInterface: ApiService by lazy { ApiClient.getApiService() }

    val prePaidBlanceLiveData by lazy { MutableLiveData<LiveDataModel>() }

    val subscribedPlans by lazy { MutableLiveData<LiveDataModel>() }

    /**
     * Both paths end in subscribedPlans, so the observer receives the same LiveDataModel shape
     * whether the plans came from ApiManager.subscribedPlan or from loadSubscribedPlans.
     */
    fun loadSubscribedPlans() {
        val cachedPlans = ApiManager.subscribedPlan
        // Already loaded plans are published without a new request
        if (cachedPlans != null) {
            subscribedPlans.postValue(LiveDataModel(true, response = cachedPlans))
            return
        }
        ApiManager.loadSubscribedPlans {
            subscribedPlans.postValue(it)
        }
    }

    fun loadPrepaidBalance() {
        // No cache check is made here, so each call asks ApiManager for the prepaid bill.
        // postValue allows the callback to run off the main thread.
        ApiManager.loadPrepaidBill {
            prePaidBlanceLiveData.postValue(it)
        }
    }

}
