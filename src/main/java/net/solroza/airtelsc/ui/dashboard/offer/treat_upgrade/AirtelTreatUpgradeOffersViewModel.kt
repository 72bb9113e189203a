/*
 * Loads upgrade offers and submits a purchase for a pack id through ApiService, publishing each
 * outcome as a LiveDataModel on one of two LiveData streams. Each public method starts a coroutine
 * on the IO dispatcher and passes a callback to a private worker. The worker checks its running
 * flag, calls the API, caches the response body and reports either success with the body or
 * failure with a mapped message and HTTP code. The clear methods drop only the cached bodies.
 */
package net.solroza.airtelsc.ui.dashboard.offer.treat_upgrade

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import net.solroza.airtelsc.networking.ApiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.logWarning
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.elite_offers.AirtelTreatOffersResponse
import net.solroza.airtelsc.networking.ApiService

class AirtelTreatUpgradeOffersViewModel : BaseViewModel() {

    private val apiService: ApiService by lazy { ApiClient.getApiService() }

    /**
     * Set before the request starts and reset in finally. A second call made while a request is in
     * flight returns at once, and nothing is posted for it.
     */
    private var isRobiEliteUpgradeOffersApiRunning = false
    /**
     * Written only when a response is successful, and also sent as the success data. Reset to null
     * by clearRobiEliteUpgradeOffers.
     */
    private var robiEliteUpgradeOffersResponseModel: AirtelTreatOffersResponse? = null
    val robiEliteUpgradeOffersLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }

    private var isPurchaseEliteOfferApiRunning = false
    private var purchaseEliteOfferResponseModel: SuccessResponse? = null
    val purchaseEliteOfferLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }

    private fun getRobiEliteUpgradeOffers(callback: ((LiveDataModel) -> Unit)? = null) {
        if (isRobiEliteUpgradeOffersApiRunning) return

        isRobiEliteUpgradeOffersApiRunning = true

        // The callback runs on Dispatchers.IO, so the public callers hand values to LiveData with
        // postValue rather than setValue.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val response = apiService.getRobiEliteOffers()

                    if (response.isSuccessful) {
                        robiEliteUpgradeOffersResponseModel = response.body()

                        callback?.invoke(
                            LiveDataModel(
                                isSuccess = true,
                                data = robiEliteUpgradeOffersResponseModel
                            )
                        )
                    } else {
                        // A non-2xx response reports isSuccess false with the message ErrorMapper
                        // builds from the error body. For example, a 404 gives responseCode 404.
                        callback?.invoke(
                            LiveDataModel(
                                isSuccess = false,
                                message = ErrorMapper.getErrorMessage(response.errorBody()),
                                responseCode = response.code()
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Any thrown exception, such as a network failure, yields isSuccess false with
                    // no message or response code.
                    callback?.invoke(LiveDataModel(isSuccess = false))
                } finally {
                    // Runs on every path, so a failed or thrown request never leaves the guard
                    // stuck.
                    isRobiEliteUpgradeOffersApiRunning = false
                }
            }
        }
    }

    private fun postPurchaseEliteOffer(
        packId: String,
        callback: ((LiveDataModel) -> Unit)? = null
    ) {
        // Same single-in-flight guard as the offers request, tracked by a separate flag so the two
        // requests do not block each other.
        if (isPurchaseEliteOfferApiRunning) return

        isPurchaseEliteOfferApiRunning = true

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val response = apiService.purchaseRobiEliteOffer(packId)

                    if (response.isSuccessful) {
                        purchaseEliteOfferResponseModel = response.body()

                        callback?.invoke(
                            LiveDataModel(
                                isSuccess = true,
                                data = purchaseEliteOfferResponseModel
                            )
                        )
                    } else {
                        callback?.invoke(
                            LiveDataModel(
                                isSuccess = false,
                                message = ErrorMapper.getErrorMessage(response.errorBody()),
                                responseCode = response.code()
                            )
                        )
                    }
                } catch (e: Exception) {
                    callback?.invoke(LiveDataModel(isSuccess = false))
                } finally {
                    isPurchaseEliteOfferApiRunning = false
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        "onCleared() called".logWarning(TAG)
    }

    /**
     * Only the cached body is dropped. robiEliteUpgradeOffersLiveData keeps its last posted value.
     */
    fun clearRobiEliteUpgradeOffers() {
        robiEliteUpgradeOffersResponseModel = null
    }

    /**
     * Only the cached body is dropped. purchaseEliteOfferLiveData keeps its last posted value.
     */
    fun clearPurchaseEliteOffer() {
        purchaseEliteOfferResponseModel = null
    }

    /**
     * Request errors are already turned into failure models inside getRobiEliteUpgradeOffers. This
     * catch sees only exceptions thrown while starting that call, and posts a failure with an
     * empty message.
     */
    fun fetchAirtelTreatUpgradeOffers() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                getRobiEliteUpgradeOffers {
                    robiEliteUpgradeOffersLiveData.postValue(it)
                }
            } catch (e: Exception) {
                robiEliteUpgradeOffersLiveData.postValue(
                    LiveDataModel(
                        isSuccess = false,
                        message = ""
                    )
                )
                e.printStackTrace()
            }
        }
    }

    /**
     * Works like fetchAirtelTreatUpgradeOffers, but routes the purchase result for packId to
     * purchaseEliteOfferLiveData.
     */
    fun sendPurchaseEliteOffer(packId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                postPurchaseEliteOffer(packId) {
                    purchaseEliteOfferLiveData.postValue(it)
                }
            } catch (e: Exception) {
                purchaseEliteOfferLiveData.postValue(
                    LiveDataModel(
                        isSuccess = false,
                        message = ""
                    )
                )
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Tag used for the warning logged in onCleared.
         */
        private const val TAG = "AirtelTreatUpgradeOffersVM"
    }
}
