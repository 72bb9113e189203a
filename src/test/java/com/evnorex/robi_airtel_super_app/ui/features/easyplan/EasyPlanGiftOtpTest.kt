/*
 * Builds the gift-OTP view model over a real EasyPlanRepositoryImpl on CommerceApi, with a DAO
 * proxy that answers null to every call. It waits for the first non-null msisdn and expects the
 * signed-in account's number. It then sends the gift verification OTP and expects the server's
 * most recent outgoing message to carry the account's OTP.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.data.api.services.EasyPlanApiService
import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.dao.EasyPlanDao
import com.evnorex.robi_airtel_super_app.data.repository.EasyPlanRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.giftotp.GiftOtpViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi
import testsupport.TestServer

// Job 60 (gift an EasyPlan): the gift screen shows the giver's number, and the gift's verification OTP goes to it.
@RunWith(RobolectricTestRunner::class)
class EasyPlanGiftOtpTest {
    @Test
    fun theGiftOtpIsSentToTheGiversNumber() = runBlocking<Unit> {
        CommerceApi.signIn()
        val profile = CommerceApi.profileRepository()
        // The profile is fetched first, since the view model takes the number from this
        // repository.
        profile.getProfile(true)
        // no stored plan combinations are needed for the gift OTP
        val noCombinations = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EasyPlanDao::class.java)) { _, _, _ -> null } as EasyPlanDao
        val repository = EasyPlanRepositoryImpl(
            CommerceApi.service(EasyPlanApiService::class.java), noCombinations, CommerceApi.service(PackageApiServices::class.java), CommerceApi.preferences(),
        )
        val model = GiftOtpViewModel(repository, profile)
        // first suspends until the flow emits a non-null number.
        val msisdn = model.msisdnFlow.first { it != null }
        assertEquals(CommerceApi.account.msisdn, msisdn)

        val sent = repository.sendGiftVerificationOtp()
        assertNotNull(sent)
        // last() is the most recently sent message, so an earlier message in the outbox cannot
        // satisfy the check.
        assertEquals(CommerceApi.account.otp, TestServer.server.state.outbox.last().code)
    }
}
