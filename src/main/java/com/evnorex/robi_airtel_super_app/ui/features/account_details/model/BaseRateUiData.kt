/*
 * Holds four strings for one rate row; @Immutable lets Compose skip recomposition when an equal
 * instance arrives again.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.model

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Parcelize
@Immutable
data class BaseRateUiData(
    val title: String,
    val sms: String,
    val voice: String,
    val data: String
): Parcelable
