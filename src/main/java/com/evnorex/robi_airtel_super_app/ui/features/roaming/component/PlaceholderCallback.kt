/*
 * Supplies a function object that returns nothing and only casts its argument to the type its kind
 * number selects. A mismatched argument therefore fails at the call.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.component

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.ui.features.offers.Currency

// No-op callback; only requires a non-null argument of the expected type
class PlaceholderCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any kind other than 0 or 1 expects the same item type as kind 0.
        when (kind) {
            0 -> p1 as RoamingCountryResponse.ItemResponse
            1 -> p1 as Currency
            else -> p1 as RoamingCountryResponse.ItemResponse
        }
    }
}
