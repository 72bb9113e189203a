package com.evnorex.robi_airtel_super_app.data

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.interceptor.AuthInterceptor
import com.evnorex.robi_airtel_super_app.data.api.interceptor.ErrorResponseCacheInterceptor
import com.evnorex.robi_airtel_super_app.data.api.interceptor.HETokenRefreshHelper
import com.evnorex.robi_airtel_super_app.data.api.interceptor.MaintenanceInterceptor
import com.evnorex.robi_airtel_super_app.data.api.interceptor.ResponseGzipInterceptor
import com.evnorex.robi_airtel_super_app.data.api.interceptor.SettingsHashInterceptor
import com.evnorex.robi_airtel_super_app.data.api.services.AuthApiService
import com.evnorex.robi_airtel_super_app.data.utils.TokenRefreshUtils
import com.evnorex.robi_airtel_super_app.data.model.LocalBroadcastEventType
import com.evnorex.robi_airtel_super_app.di.DataModule
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import com.evnorex.robi_airtel_super_app.gen_utils.LocalBroadCastUtils
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.gen_utils.handleApiResponse
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.ui_utils.NetworkMonitor
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import testsupport.TestServer

// The data layer: the auth interceptor's rule on a 401, through the OkHttp client as
// DataModule builds it (the stand-in server always answers an unlink 401). With a live refresh token
// the app refreshes, keeps the new token and retries; once the server has dropped that token the
// refresh and the HE sign-in fail, so the app signs out and the caller gets the 401 with the app's
// code -2 error body, which handleApiResponse maps to the app's ApiResponse.
@RunWith(RobolectricTestRunner::class)
class DataRulesTest {
    @Test
    fun a401RefreshesTheTokenAndAFailedRefreshSignsOut() = runBlocking {
        TestServer.server
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val appInfo = OperatorApi.appInfo
        val prefs = OperatorApi.preferences()
        val authUtils = OperatorApi.authUtils()
        val gson = DataModule.dependency
        val he = HETokenRefreshHelper(
            DataModule.provideNonHttpsApiService(gson), DataModule.provideNonInterceptedAuthApiService(gson, appInfo),
            NetworkMonitor(context), authUtils, prefs, CoroutineScope(Dispatchers.IO),
        )
        val auth = AuthInterceptor(context, authUtils, appInfo, LocalBroadCastUtils(appInfo), TokenRefreshUtils(authUtils, appInfo), he, prefs)
        val client = DataModule.provideOkHttpClient(
            context, auth, SettingsHashInterceptor(), MaintenanceInterceptor(), ErrorResponseCacheInterceptor(), ResponseGzipInterceptor(),
        )
        val service = DataModule.provideRetrofit(client, gson, appInfo).create(AuthApiService::class.java)
        OperatorApi.signIn("01812345761")

        val first = prefs.getLoginResponse()!!.token!!.accessToken
        val unlink = { runBlocking { runCatching { service.requestUnlinkSocial("google", null) }.exceptionOrNull() as HttpException } }

        val login = prefs.getLoginResponse()!!
        prefs.saveLoginResponse(login.apply { token = token!!.copy(accessToken = "expired") }) // unknown at the server
        assertEquals(404, unlink().code()) // refreshed, then answered: no Google account is linked
        val refreshed = prefs.getLoginResponse()!!.token!!.refreshToken!!
        assertTrue(refreshed != first && TestServer.server.state.tokens.containsKey(refreshed))

        synchronized(TestServer.server.state) {
            TestServer.server.state.tokens.remove(refreshed)
            TestServer.server.state.tokens.remove(prefs.getLoginResponse()!!.token!!.accessToken)
        }
        val error = unlink()
        assertEquals(401, error.code())
        @Suppress("UNCHECKED_CAST")
        assertEquals(-2, handleApiResponse(error.response() as Response<ApiResponse<Any>>).code)
        assertNull(prefs.getLoginResponse())
        assertTrue(auth.sessionStates.value is LoginSessionStates.LoggedOut)
    }

    // A local event reaches the observers of its own type.
    @Test
    fun anObserverGetsTheEventsOfItsType() {
        val events = LocalBroadCastUtils(OperatorApi.appInfo)
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val received = mutableListOf<Any?>()
        events.observeEvent(owner, { received.add(it) }, LocalBroadcastEventType.LOGOUT_EVENT)
        Thread.sleep(5)
        events.triggerEvent(LocalBroadcastEventType.LOGOUT_EVENT, "signed out")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>("signed out"), received)
    }

    // The screens' formatNumber writes a Double as it writes the same Float (it is no whole number).
    @Test
    fun aDoubleIsFormattedAsItsFloat() {
        LocaleProvider.instance = LocaleProvider(ApplicationProvider.getApplicationContext())
        assertEquals(2.5f.formatNumber(), 2.5.formatNumber())
    }
}
