package com.evnorex.robi_airtel_super_app.ui.components.commonRetry

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow

/**
 * Subclasses define action binding and flow consumption over these three states.
 */
abstract class AutoUserActionConsumer<T>(
    private val state: MutableState<T>,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
) {
    /**
     * Returns the shared instance, so writes here reach every reader.
     */
    fun getState(): MutableState<T> {
        return state
    }

    abstract fun bindAction(action: Function1<T, Unit>)

    abstract fun consumeActions(flow: Flow<*>)

}
