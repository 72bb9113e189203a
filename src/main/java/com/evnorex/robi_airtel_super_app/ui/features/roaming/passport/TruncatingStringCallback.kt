/*
 * Passes strings on to a callback, cut to maxLength characters when a limit is set: with a limit
 * of 3, "abcdef" becomes "abc". A null limit passes the whole input.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport

class TruncatingStringCallback(
    private val maxLength: Int?,
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(input: String) {
        if (maxLength == null) {
            callback(input)
            return
        }

        callback(input.take(maxLength))
    }
}
