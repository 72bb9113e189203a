/*
 * Wraps VoLTERepository calls and mirrors the SIM's VoLTE active flag in a StateFlow for the UI.
 * Both suspend functions must run in a coroutine. Each updates the flag only when the repository
 * returns non-null, so a null result keeps the last known value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.voLTE

import androidx.lifecycle.ViewModel

import com.evnorex.robi_airtel_super_app.data.api.dto.request.volte.EnableDisableSimVoLTERequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.volte.VoLTEEligibilityResponse
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.VoLTERepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class VoLTEViewModel @Inject constructor(
    val repository: VoLTERepository,
    val sessionRepository: PreferenceStorage
) : ViewModel()
{
    /**
     * Starts false, so the UI shows VoLTE as off until a fetch or toggle succeeds.
     */
    private val mutableEnabledState = MutableStateFlow(false)
    val enabledState: StateFlow<Boolean> = mutableEnabledState.asStateFlow()

    suspend fun fetchVoLTEEligibility(): VoLTEEligibilityResponse?
    {
        return repository.getVoLTEEligibility().also {
            if (it != null) {
                // A null bothEligible or a null or false isActive gives false; only isActive ==
                // true gives true.
                mutableEnabledState.value = it.bothEligible?.isActive == true
            }
        }
    }

    suspend fun setVoLTEEnableDisable(enable: Boolean)
    {
        // The flag goes to the request as 1 for enable and 0 for disable.
        repository.setVoLTEEnableDisable(
            EnableDisableSimVoLTERequest(
                if (enable) 1 else 0
            )
        ).also {
            if (it != null) {
                // Sets the state to the requested value rather than re-reading it from the server.
                mutableEnabledState.value = enable
            }
        }
    }
}
