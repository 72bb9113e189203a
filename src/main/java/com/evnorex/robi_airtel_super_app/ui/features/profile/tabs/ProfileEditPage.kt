/*
 * Renders the profile edit form: the profile comes from the view model's flow, and the name,
 * email, gender and birthday states are seeded from it and rebuilt whenever a new profile value
 * arrives, because each is remembered with the profile as key. Validation and change detection
 * feed canUpdateProfile, which decides whether the update button gets a handler. A submit runs
 * through an action consumer that toggles the shared in-progress flag driving the loading overlay.
 * Once a response lands, a toast is shown and the screen pops off the back stack.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.ProfilePicUpdateResponse
import com.evnorex.robi_airtel_super_app.domain.GenderMapper
import com.evnorex.robi_airtel_super_app.domain.isValidEmail
import com.evnorex.robi_airtel_super_app.domain.isoDateFormatter
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppTourEnableCheck
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeNavigationAction
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileViewModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.components.LabeledDropdownInput
import com.evnorex.robi_airtel_super_app.ui.features.profile.components.LabeledInput
import com.evnorex.robi_airtel_super_app.ui.features.profile.components.LabeledSeparatedDateInput
import com.evnorex.robi_airtel_super_app.ui.features.profile.components.ProfileInfoComponent
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting
import com.evnorex.robi_airtel_super_app.ui.ui_utils.showToast
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

@Composable
fun ProfileEditPage(modifier: Modifier = Modifier) {
    // Can be null, so every use below goes through a safe call or an elvis fallback.
    val profileViewModel = runUnlessInspecting { hiltViewModel<ProfileViewModel>() }
    // Starts as null until the flow emits; without a view model a local state holding null stands
    // in, so the form renders with empty fields.
    val profile = profileViewModel?.profileFlow?.collectAsStateWithLifecycle(null)
        ?: remember { mutableStateOf<ProfileResponse?>(null) }

    val insets = WindowInsets.safeDrawing
    Scaffold(
        modifier = modifier,
        topBar = ComposableSingletonsProfileEditPageKt.topBarLambda,
        containerColor = primaryColor(),
        contentWindowInsets = insets,
    ) { contentPadding ->
        val isSomeOperationInProgress = remember { mutableStateOf(false) }
        // isSomeOperationInProgress is written only by the consumer's onLoading callback below, so
        // the overlay covers the form for exactly the span of a submit.
        CenterProgressContainer(
            modifier = Modifier.padding(contentPadding),
            isLoading = isSomeOperationInProgress.value,
        ) {
            // The safe content insets pad the column and the scroll lets lower fields be reached
            // when that padding shrinks the visible area.
            Column(
                modifier = Modifier
                    .safeContentPadding()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Null without a view model; the later comparison with true then keeps photo
                // upload off.
                val enabled = profileViewModel?.notChildAccountFlow?.collectAsStateWithLifecycle(false)
                // The header shows the profile read-only here; only photo upload can be enabled,
                // and only when notChildAccountFlow emits true.
                ProfileInfoComponent(
                    modifier = Modifier.padding(top = 28.dp, bottom = 14.dp),
                    profile = profile.value,
                    isEditEnabled = false,
                    isPhotoUploadEnabled = enabled?.value == true
                )

                Card(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors().copy(
                        containerColor = outlineColor()
                    ),
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(horizontal = 24.dp, vertical = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        val context = LocalContext.current
                        // Keyed on the profile, so each new emission discards unsaved edits and
                        // reloads the server value; a null profile or name gives "".
                        val nameState = remember(profile.value) {
                            mutableStateOf(profile.value?.name ?: "")
                        }
                        // A missing email gives "", which passes validation because an empty email
                        // is allowed below.
                        val emailState = remember(profile.value) {
                            mutableStateOf(profile.value?.email ?: "")
                        }

                        // Looks the API gender value up as a string resource id and resolves it;
                        // an absent value or one missing from genderValueToId leaves the label "".
                        val genderLabel = remember(profile.value) {
                            mutableStateOf(
                                profile.value?.gender?.run {
                                    GenderMapper.genderValueToId[this]
                                }?.run { context.getString(this@run) } ?: "")
                        }

                        // Keyed on the profile like the other fields; between emissions it
                        // changes only through the dropdown.
                        val genderApiData = remember(profile.value) { mutableStateOf(profile.value?.gender) }

                        // Missing or unparsable birthday text leaves the epoch null, so the date
                        // input starts without a selection.
                        val birthdayEpoch = remember(profile.value) {
                            val birthday = profile.value?.birthday
                            var localDate: LocalDate? = null

                            if (birthday != null) {
                                localDate = try {
                                    LocalDate.parse(
                                        birthday,
                                        isoDateFormatter
                                    )
                                } catch (e: Exception) {
                                    // Any parse failure falls back to null instead of propagating
                                    // out of composition.
                                    null
                                }
                            }

                            // UTC midnight, as the date picker holds dates; read back in UTC
                            // below.
                            mutableStateOf(
                                localDate?.atStartOfDay()?.toInstant(ZoneOffset.UTC)?.toEpochMilli()
                            )
                        }

                        // Recomputed only when the email text changes; the empty case lets the
                        // user clear the email without an error.
                        val emailValid = remember(emailState.value) {
                            emailState.value.isValidEmail() || emailState.value.isEmpty()
                        }

                        // Shows the name error and blocks the update while true
                        val changeProfileData = remember(profile.value) {
                            // Rebuilt per profile emission because nameState is itself recreated
                            // then; without the key the derived state would keep reading the
                            // discarded name state.
                            derivedStateOf(AppTourEnableCheck(nameState, profile))
                        }

                        // True only when some field differs from the loaded profile
                        val canUpdateProfile = remember(
                            emailState.value,
                            nameState.value,
                            genderLabel.value,
                            birthdayEpoch.value
                        ) {
                            // Blocking checks come first, then the first differing field wins;
                            // e.g. a typed new name with an invalid email still yields false
                            // because the first branch matches. Keys omit genderApiData, but
                            // onItemSelected changes genderLabel in the same step, which triggers
                            // recomputation.
                            when {
                                changeProfileData.value == true || !emailValid -> false

                                // Making the name blank is quietly allowed but ignored
                                nameState.value.isNotBlank() && nameState.value != profile.value?.name -> true

                                // Any difference counts, including clearing a stored email to "",
                                // since empty passes emailValid.
                                emailState.value != profile.value?.email -> true

                                // Gender counts only once a non-blank API value is chosen and it
                                // differs from the stored one.
                                !genderApiData.value.isNullOrBlank() && genderApiData.value != profile.value?.gender -> true
                                // No birthday selected and no other field changed, so nothing to
                                // send.
                                birthdayEpoch.value == null -> false
                                else -> {
                                    // Read back in UTC to match how the epoch was built; e.g.
                                    // 946684800000 ms is 2000-01-01T00:00Z and converts to
                                    // LocalDate 2000-01-01. Using the device zone instead could
                                    // land a day earlier west of UTC and report a change that the
                                    // user never made.
                                    val epoch = birthdayEpoch.value!!
                                    val localDate = Instant.ofEpochMilli(epoch)
                                        .atZone(ZoneOffset.UTC)
                                        .toLocalDate()

                                    // Compared as ISO date text in UTC against the stored birthday
                                    // string.
                                    localDate.format(isoDateFormatter) != profile.value?.birthday
                                }
                            }
                        }

                        // Launches on the view model's scope when present, so a running submit is
                        // tied to the view model rather than to this composition; otherwise a
                        // composition scope is used. The remembered onLoading keeps one lambda
                        // instance across recompositions.
                        val updateProfileConsumer = autoUserActionConsumer<ProfilePicUpdateResponse>(
                            scope = profileViewModel?.viewModelScope ?: rememberCoroutineScope(),
                            onLoading = remember<(Boolean) -> Unit> {
                                { isSomeOperationInProgress.value = it }
                            },
                        )
                        // Holds the consumer's response; non-null marks a completed submit that
                        // the effect below reacts to.
                        val profileSubmitResult = updateProfileConsumer.state

                        // Null when runUnlessInspecting yields nothing, in which case the pop
                        // after a submit is skipped.
                        val controller = runUnlessInspecting { currentNavHostController() }
                        // Keyed on non-null-ness, so it runs once when a response first appears,
                        // not again for a later response while the value stays non-null. A null
                        // message shows an empty toast.
                        LaunchedEffect((profileSubmitResult.value != null)) {
                            val out = profileSubmitResult.value ?: return@LaunchedEffect
                            showToast(context, out.message ?: "")
                            controller?.popBackStack()
                        }

                        // The error text appears while changeProfileData is true, the same
                        // condition that forces canUpdateProfile to false.
                        LabeledInput(
                            label = stringResource(R.string.titleName),
                            value = nameState.value,
                            errorMessage = if (changeProfileData.value == true) context.getString(R.string.fillNameError) else null,
                            onValueChange = { nameState.value = it },
                        )

                        // Receives the UTC-midnight epoch and writes the picked value straight
                        // back, which re-runs canUpdateProfile through its birthdayEpoch key.
                        LabeledSeparatedDateInput(
                            modifier = Modifier.padding(top = 26.dp),
                            initialTime = birthdayEpoch.value,
                            label = stringResource(R.string.date_of_birth),
                            onTimeSelected = { birthdayEpoch.value = it },
                        )

                        // Options keep the order of genderResourceIds, which the selection handler
                        // relies on to turn an index back into an API value.
                        val genderStrings = GenderMapper.genderResourceIds.map { resId -> stringResource(resId) }
                        LabeledDropdownInput(
                            modifier = Modifier.padding(top = 26.dp),
                            hint = stringResource(R.string.gender),
                            label = AnnotatedString(stringResource(R.string.gender)),
                            options = ArrayList(genderStrings),
                            value = genderLabel.value,
                            onItemSelected = remember(genderLabel) {
                                { label: String, index: Int ->
                                    genderLabel.value = label
                                    // The dropdown index selects the resource id at the same
                                    // position, then genderIdToValue gives the value sent to the
                                    // API; an id missing from that map sets null, which the change
                                    // check treats as no gender change.
                                    genderApiData.value = GenderMapper.genderIdToValue[GenderMapper.genderResourceIds[index]]
                                }
                            },
                        )

                        // The error shows only for non-empty text that fails isValidEmail.
                        LabeledInput(
                            modifier = Modifier
                                .padding(top = 26.dp)
                                .safeContentPadding(),
                            label = stringResource(R.string.email),
                            value = emailState.value,
                            errorMessage = if (!emailValid) {
                                stringResource(R.string.invalid_email)
                            } else {
                                null
                            },
                            onValueChange = { emailState.value = it },
                        )

                        Row(
                            modifier = Modifier
                                .padding(top = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            SecondaryTextCta(
                                modifier = Modifier
                                    .weight(1f),
                                onClick = remember(controller) {
                                    // The action is built once per controller and wrapped in a
                                    // Unit-returning lambda for the button.
                                    val action = HomeNavigationAction(controller, 27);
                                    { action.invoke(); Unit }
                                },
                                text = stringResource(id = R.string.cancel),
                            )

                            // onClick is null unless canUpdateProfile holds and nothing is in
                            // progress, so no submit handler exists while a request is pending.
                            PrimaryCta(
                                modifier = Modifier
                                    .weight(1f),
                                onClick = if (canUpdateProfile && !isSomeOperationInProgress.value) remember(
                                    updateProfileConsumer,
                                    profileViewModel,
                                    emailState,
                                    nameState,
                                    birthdayEpoch
                                ) {
                                    {
                                        // Values are read when clicked, so the latest edits are
                                        // sent. genderApiData is not a remember key but is
                                        // recreated together with the keyed states on each profile
                                        // emission, so the lambda is rebuilt along with it.
                                        updateProfileConsumer.bindAction {
                                            profileViewModel?.updateProfile(
                                                nameState.value, emailState.value,
                                                genderApiData.value.orEmpty(), birthdayEpoch.value,
                                            )
                                        }
                                    }
                                } else null,
                                text = stringResource(id = R.string.update),
                            )
                        }
                    }
                }
                // Adds safe-content padding after the card so its end can scroll clear of the same
                // insets.
                Spacer(modifier = Modifier.safeContentPadding())
            }
        }
    }
}
