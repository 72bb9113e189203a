/*
 * A function object that ignores its String argument and always returns null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

internal class RoamingPackDetailsScreen7Lambda : (String) -> Any? {
    override operator fun invoke(
        it: String,
    ): Any? {
        return null
    }
}
