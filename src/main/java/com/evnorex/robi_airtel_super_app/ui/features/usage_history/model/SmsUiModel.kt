/*
 * Holds the SMS usage-history list for the UI: Item rows plus the filter options for the whole
 * list, with each row carrying its own filter list and an optional direction.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.model

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes
import com.evnorex.robi_airtel_super_app.data.model.Contact

@Immutable
data class SmsUiModel(
    override val items: List<Item>,
    override val filters: List<NonSubTabTypes.Filter>
) : Iterable {

    data class Item(
        val msisdn: String,
        val type: Type?,
        val date: String,
        val time: String,
        val cost: String,
        val balanceType: String,
        val contact: Contact?,
        override val filters: List<NonSubTabTypes.Filter>?
    ) : Filterable

    /**
     * Gson matches the JSON strings given in SerializedName onto these constants; a value not in
     * that list fails to parse.
     */
    enum class Type {
        @SerializedName("incoming")
        Incoming,

        @SerializedName("outgoing")
        Outgoing
    }
}
