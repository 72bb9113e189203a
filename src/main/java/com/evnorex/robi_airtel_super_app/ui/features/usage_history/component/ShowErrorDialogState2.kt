/*
 * Creates a new Compose Boolean state that starts as true. Each call returns a separate instance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal fun subTabShowErrorDialogState(): MutableState<Boolean> = mutableStateOf(true)
