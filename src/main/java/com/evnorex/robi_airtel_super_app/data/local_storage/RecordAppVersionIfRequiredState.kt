// ContinuationImpl and Result.value are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evnorex.robi_airtel_super_app.data.local_storage

import kotlin.coroutines.Continuation

/**
 * Suspension frame for recordAppVersionIfRequired; label tracks the step to resume at and spilled
 * carries a value across the suspension.
 */
internal class RecordAppVersionIfRequiredState(
    private val storage: PreferenceStorage,
    continuation: Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    // synthetic variables
    var spilled: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // keeps the raw result object the state machine reads
        this.result = result.value
        // Setting the sign bit marks the next call as resuming this frame rather than starting a
        // new one.
        label = label or Integer.MIN_VALUE

        return storage.recordAppVersionIfRequired(this)
    }
}
