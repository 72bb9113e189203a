// Stand-in for Google Pay (com.google.android.gms:play-services-wallet): not served by the registry; the request
// and result objects are their Google Pay JSON.
package com.google.android.gms.wallet

import org.json.JSONObject

/** Asks whether the device can pay with the listed methods. */
class IsReadyToPayRequest private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        @JvmStatic
        fun fromJson(json: String): IsReadyToPayRequest = IsReadyToPayRequest(JSONObject(json).toString())
    }
}

/** Asks for a payment. */
class PaymentDataRequest private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        @JvmStatic
        fun fromJson(json: String): PaymentDataRequest = PaymentDataRequest(JSONObject(json).toString())
    }
}

/** A completed payment (its payment method data and token). */
class PaymentData private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        @JvmStatic
        fun fromJson(json: String): PaymentData = PaymentData(JSONObject(json).toString())
    }
}
