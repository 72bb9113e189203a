/*
 * Suspend edit block over MutablePreferences that deletes both the easy plan config entry and the
 * slider entry. Removing a key that is absent leaves the preferences unchanged.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

internal class ResetEasyPlanConfigEdit(
    private val storage: PreferenceStorage,
) : Function2<MutablePreferences, Continuation<in Unit>, Any?> {
    override operator fun invoke(
        preferences: MutablePreferences,
        continuation: Continuation<in Unit>,
    ): Any? {
        preferences.remove(storage.easyPlanConfigKey)
        preferences.remove(storage.easyPlanSliderKey)

        return Unit
    }
}
