/*
 * Wraps the JSON auto-pay list; items is null when the key is absent, which differs from an empty
 * list.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AutoPayListResponse(
    @SerializedName("items")
    val items: List<AutoPayItem>?
) : Parcelable
