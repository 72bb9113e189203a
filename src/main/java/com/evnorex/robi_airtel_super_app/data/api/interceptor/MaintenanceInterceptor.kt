package com.evnorex.robi_airtel_super_app.data.api.interceptor

import com.evnorex.robi_airtel_super_app.data.api.dto.response.MaintenanceErrorResponse
import com.evnorex.robi_airtel_super_app.domain.internet.peekResponseBody
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class MaintenanceInterceptor @Inject constructor() : BaseInterceptor() {
    private val mutableState = MutableStateFlow<MaintenanceErrorResponse?>(null)
    val state: StateFlow<MaintenanceErrorResponse?> = mutableState.asStateFlow()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // Only status 419 (maintenance) is inspected here: its body becomes the state that the
        // maintenance overlay shows; every other response is returned exactly as the chain produced it.
        if (response.code == 419) {
            return response.peekResponseBody { body ->
                mutableState.value = Gson().fromJson(body, MaintenanceErrorResponse::class.java)
            }
        }
        return response
    }
}
