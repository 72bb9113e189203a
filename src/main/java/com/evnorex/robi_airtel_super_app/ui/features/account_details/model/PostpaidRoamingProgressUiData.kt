/*
 * Holds one postpaid roaming usage row as preformatted strings plus a Float progress value,
 * parcelable via @Parcelize.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostpaidRoamingProgressUiData(
    val title: String,
    val available: String,
    val usedBalance: String,
    val limit: String,
    val progress: Float,
) : Parcelable
