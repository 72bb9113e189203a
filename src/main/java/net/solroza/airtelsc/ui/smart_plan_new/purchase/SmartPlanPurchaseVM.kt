/*
 * Drives the smart plan purchase screen. It keeps a Compose `uiState` that `onUiEvent` and the two
 * validators replace by copying, and it runs every network call on `Dispatchers.IO` inside
 * `viewModelScope`. Each call posts its outcome to its own LiveData, and the purchase and gift
 * calls share one stream. The linked payment account list comes from `fetchPaymentAccounts`, and
 * `addLinkedPaymentAccount` edits it in place. Until the fetch has posted a list, the Bkash/Nagad
 * helpers return `false` or `null`, so the fetch should run before they are relied on.
 */
package net.solroza.airtelsc.ui.smart_plan_new.purchase

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.extension.isValidEmail
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.RechargeValidationResponse
import net.solroza.airtelsc.model.availableBalanceOrLimit
import net.solroza.airtelsc.model.currentBalance
import net.solroza.airtelsc.model.instant_payments.InstantPaymentsAccountsResponse
import net.solroza.airtelsc.model.instant_payments.PaymentAccount
import net.solroza.airtelsc.model.instant_payments.isBkash
import net.solroza.airtelsc.model.instant_payments.isNagad
import net.solroza.airtelsc.model.instant_payments.isPinLessPayment
import net.solroza.airtelsc.utils.ApiError
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.InputValidator

class SmartPlanPurchaseVM : BaseViewModel() {

    /**
     * Each change replaces the whole state object through `copy`, so Compose sees a new value and
     * recomposes; the private setter keeps writes inside this ViewModel.
     */
    var uiState by mutableStateOf(SmartPlanPurchaseUiState())
        private set

