/*
 * Manages a user's instant-payment accounts: it loads them, links and unlinks them, links and
 * unlinks pin-less bKash and Nagad accounts, and changes the default account, running each
 * ApiService call on the IO dispatcher. Every result is wrapped in a LiveDataModel and posted to a
 * LiveData field that the UI observes. Three public calls (fetchPaymentAccounts, linkAccount,
 * sendUnlinkAccount) go through private helpers that take a callback. Each helper uses a Boolean
 * flag to drop a request while one of the same kind is running, caches the response body, and
 * hands the result to the callback, which posts it. The other public methods call the service and
 * post directly, and the pin-less bKash and Nagad variants share one stream per action.
 */
package net.solroza.airtelsc.ui.instant_payments.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.extension.logD
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.instant_payments.InstantPaymentLinkCheckoutResponse
import net.solroza.airtelsc.model.instant_payments.InstantPaymentsAccountsResponse
import net.solroza.airtelsc.model.instant_payments.PaymentAccount
import net.solroza.airtelsc.networking.ApiService
import net.solroza.airtelsc.ui.instant_payments.addpayment.PaymentMethodItem
import net.solroza.airtelsc.utils.ApiError
import net.solroza.airtelsc.utils.SingleLiveEvent

class InstantPaymentsViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "InstantPaymentsVM"
    }

    /**
     * Created on first use; the pin-less link fetches below call ApiClient.service() themselves
     * rather than reading this field.
     */
    internal val apiService: ApiService by lazy { ApiClient.service() }

    /**
     * All of these streams are filled with postValue from background coroutines, so observers
     * receive the value on the main thread and may miss intermediate values if two posts land
     * before one is dispatched.
     */
    val paymentAccountsLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    val linkAccountLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    val unlinkAccountLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    /**
     * Declared as a SingleLiveEvent, unlike the plain MutableLiveData streams around it.
     */
    val changeDefaultAccountLiveData: SingleLiveEvent<LiveDataModel> by lazy { SingleLiveEvent<LiveDataModel>() }

    val unlinkPinLessAccountLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    private val _linkPinLessAccountLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    /**
     * The getter returns the same mutable object as the private backing field, so callers typed
     * against this property can still post to it.
     */
    val linkPinLessAccountLiveData: MutableLiveData<LiveDataModel>
        get() = _linkPinLessAccountLiveData

    /**
     * Each cache holds the body of the last successful call of its kind, which may itself be null.
     * A failed call leaves the previous value in place.
     */
    internal var paymentAccountsResponseModel: InstantPaymentsAccountsResponse? = null
    internal var linkAccountResponseModel: InstantPaymentLinkCheckoutResponse? = null
    internal var unlinkAccountResponseModel: SuccessResponse? = null

    // Guards that skip a request while the same one is still running
    internal var isPaymentAccountsApiRunning: Boolean = false
    internal var isLinkAccountApiRunning: Boolean = false
    internal var isUnlinkAccountApiRunning: Boolean = false

    /**
     * With type "bkash" the cached checkout response gets isBkash = true; any other type, such as
     * "nagad", sets it false. The flag is written only when a callback is supplied.
     */
    private fun getLinkAccountUrls(type: String, linkAccountApiCallback: ((LiveDataModel) -> Unit)? = null) {
        if (isLinkAccountApiRunning) {
            return
        }

        // Set before launching, so a second call made before the coroutine even starts is already
        // dropped.
        isLinkAccountApiRunning = true

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val response = apiService.getLinkAccountUrls(type)
                    if (response.isSuccessful) {
                        linkAccountResponseModel = response.body()
                        if (linkAccountApiCallback != null) {
                            linkAccountResponseModel?.isBkash = type == "bkash"
                            linkAccountApiCallback(LiveDataModel(isSuccessful = true, data = linkAccountResponseModel))
                        }
                    } else {
                        if (linkAccountApiCallback != null) {
                            // A non-success response carries the mapped error text and the HTTP
                            // code. The exception path below carries neither.
                            val errorBodyJson = ErrorMapper.message(response.errorBody())
                            linkAccountApiCallback(LiveDataModel(isSuccessful = false, error = errorBodyJson, httpCode = response.code()))
                        }
                    }

                } catch (ex: Exception) {
                    linkAccountApiCallback?.invoke(LiveDataModel(isSuccessful = false))
                } finally {
                    // Reset in finally so the guard is released after success, HTTP failure,
                    // exception or cancellation alike; otherwise every later call would return
                    // early.
                    isLinkAccountApiRunning = false
                }
            }
        }
    }


    /**
     * Same guard, cache and callback pattern as getLinkAccountUrls, applied to the account list. A
     * call made while a load is running returns without invoking the callback.
     */
    private fun getPaymentAccounts(paymentAccountsApiCallback: ((LiveDataModel) -> Unit)? = null) {
        if (isPaymentAccountsApiRunning) {
            return
        }

        isPaymentAccountsApiRunning = true

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val response = apiService.getPaymentAccounts()
                    if (response.isSuccessful) {
                        paymentAccountsResponseModel = response.body()
                        if (paymentAccountsApiCallback != null) {
                            paymentAccountsApiCallback.invoke(LiveDataModel(isSuccessful = true, data = paymentAccountsResponseModel))
                        }
                    } else {
                        if (paymentAccountsApiCallback != null) {
                            val errorBodyJson = ErrorMapper.message(response.errorBody())
                            paymentAccountsApiCallback.invoke(LiveDataModel(isSuccessful = false, error = errorBodyJson, httpCode = response.code()))
                        }
                    }
                } catch (ex: Exception) {
                    paymentAccountsApiCallback?.invoke(LiveDataModel(isSuccessful = false))
                } finally {
                    isPaymentAccountsApiRunning = false
                }
            }
        }
    }

    /**
     * Same pattern for unlinking. The cached SuccessResponse is replaced only when the server
     * answers successfully.
     */
    private fun postUnlinkAccount(type: String, unlinkAccountApiCallback: ((LiveDataModel) -> Unit)? = null) {
        if (isUnlinkAccountApiRunning) {
            return
        }

        isUnlinkAccountApiRunning = true

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val response = apiService.unlinkAccount(type)
                    if (response.isSuccessful) {
                        unlinkAccountResponseModel = response.body()
                        if (unlinkAccountApiCallback != null) {
                            unlinkAccountApiCallback.invoke(LiveDataModel(isSuccessful = true, data = unlinkAccountResponseModel))
                        }
                    } else {
                        if (unlinkAccountApiCallback != null) {
                            val errorBodyJson = ErrorMapper.message(response.errorBody())
                            unlinkAccountApiCallback.invoke(LiveDataModel(isSuccessful = false, error = errorBodyJson, httpCode = response.code()))
                        }
                    }
                } catch (ex: Exception) {
                    unlinkAccountApiCallback?.invoke(LiveDataModel(isSuccessful = false))
                } finally {
                    isUnlinkAccountApiRunning = false
                }
            }
        }
    }

    /**
     * Nothing is launched or posted when the account or its token is null. On success the data is
     * the response body. On failure the data is the account passed in, so an observer can tell
     * which account the change was attempted for. A missing error body or exception message
     * becomes "".
     */
    fun changeDefaultPaymentAccount(account: PaymentAccount?) {
        account?.token?.let { accountToken ->
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val response = apiService.changeDefaultPaymentAccount(accountToken)
                    val liveDataModel = if (response.isSuccessful) {
                        LiveDataModel(isSuccessful = true, data = response.body())
                    } else {
                        val responseErrorBodyText = response.errorBody()?.let { ErrorMapper.message(it) }
                        LiveDataModel(
                            isSuccessful = false,
                            error = responseErrorBodyText ?: "",
                            httpCode = response.code(),
                            data = account
                        )
                    }
                    changeDefaultAccountLiveData.postValue(liveDataModel)
                } catch (ex: Exception) {
                    changeDefaultAccountLiveData.postValue(
                        LiveDataModel(
                            isSuccessful = false,
                            error = ex.message ?: "",
                            data = account
                        )
                    )
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Clears only the cached model. paymentAccountsLiveData keeps whatever it last posted.
     */
    fun clearPaymentAccounts() {
        paymentAccountsResponseModel = null
    }

    /**
     * A failure is classified by parsing the error body as FailedResponseModel. If there is no
     * body, the body does not parse, or its reason is null, the result is COMMON with error "". If
     * there is a reason, the result is OTHERS with that reason as the text. A thrown exception is
     * mapped by ErrorMapper.toApiError with no HTTP code.
     */
    fun fetchBkashLinkingURLs() {
        viewModelScope.launch(Dispatchers.IO) {
            try {

                val response = ApiClient.service().getBkashLinkingCheckoutURLs()
                if (response.isSuccessful) {
                    _linkPinLessAccountLiveData.postValue(LiveDataModel(isSuccessful = true, data = response.body()))
                } else {
                    val error = response.errorBody()?.let { ResponseBodyParser.parse(it, FailedResponseModel::class.java) } as? FailedResponseModel
                    if (error?.reason == null) {
                        _linkPinLessAccountLiveData.postValue(LiveDataModel(isSuccessful = false, errorType = ApiError.COMMON, error = error?.reason ?: "", httpCode = response.code()))
                    } else {
                        _linkPinLessAccountLiveData.postValue(LiveDataModel(isSuccessful = false, errorType = ApiError.OTHERS, error = error?.reason ?: "", httpCode = response.code()))
                    }
                }
            } catch (e: Exception) {

                _linkPinLessAccountLiveData.postValue(LiveDataModel(isSuccessful = false, errorType = ErrorMapper.toApiError(e)))
            }
        }
    }

    /**
     * Identical to the bKash fetch except for the endpoint. Both post to the same stream, so a
     * result does not say which provider produced it.
     */
    fun fetchNagadLinkingURLs() {
        viewModelScope.launch(Dispatchers.IO) {
            try {

                val response = ApiClient.service().getNagadLinkingCheckoutURLs()
                if (response.isSuccessful) {
                    _linkPinLessAccountLiveData.postValue(LiveDataModel(isSuccessful = true, data = response.body()))
                } else {
                    val error = response.errorBody()?.let { ResponseBodyParser.parse(it, FailedResponseModel::class.java) } as? FailedResponseModel
                    if (error?.reason == null) {
                        _linkPinLessAccountLiveData.postValue(LiveDataModel(isSuccessful = false, errorType = ApiError.COMMON, error = error?.reason ?: "", httpCode = response.code()))
                    } else {
                        _linkPinLessAccountLiveData.postValue(LiveDataModel(isSuccessful = false, errorType = ApiError.OTHERS, error = error?.reason ?: "", httpCode = response.code()))
                    }
                }
            } catch (e: Exception) {

                _linkPinLessAccountLiveData.postValue(LiveDataModel(isSuccessful = false, errorType = ErrorMapper.toApiError(e)))
            }
        }
    }


    /**
     * The outer coroutine only starts the helper, which launches its own coroutine and catches
     * network errors there. So this catch sees only what the helper throws synchronously. If a
     * load is already running, this call posts nothing of its own.
     */
    fun fetchPaymentAccounts() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                getPaymentAccounts { liveDataModel ->
                    paymentAccountsLiveData.postValue(liveDataModel)
                }
            } catch (ex: Exception) {
                paymentAccountsLiveData.postValue(LiveDataModel(isSuccessful = false, error = ""))
                ex.printStackTrace()
            }
        }
    }


    /**
     * Delegates to getLinkAccountUrls. A call made while a link request is running is silently
     * dropped.
     */
    fun linkAccount(type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                getLinkAccountUrls(type) { liveDataMode ->
                    linkAccountLiveData.postValue(liveDataMode)
                }
            } catch (ex: Exception) {
                linkAccountLiveData.postValue(LiveDataModel(isSuccessful = false, error = ""))
                ex.printStackTrace()
            }
        }
    }

    /**
     * Delegates to postUnlinkAccount, whose flag drops overlapping unlink requests.
     */
    fun sendUnlinkAccount(type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                postUnlinkAccount(type) { liveDataModel ->
                    unlinkAccountLiveData.postValue(liveDataModel)
                }
            } catch (ex: Exception) {
                unlinkAccountLiveData.postValue(LiveDataModel(isSuccessful = false, error = ""))
                ex.printStackTrace()
            }
        }
    }

    /**
     * The type strings here match the "bkash" value that getLinkAccountUrls compares against when
     * setting isBkash.
     */
    fun getAddPaymentMethods() = listOf(
        PaymentMethodItem(type = "bkash", nameId = R.string.bkash, iconId = R.drawable.ic_payment_bkash),
        PaymentMethodItem(type = "nagad", nameId = R.string.nagad, iconId = R.drawable.ic_payment_new_nagad),
    )

    /**
     * Has no in-flight guard, so repeated calls each hit the server and each post a result.
     */
    fun unlinkPinLessBkash() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.unlinkPinLessBkash()
                if (response.isSuccessful) {
                    unlinkPinLessAccountLiveData.postValue(LiveDataModel(isSuccessful = true, data = response.body()))
                } else {
                    unlinkPinLessAccountLiveData.postValue(LiveDataModel(isSuccessful = false, error = ErrorMapper.message(response.errorBody()), httpCode = response.code()))
                }
            } catch (e: Exception) {
                unlinkPinLessAccountLiveData.postValue(LiveDataModel(isSuccessful = false))
            }
        }
    }

    /**
     * Posts to the same stream as the bKash unlink, so observers handle both providers through one
     * observer.
     */
    fun unlinkPinLessNagad() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.unlinkPinLessNagad()
                if (response.isSuccessful) {
                    unlinkPinLessAccountLiveData.postValue(LiveDataModel(isSuccessful = true, data = response.body()))
                } else {
                    unlinkPinLessAccountLiveData.postValue(LiveDataModel(isSuccessful = false, error = ErrorMapper.message(response.errorBody()), httpCode = response.code()))
                }
            } catch (e: Exception) {
                unlinkPinLessAccountLiveData.postValue(LiveDataModel(isSuccessful = false))
            }
        }
    }

    /**
     * Only adds a log line. Coroutines in viewModelScope are cancelled by the framework when the
     * ViewModel is cleared, which triggers the helpers' finally blocks.
     */
    override fun onCleared() {
        super.onCleared()
        logD("onCleared() called", TAG)
    }
}
