/*
 * Renders the guest login form: a mobile-number field, a button that requests a login OTP and,
 * when the view model's session states name Google or Facebook, buttons for those social logins.
 * The OTP request runs through an action consumer. Its loading flag and errors drive the button
 * state and the field's error text. A response in its state triggers analytics events and
 * navigation to the OTP entry route. The view model comes from the hosting activity, so in
 * previews or outside a ComponentActivity requests do nothing and session states fall back to an
 * empty list.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.guest_home.components

import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.disabledTextColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.analytics.createItemClickBundle
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.MsisdnInputField
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AuthRoute
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.SimpleBox
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode
import retrofit2.HttpException

/**
 * When compact is true, the spacers grow from 16dp to 32dp, the focus text link is hidden and the
 * field is focused once on entry. onFocused runs only when the field's IME action reports true.
 */
@Composable
fun LoginLauncher(
    modifier: Modifier,
    compact: Boolean = false,
    onFocusChanged: (Boolean) -> Unit = {},
    onFocused: () -> Unit,
    onTooManyAttempts: (HttpException?, CommonError.Error?) -> Unit = { _, _ -> },
) {

    // The view model is shared with the hosting activity; none exists in previews
    val loginViewModel: LoginViewModel? = if (LocalInspectionMode.current) {
        null
    } else {
        // The lookup sits in a key group with a constant key. Because the store owner is the
        // activity, every caller asking that activity receives the same LoginViewModel instance.
        key(Unit) {
            val activity = findActivity()
            // A context whose activity is not a ComponentActivity yields null, and the form then
            // behaves as in preview.
            if (activity is ComponentActivity) viewModel<LoginViewModel>(viewModelStoreOwner = activity) else null
        }
    }

    // Collection follows the lifecycle. Without a view model, the remembered empty list hides the
    // whole social-login section.
    val sessionStates by loginViewModel?.sessionStatesFlow?.collectAsStateWithLifecycle()
        ?: remember { mutableStateOf(emptyList<String>()) }

    // Stays null without a view model; otherwise any queued entry marks the form busy in isBusy.
    val loadingQueue = loginViewModel?.loadingQueueFlow?.collectAsStateWithLifecycle()

    // One requester is shared by the field, the text link and the compact auto-focus effect.
    val focusRequester = remember { FocusRequester() }

    // Written only by the OTP consumer's onLoading callback.
    var isLoading by remember {
        mutableStateOf(false)
    }

    SimpleBox {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The state object itself is handed to the field, so it reads each new message;
            // non-429 errors overwrite it with the exception message.
            val errorText = remember { mutableStateOf<String?>(null) }

            // HTTP 429 (too many attempts) from the OTP request goes to onTooManyAttempts; other
            // errors are written into errorText, which the input field shows.
            val consumer = autoUserActionConsumer<SendOtpResponse>(
                exceptions = hashSetOf(HttpException::class),
                onLoading = { isLoading = it },
                onError = { error, commonError -> if (error is HttpException && error.code() == 429) onTooManyAttempts(error, commonError) else errorText.value = error.message }
            )
            // Reading the consumer state by delegation recomposes this block when a response is
            // published, which restarts the effect keyed on it.
            val sendOtpResponse: SendOtpResponse? by consumer.state

            // Null in inspection mode, so the navigate call below is skipped there.
            val navController = if (isInspectionMode()) null else rootNavHostController()
            // rememberSaveable keeps the typed number across recreation, while isValidNumber uses
            // plain remember and resets to false until onValidMsisdn fires again.
            var phoneNumberText by rememberSaveable { mutableStateOf("") }
            var isValidNumber by remember {
                mutableStateOf(false)
            }

            val analytics = currentAnalyticsManager()

            // Remembered once with no keys, yet it still sends the current number, because
            // phoneNumberText is a delegated state read when the lambda runs, not a captured
            // string.
            val sendOtpRequest: () -> Unit = remember {
                {
                    loginViewModel?.let { consumer.consumeActions(it.sendPhoneLoginOtp(phoneNumberText)) }
                }
            }

            // Keyed on the response, so it reruns only when a different response arrives. A null
            // response does nothing.
            LaunchedEffect(key1 = sendOtpResponse) {
                sendOtpResponse?.let {
                    // Sent OTP event
                    analytics.trackAdjustEvent(
                        "YOUR_ADJUST_EVENT_TOKEN",
                        createItemClickBundle(
                            source = "Guest_User",
                            category = "Sent OTP",
                            itemClick = "Login"
                        )
                    )

                    // OTP received event
                    val bundle = bundleOf(
                        "msisdn" to phoneNumberText
                    )

                    // One event with the msisdn bundle goes to the four listed analytics types.
                    analytics.trackEvent(
                        "otp_received",
                        listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok),
                        bundle
                    )
                    // The OTP route receives both the number and the whole response, so the next
                    // screen can build on the same request.
                    navController?.navigate(
                        AuthRoute.OtpLoginRoute(
                            phoneNumber = phoneNumberText,
                            sendOtpResponse = it
                        )
                    )
                }
            }

            // Example: with queue ["a"] and isLoading false, busy is true. With no view model,
            // null?.isEmpty() is null and null == false is false, so busy depends on isLoading
            // alone.
            val isBusy = loadingQueue?.value?.isEmpty() == false || isLoading

            // May be null; the social buttons then ignore clicks.
            val activity = findActivity()

            // Any non-null validated value from onValidMsisdn counts as a valid number.
            MsisdnInputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                value = phoneNumberText,
                onValueChange = { phoneNumberText = it },
                placeHolder = { Text(text = stringResource(R.string.title_your_mobile_number)) },
                onImeAction = { if (it) onFocused() },
                onValidMsisdn = { isValidNumber = it != null },
                errorMessage = errorText
            )

            Spacer(Modifier.height(if (!compact) 16.dp else 32.dp))

            // A null click handler disables the button whenever the number is invalid or a request
            // is in flight. The label colour on the Text below follows the same condition.
            PrimaryCtaButton(
                Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                if (isValidNumber && !isBusy) sendOtpRequest else null
            ) {
                Text(
                    text = stringResource(R.string.title_get_otp),
                    color = if (isValidNumber && !isBusy) {
                        // Dark theme takes white from resources, while light theme uses
                        // Color.White.
                        if (isDarkTheme()) colorResource(R.color.white) else Color.White
                    } else {
                        disabledTextColor()
                    },
                    style = MaterialTheme.typography.labelLarge
                )
            }

            Spacer(Modifier.height(if (!compact) 16.dp else 32.dp))

            // The section appears when at least one session state equals the Google or Facebook
            // provider string, compared against localized resource text.
            if (sessionStates.any { it == stringResource(R.string.social_provider_google) || it == stringResource(R.string.social_provider_facebook) }) {
                val textColor = colorResource(R.color.black)
                Text(
                    text = stringResource(R.string.or_continue_with),
                    color = if (isDarkTheme()) colorResource(R.color.text_headline_dark) else textColor,
                    style = MaterialTheme.typography.bodyMedium.copy(color = colorResource(R.color.dark_text_tertiary))
                )
                Spacer(Modifier.height(16.dp))

                Row(
                    horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each provider button is composed only when its own provider string is
                    // present, so either one can appear alone.
                    if (sessionStates.contains(stringResource(R.string.social_provider_google))) {
                        // Runs in the view model's scope when one exists, otherwise in this
                        // composition's scope. Its errors are shown as a short toast on the
                        // activity.
                        val googleLoginConsumer = autoUserActionConsumer(
                            exceptions = hashSetOf(GetCredentialCancellationException::class),
                            scope = loginViewModel?.viewModelScope ?: rememberCoroutineScope(),
                            onError = { error, _ ->
                                activity?.let { Toast.makeText(it, error.message, Toast.LENGTH_SHORT).show() }
                            }
                        )
                        SocialLoginButton(
                            Color(0xFFEEF2F6),
                            painterResource(R.drawable.ic_google),
                            onClick = {
                                if (!isBusy && activity != null) {
                                    // Clicks are dropped while busy or when no activity was found,
                                    // because the Google request needs the activity.
                                    googleLoginConsumer.consume { loginViewModel?.requestGoogleLogin(activity) }
                                }
                            }
                        )
                    }

                    if (sessionStates.contains(stringResource(R.string.social_provider_facebook))) {
                        // Unlike the Google consumer, this one is given no exception set and no
                        // error handler.
                        val facebookLoginConsumer = autoUserActionConsumer(
                            scope = loginViewModel?.viewModelScope ?: rememberCoroutineScope()
                        )
                        SocialLoginButton(
                            Color(0xFF4285F4),
                            painterResource(R.drawable.ic_facebook),
                            onClick = {
                                if (!isBusy && activity != null) {
                                    // Same guard as the Google button: clicks are ignored while
                                    // busy or when no activity was found.
                                    facebookLoginConsumer.consume { loginViewModel?.requestFacebookLogin(activity) }
                                }
                            }
                        )
                    }
                }
            }

            if (!compact) {
                // Shown only in the non-compact layout. It reuses the field's placeholder text and
                // moves focus to the field.
                TextCta(
                    modifier = Modifier.padding(top = 20.dp),
                    onClick = { focusRequester.requestFocus() }
                ) {
                    Text(text = stringResource(R.string.title_your_mobile_number))
                }
            }
        }
    }

    if (compact) {
        // Keyed on Unit, so focus is requested once per entry into composition. Effects run after
        // the composition is applied, so by then the field's focusRequester modifier is attached.
        LaunchedEffect(key1 = Unit) {
            focusRequester.requestFocus()
        }
    }
}
