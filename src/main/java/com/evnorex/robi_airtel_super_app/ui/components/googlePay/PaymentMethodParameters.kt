/*
 * Gson-serialized card rules for a payment method: which authentication methods and card networks
 * are allowed.
 */
package com.evnorex.robi_airtel_super_app.ui.components.googlePay

import com.google.gson.annotations.SerializedName

data class PaymentMethodParameters(
    @SerializedName("allowedAuthMethods")
    val allowedAuthMethods: List<String>,

    @SerializedName("allowedCardNetworks")
    val allowedCardNetworks: List<String>
)
