package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.loan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

// Attaches an onEach step to the flow; variant 0 and any other value use separate steps.
class RechargeLoanFlowTransformer(val variant: Int) : (Flow<Any?>) -> Flow<Any?> {

    /**
     * Printing runs lazily, once per value, on collection. Values pass through unchanged, and both
     * branches print identical text.
     */
    override fun invoke(it: Flow<Any?>): Flow<Any?> {
        return when (variant) {
            0 -> it.onEach { value ->
                println("Rechange Loan Content State" + value)
            }
            else -> it.onEach { value ->
                println("Rechange Loan Content State" + value)
            }
        }
    }
}
