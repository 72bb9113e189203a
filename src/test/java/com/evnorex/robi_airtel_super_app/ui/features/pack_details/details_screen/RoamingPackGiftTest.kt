package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import com.evnorex.robi_airtel_super_app.data.api.services.AccountApiService
import com.evnorex.robi_airtel_super_app.data.api.services.RoamingApiServices
import com.evnorex.robi_airtel_super_app.data.repository.AccountRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi

// Job 57 (gift a roaming pack): the recipient's number is checked with the server before the gift; an empty number
// is refused without a request; a recipient without roaming is told so; their passport goes to the server and the
// roaming status is checked again.
@RunWith(RobolectricTestRunner::class)
class RoamingPackGiftTest {
    @Test
    fun theRecipientIsCheckedAndTheirPassportSubmitted() = runBlocking {
        CommerceApi.signIn()
        val model = RoamingPackGiftViewModel(
            AccountRepositoryImpl(Dispatchers.IO, CommerceApi.service(AccountApiService::class.java), OperatorApi.authUtils()),
            RoamingRepositoryImpl(
                CommerceApi.service(RoamingApiServices::class.java), CommerceApi.preferences(), CommerceApi.profileRepository(),
                CoroutineScope(Dispatchers.IO), CommerceApi.cache(),
            ),
        )

        assertEquals(RoamingStatus.INVALID_MSISDN, model.validate("", 100f))
        assertEquals(RoamingStatus.NOT_ACTIVE, model.validate("01812345790", 100f))
        // The submission is taken (else FAILED); the stand-in server leaves the recipient's roaming off.
        assertEquals(RoamingStatus.NOT_ACTIVE, model.submitPassport("01812345790", "A01234567", 100f))
    }
}
