/*
 * Exposes the loyalty point balance, the redeemable pack list and the result of redeeming a pack
 * to the UI through LiveData. The balance and the pack list are loaded through ApiManager
 * callbacks that post into their LiveData. A purchase runs from sendPurchaseRedeemablePack into
 * postPurchaseRedeemablePack, which calls apiService on the IO dispatcher and hands a
 * LiveDataModel back to a callback that posts it. A running flag per request makes a repeat call
 * return early while one is still in flight.
 */
package net.solroza.airtelsc.ui.dashboard.offer.redeemable_packs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.w
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.data_pack.DataPackageModel
import net.solroza.airtelsc.model.lms_points.LoyaltyPointBalanceModel
import net.solroza.airtelsc.networking.ApiService
import net.solroza.airtelsc.networking.utils.ApiManager

class RedeemableViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "RedeemableVM"
    }

    //API related fields
    private var isRedeemablePackApiRunning = false
    /**
     * While a flag is true, the matching private request method returns at once without calling
     * the API; the finally block resets it after success, an error response or an exception.
     */
    private var isPurchaseRedeemablePackApiRunning = false

    //Loyalty point live data
    val loyaltyPointLiveData by lazy { MutableLiveData<LoyaltyPointBalanceModel?>() }

    //Purchase redeemable pack live data
    val purchaseRedeemablePackLiveData by lazy { MutableLiveData<LiveDataModel>() }
    /**
     * Holds the body of the last successful purchase response; it is null until then, or after
     * clearPurchaseRedeemablePack.
     */
    private var purchaseRedeemablePackResponseModel: SuccessResponse? = null

    //Redeemable pack live data
    val redeemablePackLiveData by lazy { MutableLiveData<LiveDataModel>() }
    private var redeemablePackResponseModel: DataPackageModel? = null

    /**
     * Lazy, so ApiClient.apiService() is first called when the first request runs.
     */
    private val apiService: ApiService by lazy {
        ApiClient.apiService()
    }

    private fun getRedeemablePack(redeemablePackApiCallback: ((LiveDataModel) -> Unit)? = null) {
        if (isRedeemablePackApiRunning) return

        isRedeemablePackApiRunning = true

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val response = apiService.getRedeemablePacks()
                    if (response.isSuccessful) {
                        redeemablePackResponseModel = response.body()
                        redeemablePackApiCallback?.invoke(
                            LiveDataModel(
                                status = true,
                                data = redeemablePackResponseModel
                            )
                        )
                    } else {
                        redeemablePackApiCallback?.invoke(
                            LiveDataModel(
                                error = ErrorMapper.mapErrorMessage(response.errorBody()),
                                code = response.code(),
                                status = false
                            )
                        )
                    }
                } catch (exception: Exception) {
                    redeemablePackApiCallback?.invoke(LiveDataModel(status = false))
                } finally {
                    isRedeemablePackApiRunning = false
                }
            }
        }
    }

    private fun postPurchaseRedeemablePack(
        packId: String,
        purchaseRedeemablePackApiCallback: ((LiveDataModel) -> Unit)? = null
    ) {
        // A second purchase started while one is running is dropped, and its callback is never
        // invoked, so nothing is posted for it.
        if (isPurchaseRedeemablePackApiRunning) return

        isPurchaseRedeemablePackApiRunning = true

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // A 2xx response gives status true with the body, a non-2xx response gives
                    // status false with the mapped error body and the HTTP code, and a thrown
                    // exception gives status false only.
                    val response = apiService.redeemLoyaltyPoint(packId)
                    if (response.isSuccessful) {
                        purchaseRedeemablePackResponseModel = response.body()
                        purchaseRedeemablePackApiCallback?.invoke(
                            LiveDataModel(
                                status = true,
                                data = purchaseRedeemablePackResponseModel
                            )
                        )
                    } else {
                        purchaseRedeemablePackApiCallback?.invoke(
                            LiveDataModel(
                                error = ErrorMapper.mapErrorMessage(response.errorBody()),
                                code = response.code(),
                                status = false
                            )
                        )
                    }
                } catch (exception: Exception) {
                    // This failure carries no error text or code, unlike the non-2xx branch.
                    purchaseRedeemablePackApiCallback?.invoke(LiveDataModel(status = false))
                } finally {
                    // Without this reset, every later purchase would return early at the guard.
                    isPurchaseRedeemablePackApiRunning = false
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only logs a warning after the base cleanup.
        w(message = "onCleared() called", tag = TAG)
    }

    fun clearPurchaseRedeemablePack() {
        purchaseRedeemablePackResponseModel = null
    }

    fun clearRedeemablePack() {
        redeemablePackResponseModel = null
    }

    fun fetchLoyaltyPointBalance() {
        // Once the load finishes, the balance is read back from ApiManager; a missing balance is
        // posted as null so observers still receive an update.
        ApiManager.loadLoyaltyPointsBalance {
            ApiManager.getLoyaltyPointBalance()?.let { model ->
                loyaltyPointLiveData.postValue(model)
            } ?: loyaltyPointLiveData.postValue(null)
        }
    }

    fun fetchRedeemablePack() {
        // This path goes through ApiManager rather than apiService, and it posts whatever
        // LiveDataModel the loader hands back.
        ApiManager.loadRedeemablePackList {
            redeemablePackLiveData.postValue(it)
        }
    }

    fun sendPurchaseRedeemablePack(packId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // postPurchaseRedeemablePack starts its own coroutine and returns at once, so this
                // catch only sees exceptions thrown while starting it; request failures come back
                // through the callback.
                postPurchaseRedeemablePack(packId = packId) {
                    purchaseRedeemablePackLiveData.postValue(it)
                }
            } catch (exception: Exception) {
                // Posts a failure with an empty error text and no code.
                purchaseRedeemablePackLiveData.postValue(LiveDataModel(status = false, error = ""))
                exception.printStackTrace()
            }
        }
    }
}
