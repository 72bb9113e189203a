/*
 * Holds the observable state for a recharge payment screen: quick recharges, invoice and checkout
 * URLs, linked payment accounts, saved numbers, account linking and pin-less payments. Each public
 * method starts work in viewModelScope, mostly on Dispatchers.IO, and reports its outcome as a
 * LiveDataModel on its own stream. Values are sent with postValue because results arrive off the
 * main thread. The bKash and Nagad linking-URL fetches call the API directly and map success,
 * error body and exception into LiveDataModel. linkAccount is guarded by a flag, so only one link
 * request can start at a time.
 */
package net.solroza.airtelsc.ui.recharge_payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.recharge_payment.payment.RechargeInput
import net.solroza.airtelsc.utils.ApiError
import net.solroza.airtelsc.model.instant_payments.InstantPaymentLinkCheckoutResponse

class RechargePaymentViewModel : BaseViewModel() {

    /**
     * Each stream is created lazily on first access, whether that access is an observer
     * subscribing or a result being posted.
     */
    val quickRechargesLiveData by lazy { MutableLiveData<LiveDataModel>() }

    val bkashInvoiceUrlLiveData by lazy { MutableLiveData<LiveDataModel>() }

    val portWalletInvoiceUrlLiveData by lazy { MutableLiveData<LiveDataModel>() }

    val paymentAccountsLiveData by lazy { MutableLiveData<LiveDataModel>() }

    val bkashNagadTokenizedCheckoutLiveData by lazy { MutableLiveData<LiveDataModel>() }

    val unlinkAccountLiveData by lazy { MutableLiveData<LiveDataModel>() }

    val savedNumbersLiveData by lazy { MutableLiveData<LiveDataModel>() }

    val linkAccountLiveData by lazy { MutableLiveData<LiveDataModel>() }

    /**
     * ApiManager calls back with a ready LiveDataModel. postValue is used because the callback may
     * run on any thread.
     */
    fun getQuickRecharges() {
        ApiManager.loadQuickRecharges {
            quickRechargesLiveData.postValue(it)
        }
    }

    fun getBkashPaymentUrl(amount: String, msisdn: String, isNewAccountNumber: Boolean? = null) {
        viewModelScope.launch(Dispatchers.IO) {

            // fetchBkashPaymentUrl posts the outcome to bkashInvoiceUrlLiveData.
            fetchBkashPaymentUrl(amount, msisdn, isNewAccountNumber)
        }
    }

