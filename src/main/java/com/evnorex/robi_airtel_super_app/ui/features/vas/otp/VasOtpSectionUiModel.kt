/*
 * Carries the optional image, texts and auto-renew flag for an OTP section, and every field has a
 * default, so an empty instance is valid.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.otp

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Serializable and Parcelable, so it can travel as JSON or inside a Bundle.
 */
@Serializable
@Parcelize
data class VasOtpSectionUiModel(
    val image: Images? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val planName: String? = null,
    val priceText: String? = null,
    val isAutoRenewable: Boolean = false,
) : Parcelable
