/*
 * Loads recharge offers from the API service and publishes the outcome as a Resource in
 * rechargeOfferListLiveData. It publishes loading first, then success with the body or an error
 * with a message. The request runs on the IO dispatcher in viewModelScope, so it is tied to the
 * view model's lifetime, and updates go through setOrPostValue.
 */
package net.solroza.airtelsc.ui.dashboard.offer.recharge_offers

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.core.setOrPostValue
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.model.recharge_offer.RechargeOffersResponse

class RechargeOffersViewModel(private val mApplication: Application) : AndroidViewModel(mApplication) {

    // MARK: - Properties ------------------------------------------------------------------------------------

    val rechargeOfferListLiveData by lazy {
        // Created lazily on first access; the same instance is kept for the life of the view
        // model.
        MutableLiveData<Resource<RechargeOffersResponse>>()
    }

    // MARK: - Functions -------------------------------------------------------------------------------------

    fun fetchRechargeOffers() {
        // Loading is published before the coroutine starts, so observers see it ahead of the
        // result.
        rechargeOfferListLiveData.setOrPostValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val apiService = ApiClient.getApiService()
                val response = apiService.getRechargeOffers()

                if (response.isSuccessful) {
                    // The body is passed on as it is and may be null even when the response is
                    // successful.
                    rechargeOfferListLiveData.setOrPostValue(Resource.success(response.body()))
                } else {
                    // A non-successful response uses the message that ErrorMapper derives from the
                    // error body.
                    rechargeOfferListLiveData.setOrPostValue(
                        Resource.error(
                            null,
                            ErrorMapper.getErrorMessage(response.errorBody())
                        )
                    )
                }
            } catch (e: Exception) {
                // Any exception from the call or parsing yields the generic string resource
                // instead of the exception text.
                rechargeOfferListLiveData.setOrPostValue(
                    Resource.error(
                        null,
                        mApplication.getString(R.string.text_something_went_wrong)
                    )
                )
                e.printStackTrace()
            }
        }
    }
}
