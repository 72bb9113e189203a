/*
 * Collects a phone number, typed or picked from contacts, and asks the account repository to send
 * an OTP for adding it as a new account. A valid number from the input field enables the send
 * button. The click runs the repository call through an auto user-action consumer bound to the
 * view model's scope. Its loading and error callbacks drive a full-screen spinner and the field's
 * error text, and its state holds the response. A launched effect watches that state and navigates
 * to the OTP route once a response arrives.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.addaccount

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.ui.components.MsisdnInputField
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.contact.ContactPickerLauncher
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AddAccountViewModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AddAccountRequestModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode
import com.evnorex.robi_airtel_super_app.R
import retrofit2.HttpException

@Composable
fun PhoneNumberPromptScreen(
    modifier: Modifier,
    viewModel: AddAccountViewModel = hiltViewModel(),
) {
    // Saveable, so the typed number survives configuration changes; the loader and error states
    // below use plain remember and start over on recreation.
    var phoneNumber by rememberSaveable { mutableStateOf("") }
    // Holds the number captured when the OTP request was fired, kept apart from the live field
    // value.
    var sentPhoneNumber by rememberSaveable { mutableStateOf("") }
    // In preview or inspection mode there is no nav host, so this is null and the navigation
    // effect never fires.
    val navController = if (isInspectionMode()) null else currentNavHostController()
    val showLoaderState = remember { mutableStateOf(false) }
    val phoneNumberErrorState = remember { mutableStateOf<String?>(null) }
    // The consumer runs actions in the view model's scope rather than this composable's, and lists
    // HttpException in its exceptions set; onError shows the error's message under the field, or
    // clears it when the error is null.
    val consumer =
        autoUserActionConsumer<SendOtpResponse>(
            exceptions = hashSetOf(HttpException::class),
            scope = viewModel.viewModelScope,
            onLoading = { showProgress -> showLoaderState.value = showProgress },
            onError = { _, error -> phoneNumberErrorState.value = error?.message },
        )
    // Only the first picked contact's number is used; an empty pick or a null number leaves the
    // field unchanged.
    val onIconClick =
        ContactPickerLauncher(stringResource(R.string.select_contact)) { contacts ->
            contacts.firstOrNull()?.number?.let { phoneNumber = it }
        }
    val otpAskedResponse = consumer.state
    val ctaEnabledState = remember { mutableStateOf(false) }
    // Remembered once without keys; the lambda reads phoneNumber through its state delegate, so
    // each click sends the current field value.
    val sendOtpClickListener =
        remember {
            {
                consumer.bindAction {
                    // Reading the state once ensures the number recorded in sentPhoneNumber is
                    // exactly the one sent to the repository.
                    val number = phoneNumber
                    sentPhoneNumber = number
                    viewModel.accountRepository.sendOtpForAddingNewAccount(number)
                }
            }
        }

    // Keyed on the response value, so the effect reruns for each new response; the initial null is
    // ignored.
    LaunchedEffect(otpAskedResponse.value) {
        val response = otpAskedResponse.value
        if (response != null && navController != null) {
            // Pairs the response with the number the request was sent for, so editing the field
            // before the response arrives does not change it.
            navController.navigate(SettingsRoute.OtpForAddAccountRoute(AddAccountRequestModel(sentPhoneNumber, response)))
        }
    }

    Scaffold(modifier = modifier, topBar = {}) { pv ->
        Box(
            Modifier
                .fillMaxSize()
                .padding(pv)
                .padding(start = 16.dp, top = 24.dp, end = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The error state object itself is passed, so a message set by the consumer's
                // onError reaches the field.
                MsisdnInputField(
                    value = phoneNumber,
                    onValueChange = { phoneNumber = it },
                    trailingIcon = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_contact),
                            contentDescription = null,
                            modifier =
                                Modifier.clickable {
                                    onIconClick.invoke()
                                },
                        )
                    },
                    placeHolder = {},
                    onValidMsisdn = { ctaEnabledState.value = it != null },
                    errorMessage = phoneNumberErrorState,
                )
                // Gets null instead of the listener until the field reports a valid number through
                // onValidMsisdn.
                PrimaryCta(
                    modifier = Modifier.padding(top = 32.dp).fillMaxWidth(),
                    text = stringResource(R.string.loin_tab_screen_cta),
                    onClick = if (ctaEnabledState.value) sendOtpClickListener else null,
                )
            }
        }
        // Drawn after the form inside the same Scaffold content, so the spinner overlays it while
        // a request is loading.
        if (showLoaderState.value) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}
