/*
 * For each balance emission that is not null, asks the repository for the roaming quota with true,
 * and logs any failure except cancellation instead of passing it on. invoke makes a new instance
 * for each emission through create, which stores the emission in result. It then runs
 * invokeSuspend, which reads that field rather than its argument.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import java.util.concurrent.CancellationException
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Refreshes the roaming quota for every non-null balance emission; failures
 * other than cancellation are logged.
 */
internal class BalanceObserverCollector(
    private val repository: RoamingRepositoryImpl,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<BalanceResponse, Continuation<Unit>, Any?> {
    override fun invoke(p1: BalanceResponse, p2: Continuation<Unit>): Any? {
        val continuation = create(p1, p2)
        return (continuation as BalanceObserverCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        try {
            // Only the first entry makes the call. A resume after a suspension finds label 1 and
            // ends with Unit.
            if (this.label == 0) {
                this.label = 1
                // A null emission skips the quota request and completes at once.
                if ((this.result as BalanceResponse?) != null) {
                    val outcome = this.repository.getRoamingQuota(true, this)
                    // Returning the marker suspends this collector. The quota result itself is not
                    // used.
                    if (outcome === COROUTINE_SUSPENDED) {
                        return outcome
                    }
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the collecting coroutine still stops when its scope is
            // cancelled.
            if (e is CancellationException) {
                throw e
            }
            Logger.c("SAFELY_HANDLED").d(e)
        }
        return Unit
    }

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        val collector = BalanceObserverCollector(repository, p2 as Continuation<Any?>)
        // The emission is kept here because invoke passes Unit, not the emission, to
        // invokeSuspend.
        collector.result = p1
        return collector as Continuation<Unit>
    }

    private var result: Any? = null

    private var label = 0
}
