/*
 * Callback that writes its argument into the held Compose state, so composables reading it
 * recompose.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import androidx.compose.runtime.MutableState

internal class StateSetter<T>(
    private val state: MutableState<T>,
) : (T) -> Unit {
    override fun invoke(p1: T) {
        state.value = p1
    }
}