    /**
     * Parameters left out by the caller are sent as empty strings. Note that the call below passes
     * amount before msisdn.
     */
    fun getPortWalletPaymentUrl(
        msisdn: String = "",
        amount: String = "",
        email: String = "",
        defaultNetwork: String = "",
        isNewAccountNumber: Boolean?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            loadPortWalletPaymentUrl(amount, msisdn, email, defaultNetwork, isNewAccountNumber)
        }
    }

    /**
     * The checkout helper takes msisdn before amount, which is the reverse of this method's
     * parameter order.
     */
    fun getBkashCheckoutUrls(
        amount: String,
        msisdn: String,
        shopId: Int,
        isNewAccountNumber: Boolean? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            // bKash and Nagad share bkashNagadTokenizedCheckoutLiveData, so the last checkout to
            // finish is the one observers see.
            fetchBkashCheckoutUrls(msisdn, amount, shopId, isNewAccountNumber)
        }
    }

    fun getNagadCheckoutUrls(
        amount: String,
        msisdn: String,
        shopId: Int,
        isNewAccountNumber: Boolean? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            loadNagadCheckoutUrls(msisdn, amount, shopId, isNewAccountNumber)
        }
    }

    /**
     * Backing stream for bKash linking URLs, exposed through linkBkashLiveData.
     */
    private val _linkBkashLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }

    /**
     * Produces one of three outcomes: success with the response body, an HTTP error with parsed
     * details, or an exception mapped by ErrorMapper.
     */
    fun fetchBkashLinkingURLs() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.getApiService().getBkashLinkingCheckoutURLs()

                if (response.isSuccessful) {
                    _linkBkashLiveData.postValue(
                        LiveDataModel(
                            isSuccess = true,
                            data = response.body()
                        )
                    )
                } else {
                    // The as? cast gives null when there is no error body or the parser returns
                    // some other type. Both cases are handled as having no reason.
                    val model = response.errorBody()?.let {
                        ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                    } as? FailedResponseModel

                    // For example, a 500 whose body has no reason is posted as errorType COMMON,
                    // reason "", responseCode 500. A body that carries a reason is posted as
                    // OTHERS with that reason.
                    _linkBkashLiveData.postValue(
                        LiveDataModel(
                            isSuccess = false,
                            errorType = if (model?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                            reason = model?.reason ?: "",
                            responseCode = response.code()
                        )
                    )
                }
            } catch (exception: Exception) {

                // A thrown exception means there is no HTTP response, so responseCode and reason
                // keep their LiveDataModel defaults.
                _linkBkashLiveData.postValue(
                    LiveDataModel(
                        isSuccess = false,
                        errorType = ErrorMapper.toApiError(exception)
                    )
                )
            }
        }
    }

    private val _linkNagadLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }

    /**
     * Same result mapping as fetchBkashLinkingURLs, but it uses the Nagad endpoint and posts to
     * _linkNagadLiveData.
     */
    fun fetchNagadLinkingURLs() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.getApiService().getNagadLinkingCheckoutURLs()
                if (response.isSuccessful)
                    _linkNagadLiveData.postValue(
                        LiveDataModel(
                            isSuccess = true,
                            data = response.body()
                        )
                    )
                else {
                    val model = response.errorBody()?.let {
                        ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                    } as? FailedResponseModel

                    _linkNagadLiveData.postValue(
                        LiveDataModel(
                            isSuccess = false,
                            errorType = if (model?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                            reason = model?.reason ?: "",
                            responseCode = response.code()
                        )
                    )
                }
            } catch (exception: Exception) {
                _linkNagadLiveData.postValue(
                    LiveDataModel(
                        isSuccess = false,
                        errorType = ErrorMapper.toApiError(exception)
                    )
                )
            }
        }
    }

    /**
     * The coroutine starts on viewModelScope's default dispatcher, and withContext moves
     * loadPaymentAccounts onto IO.
     */
    fun fetchPaymentAccounts() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loadPaymentAccounts()
            }
        }
    }

    /**
     * No dispatcher is given, so this work runs on viewModelScope's default dispatcher rather than
     * IO.
     */
    fun doUnlinkToLinkedPaymentAccount(type: String) {
        viewModelScope.launch {
            doUnlinkToLinkedPaymentAccountWork(type)
        }
    }

    fun fetchSaveNumbers() {
        ApiManager.fetchSavedNumbers {
            savedNumbersLiveData.postValue(it)
        }
    }

    /**
     * The callback wraps this view model so that link results can reach it. Any exception thrown
     * while starting the request becomes a failure with an empty reason.
     */
    fun linkAccount(type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                getLinkAccountUrls(type, RechargePaymentViewModelLinkAccountCallback(this@RechargePaymentViewModel))
            }catch (e: Exception) {
                linkAccountLiveData.postValue(LiveDataModel(isSuccess = false, reason = ""))
                e.printStackTrace()
            }
        }
    }

    /**
     * Volatile keeps the flag's latest value visible across the IO and main threads that read it.
     */
    @Volatile
    var isLinkAccountApiRunning = false
    var linkAccountResponseModel: InstantPaymentLinkCheckoutResponse? = null

    private fun getLinkAccountUrls(
        paymentProvider: String,
        callback: ((LiveDataModel) -> Unit)? = null
    ) {
        // The check and the set happen under one lock, so two concurrent calls cannot both pass.
        // The losing call returns silently and posts nothing.
        synchronized(this) {
            // Ignore the call while a link request is already in flight
            if (isLinkAccountApiRunning) return

            isLinkAccountApiRunning = true
        }

        // This launch uses the default dispatcher, not the IO dispatcher of the caller in
        // linkAccount.
        viewModelScope.launch {
            fetchLinkAccountUrls(paymentProvider, callback)
        }
    }

    val linkBkashLiveData: MutableLiveData<LiveDataModel>
        get() = _linkBkashLiveData

    val linkNagadLiveData: MutableLiveData<LiveDataModel>
        get() = _linkNagadLiveData

    /**
     * Public mutable backing stream. Observers should use the read-only pinLessPaymentLiveData
     * below.
     */
    val _pinLessPaymentLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }

    val pinLessPaymentLiveData: LiveData<LiveDataModel>
        get() = _pinLessPaymentLiveData

    /**
     * A null parameter list is passed on as an empty list.
     */
    fun doNagadPinLessPayment(params: List<RechargeInput>? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            nagadPinLessPaymentWork(params.orEmpty())
        }
    }

    /**
     * Mirrors doNagadPinLessPayment for bKash, and a null list again becomes an empty one.
     */
    fun doBkashPinLessPayment(params: List<RechargeInput>? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            bkashPinLessPaymentWork(params.orEmpty())
        }
    }
}
