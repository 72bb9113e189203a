/*
 * Holds subscription usage-history rows; it implements the same Iterable and Filterable contracts
 * as the other lists but reports no filters at either level.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.model

import androidx.compose.runtime.Immutable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes

@Immutable
data class SubscriptionUiModel(
    override val items: ArrayList<Item>
) : Iterable {
    override val filters: List<NonSubTabTypes.Filter>?
        get() = null

    data class Item(
        val title: String,
        val date: String,
        val time: String,
        val amount: String,
    ) : Filterable {
        override val filters: List<NonSubTabTypes.Filter>?
            get() = null
    }
}
