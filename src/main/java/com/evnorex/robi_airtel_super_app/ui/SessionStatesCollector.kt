/*
 * Copies each non-null value a flow emits into the login view model's session state, so nulls
 * leave the last state in place.
 */
package com.evnorex.robi_airtel_super_app.ui

import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import kotlinx.coroutines.flow.FlowCollector

class SessionStatesCollector<T>(val model: LoginViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value of any other type throws ClassCastException here.
        val states = value as LoginSessionStates?
        if (states != null) {
            model.loginSessionState.emit(states)
        }
    }

}
