/*
 * Decodes each stored JSON string into a map of String to Offer with Gson and emits it, so each
 * upstream value gives exactly one downstream emission. A null string or a parse failure yields
 * null instead of an error.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

class LastPurchasedOfferMapCollector(private val downstream: FlowCollector<Map<String, Offer>?>) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        downstream.emit(try {
            value?.let {
                try {
                    // The anonymous TypeToken keeps the generic Map type available to Gson at
                    // runtime.
                    Gson().fromJson<Map<String, Offer>>(
                        it,
                        object : TypeToken<Map<String, Offer>>() {}.type
                    )
                } catch (e: Exception) {
                    logException(e)
                    null
                }
            }
        }catch (e: Exception) {
            // Cancellation is rethrown so the collecting coroutine can stop instead of receiving
            // null.
            if (e is CancellationException) throw e
            Logger.t("SAFELY_HANDLED").d(e)
            null
        })
    }

}
