/*
 * Runs the first step of account deletion, where the user picks one of four reasons and, only for
 * the Others reason, types up to 200 characters of text. The chosen reason and the text live in
 * two remembered state holders, deletionTypeState and reasonState. Together they decide which
 * check item is ticked, whether the text box is shown and whether Next gets a callback. For any
 * reason but Others, Next navigates to the reconsider route carrying that reason. For Others, Next
 * binds SubmitDeleteAccountRequest to the action consumer, and a LaunchedEffect watching the
 * consumer's state navigates to the OTP route with the returned response.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.delete_account_landing


import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.ui.components.primaryTextStyle
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.profile.tabs.DeleteAccountLandingPageBrandUi
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.CommonScaffold
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileViewModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.DeleteAccountViewModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.DeletionType
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.Notification
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.Offer
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.Others
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.Temporary
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.delete_account_landing.components.DeleteCheckItem
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute
import com.evnorex.robi_airtel_super_app.ui.theme.displaySm
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import com.evnorex.robi_airtel_super_app.ui.theme.textSm

/**
 * Takes only a modifier. Both view models come from hiltViewModel() and the navigation controller
 * from currentNavHostController(), so the screen must run inside a host that supplies these.
 */
@Composable
@Suppress("LocalVariableName")
fun DeleteAccountLandingPage(
    modifier: Modifier = Modifier
) {
    val coroutineScope = rememberCoroutineScope()

    val profileViewModel: ProfileViewModel = hiltViewModel()
    // The profile flow is collected with a null start value, so the greeting below shows its
    // fallback until the first profile arrives; the Suppress annotation above allows the
    // underscore-prefixed name.
    val _profileState by profileViewModel.profileFlow.collectAsStateWithLifecycle(null)

    val navController = currentNavHostController()
    val viewModel: DeleteAccountViewModel = hiltViewModel()

    // Offer is preselected, so Next has a callback as soon as the screen opens; remember keeps the
    // choice only for the life of this composition.
    val deletionTypeState = remember { mutableStateOf<DeletionType>(Offer) }
    // The reason text is not cleared when the user switches away from Others, so switching back
    // shows the earlier text and its count again.
    val reasonState = remember { mutableStateOf("") }

    // deleteAccountResponse mirrors the consumer's state, which the effect below is keyed on.
    val actionConsumer = autoUserActionConsumer<SendOtpResponse>()
    val deleteAccountResponse by actionConsumer.state

    // Once the delete request succeeds, continue to the OTP step
    LaunchedEffect(deleteAccountResponse) {
        // A null value starts no navigation; only a non-null SendOtpResponse is handed on.
        deleteAccountResponse?.also {
            // The whole response object is passed as the argument of DeleteAccountOtpRoute.
            navController.navigate(SettingsRoute.DeleteAccountOtpRoute(it))
        }
    }

    CommonScaffold(
        title = stringResource(R.string.delete_account_title),
        modifier = modifier
    ) { innerModifier ->
        val scrollState = rememberScrollState()

        // imePadding on the outer Box lifts the content above the soft keyboard so the five-line
        // reason field stays usable while typing, and the inner Column scrolls for whatever no
        // longer fits.
        Box(modifier = innerModifier.fillMaxSize().imePadding()) {
            Column(
                modifier = Modifier.padding(horizontal = 28.dp, vertical = 16.dp).verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top
            ) {
                // The farewell line is formatted with the profile name, or with the literal "!"
                // while the profile is still null or has no name.
                Text(
                    text = stringResource(
                        R.string.farewell,
                        _profileState?.name ?: "!"
                    ),
                    style = MaterialTheme.typography.displaySm.copy(
                        color = hintColor()
                    )
                )

                // The description string takes the robi string resource as its format argument.
                Text(
                    text = stringResource(R.string.reason_description, stringResource(R.string.robi)),
                    style = MaterialTheme.typography.textMd.copy(
                        color = rowColor()
                    ),
                    modifier = Modifier.padding(top = 16.dp)
                )

                // The four DeleteCheckItem rows act as one single-choice group: each onSelected
                // overwrites deletionTypeState and each checked flag compares against it, so
                // exactly one row is ticked at a time.
                Column(
                    modifier = Modifier.padding(top = 16.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    val reasonOffers = stringResource(R.string.reason_offers)
                    DeleteCheckItem(
                        title = reasonOffers,
                        onSelected = { deletionTypeState.value = Offer },
                        checked = deletionTypeState.value == Offer
                    )
                    HorizontalDivider(modifier = Modifier.fillMaxWidth(1f), thickness = 2.dp, color = dividerColor())

                    val reasonNotification = stringResource(R.string.reason_notification)
                    DeleteCheckItem(
                        title = reasonNotification,
                        onSelected = { deletionTypeState.value = Notification },
                        checked = deletionTypeState.value == Notification
                    )
                    HorizontalDivider(modifier = Modifier.fillMaxWidth(1f), thickness = 2.dp, color = dividerColor())

                    val reasonTemporary = stringResource(R.string.reason_temporary)
                    DeleteCheckItem(
                        title = reasonTemporary,
                        onSelected = { deletionTypeState.value = Temporary },
                        checked = deletionTypeState.value == Temporary
                    )
                    HorizontalDivider(modifier = Modifier.fillMaxWidth(1f), thickness = 2.dp, color = dividerColor())

                    val reasonOthers = stringResource(R.string.reason_others)
                    DeleteCheckItem(
                        title = reasonOthers,
                        onSelected = { deletionTypeState.value = Others },
                        checked = deletionTypeState.value == Others
                    )

                    // The text box and counter are composed only while Others is selected; the
                    // typed text survives in reasonState when they are hidden.
                    if (deletionTypeState.value == Others) {
                        Column {
                            Card(
                                shape = RoundedCornerShape(8.dp),
                                border = BorderStroke(1.dp, dividerColor())
                            ) {
                                // The Card supplies the rounded 8.dp border, while the field's own
                                // indicator lines are made transparent in the colors below.
                                TextField(
                                    value = reasonState.value,
                                    onValueChange = { reasonState.value = it.take(200) },
                                    modifier = Modifier.background(outlineColor(), RectangleShape).fillMaxWidth(1f),
                                    textStyle = MaterialTheme.primaryTextStyle(),
                                    label = { Text(text = stringResource(R.string.reason_hint)) },
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Text,
                                    ),
                                    maxLines = 5,
                                    minLines = 5,
                                    shape = RoundedCornerShape(12.dp),
                                    colors = TextFieldDefaults.colors(
                                        focusedContainerColor = outlineColor(),
                                        unfocusedContainerColor = outlineColor(),
                                        focusedIndicatorColor = Color.Transparent,
                                        unfocusedIndicatorColor = Color.Transparent,
                                        disabledIndicatorColor = Color.Transparent,
                                        focusedLabelColor = rowColor(),
                                        unfocusedLabelColor = rowColor()
                                    )
                                )
                            }

                            // The counter shows the current length against the same 200 limit that
                            // take(200) enforces, for example 37/200.
                            Text(
                                text = "${reasonState.value.length}/200",
                                modifier = Modifier.padding(top = 6.dp).fillMaxWidth(1f),
                                textAlign = TextAlign.Right,
                                style = MaterialTheme.typography.textSm.copy(
                                    color = rowColor()
                                )
                            )
                        }
                    }
                }

                // navigationBarsPadding keeps the Cancel and Next buttons clear of the system
                // navigation bar, and Arrangement.End pushes both to the right edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(top = 40.dp)
                        .navigationBarsPadding(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // Cancel only pops the back stack and clears neither state holder.
                    SecondaryTextCta(
                        modifier = Modifier.width(103.dp),
                        onClick = { navController.popBackStack() },
                        text = stringResource(R.string.cancel)
                    )

                    // Keyed on both the reason and the text, so the lambda is rebuilt whenever
                    // either one changes, and it reads the current values through .value when it
                    // runs.
                    val submitCallback = remember(deletionTypeState.value, reasonState.value) {
                        {
                            // Only Others submits from here; every other reason first opens the
                            // reconsider page, which sends the request itself.
                            if (deletionTypeState.value != Others) {
                                // The selected DeletionType value is passed as the argument of
                                // ReconsiderDeletionRoute.
                                navController.navigate(SettingsRoute.ReconsiderDeletionRoute(deletionTypeState.value))
                            } else {
                                // The bound block calls SubmitDeleteAccountRequest, which always
                                // sends Others.name together with the reason text that reasonState
                                // holds when the call runs; its result is what reaches
                                // deleteAccountResponse.
                                actionConsumer.bindAction {
                                    SubmitDeleteAccountRequest(viewModel, reasonState)
                                }
                            }
                        }
                    }

                    // PrimaryCta gets null instead of a callback only when Others is chosen and
                    // the text is empty. A single space counts as non-empty, so Others with " "
                    // still gets submitCallback, while every other reason gets it whatever the
                    // text holds.
                    PrimaryCta(
                        onClick = if (reasonState.value.isEmpty() && deletionTypeState.value == Others) {
                            null
                        } else {
                            submitCallback
                        },
                        text = stringResource(R.string.next),
                        modifier = Modifier.padding(start = 16.dp),
                        contentPadding = DeleteAccountLandingPageBrandUi.contentPadding
                    )
                }
            }
        }
    }
}
