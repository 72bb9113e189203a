/*
 * Holds internet usage rows as display strings; neither the model nor its rows supply filters.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.model

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes

import androidx.compose.runtime.Immutable

@Immutable
data class InternetUiModel(override val items: List<Item?>) : Iterable {
    override val filters: List<NonSubTabTypes.Filter>?
        get() {
            return null
        }

    /**
     * Every field is text. toInternetUiModel fills absent values with empty strings and takes
     * amount from the response item's data field.
     */
    data class Item(
        val title: String,
        val date: String,
        val time: String,
        val amount: String,
        val cost: String
    ) : Filterable {
        override val filters: List<NonSubTabTypes.Filter>?
            get() {
                return null
            }
    }
}
