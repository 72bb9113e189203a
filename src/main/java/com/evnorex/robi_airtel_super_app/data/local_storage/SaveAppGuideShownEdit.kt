/*
 * Edit block that writes isShowed under dashboardAppGuideShowedKey and overwrites any earlier
 * value, so passing false clears a stored true.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

internal class SaveAppGuideShownEdit(
    private val storage: PreferenceStorage,
    private val isShowed: Boolean,
) : Function2<MutablePreferences, Continuation<in Unit>, Any?> {
    override operator fun invoke(preferences: MutablePreferences, continuation: Continuation<in Unit>): Any? {
        preferences[storage.dashboardAppGuideShowedKey] = isShowed
        return Unit
    }
}
