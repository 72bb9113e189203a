/*
 * Asks a user who signed in through a social provider for a phone number, sends an OTP tied to
 * that provider identity, and opens OTP verification once a send-OTP response arrives.
 * MsisdnInputField writes the number into phone and reports validity into phoneBtnEnableState,
 * which gates the button. A click hands a SendOtpSocialLambda to autoUserActionConsumer, and that
 * consumer's state feeds the LaunchedEffect that navigates. Errors with HTTP 429 go to the
 * too-many-attempts wrapper, and other errors are shown under the input field.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.social_link_phone.link_phone

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.SocialLoginResponse
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.MsisdnInputField
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.headlineTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.lottie.confettiLottie
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableTooManyAttemptsScreen
import com.evnorex.robi_airtel_super_app.ui.features.login.LoginCommonProgressContainer
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateTo
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AuthRoute
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode

import retrofit2.HttpException

@Composable
fun LinkPhoneScreen(
    modifier: Modifier = Modifier,
    response: SocialLoginResponse?
) {
    // The wrapper supplies tooManyOtpCallback, which onError below calls only for HTTP 429.
    ReusableTooManyAttemptsScreen { tooManyOtpCallback ->
        Scaffold(
            modifier = modifier,
            topBar = {
                TopAppBar(title = "")
            },
        ) { padding ->
            LoginCommonProgressContainer(modifier = Modifier.fillMaxSize().padding(padding)) { isLoading ->
                Column(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .padding(start = 26.dp, end = 26.dp, top = 24.dp)
                            .safeDrawingPadding()
                            .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    confettiLottie()
                    Text(
                        text = stringResource(R.string.screen_title_link_phone),
                        modifier =
                            Modifier
                                .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style =
                            MaterialTheme
                                .headlineTextStyle()
                                .copy(color = hintColor()),
                    )
                    // Only the provider "google" selects the Google subtitle. Any other value,
                    // including a null response or a null provider, shows the Apple subtitle.
                    Text(
                        text =
                            stringResource(
                                id =
                                    when (response?.provider) {
                                        "google" -> R.string.link_phone_subtitle_google
                                        else -> R.string.link_phone_subtitle_apple
                                    },
                            ),
                        modifier = Modifier.padding(top = 8.dp, bottom = 31.dp),
                        style =
                            MaterialTheme.typography.textMd.copy(
                                color = rowColor(),
                            ),
                        textAlign = TextAlign.Center,
                    )
                    // The number is saveable so it survives activity recreation.
                    // SendOtpSocialLambda keeps this state object and reads its value when it
                    // runs, so the number it sends is the one in the field at click time.
                    val phone: MutableState<String> =
                        rememberSaveable {
                            mutableStateOf("")
                        }
                    // This flag is not saveable, so it starts as false on each new composition
                    // until onValidMsisdn sets it.
                    val phoneBtnEnableState = remember { mutableStateOf(false) }
                    // In inspection mode this is null, so the later navigateTo call is skipped
                    // through the safe call.
                    val navTarget: NavHostController? =
                        if (isInspectionMode()) {
                            null
                        } else {
                            rootNavHostController()
                        }

                    // The view model is scoped to the hosting activity, not to the navigation
                    // entry. If no ComponentActivity is found it is null, SendOtpSocialLambda then
                    // yields null, and no navigation happens.
                    val loginViewModel: LoginViewModel? =
                        if (LocalInspectionMode.current) {
                            null
                        } else {
                            val owner = findActivity() as? ComponentActivity
                            if (owner != null) {
                                androidx.lifecycle.viewmodel.compose.viewModel(viewModelStoreOwner = owner)
                            } else {
                                null
                            }
                        }
                    val errorMsg = remember { mutableStateOf<String?>(null) }
                    // When e is an HttpException with code 429, onError calls tooManyOtpCallback.
                    // Any other error writes error?.message into errorMsg, which can be null, and
                    // MsisdnInputField displays it.
                    val autoUserActionConsumer =
                        com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer<SendOtpResponse>(
                            exceptions = hashSetOf(HttpException::class),
                            onError = { e, error -> if (e is HttpException && e.code() == 429) tooManyOtpCallback(e, error) else errorMsg.value = error?.message },
                        )
                    // This holds the latest result produced by the consumed action. The
                    // LaunchedEffect below is keyed on its value.
                    val callback: MutableState<SendOtpResponse?> =
                        autoUserActionConsumer.state
                    // This uses remember with no keys, so the lambda captures loginViewModel,
                    // response and phone from the first composition. Because phone is a
                    // MutableState, the current number is still read when the lambda is invoked.
                    val sendOtpClickListener: () -> Unit =
                        remember {
                            {
                                autoUserActionConsumer.consume(
                                    SendOtpSocialLambda(
                                        loginViewModel,
                                        response,
                                        phone
                                    ),
                                )
                            }
                        }
                    // onValidMsisdn passes a non-null value only for a valid number, so any
                    // non-null value enables the button.
                    MsisdnInputField(value = phone.value, onValueChange = {
                        phone.value = it
                    }, onValidMsisdn = {
                        phoneBtnEnableState.value = it != null
                    }, placeHolder = {
                        Text(
                            text = stringResource(R.string.label_phone),
                            textAlign = TextAlign.Start,
                        )
                    }, errorMessage = errorMsg)
                    // The button is disabled while isLoading is true, so a second send cannot
                    // start while one is in progress.
                    PrimaryCta(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(top = 40.dp)
                                .height(40.dp),
                        text = stringResource(R.string.btn_send_otp),
                        // A null click handler leaves the button disabled
                        onClick = if (phoneBtnEnableState.value && !isLoading) sendOtpClickListener else null,
                    )
                    // The effect restarts whenever a new response value is stored. A null value
                    // does nothing, so the initial composition does not navigate.
                    LaunchedEffect(callback.value) {
                        if (callback.value != null) {
                            // The verification route needs a non-null social response, so without
                            // one the screen stays put even after an OTP was sent.
                            if(response != null) {
                                // For example, once the user enters a valid number and the send
                                // succeeds, the route carries phone.value as it reads now,
                                // together with the OTP response and the original social response.
                                navTarget?.navigateTo(
                                    AuthRoute.VerifyOtpToLinkPhoneRoute(
                                        phoneNumber = phone.value,
                                        otpResponse = callback.value!!,
                                        socialLoginResponse = response
                                    )
                                )
                            }
                        }
                    }
                }//Column
            }
        }//Scaffold
    }
}
