package com.evnorex.robi_airtel_super_app.ui.features.login

import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.data.api.services.ProfileApiService
import com.evnorex.robi_airtel_super_app.data.repository.AuthRepository
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import com.evnorex.robi_airtel_super_app.domain.usecase.RegistrationUseCase
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

// Job 30 (add name after the first login): the submitted registration reaches the server, and the
// not-yet-registered session becomes a signed-in session that is no longer a first login.
@RunWith(RobolectricTestRunner::class)
class AddNameRegistrationTest {
    @Test
    fun registrationCompletesTheSession() = runBlocking {
        OperatorApi.signIn("01812345730")
        val loginInfo = OperatorApi.preferences().getLoginResponse()!!.apply { isFirstLogin = true }
        val saved = mutableListOf<LoginResponse?>()
        // The session store: a NotRegistered session, and the saved session recorded.
        val auth = Proxy.newProxyInstance(AuthRepository::class.java.classLoader, arrayOf(AuthRepository::class.java)) { _, method, args ->
            when (method.name) {
                "observeSession" -> flowOf(LoginSessionStates.NotRegistered(loginInfo))
                "saveLoginSession" -> { saved += args[0] as LoginResponse?; Unit }
                else -> null
            }
        } as AuthRepository
        val useCase = RegistrationUseCase(OperatorApi.service(ProfileApiService::class.java), OperatorApi.preferences(),
            OperatorApi.profileRepository(), auth)

        assertNotNull(useCase.requestRegistration("Karim"))

        assertEquals(1, saved.size)
        assertEquals(false, saved[0]?.isFirstLogin)
        assertEquals(false, OperatorApi.preferences().getLoginResponse()?.isFirstLogin)
    }
}
