/*
 * Holds the paused state of the repository's getRoamingPackList call and, when resumed, calls that
 * method again with itself as the continuation.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [RoamingRepositoryImpl.getRoamingPackList].
 */
internal class RoamingPackListContinuation(
    private val repository: RoamingRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(obj: Any): Any? {
        this.result = obj
        // Sets the sign bit to flag a resume. The step stays in the low bits, so label 1 becomes
        // Int.MIN_VALUE + 1.
        this.label = this.label or Int.MIN_VALUE
        return this.repository.getRoamingPackList(this)
    }
}
