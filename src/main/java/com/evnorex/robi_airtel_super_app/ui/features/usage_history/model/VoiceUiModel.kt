/*
 * Holds the voice-call usage history for display: header titles, screen-level filters and a list
 * of call records, each with its own optional filters, call type and optional contact. Items are
 * immutable, so attaching a contact goes through withContact, which builds a new Item. Type
 * constants are tied to lowercase JSON strings through Gson's SerializedName.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes
import com.evnorex.robi_airtel_super_app.data.model.Contact

@Immutable
data class VoiceUiModel(
    val lastUpdateTitle: String,
    val lastUpdateSubTitle: String,
    override val items: List<Item>,
    override val filters: List<NonSubTabTypes.Filter>,
) : Iterable {
    @StabilityInferred(parameters = 0)
    data class Item(
        val msisdn: String,
        val date: String,
        val time: String,
        val duration: String,
        val cost: String,
        val type: Type?,
        val contact: Contact?,
        override val filters: List<NonSubTabTypes.Filter>?,
    ) : Filterable {
        companion object {
            // Returns a copy of the item with the given contact attached.
            @JvmStatic
            fun withContact(item: Item, contact: Contact?): Item {
                // Copies every field except contact unchanged, so the result equals
                // item.copy(contact = contact); the original item is left as is.
                return Item(
                    msisdn = item.msisdn,
                    date = item.date,
                    time = item.time,
                    duration = item.duration,
                    cost = item.cost,
                    type = item.type,
                    contact = contact,
                    filters = item.filters
                )
            }
        }
    }

    /**
     * Gson matches the SerializedName strings, so JSON "missed-call" becomes MissedCall rather
     * than needing the constant's own name.
     */
    enum class Type {
        @SerializedName("incoming")
        Incoming,
        @SerializedName("outgoing")
        Outgoing,
        @SerializedName("missed-call")
        MissedCall,
    }
}
