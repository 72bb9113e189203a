package com.evnorex.robi_airtel_super_app.domain.usecase

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.AuthRepository
import com.evnorex.robi_airtel_super_app.data.repository.NotificationRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 8: the FCM sequence follows the session; on sign-out the stored token hash is dropped, so the next sign-in
// registers the token again. (Fetching a token needs Firebase and Play services, which the tests don't have: a
// signed-in session then registers nothing.)
@RunWith(RobolectricTestRunner::class)
class FcmUseCaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun signOutDropsTheRegisteredTokenHash() = runBlocking {
        val preferences = PreferenceStorage(context)
        preferences.saveFcmHash("token-1", "user-1")
        assertFalse(preferences.isFcmHashChanged("token-1", "user-1"))

        val session = Proxy.newProxyInstance(AuthRepository::class.java.classLoader, arrayOf(AuthRepository::class.java)) { _, method, _ ->
            if (method.name == "observeSession") flowOf(LoginSessionStates.LoggedOut()) else null
        } as AuthRepository
        FcmUseCase(context, session, none<ProfileRepository>(), none<NotificationRepository>(), preferences).startFcmSequence(false)

        assertTrue(preferences.isFcmHashChanged("token-1", "user-1"))
    }
}
