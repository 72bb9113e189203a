/*
 * Callback adapters: one writes each received string into a nullable Compose state; the other
 * ignores the completion cause and runs a plain action.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport

import androidx.compose.runtime.MutableState

class StateOrErrorCallback(
    private val state: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        state.value = p1
    }
}

class CompletionCallback(
    private val onCompletion: () -> Unit,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        onCompletion()
    }
}
