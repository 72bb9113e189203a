package net.solroza.airtelsc.ui.recharge_payment.payment

import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.GenerateInvoiceResponseModel
import net.solroza.airtelsc.utils.RechargeScenarios

class PortWalletPaymentStrategy(
    override val autoRenew: Boolean = false,
    override val network: DefaultNetwork = DefaultNetwork.upay,
    override val scenario: RechargeScenarios = RechargeScenarios.BASIC,
    override val msisdn: String = "",
    override val packId: String = "",
    override val giftTo: String? = null,
    override val walletId: String? = null,
    override val inputs: List<RechargeInput>? = null
) : PaymentStrategy {

    /**
     * strValue, not the enum name, is what the server receives, e.g. bKash is sent as
     * "bkashcheckout".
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

    override fun fetchPaymentUrl(callback: ((PaymentResult) -> Unit)?) {
        // Runs on the IO dispatcher, so the callback fires off the main thread; callers must
        // switch threads before touching UI.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Only offer activation sends msisdn; it ignores walletId, giftTo, autoRenew and
                // inputs, which only the basic recharge call sends.
                val response = if (scenario == RechargeScenarios.RECHARGE_OFFER_ACTIVATION) {
                    ApiClient.api.apiService.generateRechargeOfferPaymentUrlWithPortWallet(
                        msisdn,
                        packId,
                        network.strValue
                    )
                } else {
                    ApiClient.api.apiService.generateBasicRechargePaymentUrlWithPortWallet(
                        walletId,
                        giftTo,
                        packId,
                        network.strValue,
                        autoRenew,
                        inputs.toJson(),
                    )
                }

                if (response.isSuccessful) {
                    // A null or differently typed body makes this cast throw, which the catch
                    // below reports as a plain failure.
                    val generatedInvoiceResponseModel: GenerateInvoiceResponseModel =
                        response.body() as GenerateInvoiceResponseModel
                    // Success is reported even when paymentUrl is null; the caller then gets an
                    // empty URL.
                    callback?.invoke(
                        PaymentResult(
                            true,
                            generatedInvoiceResponseModel.paymentUrl ?: "",
                            "/api/v1/callbacks/portwallet"
                        )
                    )
                } else {
                    val failedResponse =
                        response.errorBody()?.let {
                            ResponseBodyParser.parse(
                                it,
                                FailedResponseModel::class.java
                            )
                        } as? FailedResponseModel

                    // A missing or unparsable error body yields an empty reason and null extra.
                    callback?.invoke(PaymentResult(false, failureReason = failedResponse?.reason ?: "", failureExtra = failedResponse?.extra?.toString()))
                }
            } catch (e: Exception) {
                callback?.invoke(PaymentResult(false))
            }
        }
    }

    companion object
}
