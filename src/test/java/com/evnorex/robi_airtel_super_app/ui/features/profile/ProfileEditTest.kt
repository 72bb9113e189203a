package com.evnorex.robi_airtel_super_app.ui.features.profile

import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.TimeZone

// Job 88 (edit profile): the edited name, e-mail and gender go to the server, and the profile read
// back afterwards carries them.
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {
    @Test
    fun editedProfileIsReadBack() = runBlocking {
        val (profile, viewModel) = signedIn("01812345720")

        viewModel.updateProfile("Rahim Uddin", "rahim@example.com", "male", null)

        val after = profile.getProfile(true)!!
        assertEquals("Rahim Uddin", after.name)
        assertEquals("rahim@example.com", after.email)
    }

    // The date picker holds a picked day as its UTC midnight; a phone west of UTC still sends that day.
    @Test
    fun pickedBirthdayIsSentAsThatDay() = runBlocking {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"))
        try {
            val (profile, viewModel) = signedIn("01812345721")

            viewModel.updateProfile("Karim Ali", "", "", 947894400000L) // 15 January 2000, 00:00 UTC

            assertEquals("2000-01-15", profile.getProfile(true)!!.dob)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** Signs [msisdn] in and gives its profile repository and a profile view model over it. */
    private fun signedIn(msisdn: String): Pair<ProfileRepositoryImpl, ProfileViewModel> {
        OperatorApi.signIn(msisdn)
        val profile = OperatorApi.profileRepository()
        // The main repository's profile calls are the profile repository's; its other calls answer nothing.
        val main = Proxy.newProxyInstance(MainRepository::class.java.classLoader, arrayOf(MainRepository::class.java)) { _, method, args ->
            if (method.declaringClass.isInstance(profile)) method.invoke(profile, *(args ?: emptyArray())) else null
        } as MainRepository
        return profile to ProfileViewModel(main, ContactRepositoryImpl(ApplicationProvider.getApplicationContext(), Dispatchers.IO),
            OperatorApi.preferences(), ApplicationProvider.getApplicationContext())
    }
}
