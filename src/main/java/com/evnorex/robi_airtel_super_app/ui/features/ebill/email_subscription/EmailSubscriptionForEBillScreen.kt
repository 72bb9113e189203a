/*
 * Runs the e-bill email subscription screen. On entry it checks the current subscription status,
 * then shows either the existing subscription details or an email form that requests an OTP.
 * View-model flows drive what is shown, and each is collected with lifecycle awareness. The OTP
 * request runs through a consumer tied to the view model scope, and a new response triggers
 * navigation to OTP verification with the typed email. Back presses are routed according to the
 * active flag and the isExistingSubscription flag.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.ebill.SubscriptionAction

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.domain.isValidEmail
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableTooManyAttemptsScreen
import com.evnorex.robi_airtel_super_app.ui.features.ebill.EBillEmailSubscriptionViewModel
import com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.component.ExistingEmailSubscriptionForEBillContent
import com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.component.EmailPromptForEBillContent
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute
import retrofit2.HttpException

@Composable
fun EmailSubscriptionForEBillScreen(
    viewModel: EBillEmailSubscriptionViewModel = hiltViewModel(),
) {
    val navController = rootNavHostController()

    val checkEmailSubscriptionStatusConsumer = autoUserActionConsumer<Unit>()
    // Binding inside LaunchedEffect(Unit) starts the status check once, when the screen enters
    // composition, rather than on every recomposition; its loading flag drives the progress
    // container below.
    LaunchedEffect(Unit) {
        checkEmailSubscriptionStatusConsumer.bindAction { viewModel.checkEmailSubscriptionStatus() }
    }
    val subscriptionStatus by viewModel.statusResponse.collectAsStateWithLifecycle()

    val subscriptionActive by viewModel.subscriptionActive.collectAsStateWithLifecycle()
    val isExistingSubscription by viewModel.showEmailPrompt.collectAsStateWithLifecycle()
    val emailUiState by viewModel.promptUiStateFlow.collectAsStateWithLifecycle()

    BackHandler {
        // With an active subscription, back pops up to and including the email subscription route,
        // so this route leaves the stack entirely.
        if (subscriptionActive) {
            navController.popBackStack(
                route = EBillRoute.EmailSubscriptionRoute,
                inclusive = true,
            )
        } else {
            // When the flag is false, back is a plain pop; otherwise it goes to the view model as
            // a Back action, which decides what to show next.
            if (isExistingSubscription == false) {
                navController.popBackStack()
            } else {
                viewModel.handleSubscriptionAction(SubscriptionAction.Back)
            }
        }
    }
    ReusableTooManyAttemptsScreen(title = stringResource(R.string.e_bill_email_subscription)) {
        // The consumer runs in viewModelScope, so an in-flight request is not tied to this
        // composition; only HttpException is listed in its exception set.
        val sendOtpConsumer = autoUserActionConsumer<SendOtpResponse>(
            exceptions = hashSetOf(HttpException::class),
            scope = viewModel.viewModelScope,
            // HTTP 429 goes to the too-many-attempts screen; other failures become the prompt's
            // error message.
            onError = remember(it, viewModel) {
                // The launcher is remembered per error handler and view model, so it is not
                // rebuilt on each recomposition; an error that is not an HttpException reaches the
                // handler as null.
                RetryActionLauncher({ error, commonError -> it(error as? HttpException, commonError) }, viewModel)
            },
        )

        val sendOtpForEmailSubscriptionState = sendOtpConsumer.state
        // Keyed on the response value, the effect navigates once per new OTP response, and a null
        // value does nothing; the email comes from the prompt state at that moment.
        LaunchedEffect(sendOtpForEmailSubscriptionState.value) {
            sendOtpForEmailSubscriptionState.value?.let { message ->
                navController.navigate(
                    route = EBillRoute.OtpVerificationForEmailSubscriptionRoute(
                        email = emailUiState.email,
                        otpResponse = message,
                    )
                )
            }
        }

        Scaffold(
            topBar = {},
            contentWindowInsets = ScaffoldDefaults.contentWindowInsets,
        ) { innerPadding ->
            CenterProgressContainer(
                modifier = Modifier.fillMaxSize(),
                isLoading = checkEmailSubscriptionStatusConsumer.loadingState.value,
            ) {
                // Nothing is rendered inside the container until the status response is non-null.
                subscriptionStatus?.let {
                    if (isExistingSubscription) {
                        ExistingEmailSubscriptionForEBillContent(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(innerPadding)
                                .padding(horizontal = 28.dp),
                            billCycle = it.billCycle.orEmpty(),
                            email = it.email.orEmpty(),
                            onClick = remember(viewModel) {
                                {
                                    viewModel.handleSubscriptionAction(SubscriptionAction.Details)
                                }
                            },
                        )
                    } else {
                        // An empty field is not flagged, so no error shows before typing; for
                        // example, "abc" shows an error while "" does not.
                        val hasEmailError: Boolean =
                            emailUiState.email.isNotEmpty() && !isValidEmail(emailUiState.email)
                        val emailErrorMessage: String? = emailUiState.errorMessage
                        // Send OTP is offered only for a valid email while the prompt state is not
                        // loading.
                        val isButtonEnabled: Boolean =
                            isValidEmail(emailUiState.email) && !emailUiState.isLoading
                        EmailPromptForEBillContent(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(innerPadding)
                                .padding(horizontal = 28.dp),
                            email = emailUiState.email,
                            onValueChange = viewModel::onEmailChanged,
                            isError = hasEmailError,
                            errorMessage = emailErrorMessage.orEmpty(),
                            showSendOtp = isButtonEnabled,
                            requestOtpForEmailActivation = remember(sendOtpConsumer, viewModel) {
                                {
                                    // Each tap binds subscribeEmailForEBill to the consumer; the
                                    // result comes back through the consumer's state and the
                                    // navigation effect above.
                                    sendOtpConsumer.bindAction { viewModel.subscribeEmailForEBill() }
                                }
                            },
                        )
                    }
                }
                // The OTP request's spinner is drawn centred over the content, separately from the
                // status-check loading flag given to the container.
                if (sendOtpConsumer.loadingState.value) {
                    CommonProgressComposable(
                        Modifier.align(Alignment.Center),
                    )
                }
            }
        }
    }
}
