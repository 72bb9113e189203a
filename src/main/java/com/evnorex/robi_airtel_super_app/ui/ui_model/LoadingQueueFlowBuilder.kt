/*
 * Keeps the current set of login loading states in a StateFlow. Each add or remove builds a fresh
 * LoadingQueue from the current value and emits that new set, so sets already handed to collectors
 * are left unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.ui_model

import com.evnorex.robi_airtel_super_app.ui.LoginLoadingStates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LoadingQueueFlowBuilder<T> {
    private val state = MutableStateFlow<LoadingQueue<LoginLoadingStates>>(LoadingQueue())

    val stateFlow: StateFlow<LoadingQueue<LoginLoadingStates>> = state

    suspend fun addState(states: LoginLoadingStates) {
        // Adding a state that is already present gives an equal set, which StateFlow treats as
        // unchanged and does not pass on to collectors.
        state.emit(state.value.let {
            LoadingQueue<LoginLoadingStates>().also { me ->
                me.addAll(it)
                me.add(states)
            }
        })
    }

    suspend fun removeState(states: LoginLoadingStates) {
        state.emit(state.value.let {
            LoadingQueue<LoginLoadingStates>().also { me ->
                me.addAll(it)
                me.remove(states)
            }
        })
    }
}
