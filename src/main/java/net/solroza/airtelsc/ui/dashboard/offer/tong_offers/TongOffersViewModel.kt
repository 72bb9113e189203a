/*
 * Holds the offer screens' state: it loads the general offer list and the location-based special
 * offers, caches each response, and exposes results through LiveData that the UI observes. The
 * public fetch methods start coroutines that call private loaders. Each loader first checks a
 * "running" flag, then either returns its cached model or calls ApiService on the IO dispatcher,
 * and hands the result to a callback that posts it to LiveData. The clear methods drop a cache, so
 * the next fetch goes back to the network. Balance, purchase and subscribe requests each report
 * through their own LiveData.
 */
package net.solroza.airtelsc.ui.dashboard.offer.tong_offers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.extension.log
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.tong_offer.response.special_offer.SpecialOfferModel
import net.solroza.airtelsc.model.tong_offer.response.tong_offer_v2.OfferModel
import net.solroza.airtelsc.model.tong_offer.response.tong_offer_v2.OfferResponseModel
import net.solroza.airtelsc.networking.ApiService
import net.solroza.airtelsc.networking.utils.ApiManager

class TongOffersViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "MyOffersVM"

        enum class OfferType {
            DATA, BUNDLE, NEWSIM, VOICE, SPECIAL
        }
    }

    /**
     * Cache for the general offer list. It is only null before the first successful load, after
     * clearMyOffers(), or when a successful response had an empty body, in which case the next
     * call fetches again.
     */
    internal var myOffersResponseModel: OfferResponseModel? = null
    private var myDataOffers: MutableList<OfferModel>? = null
    private var myBundleOffers: MutableList<OfferModel>? = null
    private var myNewSimOffers: MutableList<OfferModel>? = null
    private var myVoiceOffers: MutableList<OfferModel>? = null
    private var mySpecialOffers: SpecialOfferModel? = null
    /**
     * Written inside the synchronized block and read from coroutine threads, so the check and set
     * in getMyOffers cannot both pass for two callers at the same time.
     */
    @Volatile
    private var isMyOffersApiRunning: Boolean = false

    internal var mySpecialOffersResponseModel: SpecialOfferModel? = null
    private var isMySpecialOffersApiRunning: Boolean = false

    internal val apiService: ApiService by lazy { ApiClient.instance.apiService() }

    val tongOffersLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }
    val mySpecialOffersLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }
    val purchaseOfferLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }
    val balanceLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }
    val subscribeLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }

    /**
     * If a load is already running, this returns without invoking the callback, so a second caller
     * gets no result. A cache hit calls back synchronously on the caller's thread. A network load
     * calls back on an IO thread, so callbacks must not touch LiveData.value directly.
     */
    private fun getMyOffers(callback: ((LiveDataModel) -> Unit)? = null) {
        synchronized(this) {
            if (isMyOffersApiRunning) return
            isMyOffersApiRunning = true
        }

        // A cached model is delivered without a request. The flag must be reset here because the
        // finally block below only runs on the network path.
        if (myOffersResponseModel != null) {
            callback?.invoke(
                LiveDataModel(
                    success = true,
                    data = myOffersResponseModel
                )
            )

            isMyOffersApiRunning = false
            return
        }

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val response = apiService.getTongOffer()
                    if (response.isSuccessful) {
                        myOffersResponseModel = response.body()
                        callback?.invoke(
                            LiveDataModel(
                                success = true,
                                data = myOffersResponseModel
                            )
                        )
                    } else {
                        callback?.invoke(
                            LiveDataModel(
                                success = false,
                                error = ErrorMapper.fromErrorBody(response.errorBody()),
                                errorCode = response.code()
                            )
                        )
                    }
                } catch (ex: Exception) {
                    // The exception is swallowed and only success = false is reported, with no
                    // error text or code.
                    callback?.invoke(
                        LiveDataModel(
                            success = false
                        )
                    )
                } finally {
                    // Resetting the flag in finally means a failed or thrown request does not
                    // block later fetches.
                    isMyOffersApiRunning = false
                }
            }
        }
    }

    /**
     * This works the same way as getMyOffers, but the flag is not synchronized. The cache also
     * ignores latitude and longitude: once a result is stored, calls with other coordinates get
     * that same result until clearMySpecialOffers() is called.
     */
    private fun getMySpecialOffers(
        latitude: String,
        longitude: String,
        callback: ((LiveDataModel) -> Unit)? = null
    ) {
        // Check-then-set without a lock.
        if (isMySpecialOffersApiRunning) return
        isMySpecialOffersApiRunning = true

        if (mySpecialOffersResponseModel != null) {
            callback?.invoke(
                LiveDataModel(
                    success = true,
                    data = mySpecialOffersResponseModel
                )
            )

            isMySpecialOffersApiRunning = false
            return
        }

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val response = apiService.getLocationOffer(latitude, longitude)
                    if (response.isSuccessful) {
                        mySpecialOffersResponseModel = response.body()
                        callback?.invoke(
                            LiveDataModel(
                                success = true,
                                data = mySpecialOffersResponseModel
                            )
                        )
                    } else {
                        callback?.invoke(
                            LiveDataModel(
                                success = false,
                                error = ErrorMapper.fromErrorBody(response.errorBody()),
                                errorCode = response.code(),
                            )
                        )
                    }
                } catch (ex: Exception) {
                    callback?.invoke(
                        LiveDataModel(
                            success = false
                        )
                    )
                } finally {
                    isMySpecialOffersApiRunning = false
                }
            }
        }
    }

    /**
     * The prepaid balance held by ApiManager is set to null before the reload. The callback
     * assigns value rather than posting it, so it has to arrive on the main thread.
     */
    fun getBalance() {
        ApiManager.setPrepaidBalance(null)
        ApiManager.loadPrepaidBill {
            balanceLiveData.value = it
        }
    }

    override fun onCleared() {
        super.onCleared()

        log("onCleared() called", TAG)
    }

    /**
     * Call this before fetchMyOffers() to force a fresh request instead of the cached list.
     */
    fun clearMyOffers() {
        myOffersResponseModel = null
    }

    fun clearMySpecialOffers() {
        mySpecialOffersResponseModel = null
    }

    /**
     * getMyOffers returns as soon as it has launched its own coroutine. This catch therefore only
     * sees exceptions thrown before that launch. Request failures are reported through the
     * callback.
     */
    fun fetchMyOffers() {
        viewModelScope.launch(context = Dispatchers.IO) {
            try {
                getMyOffers {
                    // postValue is used because the callback may run on the IO thread.
                    tongOffersLiveData.postValue(it)
                }
            } catch (e: Exception) {
                // The fallback error is an empty string, which is different from the null error
                // used on the loader's own exception path.
                tongOffersLiveData.postValue(LiveDataModel(success = false, error = ""))
                e.printStackTrace()
            }
        }
    }

    /**
     * The coordinates are passed as strings, unchanged, to getLocationOffer.
     */
    fun fetchMySpecialOffers(latitude: String, longitude: String) {
        viewModelScope.launch(context = Dispatchers.IO) {
            try {
                getMySpecialOffers(latitude, longitude) {
                    mySpecialOffersLiveData.postValue(it)
                }
            } catch (e: Exception) {
                mySpecialOffersLiveData.postValue(LiveDataModel(success = false, error = ""))
                e.printStackTrace()
            }
        }
    }

    /**
     * Purchases by ID and by USSD report to the same purchaseOfferLiveData, so an observer cannot
     * tell which path produced a result.
     */
    fun purchaseOfferWithID(offerId: String) {
        viewModelScope.launch(context = Dispatchers.Default) {
            ApiManager.purchaseOfferWithId(offerId) {
                purchaseOfferLiveData.value = it
            }
        }
    }

    fun purchaseOfferWithUSSD(ussd: String) {
        viewModelScope.launch(context = Dispatchers.Default) {
            ApiManager.purchaseOfferWithUssd(ussd) {
                purchaseOfferLiveData.value = it
            }
        }
    }

    /**
     * The request runs on IO, then switches to Main so the result can be assigned with value.
     */
    fun subscribeSpecialOffer(ticketId: String, price: String) {
        viewModelScope.launch(context = Dispatchers.IO) {
            try {
                // This calls ApiClient directly instead of using the lazy apiService field. Both
                // come from ApiClient.instance.apiService().
                val response =
                    ApiClient.instance.apiService().subscribeOffer(ticketId, price)

                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        subscribeLiveData.value =
                            LiveDataModel(success = true, data = response.body())
                    } else {
                        // The error body is parsed as SuccessResponse, and its reason becomes the
                        // error text. If the body is missing or parses into another type, the as?
                        // cast gives null and error stays null, while errorCode still carries the
                        // HTTP status.
                        val errorMsg = response.errorBody()?.let {
                            ResponseBodyParser.parse(it, SuccessResponse::class.java)
                        } as? SuccessResponse

                        subscribeLiveData.value =
                            LiveDataModel(
                                success = false,
                                errorCode = response.code(),
                                error = errorMsg?.reason
                            )
                    }
                }
            } catch (e: Exception) {
                // postValue is used here because the exception may be thrown on the IO thread or
                // inside the Main block, and postValue works from either.
                subscribeLiveData.postValue(
                    LiveDataModel(false, ErrorMapper.fromException(e)))
            }
        }
    }
}
