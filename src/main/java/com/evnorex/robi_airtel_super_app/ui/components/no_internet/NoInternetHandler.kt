package com.evnorex.robi_airtel_super_app.ui.components.no_internet

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A reusable helper that helps to stream no internet dialog data in any composable. Ex: paginator, super paginator
 */
class NoInternetHandler {
    /**
     * Null means no dialog is pending; a non-null list is shown as one dialog.
     */
    val mutableState = MutableStateFlow<List<ShowNoInternetDialogDependency>?>(null)
    val state: StateFlow<List<ShowNoInternetDialogDependency>?> = mutableState
}
