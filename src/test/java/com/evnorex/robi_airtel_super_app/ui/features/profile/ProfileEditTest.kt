package com.evnorex.robi_airtel_super_app.ui.features.profile

import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

// Job 88 (edit profile): the edited name, e-mail and gender go to the server, and the profile read
// back afterwards carries them.
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {
    @Test
    fun editedProfileIsReadBack() = runBlocking {
        OperatorApi.signIn("01812345720")
        val profile = OperatorApi.profileRepository()
        // The main repository's profile calls are the profile repository's; its other calls answer nothing.
        val main = Proxy.newProxyInstance(MainRepository::class.java.classLoader, arrayOf(MainRepository::class.java)) { _, method, args ->
            if (method.declaringClass.isInstance(profile)) method.invoke(profile, *(args ?: emptyArray())) else null
        } as MainRepository
        val viewModel = ProfileViewModel(main, ContactRepositoryImpl(ApplicationProvider.getApplicationContext(), Dispatchers.IO),
            OperatorApi.preferences(), ApplicationProvider.getApplicationContext())

        viewModel.updateProfile("Rahim Uddin", "rahim@example.com", "male", null)

        val after = profile.getProfile(true)!!
        assertEquals("Rahim Uddin", after.name)
        assertEquals("rahim@example.com", after.email)
    }
}
