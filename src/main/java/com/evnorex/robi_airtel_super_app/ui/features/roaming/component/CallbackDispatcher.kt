/*
 * Wraps a one-argument callback as a function object whose kind number picks the type the argument
 * is cast to before it is passed on. Kinds 0 to 4 return Unit; any other kind treats the argument
 * as a throwable and returns the callback's result or null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.component

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel

class CallbackDispatcher(
    private val callback: (Any?) -> Any?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // For kinds 0 to 4 the casts are non-nullable, so a null or wrongly typed argument
            // throws here before the callback runs.
            0 -> callback(p1 as RoamingCountryResponse.ItemResponse)
            1 -> callback(p1 as CountryUiModel)
            2 -> callback(p1 as String)
            3 -> callback(p1 as RoamingCountryResponse.ItemResponse)
            4 -> callback(p1 as SavedMethod)
            else -> {
                val exception = p1 as Throwable?
                // Builds a copy of the exception; keeps it only if it carries the original message
                return runCatching {
                    val copy = callback(exception) as Throwable
                    // A null exception makes the !! throw, and a non-Throwable result makes the
                    // cast throw; runCatching turns both into null.
                    if (exception!!.message != copy.message && copy.message != exception.toString()) null else copy
                }.getOrNull()
            }
        }
        return Unit
    }
}
