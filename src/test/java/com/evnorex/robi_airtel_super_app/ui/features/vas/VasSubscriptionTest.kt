/*
 * Exercises VasRepositoryImpl, reached through VasDetailsViewModel and StopAllServiceViewModel,
 * against the account CommerceApi holds. Every test first sets that shared account's balance and
 * clears its packs, since the assertions read exact balances and pack counts. The tests cover a
 * paid subscription and its cancellation, a refusal on too low a balance, and a stop-all call that
 * must clear every pack.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas

import com.evnorex.robi_airtel_super_app.data.api.dto.request.vas.VasSubscribeRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.vas.VasUnSubscribeRequest
import com.evnorex.robi_airtel_super_app.data.api.services.VasApiService
import com.evnorex.robi_airtel_super_app.data.repository.VasRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.vas.details.VasDetailsViewModel
import com.evnorex.robi_airtel_super_app.ui.features.vas.stopallservice.StopAllServiceViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import testsupport.CommerceApi

// Jobs 81-83 (VAS subscribe, unsubscribe, stop all): the view models' repository against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class VasSubscriptionTest {
    /**
     * Builds a new repository over a new service for each call. The state that lasts between tests
     * lives in CommerceApi.account, not here.
     */
    private fun repository() = VasRepositoryImpl(CommerceApi.service(VasApiService::class.java))

    @Test
    fun subscribingTakesThePriceFromTheBalanceAndUnsubscribingEndsIt() = runBlocking<Unit> {
        val account = CommerceApi.account
        account.balance = 50.0
        account.packs.clear()
        val details = VasDetailsViewModel(repository())

        // With a balance of 50, subscribing to pack 101 must leave 40, which makes the price 10.
        val result = details.vasRepository.subscribeVas(VasSubscribeRequest(packageId = 101, subscribe = true))

        assertNotNull(result)
        assertEquals(40.0, account.balance, 0.001)
        assertEquals(1, account.packs.size)

        // The unsubscribe names the same pack by productId "101" and vasId 101, so the one pack
        // added above must be the one removed.
        details.vasRepository.unsubscribeVas(VasUnSubscribeRequest(productId = "101", unsubscribeReasonId = 1, vasId = 101))
        assertTrue(account.packs.isEmpty())
    }

    @Test
    fun subscribingWithTooLittleBalanceIsRefused() = runBlocking<Unit> {
        val account = CommerceApi.account
        // 5.0 is below the 10 that pack 101 costs in the test above, so the server must refuse.
        account.balance = 5.0
        account.packs.clear()
        try {
            // Retrofit raises HttpException for a non-2xx answer to a suspend call; reaching
            // fail() means the subscription went through.
            VasDetailsViewModel(repository()).vasRepository.subscribeVas(VasSubscribeRequest(packageId = 101, subscribe = true))
            fail("expected the subscription to be refused")
        } catch (e: HttpException) {
            assertEquals(400, e.code())
        }
        // The refusal must leave the balance and the packs unchanged, with no partial charge.
        assertEquals(5.0, account.balance, 0.001)
        assertTrue(account.packs.isEmpty())
    }

    @Test
    fun stopAllServicesEndsEverySubscription() = runBlocking<Unit> {
        val account = CommerceApi.account
        // 100 covers the one subscription made below.
        account.balance = 100.0
        account.packs.clear()
        val repository = repository()
        repository.subscribeVas(VasSubscribeRequest(packageId = 101, subscribe = true))
        assertEquals(1, account.packs.size)

        // The test expects this call, made through the stop-all view model's repository, to end
        // every subscription, so the pack list is empty afterwards.
        val stopped = StopAllServiceViewModel(repository).vasRepository.getVasServices()

        assertNotNull(stopped)
        assertTrue(account.packs.isEmpty())
    }
}
