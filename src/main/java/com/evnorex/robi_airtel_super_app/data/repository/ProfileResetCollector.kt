/*
 * On each profile emission, sets the repository's balance, roaming status, passport status and
 * quota flows to null, so each holds null until something sets it again. It never suspends, so
 * each invoke runs to the end in one call and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Clears the repository's cached state flows for every profile emission.
 */
internal class ProfileResetCollector(
    private val repository: RoamingRepositoryImpl,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<ProfileResponse, Continuation<Unit>, Any?> {
    override fun invoke(p1: ProfileResponse, p2: Continuation<Unit>): Any? {
        val continuation = create(p1, p2)
        return (continuation as ProfileResetCollector).invokeSuspend(Unit)
    }

    /**
     * Ignores both the emission and its argument. Every emission that reaches this collector
     * clears the same four flows, even one equal to the one before.
     */
    override fun invokeSuspend(result: Any): Any? {
        repository.balanceFlow.value       = null
        repository.roamingStatusFlow.value = null
        repository.passportStatusFlow.value = null
        repository.quotaFlow.value         = null
        return Unit
    }

    /**
     * The emission is dropped here because the reset does not depend on it.
     */
    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        return ProfileResetCollector(repository, p2 as Continuation<Any?>) as Continuation<Unit>
    }
}
