/*
 * Covers ReusableOtpScreen's submit step and the handleOtpFailure routing. The first test types
 * five digits, then a sixth, into the node with a set-text action. onSubmit must not fire until
 * the sixth digit, and then gets the phone number, the full code and the value sendOtp returned.
 * The second test calls handleOtpFailure directly with a 400 that carries an error message, then a
 * 429, then an IOException, and checks otpError or the too-many callback after each.
 * LocaleProvider.instance is set before each test.
 */
package com.evnorex.robi_airtel_super_app.ui.components.otp

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

// The OTP step the OTP jobs share (login, balance transfer, e-bill, roaming, bKash...): a complete
// code goes out with the number and the send-OTP answer; a failed request with HTTP 429 takes the
// too-many-attempts path, any other failure shows the server's message (or the generic text).
@RunWith(RobolectricTestRunner::class)
class ReusableOtpScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Before
    fun locale() {
        // Runs before each test and puts a LocaleProvider built on the test application's context
        // into the shared instance.
        LocaleProvider.instance = LocaleProvider(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun aCompleteCodeIsSubmittedWithTheNumberAndTheSendOtpAnswer() {
        val answer = SendOtpResponse(referenceId = "ref-1", msisdn = "01812345678")
        var submitted: Triple<String, String, SendOtpResponse?>? = null
        compose.setContent {
            ReusableOtpScreen(
                phoneNumber = "01812345678",
                sendOtp = { answer },
                onSubmit = { phone, otp, response -> submitted = Triple(phone, otp, response) }
            )
        }
        // Five digits are one short of the six-digit code, so after idling nothing should have
        // been submitted.
        compose.onNode(hasSetTextAction()).performTextInput("12345")
        compose.waitForIdle()
        assertEquals(null, submitted)
        // The input appends, so this sixth digit completes "123456".
        compose.onNode(hasSetTextAction()).performTextInput("6")
        compose.waitUntil { submitted != null }
        assertEquals(Triple("01812345678", "123456", answer), submitted)
    }

    @Test
    fun failuresGoToTooManyAttemptsOrToTheErrorLine() {
        val otpError = mutableStateOf<String?>(null)
        var tooMany: HttpException? = null
        val json = "application/json".toMediaType()
        // The message sits under error.message in the body. With code 400, not 429, otpError takes
        // "Wrong OTP" and the callback stays untouched.
        val wrong = HttpException(Response.error<Any>(400, """{"error":{"message":"Wrong OTP"}}""".toResponseBody(json)))
        handleOtpFailure(wrong, otpError, "failed") { e, _ -> tooMany = e }
        assertEquals("Wrong OTP", otpError.value)
        assertEquals(null, tooMany)

        // A 429 with an empty JSON object goes to the callback with the same exception, which
        // reports code 429.
        val blocked = HttpException(Response.error<Any>(429, "{}".toResponseBody(json)))
        handleOtpFailure(blocked, otpError, "failed") { e, _ -> tooMany = e }
        assertEquals(429, tooMany?.code())

        // An IOException has no HTTP response, so otpError falls back to "failed", the generic
        // text passed as the third argument.
        handleOtpFailure(java.io.IOException("offline"), otpError, "failed") { _, _ -> }
        assertEquals("failed", otpError.value)
    }
}
