package com.evnorex.robi_airtel_super_app.ui.features.vas

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

@HiltViewModel
class VasViewModel @Inject constructor(): ViewModel() {
    private val _state = MutableStateFlow<Any?>(null)
    /**
     * Exposed read-only so only this view model can change the state, which starts as null.
     */
    val state: StateFlow<Any?> = _state.asStateFlow()
}
