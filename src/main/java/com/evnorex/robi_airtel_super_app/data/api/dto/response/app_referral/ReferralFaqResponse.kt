/*
 * Wraps the referral FAQ list. Both the list and its entries are nullable, so a null element has
 * to be skipped by readers.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.app_referral

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The referral FAQ: its questions with their answers. */
@Serializable
@Parcelize
data class ReferralFaqResponse(
    @SerializedName("items") val items: List<ReferralFaqItem?>? = null,
) : Parcelable

/**
 * One question and answer pair. Either text is null when the server leaves it out.
 */
@Serializable
@Parcelize
data class ReferralFaqItem(
    @SerializedName("question") val question: String? = null,
    @SerializedName("answer") val answer: String? = null,
) : Parcelable
