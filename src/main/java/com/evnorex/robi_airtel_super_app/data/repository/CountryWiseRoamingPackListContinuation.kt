/*
 * Holds the paused state of the repository's getCountryWiseRoamingPackList call and, when resumed,
 * calls that method again with itself as the continuation.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [RoamingRepositoryImpl.getCountryWiseRoamingPackList].
 */
internal class CountryWiseRoamingPackListContinuation(
    private val repository: RoamingRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(obj: Any): Any? {
        this.result = obj
        // Sets the sign bit to mark a resume while the low bits keep the step, so label 1 becomes
        // Int.MIN_VALUE + 1.
        this.label = this.label or Int.MIN_VALUE
        return this.repository.getCountryWiseRoamingPackList(null, this)
    }
}
