/*
 * Collects an e-mail address for roaming activation, sends it to be verified through the view
 * model's roaming repository, and moves on to the payment step once verification produces a
 * result. ReusableTooManyAttemptsScreen wraps everything and hands in a showTooManyAttempts
 * callback, which the error handler can call in place of showing an inline message. When Next is
 * pressed, the typed address is first stored in requestedEmail and then the verify call is bound,
 * so navigation uses the address that was actually sent. The minimum payable amount and unit are
 * not used here and go unchanged into the payment route.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.email

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.otp.OtpErrorHandler
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableTooManyAttemptsScreen
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.RoamingActivationViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute
import retrofit2.HttpException

// ── Screen ────────────────────────────────────────────────────────────────────

@Composable
fun EmailForRoamingActivationScreen(
    minimumPayableAmount: Int,
    payableUnit: String,
    viewModel: RoamingActivationViewModel = hiltViewModel()
) {
    // Held outside the too-many-attempts wrapper, so this flag belongs to the whole screen rather
    // than to the wrapped content.
    val showRedirectionProgress = remember { mutableStateOf(false) }
    val navController = currentNavHostController()

    // The trailing lambda runs with the showTooManyAttempts callback in scope, so the state and
    // error handler below are built inside it.
    ReusableTooManyAttemptsScreen(
        modifier = Modifier.fillMaxSize(), title = stringResource(R.string.verify_email)
    ) { showTooManyAttempts ->
        val errorMessage = remember { mutableStateOf<String?>(null) }
        // Only the typed address uses rememberSaveable, so it survives a configuration change; the
        // other states use remember and go back to their defaults when that happens.
        val email = rememberSaveable { mutableStateOf("") }
        val isValidating = remember { mutableStateOf(false) }
        val emailValidatedOnce = remember { mutableStateOf(false) }
        val requestedEmail = remember { mutableStateOf("") }

        // Keyed on showTooManyAttempts, so a new handler is built only when that callback changes;
        // the cast lets it be passed directly as the onError function type.
        val errorHandler = remember(showTooManyAttempts) {
            OtpErrorHandler(showTooManyAttempts, errorMessage, 0) as (Throwable, CommonError.Error?) -> Unit
        }

        // HttpException failures skip the common retry dialog and go to errorHandler, which sets
        // errorMessage or calls showTooManyAttempts.
        val actionState = autoUserActionConsumer(
            exceptions = hashSetOf(HttpException::class),
            onError = errorHandler,
        )

        // Read in the effect below: null means no result yet, and any non-null value starts
        // navigation.
        val verifyEmailActionState = actionState.state

        // Once the e-mail is verified, continue to the payment step
        LaunchedEffect(verifyEmailActionState.value) {
            // The effect restarts whenever the value changes, so each new non-null result
            // navigates once, and a null value does nothing.
            verifyEmailActionState.value?.let {
                // The e-mail is the one captured when the request was sent.
                navController.navigate(
                    RoamingRoute.PaymentInitiatorForRoamingActivationRoute(
                        minimumPayableAmount = minimumPayableAmount,
                        payableUnit = payableUnit,
                        email = requestedEmail.value
                    )
                )
            }
        }

        // The Scaffold's top bar shows the same verify-email title as the wrapper.
        Scaffold(
            topBar = {
                TopAppBar(title = stringResource(R.string.verify_email), backgroundPainter = TopAppBars.backgroundPainter())
            }, contentWindowInsets = ScaffoldDefaults.contentWindowInsets
        ) { innerPadding ->
            Box(
                modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
            ) {
                // Every edit clears errorMessage, so isError stays false until the next failed
                // attempt sets it again.
                EmailForRoamingActivationContent(
                    modifier = Modifier
                        .padding(innerPadding)
                        .safeDrawingPadding(),
                    email = email.value,
                    onValueChange = {
                        email.value = it
                        errorMessage.value = null
                        isValidating.value = false
                        emailValidatedOnce.value = false
                    },
                    isError = errorMessage.value != null,
                    errorMessage = errorMessage.value.orEmpty(),
                    goBack = { navController.popBackStack() },
                    onNext = {
                        val sentEmail = email.value
                        requestedEmail.value = sentEmail
                        actionState.bindAction {
                            // Uses the local sentEmail captured at press time, not email.value, so
                            // edits made while the request is in flight cannot change the address
                            // being verified.
                            viewModel.roamingRepository.verifyEmail(sentEmail)
                        }
                    },
                )

                // Drawn after the content inside the Box, so the progress indicator sits centered
                // on top of the form.
                if (showRedirectionProgress.value) {
                    CommonProgressComposable(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }
}
