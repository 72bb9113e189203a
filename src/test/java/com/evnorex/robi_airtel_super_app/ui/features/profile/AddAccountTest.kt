/*
 * Checks adding a number through AddAccountViewModel's repository. An OTP is sent, the real code
 * is read from the test server's state, and verifyOtpForAddingAccount is called first with a wrong
 * code and then with the right one.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile

import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AddAccountViewModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.addaccount.verifyOtpForAddingAccount
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import testsupport.TestServer

// Job 90 (add a number): the OTP sent to the new number links it; a wrong OTP is refused.
@RunWith(RobolectricTestRunner::class)
class AddAccountTest {
    @Test
    fun theOtpSentLinksTheNumberAndAWrongOneIsRefused() = runBlocking {
        val viewModel = AddAccountViewModel(OperatorApi.accountRepository())
        val number = "01812345690"

        val sent = viewModel.accountRepository.sendOtpForAddingNewAccount(number)
        // lastOtp gives the code last issued for that number; !! fails the test if none was sent.
        val otp = TestServer.server.state.lastOtp(number)!!

        // The wrong code always differs from the real one: "111111" when the real code is
        // "000000", else "000000". runCatching keeps the HttpException so its 400 can be checked.
        val wrong = runCatching { verifyOtpForAddingAccount(viewModel, sent, number, if (otp == "000000") "111111" else "000000") }
        assertEquals(400, (wrong.exceptionOrNull() as HttpException).code())
        // The real code must return a non-null result for the same send response and number.
        assertNotNull(verifyOtpForAddingAccount(viewModel, sent, number, otp))
    }
}
