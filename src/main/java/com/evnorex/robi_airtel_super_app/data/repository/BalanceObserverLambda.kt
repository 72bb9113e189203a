package com.evnorex.robi_airtel_super_app.data.repository

import kotlin.ResultKt
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowKt

/**
 * Collects the balance flow and hands each emission to [BalanceObserverCollector].
 */
internal class BalanceObserverLambda(
    private val repository: RoamingRepositoryImpl,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        val continuation = create(p1, p2)
        return (continuation as BalanceObserverLambda).invokeSuspend(Unit)
    }

    /**
     * The flow call's return value is handed back unchanged, so a suspension marker reaches the
     * caller of invoke as is. Once collection has started, a resume ends the lambda: with the
     * collection's failure, or with Unit.
     */
    override fun invokeSuspend(result: Any): Any? {
        ResultKt.throwOnFailure(result)
        if (this.label != 0) return Unit
        this.label = 1
        return FlowKt.g(
            this.repository.profileRepository.getBalanceFlow(),
            BalanceObserverCollector(repository, null),
            this
        )
    }

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        return BalanceObserverLambda(repository, p2 as Continuation<Any?>) as Continuation<Unit>
    }

    private var label = 0
}
