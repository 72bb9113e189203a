/*
 * Coroutine block that stores, under "CFM_C" in sharedPreferencesStorage, the md5Hex of userId
 * followed directly by token. ResetFcmHashBlock deletes the same entry.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import kotlinx.coroutines.CoroutineScope
import unnamed.md5Hex
import kotlin.coroutines.Continuation

internal class SaveFcmHashBlock(
    private val storage: PreferenceStorage,
    private val userId: String,
    private val token: String,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    override operator fun invoke(
        scope: CoroutineScope,
        continuation: Continuation<in Unit>,
    ): Any? {
        // For example, userId "a" and token "bc" are hashed as the text "abc".
        storage.sharedPreferencesStorage.saveData("CFM_C", (userId + token).md5Hex(), true)
        return Unit
    }
}
