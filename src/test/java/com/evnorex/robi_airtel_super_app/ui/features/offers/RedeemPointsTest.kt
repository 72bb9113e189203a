package com.evnorex.robi_airtel_super_app.ui.features.offers

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.services.RoamingApiServices
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi

// Job 54 (redeem points for a pack): a confirmed redeem provisions the pack paid in loyalty points (point2tk); the
// answer is what the redeem success page shows. The balance is not touched.
@RunWith(RobolectricTestRunner::class)
class RedeemPointsTest {
    @Test
    fun aRedeemedPackIsPaidInPoints() = runBlocking<Unit> {
        CommerceApi.signIn()
        val account = CommerceApi.account
        account.points = 1000
        account.balance = 100.0
        account.packs.clear()
        val profile = CommerceApi.profileRepository()
        val model = OffersViewModel(
            CommerceApi.preferences(), CommerceApi.packageRepository(profile), profile,
            RoamingRepositoryImpl(
                CommerceApi.service(RoamingApiServices::class.java), CommerceApi.preferences(), profile, CoroutineScope(Dispatchers.IO), CommerceApi.cache(),
            ),
        )

        val redeemed = model.redeemAction(Offer(id = 9001, packId = "D1", title = "1 GB 3 Days", price = Price(totalPrice = 490f)))

        assertNotNull(redeemed)
        assertEquals(510, account.points)
        assertEquals(100.0, account.balance, 0.001)
        assertEquals(1, account.packs.size)
    }
}
