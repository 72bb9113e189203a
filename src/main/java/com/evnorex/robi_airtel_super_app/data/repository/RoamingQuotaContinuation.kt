/*
 * Holds the paused state of the repository's getRoamingQuota call and, when resumed, calls that
 * method again with itself as the continuation.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [RoamingRepositoryImpl.getRoamingQuota].
 */
internal class RoamingQuotaContinuation(
    private val repository: RoamingRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(obj: Any): Any? {
        this.result = obj
        this.label = this.label or Int.MIN_VALUE
        // Passes a fixed false rather than the original flag, so any state the resumed call needs
        // has to live on this object.
        return this.repository.getRoamingQuota(false, this)
    }
}
