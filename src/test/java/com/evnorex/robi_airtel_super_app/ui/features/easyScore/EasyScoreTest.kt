/*
 * Fetches a balance of 20 into the profile repository, changes the server's balance to 77, then
 * redeems an EasyScore offer through EasyScoreViewModel. Since only the server holds 77, an
 * observed main balance of 77 afterwards shows that the redeem refreshed it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyScore

import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyScore.EasyScoreResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi

// Job 61 (EasyScore redeem): the redeem is answered and the balance shown is synced from the server afterwards.
@RunWith(RobolectricTestRunner::class)
class EasyScoreTest {
    @Test
    fun aRedeemSyncsTheBalance() = runBlocking<Unit> {
        CommerceApi.signIn()
        val profile = CommerceApi.profileRepository()
        CommerceApi.account.balance = 20.0
        // A forced fetch, so the repository holds 20 before the redeem.
        profile.getBalance(true)
        CommerceApi.account.balance = 77.0
        val model = EasyScoreViewModel(CommerceApi.packageRepository(profile), profile)

        // The offer needs only an id and a title here; the second argument is 300.
        val result = model.getEasyScoreRedeem(EasyScoreResponse.EasyScoreCustomOffer(id = "E1", title = "1 GB free"), 300)

        assertNotNull(result)
        // The balance is observed as a Float, hence 77f.
        assertEquals(77f, profile.observeMainBalance().first()?.main?.balance)
    }
}
