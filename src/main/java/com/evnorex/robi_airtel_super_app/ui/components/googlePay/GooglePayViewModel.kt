/*
 * Runs a Google Pay checkout for a MerchantInfo and publishes its progress as PaymentUiState.
 * verifyGooglePayReadiness asks the PaymentsClient whether the card method is usable and sets
 * Available or Error; launch requests leave through priceRequests or events for a collector.
 * loadPaymentData2 builds the Task yielding PaymentData, and processGooglePayResult passes a
 * successful result to handlePaymentData, which stores the Base64-encoded gateway token.
 */
package com.evnorex.robi_airtel_super_app.ui.components.googlePay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.ApiTaskResult
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.MerchantInfo
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.json.JSONException
import org.json.JSONObject

@HiltViewModel
class GooglePayViewModel @Inject constructor(
    private val paymentsClient: PaymentsClient,
): ViewModel() {

    // UI state
    private val uiState = MutableStateFlow<PaymentUiState>(PaymentUiState.NotStarted)
    /**
     * Available is a singleton, so setting it twice changes nothing, while each Error() or token
     * state is a new instance and counts as a change.
     */
    val state: StateFlow<PaymentUiState> = uiState.asStateFlow()

    // Payment launch requests, delivered over a channel
    private val priceChannel = Channel<String>()
    /**
     * The channel has no buffer: each send waits for a collector, and each price reaches only one
     * collector.
     */
    val priceRequests: Flow<String> = priceChannel.receiveAsFlow()

    private suspend fun fetchCanUseGooglePay(merchantInfo: MerchantInfo): Boolean {

        val googlePayRequest = GooglePayRequest(
            allowedPaymentMethods = GooglePayUtil.allowedPaymentMethods(merchantInfo),
        )

        // Reparsing through JSONObject throws JSONException if the serialized request is not valid
        // JSON.
        val json = JSONObject(googlePayRequest.toJsonString()).toString()

        val request = IsReadyToPayRequest.fromJson(json)

        // A failed Task throws here; verifyGooglePayReadiness catches it only as ApiException.
        return paymentsClient.isReadyToPay(request).await()
    }

    fun loadPaymentData2(priceLabel: String, merchantInfo: MerchantInfo): Task<PaymentData> {
        // Null merchant name or id become empty strings, and the price label is put into
        // totalPrice unchanged.
        val paymentDataRequestJson = GooglePayRequest(
            allowedPaymentMethods = GooglePayUtil.allowedPaymentMethods(merchantInfo),
            transactionInfo = TransactionInfo(
                totalPrice = priceLabel,
            ),
            merchantInfo = GooglePayMerchantInfo(
                merchantName = merchantInfo.merchantName ?: "",
                merchantId = merchantInfo.merchantId ?: ""
            )
        )

        val json = JSONObject(paymentDataRequestJson.toJsonString()).toString()

        val request = PaymentDataRequest.fromJson(json)

        // The Task is returned unresolved; the caller obtains its result.
        return paymentsClient.loadPaymentData(request)
    }

    fun requestGooglePayLaunch(price: String) {
        // Needed because send suspends until collected; clearing the ViewModel first cancels the
        // pending price.
        viewModelScope.launch {
            priceChannel.send(price)
        }
    }

    fun setAvailable() {
        uiState.update { PaymentUiState.Available }
    }

    @OptIn(ExperimentalEncodingApi::class)
    fun handlePaymentData(paymentData: PaymentData) {
        val json = paymentData.toJson()
        // A missing paymentMethodData, tokenizationData or token key throws JSONException, leaving
        // token null.
        val token = try {
            JSONObject(json)
                .getJSONObject("paymentMethodData")
                .getJSONObject("tokenizationData")
                .getString("token")
        } catch (e: JSONException) {
            null
        }

        val encodedToken = token?.let {
            try {
                // Encodes the token's UTF-8 bytes: "ab" becomes "YWI=", while an empty token stays
                // empty and so ends in Error below.
                Base64.encode(it.toByteArray())
            } catch (e: Exception) {
                null
            }
        }

        uiState.update {
            if (!encodedToken.isNullOrEmpty()) {
                PaymentUiState.PaymentTokenGenerated(encodedToken)
            } else {
                PaymentUiState.Error()
            }
        }
    }

    /**
     * No replay, so an event emitted with no collector is lost.
     */
    private val mutableEvents = MutableSharedFlow<Pair<String, MerchantInfo>>(
        extraBufferCapacity = 1
    )

    val events = mutableEvents.asSharedFlow()

    /**
     * Asks the launcher to open Google Pay for this price; dropped if a request is already waiting.
     */
    fun launchGooglePay(price: String, merchantInfo: MerchantInfo) {
        mutableEvents.tryEmit(price to merchantInfo)
    }


    /**
     * A successful result with payment data yields its token; a cancelled, failed or empty result
     * ends in Error.
     */
    fun processGooglePayResult(result: ApiTaskResult<PaymentData>) {
        val paymentData = result.result
        if (result.status.isSuccess && paymentData != null) {
            handlePaymentData(paymentData)
        } else {
            uiState.update { PaymentUiState.Error() }
        }
    }

    suspend fun verifyGooglePayReadiness(merchantInfo: MerchantInfo?) {
        val newState = try {
            // A null merchantInfo throws NullPointerException, which is not caught here.
            if (fetchCanUseGooglePay(merchantInfo!!)) {
                PaymentUiState.Available
            } else {
                // isReadyToPay returning false is treated like a failed check.
                PaymentUiState.Error()
            }
        } catch (exception: ApiException) {
            // Other exception types propagate to the caller.
            PaymentUiState.Error()
        }
        uiState.update { newState }
    }
}
