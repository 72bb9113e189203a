/*
 * Same three-string shape as the other balance models, kept Parcelable through the Parcelize
 * plugin.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class EmployeeMainBalanceUiData(
    val title: String,
    val balance: String,
    val validityText: String
): Parcelable
