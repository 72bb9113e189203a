/*
 * Coroutine block that deletes the "CFM_C" entry from sharedPreferencesStorage, undoing what
 * SaveFcmHashBlock writes under the same key. It never suspends.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class ResetFcmHashBlock(
    private val storage: PreferenceStorage,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    override operator fun invoke(
        scope: CoroutineScope,
        continuation: Continuation<in Unit>,
    ): Any? {
        storage.sharedPreferencesStorage.remove("CFM_C")
        return Unit
    }
}
