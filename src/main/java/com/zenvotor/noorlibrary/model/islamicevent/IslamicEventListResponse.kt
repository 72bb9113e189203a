/*
 * Wraps the list of Islamic events with a message.
 */
package com.zenvotor.noorlibrary.model.islamicevent

import androidx.annotation.Keep
import java.io.Serializable

/** The Islamic events (e.g. Shab-e-Barat) with their dates. */
@Keep
data class IslamicEventListResponse(
    val `data`: List<Data>? = null,
    val message: String? = null
) {
    /**
     * Only id is non-null here, 0 by default. Unlike the wrapper, each event is Serializable.
     */
    @Keep
    data class Data(
        val id: Int = 0,
        val category: String? = null,
        val name: String? = null,
        val date: String? = null,
        val imageUrl: String? = null
    ) : Serializable
}
