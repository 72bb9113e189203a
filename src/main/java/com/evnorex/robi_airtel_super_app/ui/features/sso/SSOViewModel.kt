/*
 * Holds the latest SSO response for the screen and forwards status queries and consent submissions
 * to the repository. Both suspend functions treat a null params map as empty, publish any non-null
 * result to ssoState and return it. A null result leaves the previous state unchanged. ssoState
 * stays null until the first call returns a response.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sso

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sso.SsoResponse
import com.evnorex.robi_airtel_super_app.data.repository.SSORepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import retrofit2.http.QueryMap

@HiltViewModel
class SSOViewModel @Inject constructor(
    private val ssoRepository: SSORepositoryImpl
): ViewModel() {

    private val _ssoState: MutableStateFlow<SsoResponse?> = MutableStateFlow(null)
    val ssoState: StateFlow<SsoResponse?> = _ssoState.asStateFlow()

    suspend fun getSSO(@QueryMap params: Map<String, String>?): SsoResponse? {
        val response = ssoRepository.getSSoStatus(params.orEmpty())
        response?.let { _ssoState.value = it }
        return response
    }

    suspend fun submitConsent(@QueryMap params: Map<String, String>?, consent: Boolean) : SsoResponse? {
        val result = ssoRepository.setSSoStatus(params.orEmpty(), consent)
        result?.let { _ssoState.value = it }
        return result
    }
}
