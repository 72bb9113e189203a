/*
 * Describes one transfer option, marked serializable with kotlinx.serialization, with an optional
 * id, a title and integer price and balance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.model

import kotlinx.serialization.Serializable

@Serializable
data class TransferItemUiModel(
    val id: Int?,
    val title: String,
    val price: Int,
    val balance: Int
)
