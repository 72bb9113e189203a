/*
 * Exposes OTP and error state as read-only flows backed by private mutable ones, each starting at
 * null, next to a public injected repository.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.otp

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.repository.VasRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class VasOtpViewModel @Inject constructor(
    val repository: VasRepository,
) : ViewModel() {

    /**
     * Typed Any?, so collectors must check or cast each emitted value themselves.
     */
    private val _otpState = MutableStateFlow<Any?>(null)
    val otpState: StateFlow<Any?> = _otpState

    private val _errorState = MutableStateFlow<Any?>(null)
    val errorState: StateFlow<Any?> = _errorState

}
