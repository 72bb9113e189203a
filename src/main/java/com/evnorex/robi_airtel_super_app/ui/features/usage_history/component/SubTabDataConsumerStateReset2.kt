package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component

import androidx.compose.runtime.MutableState

// Resets the given flag to false when invoked
internal fun subTabUnitDataConsumerStateReset(state: MutableState<Boolean>): () -> Unit = {
    state.value = false
}
