/*
 * Carries one SIM entry for the UI, both serializable and Parcelable; every field has a default,
 * so decoding tolerates absent keys, and only identifier may hold null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.uimodel

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class SimUiModel(
    val operatorImages: Images? = null,
    val operator: String = "",
    val msisdn: String = "",
    val identifier: String? = "",
    val type: String = ""
) : Parcelable
