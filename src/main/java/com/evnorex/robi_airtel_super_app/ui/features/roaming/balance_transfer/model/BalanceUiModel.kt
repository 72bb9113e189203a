/*
 * Holds a balance prepared for display: a numeric amount, its unit text and validity text.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.model

data class BalanceUiModel(
    val amount: Float,
    val unit: String,
    val validity: String
)
