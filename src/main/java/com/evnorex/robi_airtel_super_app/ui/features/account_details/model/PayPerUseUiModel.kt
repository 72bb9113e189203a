/*
 * Non-parcelable model that holds both the enabled and disabled text plus the current isEnabled
 * flag.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.model

data class PayPerUseUiModel(
    val enabledContent: String,
    val disabledContent: String,
    val isEnabled: Boolean
)
