/*
 * Checks gifting through the package repository held by PackGiftOtpViewModel. An OTP is requested
 * for the receiver, and provisioning is tried first with a wrong OTP and then with the giver's
 * real one. The outcome is read from shared server state: the giver's balance and the receiver's
 * pack list.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details

import com.evnorex.robi_airtel_super_app.data.api.dto.request.PackGiftSendOtpRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.otp.PackGiftOtpViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import testsupport.CommerceApi
import testsupport.TestServer

// Job 56 (gift a pack): the OTP-confirmed gift takes the price from the giver's balance and the pack goes to the number given.
@RunWith(RobolectricTestRunner::class)
class PackGiftTest {
    @Test
    fun aConfirmedGiftGoesToTheNumberGivenAndAWrongOtpIsRefused() = runBlocking<Unit> {
        val giver = CommerceApi.account
        giver.balance = 100.0
        // The receiver is looked up by full number in server state, and its packs are cleared so
        // the final count sees only this gift.
        val receiver = TestServer.server.state.account("8801800000003")
        receiver.packs.clear()
        val model = PackGiftOtpViewModel(CommerceApi.packageRepository())
        val sent = model.packageRepository.sendPackageGiftOtp(PackGiftSendOtpRequest(giftTo = receiver.msisdn))

        // OTP "0" must fail with HTTP 400, and the check after the catch confirms the refused
        // attempt provisioned nothing.
        try {
            model.packageRepository.giftPackageProvisioning(gift(sent?.referenceId, "0", receiver.msisdn))
            fail("a wrong OTP must be refused")
        } catch (e: HttpException) {
            assertEquals(400, e.code())
        }
        assertTrue(receiver.packs.isEmpty())

        // A fresh OTP reference is requested for the second attempt rather than reusing the one
        // from the refused try.
        val again = model.packageRepository.sendPackageGiftOtp(PackGiftSendOtpRequest(giftTo = receiver.msisdn))
        model.packageRepository.giftPackageProvisioning(gift(again?.referenceId, giver.otp, receiver.msisdn))
        // 100 − 49 = 51, the price set in gift().
        assertEquals(51.0, giver.balance, 0.001)
        assertEquals(1, receiver.packs.size)
    }

    /**
     * Builds the gift request; referenceId and otp stay nullable because they come straight from
     * the send-OTP response and from the caller.
     */
    private fun gift(referenceId: String?, otp: String?, to: String) = ProvisioningRequest(
        title = "1 GB 3 Days",
        price = 49f,
        gift = ProvisioningRequest.Gift(referenceId = referenceId, otp = otp, giftTo = to),
    )
}
