/*
 * Edit block that removes the close-date entry for one msisdn. The key is built per msisdn, so
 * entries for other numbers stay intact.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

internal class ResetNewSimOfferCloseDateEdit(
    private val storage: PreferenceStorage,
    private val msisdn: String,
) : Function2<MutablePreferences, Continuation<in Unit>, Any?> {
    override operator fun invoke(preferences: MutablePreferences, continuation: Continuation<in Unit>): Any? {
        preferences.remove((storage.newSimOfferClosedKey(msisdn)))
        return Unit
    }
}
