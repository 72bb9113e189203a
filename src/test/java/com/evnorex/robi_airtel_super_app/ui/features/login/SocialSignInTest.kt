package com.evnorex.robi_airtel_super_app.ui.features.login

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.repository.AuthRepository
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.ui.FacebookLoginCallback
import com.evnorex.robi_airtel_super_app.ui.FacebookLoginStates
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.profile.operatorAuthRepository
import com.facebook.AccessToken
import com.facebook.login.LoginResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation

// Job 28 (social sign-in): what the program does with a sign-in result. A Facebook success hands its access token
// to the operator's server through the login view model; the stand-in server signs no social account in, so the
// sign-in fails, no session is stored and the loading state is cleared. A cancelled sign-in ends as Cancel.
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aFacebookTokenTheServerRefusesSignsNobodyIn() = runBlocking {
        val auth = operatorAuthRepository()
        var sentToken: String? = null
        val main = Proxy.newProxyInstance(MainRepository::class.java.classLoader, arrayOf(MainRepository::class.java)) { _, method, args ->
            when (method.name) {
                "requestSocialLoginOtp" -> try {
                    sentToken = args[0] as String
                    AuthRepository::class.java.getMethod("requestFacebookLogin", String::class.java, Continuation::class.java).invoke(auth, *args)
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
                "observeSession", "getAuthState", "observeSettings" -> MutableStateFlow<Any?>(null)
                else -> null
            }
        } as MainRepository
        val model = loginViewModelOver(main, context)
        val result = LoginResult(AccessToken("fb-token", "app-id", "fb-user", null, null, null, null, null, null, null), null, emptySet(), emptySet())

        val outcome = runCatching {
            callbackFlow<FacebookLoginStates> { FacebookLoginCallback(this, model).onSuccess(result); awaitClose() }.first()
        }

        assertEquals("fb-token", sentToken)
        assertEquals(401, (outcome.exceptionOrNull() as? HttpException)?.code())
        assertTrue(model.loadingQueueFlow.value.isEmpty())
        assertNull(OperatorApi.preferences().getLoginResponse()?.token)

        val cancelled = callbackFlow<FacebookLoginStates> { FacebookLoginCallback(this, model).onCancel(); awaitClose() }.first()
        assertEquals(FacebookLoginStates.Cancel, cancelled)
    }
}
