/*
 * Holds a gift recipient, OTP and OTP reference, each null until set.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.model

data class GiftToModel (
    val giftTo: String? = null,
    val otp: String? = null,
    val otpReference: String? = null,
)
