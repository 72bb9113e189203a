/*
 * Drives the e-bill landing model and the e-mail subscription model through their repositories
 * against the test server and checks what they report. runBlocking lets each suspending call
 * finish before its result is asserted, and the e-mail test sets the profile's e-mail property
 * before building each model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill

import com.evnorex.robi_airtel_super_app.data.api.services.EBillApiService
import com.evnorex.robi_airtel_super_app.data.api.services.RoamingBillApiService
import com.evnorex.robi_airtel_super_app.data.repository.EBillRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.RoamingBillRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi

// Jobs 75-76 (view bills, bills by e-mail): the e-bill view models with their repository against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class EBillTest {
    /**
     * Each call wraps the server's e-bill service in a new repository.
     */
    private fun repository() = EBillRepositoryImpl(CommerceApi.service(EBillApiService::class.java))

    @Test
    fun billsAndLandingItemsComeFromTheServer() = runBlocking<Unit> {
        // The roaming-bill repository is given Dispatchers.IO as its dispatcher.
        val model = EBillViewModel(
            repository(),
            RoamingBillRepositoryImpl(Dispatchers.IO, CommerceApi.service(RoamingBillApiService::class.java)),
            CommerceApi.profileRepository(),
            CommerceApi.preferences(),
        )

        // Bills come newest first, titled by month; November's amount is read as the Float 350.5.
        assertEquals(listOf("November 2026", "October 2026"), model.getBills().map { it.title })
        assertEquals(350.5f, model.getBills().first().amount)
        // The landing items are expected in this order: view bills, bill by e-mail, bill by post.
        assertEquals(listOf("View bills", "Bill by e-mail", "Bill by post"), model.getEBillLanding().map { it.title })
    }

    @Test
    fun emailSubscriptionIsActiveOnlyWithAnEmailAddress() = runBlocking<Unit> {
        val account = CommerceApi.account
        // The property is present but blank, and the status check must still count that as no
        // subscription.
        account.profile.addProperty("email", "")
        val withoutEmail = EBillEmailSubscriptionViewModel(repository())
        withoutEmail.checkEmailSubscriptionStatus()
        assertFalse(withoutEmail.subscriptionActive.value)

        account.profile.addProperty("email", "someone@example.com")
        // A new model after the address is set, so this check does not depend on the first model's
        // state.
        val withEmail = EBillEmailSubscriptionViewModel(repository())
        withEmail.checkEmailSubscriptionStatus()
        assertTrue(withEmail.subscriptionActive.value)
        assertEquals("someone@example.com", withEmail.promptUiStateFlow.value.email)
        // Removed so the e-mail set here is not left on the account.
        account.profile.remove("email")
    }
}
