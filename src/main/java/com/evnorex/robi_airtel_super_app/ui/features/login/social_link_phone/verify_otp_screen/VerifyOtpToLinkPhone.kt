/*
 * Shows the code-entry screen for linking a phone number to a social login, reusing an OTP
 * response that was already obtained. The OTP screen sits inside a too-many-attempts wrapper and a
 * progress container, whose loading flag drives the screen's loading state. On submit, the view
 * model's verifySocialOtp runs through a consumer that catches HTTP and JSON errors. When one
 * occurs, it clears the entered code, shows a toast and, on a 429, switches to the
 * too-many-attempts state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.social_link_phone.verify_otp_screen

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.SocialLoginResponse
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableOtpScreen
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableTooManyAttemptsScreen
import com.evnorex.robi_airtel_super_app.ui.features.login.LoginCommonProgressContainer

import org.json.JSONException

import retrofit2.HttpException

@Composable
fun VerifyOtpToLinkPhonePage(
    modifier: Modifier,
    phoneNumber: String,
    otpResponse: SendOtpResponse,
    socialLoginResponse: SocialLoginResponse
){
    // The view model's viewModelScope runs the submitted action, so the call is tied to the view
    // model's lifetime rather than to this composition.
    val vm: LoginViewModel = hiltViewModel()
    val context = LocalContext.current
    val otp = remember {
        mutableStateOf<String?>(null)
    }

    // The wrapper supplies showTooManyAttempts, which goes both to the error handler and to the
    // OTP screen.
    ReusableTooManyAttemptsScreen { showTooManyAttempts ->
        LoginCommonProgressContainer(
            modifier = modifier
        ) { loading->

            val consumer = autoUserActionConsumer(
                scope = vm.viewModelScope,
                exceptions = hashSetOf(HttpException::class, JSONException::class),
                onError = remember(showTooManyAttempts, context) {
                    { e, error ->
                        // a failed attempt clears the entered code
                        otp.value = null
                        // Prefers the message from the parsed error and falls back to the
                        // exception's own message when error or its message is null.
                        Toast.makeText(context, error?.message ?: e.message, Toast.LENGTH_SHORT).show()
                        // The toast is shown first, then a 429 answer opens the
                        // too-many-attempts state.
                        if (e is HttpException && e.code() == 429) showTooManyAttempts(e, error)
                    }
                }
            )

            ReusableOtpScreen(
                phoneNumber = phoneNumber,
                sendOtp = remember(otpResponse) {
                    // Returns the existing response without a new request, and is keyed on
                    // otpResponse so a new response yields a new lambda.
                    suspend { otpResponse }
                },
                isLoading = loading,
                onTooManyAttempts = showTooManyAttempts,
                onSubmit = remember(consumer, vm, phoneNumber, socialLoginResponse) {
                    { _: String, otp: String, response: SendOtpResponse? ->
                        consumer.bindAction {
                            // The first lambda argument is ignored and the phoneNumber parameter
                            // is sent instead; running inside bindAction routes the listed
                            // exception types to onError.
                            vm.verifySocialOtp(
                                phone = phoneNumber,
                                otp = otp,
                                otpResponse = response,
                                socialLoginResponse = socialLoginResponse
                            )
                        }
                    }
                },

                )
        }
    }


}
