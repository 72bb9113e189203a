/*
 * Describes one allowed payment method for Gson serialization, pairing a type with its parameters
 * and tokenization specification.
 */
package com.evnorex.robi_airtel_super_app.ui.components.googlePay

import com.google.gson.annotations.SerializedName

/**
 * Omitting type yields CARD; the serialized names keep the JSON keys fixed even if properties are
 * renamed.
 */
data class AllowedPaymentMethod(
    @SerializedName("type")
    private val type: String = "CARD",
    /**
     * the payment method parameters
     */
    @SerializedName("parameters")
    private val parameters: PaymentMethodParameters,
    /**
     * the payment method tokenization specification
     */
    @SerializedName("tokenizationSpecification")
    private val tokenizationSpecification: TokenizationSpecification
)
