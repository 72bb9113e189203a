package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.CtaLambdaDispatcher
import kotlin.ResultKt
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowKt

/**
 * Collects the profile flow and hands each emission to [ProfileResetCollector].
 */
internal class ProfileObserverLambda(
    private val repository: RoamingRepositoryImpl,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * A new instance per call keeps state separate when the observer is started more than once.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        val continuation = create(p1, p2)
        return (continuation as ProfileObserverLambda).invokeSuspend(Unit)
    }

    /**
     * Passing this as the continuation makes collection resume into this lambda. The collector is
     * a template that invoke replaces with one bound to the real continuation for each emission.
     * Once collection has started, a resume ends the lambda: with the collection's failure, or
     * with Unit.
     */
    override fun invokeSuspend(result: Any): Any? {
        ResultKt.throwOnFailure(result)
        if (this.label != 0) return Unit
        this.label = 1
        return FlowKt.g(
            FlowKt.n(
                repository.profileRepository.getProfileFlow(),
                CtaLambdaDispatcher(12)
            ), ProfileResetCollector(repository, null), this
        )
    }

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        return ProfileObserverLambda(repository, p2 as Continuation<Any?>) as Continuation<Unit>
    }

    private var label = 0
}