    /**
     * Holds the prepaid balance or the postpaid available limit, whichever
     * `loadAvailableBalanceOrLimit` fetched; it becomes `null` after an exception and is left
     * unchanged after an unsuccessful HTTP response.
     */
    val availableBalanceOrLimitLiveData: MutableLiveData<Double> by lazy { MutableLiveData() }
    /**
     * Both `giftMyPlan` and `purchaseMyPlan` post here, so an observer cannot tell from the value
     * alone which of the two produced it.
     */
    val planPurchaseLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }
    val validateRechargeParamsLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }
    private val _giftSendOtpLiveData = MutableLiveData<LiveDataModel>()
    /**
     * Stays `null` until `fetchPaymentAccounts` posts; after that it always holds a list, which is
     * empty on any failure.
     */
    private val _paymentAccountsLiveData: MutableLiveData<ArrayList<PaymentAccount>> by lazy {
        MutableLiveData()
    }


    /**
     * Exposed with the mutable LiveData type, so code outside can also set the list, not only
     * observe it.
     */
    val paymentAccountsLiveData: MutableLiveData<ArrayList<PaymentAccount>>
        get() = _paymentAccountsLiveData

    /**
     * Read-only view of the OTP result so that only `giftSendOtp` can post to it.
     */
    val giftSendOtpLiveData: LiveData<LiveDataModel>
        get() = _giftSendOtpLiveData

    val redeemEasyPointLivedata: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }

    /**
     * Checks if a linked payment account of the type `Bkash` exists.
     *
     * @return `true` if a linked Bkash account exists; otherwise, `false`.
     */
    fun checkIsAlreadyBkashLinked(): Boolean {
        val paymentAccounts = paymentAccountsLiveData.value
        // Covers both the not-yet-fetched (`null`) and the fetched-but-empty cases.
        if (paymentAccounts.isNullOrEmpty()) return false

        return paymentAccounts.any {
            it.isBkash()
        }
    }

    /**
     * Checks if a linked payment account of the type Nagad exists.
     *
     * @return `true` if a Nagad account is linked; otherwise, `false`.
     */
    fun checkIsAlreadyNagadLinked(): Boolean {
        val paymentAccounts = paymentAccountsLiveData.value
        if (paymentAccounts.isNullOrEmpty()) return false

        return paymentAccounts.any { it.isNagad() }
    }

    /**
     * Checks if a linked payment account is identified as Bkash and is marked as pinless payment.
     *
     * @return `true` if a pinless Bkash account is linked; otherwise, `false`.
     */
    fun isLinkedBkashIsPinless(): Boolean {
        // Only `null` needs an early return here, since `any` on an empty list already yields
        // `false`.
        val accounts = paymentAccountsLiveData.value ?: return false
        return accounts.any { it.isBkash() && it.isPinLessPayment() }
    }

    /**
     * Checks if a linked Nagad account supports pinless payments.
     *
     * @return `true` if a pinless Nagad account is linked; otherwise, `false`.
     */
    fun isLinkedNagadIsPinless(): Boolean {
        val accounts = paymentAccountsLiveData.value ?: return false
        return accounts.any { it.isNagad() && it.isPinLessPayment() }
    }

    /**
     * Retrieves the first linked BKash payment account from the current list of payment accounts.
     *
     * @return The first linked BKash `PaymentAccount` instance if found; otherwise, `null`.
     */
    fun linkedBkashAccount(): PaymentAccount? {
        // Takes the first match in list order, so if several Bkash accounts exist the earlier one
        // from the server response wins; `null` also when the list has not been fetched.
        return paymentAccountsLiveData.value?.filter { it.isBkash() }?.firstOrNull()
    }

    /**
     * Retrieves the first linked Nagad account from the list of payment accounts.
     *
     * @return The first linked Nagad account, or `null` if no Nagad accounts are linked.
     */
    fun linkedNagadAccount(): PaymentAccount? {
        return paymentAccountsLiveData.value?.filter { it.isNagad() }?.firstOrNull()
    }

    fun loadAvailableBalanceOrLimit() {
        // Only the exact string "prepaid" chooses the prepaid query; any other value, including
        // `null`, falls through to the postpaid bill call.
        if (GlobalVariable.token == "prepaid") {
            getPrepaidBalance()
        } else {
            getPostpaidBalance()
        }
    }

    /**
     * Every branch builds a new state with `copy`, changing only the fields named in that event
     * and keeping the rest.
     */
    fun onUiEvent(event: SmartPlanPurchaseEvent) {
        when (event) {
            is SmartPlanPurchaseEvent.PhoneNumberSelected -> uiState = uiState.copy(
                phoneNumber = event.phoneNumber,
                isValidNumber = InputValidator.isValidMsisdn(event.phoneNumber)
            )

            is SmartPlanPurchaseEvent.EmailChanged -> uiState = uiState.copy(email = event.value)

            is SmartPlanPurchaseEvent.ReceiptToggled -> {
                // The toggle value is stored first, so the follow-up copy below builds on it
                // rather than on the older state.
                uiState = uiState.copy(isReceiptEnabled = event.value)
                //if receipt is toggle off, then it would not need to check for validation, instead set to some default value that is validated successfully
                if (!event.value) {
                    uiState = uiState.copy(
                        isEmailValid = true
                    )
                }
            }

            is SmartPlanPurchaseEvent.GiftNumberChanged -> uiState =
                uiState.copy(giftNumber = event.value)

            is SmartPlanPurchaseEvent.TermsChanged -> uiState =
                uiState.copy(isTermsAccepted = event.value)

            is SmartPlanPurchaseEvent.ErrorChanged -> uiState =
                uiState.copy(errorMessage = event.value)

            is SmartPlanPurchaseEvent.PurchaseUsingChanged -> uiState =
                uiState.copy(purchaseUsing = event.value)

            is SmartPlanPurchaseEvent.PaymentThroughChanged -> uiState =
                uiState.copy(paymentThrough = event.value)

            is SmartPlanPurchaseEvent.SaveCheckedChanged -> uiState =
                uiState.copy(canLink = event.value)
        }
    }

    /**
     * Writes the result into `isEmailValid` so the UI can show the error, and returns it so the
     * caller can stop the purchase flow in the same step.
     */
    fun validateGetReceiptEmailAddress(): Boolean {
        val isValid = uiState.email.isValidEmail()
        uiState = uiState.copy(isEmailValid = isValid)
        return isValid
    }

    /**
     * Runs the same MSISDN rule as `PhoneNumberSelected` on `uiState.phoneNumber` and stores it in
     * `isValidNumber` before returning it.
     */
    fun validateGiftNumber(): Boolean {
        val isValid = InputValidator.isValidMsisdn(uiState.phoneNumber)
        uiState = uiState.copy(isValidNumber = isValid)
        return isValid
    }

    private fun getPostpaidBalance() {
        // `postValue` is used throughout because the coroutine runs off the main thread, where
        // `setValue` is not allowed.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.getService().getCurrentPostpaidBill()

                // A non-successful response posts nothing, so observers keep whatever balance
                // value they had.
                if (response.isSuccessful) {
                    val billValueResponse = response.body()
                    availableBalanceOrLimitLiveData.postValue(
                        billValueResponse?.availableBalanceOrLimit()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Posting `null` lets the observer tell an exception apart from a loaded balance.
                availableBalanceOrLimitLiveData.postValue(null)
            }
        }
    }

    private fun getPrepaidBalance() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.getService().getBalanceQuery()

                if (response.isSuccessful) {
                    val balanceQueryResponse = response.body()
                    availableBalanceOrLimitLiveData.postValue(
                        balanceQueryResponse?.currentBalance()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                availableBalanceOrLimitLiveData.postValue(null)
            }
        }
    }

    //to make local change on data that have already been downloaded
    fun addLinkedPaymentAccount(account: PaymentAccount) {
        // Adds to the list object the LiveData already holds, without posting, so observers are
        // not notified but the link checks see the new account at once. Nothing is added while the
        // list is still `null`, that is, before a fetch has posted.
        _paymentAccountsLiveData.value?.add(account)
    }


    /**
     * Every failure path posts an empty list instead of nothing. After any fetch the value is
     * non-null, which lets `addLinkedPaymentAccount` append to it later.
     */
    fun fetchPaymentAccounts() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.getService().getPaymentAccounts()

                if (response.isSuccessful) {
                    val paymentAccountsResponse: InstantPaymentsAccountsResponse? = response.body()
                    val paymentAccounts =
                        paymentAccountsResponse?.paymentAccounts ?: ArrayList<PaymentAccount>()
                    _paymentAccountsLiveData.postValue(paymentAccounts)

                } else {
                    _paymentAccountsLiveData.postValue(ArrayList<PaymentAccount>())
                }
            } catch (e: Exception) {
                _paymentAccountsLiveData.postValue(ArrayList<PaymentAccount>())
            }
        }
    }

    /**
     * Sends the purchase key, price and recipient MSISDN; the result lands in
     * `planPurchaseLiveData` with the same shape as a normal purchase.
     */
    fun giftMyPlan(planPurchaseKey: String, totalPrice: String, giftMsisdn: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    ApiClient.getService().giftMyPlanV4(planPurchaseKey, totalPrice, giftMsisdn)

                if (response.isSuccessful) {
                    // A successful response with no body throws here, and the catch below turns it
                    // into a failed result through `ErrorMapper`.
                    val responseBody = response.body()!!

                    planPurchaseLiveData.postValue(
                        LiveDataModel(
                            success = true,
                            responseBody = responseBody
                        )
                    )
                } else {
                    // `run` is skipped when there is no error body, leaving `responseBody` `null`;
                    // a body that is not a `FailedResponseModel` is also treated as having no
                    // reason by the casts below.
                    val responseBody = response.errorBody()?.run {
                        ResponseBodyParser.parse(this, FailedResponseModel::class.java)
                    }

                    // A server-supplied reason marks the error as `OTHERS` so it can be shown as
                    // is; otherwise `COMMON`. For example, a 400 whose body has reason
                    // "Insufficient balance" gives `OTHERS` with that message, while a 500 with an
                    // empty body gives `COMMON` and message "".
                    val apiError = if ((responseBody as? FailedResponseModel)?.reason == null) {
                        ApiError.COMMON
                    } else {
                        ApiError.OTHERS
                    }

                    val message = (responseBody as? FailedResponseModel)?.reason ?: ""

                    planPurchaseLiveData.postValue(
                        LiveDataModel(
                            success = false,
                            apiError = apiError,
                            message = message,
                            responseCode = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                // Covers transport failures and anything thrown while handling the response, such
                // as the null body case above; no response code is attached on this path.
                val apiError = ErrorMapper.toApiError(e)

                planPurchaseLiveData.postValue(
                    LiveDataModel(
                        success = false,
                        apiError = apiError
                    )
                )
            }
        }
    }

    /**
     * Same success and error handling as `giftMyPlan`, but it posts to `giftSendOtpLiveData`, and
     * the service receives `giftMsisdn` first, before the key and price.
     */
    fun giftSendOtp(planPurchaseKey: String, totalPrice: String, giftMsisdn: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    ApiClient.getService().giftSendOtp(giftMsisdn, planPurchaseKey, totalPrice)

                if (response.isSuccessful) {
                    val responseBody = response.body()!!

                    _giftSendOtpLiveData.postValue(
                        LiveDataModel(
                            success = true,
                            responseBody = responseBody
                        )
                    )
                } else {
                    val responseBody = response.errorBody()?.run {
                        ResponseBodyParser.parse(this, FailedResponseModel::class.java)
                    }

                    val apiError = if ((responseBody as? FailedResponseModel)?.reason == null) {
                        ApiError.COMMON
                    } else {
                        ApiError.OTHERS
                    }

                    val message = (responseBody as? FailedResponseModel)?.reason ?: ""

                    _giftSendOtpLiveData.postValue(
                        LiveDataModel(
                            success = false,
                            apiError = apiError,
                            message = message,
                            responseCode = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                val apiError = ErrorMapper.toApiError(e)

                _giftSendOtpLiveData.postValue(
                    LiveDataModel(
                        success = false,
                        apiError = apiError
                    )
                )
            }
        }
    }

    /**
     * Same flow as `giftMyPlan` without a recipient number, posting to the shared
     * `planPurchaseLiveData`.
     */
    fun purchaseMyPlan(planPurchaseKey: String, totalPrice: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    ApiClient.getService().purchaseMyPlanV4(planPurchaseKey, totalPrice)

                if (response.isSuccessful) {
                    val responseBody = response.body()!!

                    planPurchaseLiveData.postValue(
                        LiveDataModel(
                            success = true,
                            responseBody = responseBody
                        )
                    )
                } else {
                    val responseBody = response.errorBody()?.run {
                        ResponseBodyParser.parse(this, FailedResponseModel::class.java)
                    }

                    val apiError = if ((responseBody as? FailedResponseModel)?.reason == null) {
                        ApiError.COMMON
                    } else {
                        ApiError.OTHERS
                    }

                    val message = (responseBody as? FailedResponseModel)?.reason ?: ""

                    planPurchaseLiveData.postValue(
                        LiveDataModel(
                            success = false,
                            apiError = apiError,
                            message = message,
                            responseCode = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                val apiError = ErrorMapper.toApiError(e)

                planPurchaseLiveData.postValue(
                    LiveDataModel(
                        success = false,
                        apiError = apiError
                    )
                )
            }
        }
    }

    /**
     * Takes no arguments; success, HTTP error and exception map onto `LiveDataModel` exactly as in
     * the purchase calls.
     */
    fun redeemEasyPoints() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.getService().redeemEasyPoint()

                if (response.isSuccessful) {
                    val responseBody = response.body()!!

                    redeemEasyPointLivedata.postValue(
                        LiveDataModel(
                            success = true,
                            responseBody = responseBody
                        )
                    )
                } else {
                    val responseBody = response.errorBody()?.run {
                        ResponseBodyParser.parse(this, FailedResponseModel::class.java)
                    }

                    val apiError = if ((responseBody as? FailedResponseModel)?.reason == null) {
                        ApiError.COMMON
                    } else {
                        ApiError.OTHERS
                    }

                    val message = (responseBody as? FailedResponseModel)?.reason ?: ""

                    redeemEasyPointLivedata.postValue(
                        LiveDataModel(
                            success = false,
                            apiError = apiError,
                            message = message,
                            responseCode = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                val apiError = ErrorMapper.toApiError(e)

                redeemEasyPointLivedata.postValue(
                    LiveDataModel(
                        success = false,
                        apiError = apiError
                    )
                )
            }
        }
    }

    /**
     * Reports `success = true` whenever the call returns, whatever the HTTP status, because the
     * validation verdict sits inside `RechargeValidationResponse`; `success = false` only means
     * the call itself threw.
     */
    fun validateRechargeParameters(msisdn: String, amount: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.getService()
                    .validateRechargeParams(msisdn, amount)

                // The safe casts make `responseBody` `null` when either body is missing or does
                // not parse as `RechargeValidationResponse`, so observers must handle a successful
                // result with a `null` body.
                val responseBody = if (response.isSuccessful) {
                    response.body() as? RechargeValidationResponse
                } else {
                    response.errorBody()?.let {
                        ResponseBodyParser.parse(it, RechargeValidationResponse::class.java)
                    } as? RechargeValidationResponse
                }

                // the validation result is carried in the body, also for error responses
                validateRechargeParamsLiveData.postValue(
                    LiveDataModel(
                        success = true,
                        responseBody = responseBody
                    )
                )
            } catch (e: Exception) {
                validateRechargeParamsLiveData.postValue(
                    LiveDataModel(
                        success = false,
                        apiError = ErrorMapper.toApiError(e)
                    )
                )
            }
        }
    }
}
