/*
 * Holds loan history rows. Unlike the other usage models here, it takes a non-null filter list
 * from its caller, and each row may carry its own filters.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.model

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes

import androidx.compose.runtime.Immutable

@Immutable
data class LoanUiModel(override val items: List<Item?>, override val filters: List<NonSubTabTypes.Filter>) :
    Iterable {
    data class Item(
        val title: String,
        val loanType: String,
        val date: String,
        val time: String,
        val amount: String,
        override val filters: List<NonSubTabTypes.Filter>?
    ) : Filterable
}
