/*
 * Asks the backend for a PortWallet payment URL for one recharge and reports the outcome through a
 * callback. process picks one of two ApiClient calls by scenario and passes the chosen wallet's
 * wire string. It then turns the Retrofit response into a PaymentResult: success with the URL and
 * a fixed callback path, an HTTP error with the parsed reason and extra, or a bare failure when
 * anything throws.
 */
package net.solroza.airtelsc.ui.recharge_payment.payment

import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.GenerateInvoiceResponseModel
import net.solroza.airtelsc.utils.RechargeScenarios

/**
 * All request data is fixed at construction, so each call to process sends a fresh request with
 * the same values.
 */
class PortWalletPaymentStrategy(
    val autoRenew: Boolean = false,
    val network: DefaultNetwork = DefaultNetwork.upay,
    val scenario: RechargeScenarios = RechargeScenarios.BASIC,
    val msisdn: String = "",
    val amount: String = "",
    val packId: String = "",
    val email: String = "",
    val inputs: List<RechargeInput>? = null
) : PaymentStrategy {

    /**
     * The endpoints receive strValue, not the constant's name; bKash, for example, sends
     * bkashcheckout.
     */
    enum class DefaultNetwork(val strValue: String) {
        bKash("bkashcheckout"),
        nagad("nagad"),
        upay("upay"),
        ipay("ipay"),
        okwallet("okwallet"),
        visa("visa"),
        mastercard("mastercard"),
        amex("amex"),
        rocket("rocket"),
        nexus("nexus")
    }

    override fun process(callback: (PaymentResult?) -> Unit) {
        // Retrofit's suspend calls leave the main thread themselves, so the callback runs on the
        // main thread, where callers show dialogs and start the gateway screen.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Only offer activation sends the pack id; it ignores msisdn, amount, autoRenew and
                // inputs, which only the basic recharge call sends.
                val response = if (scenario == RechargeScenarios.RECHARGE_OFFER_ACTIVATION) {
                    ApiClient.apiService.generateRechargeOfferPaymentUrlWithPortWallet(
                        packId,
                        email,
                        network.strValue
                    )
                } else {
                    // A null inputs list is sent as null, not as an empty JSON array.
                    ApiClient.apiService.generateBasicRechargePaymentUrlWithPortWallet(
                        amount,
                        msisdn,
                        email,
                        network.strValue,
                        autoRenew,
                        inputs.toJson(),
                    )
                }

                if (response.isSuccessful) {
                    // If the body is null, this cast throws, and the catch below reports a plain
                    // failure.
                    val generatedInvoiceResponseModel: GenerateInvoiceResponseModel =
                        response.body() as GenerateInvoiceResponseModel
                    callback(
                        PaymentResult(
                            true,
                            generatedInvoiceResponseModel.paymentUrl ?: "",
                            "/api/v1/callbacks/portwallet"
                        )
                    )
                } else {
                    // A missing error body leaves failedResponse null, so the message becomes
                    // empty and the code null.
                    val failedResponse =
                        response.errorBody()?.let {
                            ResponseBodyParser.parse(
                                it,
                                FailedResponseModel::class.java
                            )
                        }

                    callback(PaymentResult(false, errorMessage = failedResponse?.reason ?: "", errorCode = failedResponse?.extra?.toString()))
                }
            } catch (e: Exception) {
                // Network errors and failed casts end here, passing false with no message or code.
                callback(PaymentResult(false))
            }
        }
    }

    companion object
}
