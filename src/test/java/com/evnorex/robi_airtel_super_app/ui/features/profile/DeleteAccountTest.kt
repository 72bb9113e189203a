/*
 * Checks account deletion through DeleteAccountViewModel, with an AuthRepositoryImpl built over
 * OperatorApi services. A deletion request yields a reference and an OTP, and submitting them must
 * remove the signed-in access token from the server's token table. Two internal helpers sit above
 * the test: unused creates objects for constructor parameters, and operatorAuthRepository
 * assembles the repository with such objects for the interceptors, azan manager and HE refresh
 * helper.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile

import com.evnorex.robi_airtel_super_app.data.api.dto.request.DeleteAccountRequest
import com.evnorex.robi_airtel_super_app.data.api.interceptor.AuthInterceptor
import com.evnorex.robi_airtel_super_app.data.api.interceptor.HETokenRefreshHelper
import com.evnorex.robi_airtel_super_app.data.api.interceptor.MaintenanceInterceptor
import com.evnorex.robi_airtel_super_app.data.api.services.AccountApiService
import com.evnorex.robi_airtel_super_app.data.api.services.AuthApiService
import com.evnorex.robi_airtel_super_app.data.repository.AuthRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.domain.alarm.AzanManager
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.gen_utils.LocalBroadCastUtils
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.DeleteAccountViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import java.lang.reflect.Proxy

/** Parts a test never calls. */
@Suppress("UNCHECKED_CAST")
internal fun <T> unused(type: Class<T>): T {
    // Reflection fetches sun.misc.Unsafe's singleton and calls allocateInstance, which creates an
    // object of the type without running any constructor, so all of its fields hold JVM defaults.
    val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
    return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
}

/** The program's auth repository over the stand-in server (the interceptors, azan and HE refresh are not reached). */
internal fun operatorAuthRepository(cache: OkHttpCacheManager = OkHttpCacheManager(OkHttpClient())) = AuthRepositoryImpl(
    OperatorApi.service(AuthApiService::class.java), OperatorApi.service(AuthApiService.NonHttpsApiService::class.java), OperatorApi.preferences(),
    LocalBroadCastUtils(OperatorApi.appInfo), unused(AuthInterceptor::class.java), Dispatchers.IO, OperatorApi.authUtils(),
    OperatorApi.service(AccountApiService::class.java), unused(AzanManager::class.java), cache, unused(MaintenanceInterceptor::class.java),
    unused(HETokenRefreshHelper::class.java), OperatorApi.profileRepository(), CoroutineScope(Dispatchers.IO),
)

// Job 93 (delete my account): the deletion request sends an OTP, and that OTP closes the account on
// the server: the sign-in the app held goes with it.
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    @Test
    fun theOtpClosesTheAccount() = runBlocking {
        OperatorApi.signIn("01812345750")
        // One cache manager is shared by the auth repository and the view model.
        val cache = OkHttpCacheManager(OkHttpClient())
        val auth = operatorAuthRepository(cache)
        // MainRepository is a dynamic proxy: every method call on it returns a new
        // MutableStateFlow holding null.
        val main = Proxy.newProxyInstance(MainRepository::class.java.classLoader, arrayOf(MainRepository::class.java)) { _, _, _ ->
            MutableStateFlow(null)
        } as MainRepository
        val viewModel = DeleteAccountViewModel(auth, main, cache, OperatorApi.profileRepository())

        val sent = viewModel.requestToDeleteAccount(DeleteAccountRequest(reason = "Not using it"))
        val otp = TestServer.server.state.lastOtp("01812345750")!!
        // The access token is read before deletion and must be known to the server here, so its
        // absence afterwards shows that the deletion removed it.
        val token = OperatorApi.preferences().getLoginResponse()?.token?.accessToken
        assertTrue(TestServer.server.state.tokens.containsKey(token))

        // The reference id from the deletion request is paired with the OTP last issued for the
        // number.
        viewModel.submitOtpForAccountDeletion(sent?.referenceId, otp)

        assertFalse(TestServer.server.state.tokens.containsKey(token))
    }
}
