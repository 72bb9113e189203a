/*
 * A cold Flow of the last purchased offers: each collect runs LastPurchasedPackFlow and decodes
 * every raw string through LastPurchasedOfferMapCollector.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastPurchasedOfferMapFlow(private val source: LastPurchasedPackFlow): Flow<Map<String, Offer>?> {
    override suspend fun collect(collector: FlowCollector<Map<String, Offer>?>) {
        source.collect(LastPurchasedOfferMapCollector(collector))
    }

}
