/*
 * Provides one shared handler to nested content, through which callers post a list of retry and
 * dismiss callbacks, and shows a single dialog while that list is non-null. Refresh or dismiss
 * runs the matching callback of every posted entry, then sets the state back to null, which hides
 * the dialog.
 */
package com.evnorex.robi_airtel_super_app.ui.components.no_internet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.ui.components.NoInternetDialog

@Composable
fun NoInternetWrapper(
    content: @Composable () -> Unit,
) {
    // remember keeps the same handler across recompositions, so posted callbacks survive until the
    // dialog acts on them.
    val handler = remember { NoInternetHandler() }
    CompositionLocalProvider(value = LocalNoInternetHandler provides handler) {
        content()
    }

    // dialog here
    val state = handler.state.collectAsStateWithLifecycle()
    state.value?.let {
        val onRetry = remember(state, handler) {
            {
                state.value?.forEach { it.onRetry() }
                handler.mutableState.value = null
            }
        }
        val onDismiss = remember(state, handler) {
            {
                state.value?.forEach { it.onDismiss() }
                handler.mutableState.value = null
            }
        }
        NoInternetDialog(
            onRefresh = onRetry,
            onDismiss = onDismiss,
        )
    }
}
