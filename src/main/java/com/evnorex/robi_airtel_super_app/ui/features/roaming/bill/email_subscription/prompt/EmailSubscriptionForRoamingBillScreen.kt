/*
 * Shows the prompt where the user enters the email address for roaming bills. It fetches the
 * e-bill status once per saved state and pre-fills the field with the returned email. The same
 * three-way check runs on the fetched email, on a restored email and on every edit, setting
 * `isError` and `isButtonEnabled`. The activate action sends an OTP through `sendOtpConsumer`.
 * When that consumer's state turns non-null, the screen navigates to OTP verification with the
 * email, the response and `isRoaming`. An HTTP 429 is handed to the too-many-attempts screen, and
 * any other error is shown under the field.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.email_subscription.prompt

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.EmailSubscriptionStatusForBillResponse
import com.evnorex.robi_airtel_super_app.domain.isValidEmail
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableTooManyAttemptsScreen
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.RoamingBillViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingBillRoute
import retrofit2.HttpException
import kotlin.reflect.KClass

@Composable
fun EmailSubscriptionForRoamingBillScreen(
    isRoaming: Boolean,
    viewModel: RoamingBillViewModel = hiltViewModel()
) {
    val navController = currentNavHostController()
    // `isError` and `isButtonEnabled` use plain `remember`, so they start as false again after
    // recreation; the `else` branch of the effect below recomputes them from the saved email.
    val isError = remember { mutableStateOf(false) }
    val email = rememberSaveable { mutableStateOf("") }
    val isButtonEnabled = remember { mutableStateOf(false) }
    // This flag is saveable, so a recreated screen does not repeat the status request; it is set
    // to true before the request is bound.
    val hasFetchedEBillStatus = rememberSaveable { mutableStateOf(false) }
    val checkEmailSubscriptionStatusConsumer =
        autoUserActionConsumer<EmailSubscriptionStatusForBillResponse>()

    LaunchedEffect(Unit) {
        if (!hasFetchedEBillStatus.value) {
            hasFetchedEBillStatus.value = true
            checkEmailSubscriptionStatusConsumer.bindAction {
                // A null result leaves email and flags unchanged and is still returned, so the
                // consumer's state stays null and `isSubscribed` later falls back to false.
                val result = viewModel.roamingBillRepository.getEBillStatus()

                result?.let {
                    email.value = it.email.toString()
                    // Blank input shows no error but keeps the button disabled. An invalid address
                    // shows the error and disables the button. Only a valid address enables the
                    // button.
                    if (email.value.isBlank()) {
                        setIsError(isError, false)
                        setIsButtonEnabled(isButtonEnabled, false)
                    } else if (!isValidEmail(email.value)) {
                        setIsError(isError, true)
                        setIsButtonEnabled(isButtonEnabled, false)
                    } else {
                        setIsError(isError, false)
                        setIsButtonEnabled(isButtonEnabled, true)
                    }
                }
                result
            }
        }else{
            // Restore path: the email came back from saved state, but the unsaved flags did not,
            // so the same check is applied again.
            if (email.value.isBlank()) {
                setIsError(isError, false)
                setIsButtonEnabled(isButtonEnabled, false)
            } else if (!isValidEmail(email.value)) {
                setIsError(isError, true)
                setIsButtonEnabled(isButtonEnabled, false)
            } else {
                setIsError(isError, false)
                setIsButtonEnabled(isButtonEnabled, true)
            }
        }
    }

    ReusableTooManyAttemptsScreen(
        modifier = Modifier.fillMaxSize()
    ) { showTooManyAttempts ->
        val errorMessage = remember { mutableStateOf<String?>(null) }
        // Only `HttpException` is listed here. The request runs in `viewModelScope`, so it is tied
        // to the view model rather than to this composition.
        val sendOtpConsumer = autoUserActionConsumer<SendOtpResponse>(
            exceptions = hashSetOf<KClass<out Throwable>>(HttpException::class),
            scope = viewModel.viewModelScope,
            onError = { error, message ->
                if (error is HttpException && error.code() == 429) {
                    showTooManyAttempts(error, message)
                } else {
                    // The inline error text is cleared again whenever the user edits the field.
                    errorMessage.value = message?.message
                }
            }
        )

        // Once the OTP has been sent, continue to its verification
        LaunchedEffect(sendOtpConsumer.state.value) {
            // The effect is keyed on the response, so it runs each time the state changes and
            // navigates only once a response is present. The email passed along is the field value
            // at that moment.
            sendOtpConsumer.state.value?.let {
                navController.navigate(
                    RoamingBillRoute.OtpVerificationForEmailSubscriptionRoute(email.value, it, isRoaming)
                )
            }
        }

        Scaffold(
            topBar = {
                TopAppBar(title = stringResource(R.string.email_subscription), backgroundPainter = TopAppBars.backgroundPainter())
            },
            contentWindowInsets = ScaffoldDefaults.contentWindowInsets.union(WindowInsets.systemBars)
        ) { paddingValues ->
            CenterProgressContainer(
                isLoading = sendOtpConsumer.loadingState.value
            ) { _ ->
                if (checkEmailSubscriptionStatusConsumer.loadingState.value) {
                    // While the status request is loading, a progress indicator replaces the input
                    // section; the OTP request instead shows its loading through the surrounding
                    // container.
                    CommonProgressComposable(Modifier, true, true)
                } else {
                    // A missing response or a null status both count as not subscribed.
                    val isSubscribed = checkEmailSubscriptionStatusConsumer.state.value?.status ?: false

                    // Main content
                    EmailInputSection(
                        modifier = Modifier
                            .padding(paddingValues)
                            .padding(horizontal = 16.dp),
                        email = email.value,
                        onValueChange = {
                            email.value = it
                            errorMessage.value = null

                            if (it.isBlank()) {
                                // Same three-way check as in the effect, applied to the newly
                                // typed value before the flags are read back on the next
                                // recomposition.
                                setIsError(isError, false)
                                setIsButtonEnabled(isButtonEnabled, false)
                            } else if (!isValidEmail(it)) {
                                setIsError(isError, true)
                                setIsButtonEnabled(isButtonEnabled, false)
                            } else {
                                setIsError(isError, false)
                                setIsButtonEnabled(isButtonEnabled, true)
                            }
                        },
                        isError = isError.value,
                        errorText = errorMessage.value,
                        subscriptionValidEmailInput = isButtonEnabled.value,
                        emailSubs = isSubscribed,
                        activateOrChangeEmail = { destination ->
                            sendOtpConsumer.bindAction {
                                // The `destination` argument is not used; the OTP is always
                                // requested for the current field value.
                                viewModel.roamingBillRepository.sendOtpForActivatingEmail(email.value)
                            }
                        }
                    )
                }
            }
        }
    }

}

// Helper functions
internal fun setIsError(state: MutableState<Boolean>, value: Boolean) {
    // Writing to the state triggers recomposition of readers such as the `isError` passed to
    // `EmailInputSection`.
    state.value = value
}

internal fun setIsButtonEnabled(state: MutableState<Boolean>, value: Boolean) {
    // This value drives `subscriptionValidEmailInput`, which gates the activate or change action.
    state.value = value
}
