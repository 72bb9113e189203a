// ContinuationImpl and Result.value are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evnorex.robi_airtel_super_app.data.local_storage

import kotlin.coroutines.Continuation

/**
 * Suspension frame for saveSdkConfig; spilled keeps an Int across the suspension.
 */
internal class SaveSdkConfigState(
    private val storage: PreferenceStorage,
    continuation: Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    // synthetic variables
    var spilled: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // keeps the raw result object the state machine reads
        this.result = result.value
        // The sign bit tells saveSdkConfig this is a resume of the existing frame.
        label = label or Integer.MIN_VALUE

        return storage.saveSdkConfig(null, this)
    }
}
