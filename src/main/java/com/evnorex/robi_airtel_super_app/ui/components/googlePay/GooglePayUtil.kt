/*
 * Builds the one allowed payment method for Google Pay requests: Mastercard or Visa, PAN_ONLY or
 * CRYPTOGRAM_3DS, tokenized by the merchant's gateway.
 */
package com.evnorex.robi_airtel_super_app.ui.components.googlePay

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.MerchantInfo

object GooglePayUtil {
    fun allowedPaymentMethods(merchantInfo: MerchantInfo): List<AllowedPaymentMethod> {

        // A null gateway or gateway merchant id is sent as an empty string rather than failing.
        val gateway = merchantInfo.gateway ?: ""
        val gatewayMerchantId = merchantInfo.gatewayMerchantId ?: ""
        
        return listOf(
            AllowedPaymentMethod(
                parameters = PaymentMethodParameters(
                    listOf("PAN_ONLY", "CRYPTOGRAM_3DS"),
                    listOf("MASTERCARD", "VISA")
                ),
                tokenizationSpecification = TokenizationSpecification(
                    parameters = TokenizationParameters(gateway, gatewayMerchantId),
                )
            )
        )
    }
}
