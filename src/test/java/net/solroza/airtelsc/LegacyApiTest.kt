/*
 * Drives the login and offer-purchase view models through ApiClient against TestServer. Outcomes
 * are checked both in their LiveData and in the server's state. Before each test, the server is
 * referenced, the app is initialised and the stored token is cleared. The client is then reset so
 * each test starts signed out. The purchase test signs in through the same helper and stores the
 * resulting token before making its request.
 */
package net.solroza.airtelsc

import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.login.create_otp.SuccessLoginModel
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.dashboard.offer.treat_upgrade.AirtelTreatUpgradeOffersViewModel
import net.solroza.airtelsc.ui.login.mobile_number_verify_dialog.MobileNumberVerifyVM
import net.solroza.airtelsc.utils.ApiError
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// The legacy screens' API, through the program's own client (ApiClient's ApiService), against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyApiTest {
    private val state get() = TestServer.server.state

    @Before
    fun start() {
        // The server is referenced only for its initialisation, before AppManager and ApiClient
        // are set up.
        TestServer.server
        AppManager.init(ApplicationProvider.getApplicationContext())
        // nobody signed in: a token another test saved would make the server answer for its number
        PreferenceManager.setAuthToken("")
        ApiClient.reset()
    }

    /** The login dialog's steps: an OTP to the number, then the OTP for a login token. */
    private fun verifyWith(vm: MobileNumberVerifyVM, msisdn: String, otp: (String) -> String): LiveDataModel {
        // `otp` maps the code the server sent to the code typed. The identity function types the
        // right code; the wrong-code test types "111111" when "000000" was sent, and "000000"
        // otherwise, so it never matches.
        vm.createOTPForLogin(msisdn)
        awaitUntil { vm.createOtpLiveData.value != null }
        // The token step runs only after the OTP request succeeds.
        assertTrue(vm.createOtpLiveData.value!!.success)
        vm.getTokenFromOTP(msisdn, otp(state.lastOtp(msisdn)))
        awaitUntil { vm.otpLoginLiveData.value != null }
        return vm.otpLoginLiveData.value!!
    }

    @Test
    fun theOtpSentToTheNumberSignsIn() {
        val result = verifyWith(MobileNumberVerifyVM(), "8801812345601") { it }

        assertTrue(result.success)
        val token = (result.data as SuccessLoginModel).content
        // The server's tokens map each token to its number, so this checks that the token belongs
        // to the number that logged in.
        assertEquals("8801812345601", state.tokens[token])
    }

    @Test
    fun aWrongOtpIsRefused() {
        val result = verifyWith(MobileNumberVerifyVM(), "8801812345602") { if (it == "000000") "111111" else "000000" }

        assertFalse(result.success)
        // The server's refusal comes back as HTTP 400, classified as ApiError.OTHERS, with the
        // server's own message.
        assertEquals(400, result.responseCode)
        assertEquals(ApiError.OTHERS, result.apiError)
        assertEquals("Invalid OTP", result.message)
    }

    @Test
    fun anOfferBoughtTakesItsPriceFromTheBalance() {
        val msisdn = "8801812345603"
        state.account(msisdn).balance = 100.0
        val login = verifyWith(MobileNumberVerifyVM(), msisdn) { it }
        PreferenceManager.setAuthToken((login.data as SuccessLoginModel).content!!)
        // The client is reset after the new token is stored, so the purchase is made as this
        // number.
        ApiClient.reset()

        val offers = AirtelTreatUpgradeOffersViewModel()
        offers.sendPurchaseEliteOffer("O1")
        awaitUntil { offers.purchaseEliteOfferLiveData.value != null }

        assertTrue(offers.purchaseEliteOfferLiveData.value!!.success)
        // A balance of 100.0 falling to 36.0 means the server charged 64 for offer "O1".
        assertEquals(36.0, state.account(msisdn).balance, 0.001)
        assertTrue(state.account(msisdn).packs.any { it.get("id").asString == "O1" })
    }

    /** The dashboard's response-time log reaches the server through the service's suspending method. */
    @Test
    fun theResponseTimeLogIsSent() {
        // The method is suspending, so it runs inside runBlocking. The reply is held as Any? and
        // cast below, which fails with a ClassCastException if it is not a Retrofit Response.
        val reply: Any? = kotlinx.coroutines.runBlocking { ApiClient.apiService.sendResponseDelayTime("GET", "prepaid_balance", 1L, 200) }

        assertTrue((reply as retrofit2.Response<*>).isSuccessful)
    }
}
