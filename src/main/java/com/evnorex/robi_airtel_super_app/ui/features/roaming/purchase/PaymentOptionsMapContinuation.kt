/*
 * Holds the suspended state of a PaymentOptionsMapCollector emit call; when resumed, it stores the
 * result and calls emit again with itself.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PaymentOptionsMapContinuation(
    private val collector: PaymentOptionsMapCollector,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var savedValue: Any? = null
    var label = 0
    var result: Any? = null
    /**
     * Returns whatever the re-entered emit call returns.
     */
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // Sign bit marks this continuation as being resumed inside emit()
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
