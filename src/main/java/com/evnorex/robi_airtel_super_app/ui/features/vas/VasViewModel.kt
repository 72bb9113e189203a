package com.evnorex.robi_airtel_super_app.ui.features.vas

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

@HiltViewModel
class VasViewModel @Inject constructor(): ViewModel() {
    /** The landing pager page to show next (0 Activate, 1 Manage); null once shown. */
    val mutableState = MutableStateFlow<Int?>(null)
    val state: StateFlow<Int?> = mutableState.asStateFlow()
}
