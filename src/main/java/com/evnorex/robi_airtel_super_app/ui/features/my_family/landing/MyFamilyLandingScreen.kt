/*
 * Shows the My Family landing page and connects its actions to the family view model. A child
 * account sees only a not-available dialog that pops the back stack when dismissed. Other users
 * trigger a family status load, have their view-model flows collected, and get a content view
 * whose callbacks navigate, open a contact picker, or run repository calls. Each call runs through
 * an auto user-action consumer that drives a loading flag. A contact picker chooses the numbers
 * that either create a new family or are added to the existing one.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.common.base.ComposeHelpersKt
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.bottomsheets.SecondaryAccountPermissionNotAvailableDialog
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.permission.contactPermissionHandler
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.OptOutFromFamilyPopUp
import com.evnorex.robi_airtel_super_app.ui.navigation.getSavedStateFlow
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import retrofit2.HttpException
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family_creation.NumberValidationResponse
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.domain.normalizeBdPhone
import com.evnorex.robi_airtel_super_app.ui.features.contact.ContactPickerDialog
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.purchased_pack.RateCutter
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.TabType
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactUiModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.Status
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute

/**
 * The source argument only chooses the parent's starting tab; any other value falls back to the
 * first tab.
 */
@Composable
fun MyFamilyLandingScreen(source: String) {
    val viewModel: MyFamilyViewModel = hiltViewModel()

    val navController = rootNavHostController()

    val context = LocalContext.current

    val analyticsManager: AnalyticsManager = currentAnalyticsManager()

    // Track the screen view once
    LaunchedEffect(Unit) {
        // The event goes to four analytics services at once and names My Family as the clicked
        // item.
        analyticsManager.trackEvent(
            "view", listOf(
                AnalyticsType.CleverTap,
                AnalyticsType.MoEngage,
                AnalyticsType.Facebook,
                AnalyticsType.TikTok
            ), bundleOf(
                "item_clicks" to "My Family",
                ComposeHelpersKt.analyticsPair("start_date")
            )
        )
    }

    // The stored login response is read on every recomposition, so the child check uses whatever
    // the preference storage holds at that moment.
    val loginResponse = viewModel.preferenceStorage.getLoginResponse()
    // Child accounts may not use this feature
    val isChildAccount = loginResponse?.isChildAccount == true

    if (isChildAccount) {
        // title and message are the dialog's defaults.
        SecondaryAccountPermissionNotAvailableDialog(
            visible = true,
            onDismiss = { navController.popBackStack() }
        )
        // Returning here skips every state collection, effect and load below, so a child account
        // never triggers the family status request.
        return
    }

    val eligible = viewModel.eligibility.collectAsStateWithLifecycle()
    val slidersList = viewModel.slidersFlow.collectAsStateWithLifecycle()
    val packs = viewModel.familyPacksFlow.collectAsStateWithLifecycle()
    val purchasedPacks = viewModel.purchasedPacksFlow.collectAsStateWithLifecycle()
    val rateCutter = viewModel.rateCutterFlow.collectAsStateWithLifecycle()
    val parentContacts = viewModel.parentContactFlow.collectAsStateWithLifecycle()
    val secondaryContacts = viewModel.secondContactFlow.collectAsStateWithLifecycle()
    val contactState = viewModel.contactsFlow.collectAsStateWithLifecycle()
    val familyInfoState = viewModel.familyInfoFlow.collectAsStateWithLifecycle()

    // Loading state of the initial family load
    val isFamilyLoading = remember { mutableStateOf(false) }
    // This flag covers only the initial status load and is handed to the content as isLoading. The
    // member actions share a separate flag that drives the full-screen progress container.
    val familyConsumer = autoUserActionConsumer(onLoading = { isFamilyLoading.value = it })

    // Loading state shared by the member actions, shown by the progress container
    val isActionLoading = remember { mutableStateOf(false) }
    val addMemberConsumer = autoUserActionConsumer(onLoading = { isActionLoading.value = it })
    val removeMemberConsumer = autoUserActionConsumer(onLoading = { isActionLoading.value = it })
    val purchaseConsumer = autoUserActionConsumer(onLoading = { isActionLoading.value = it })
    val verifyConsumer = autoUserActionConsumer(
        exceptions = hashSetOf(HttpException::class),
        onLoading = { isActionLoading.value = it },
        onError = { _, message -> Toast.makeText(context, message?.message.orEmpty(), Toast.LENGTH_SHORT).show() }
    )
    val refreshConsumer = autoUserActionConsumer(onLoading = { isActionLoading.value = it })

    // UI-local sheet and dialog visibility
    val showAddMemberSheet = remember { mutableStateOf(false) }
    val showContactSheet = remember { mutableStateOf(true) }
    val shouldAutoOpenSheet = remember { mutableStateOf(true) }
    val showAddMembers = remember { mutableStateOf(false) }
    // True while the members card is in remove mode. It switches the card between its add and
    // remove layouts and enables the share button.
    val showRemoveMember = remember { mutableStateOf(false) }
    // Set when the user asks for the picker. The dialog only appears once contact permission is
    // also granted, so a grant that arrives later still opens it.
    val isPickingContact = remember { mutableStateOf(false) }
    val showDeleteConfirmation = remember { mutableStateOf(false) }
    val showVerifyOtp = remember { mutableStateOf(false) }
    val showOptOut = remember { mutableStateOf(false) }

    // The first value is the observed permission state that is read at the picker check. The
    // second asks the system for contact permission.
    val (contactPermissionState, requestContactPermission) = contactPermissionHandler()

    // It is remembered so every caller gets the same lambda instance. It marks the picker as
    // wanted before requesting permission, so an already granted permission opens the dialog on
    // the next composition.
    val launchContactIntentAction = remember {
        {
            isPickingContact.value = true
            requestContactPermission()
        }
    }

    LaunchedEffect(Unit) {
        // This asks for permission once on entry without setting isPickingContact, so the picker
        // does not open by itself.
        requestContactPermission()
    }

    // Last error reported by the remove request
    val lastOtpError = remember { mutableStateOf<String?>(null) }
    val hasOtpError = remember(lastOtpError.value) { derivedStateOf { lastOtpError.value != null } }

    val removeRequestConsumer = autoUserActionConsumer(
        exceptions = hashSetOf(HttpException::class),
        onError = { _, message -> lastOtpError.value = message?.message }
    )
    var pendingRemoveAction = removeRequestConsumer.state.value

    val showContactPickerFlow = remember {
        // The saved-state flow is looked up once. A null result means no other screen can request
        // the picker, which the safe calls below handle.
        navController.getSavedStateFlow("showContactPicker", null)
    }
    val showContactPicker = showContactPickerFlow?.collectAsStateWithLifecycle(initialValue = null)

    // Another screen may ask to open the contact picker on return
    LaunchedEffect(showContactPicker?.value) {
        if (showContactPicker?.value == true) {
            launchContactIntentAction()
            // Resetting the key to false changes the effect key, so coming back to this screen
            // again does not reopen the picker.
            navController.currentBackStackEntry?.savedStateHandle?.set("showContactPicker", false)
        }
    }

    // One-time load
    LaunchedEffect(Unit) {
        familyConsumer.bindAction { viewModel.getFamilyMemberStatus() }
    }

    LaunchedEffect(contactState.value) {
        if (!contactState.value.isNullOrEmpty()) {
            showAddMembers.value = true
        }
    }

    // The chosen tab ("buy", "share" or "manage") picks the parent's starting page; another name, the first.
    val selectedTab = TabType.entries.indexOfFirst { it.name == source }.coerceAtLeast(0)
    // Opens the member's own page.
    val openMember: (ContactUiModel) -> Unit = { member ->
        navController.navigate(
            MyFamilyRoute.ManageMemberRoute(
                name = member.contact.name.orEmpty(),
                phone = member.contact.number.orEmpty(),
                url = member.contact.photoUri.orEmpty(),
                deleteTimeStamp = member.nextDeleteTimeStamp ?: 0L
            )
        )
    }
    // Missing family name or picture values are passed as empty strings, because the route needs
    // non-null values.
    val updateFamilyInfo: () -> Unit = {
        navController.navigate(
            MyFamilyRoute.UpdateFamilyInfoRouteRoute(
                name = familyInfoState.value?.familyName.orEmpty(),
                url = familyInfoState.value?.familyPicture.orEmpty()
            )
        )
    }

    // Picked contacts join the family: a new user's family is created with them, an existing
    // family gets them as members.
    // A typed number the server accepts can be added as well as a phone contact; a refused one shows the server's message.
    val numberValidationErrorText = remember { mutableStateOf<String?>(null) }
    // Only HTTP failures are caught here. Their message is stored as the search error that the
    // picker reads through numberValidationError.
    val searchNumberConsumer = autoUserActionConsumer<NumberValidationResponse>(
        exceptions = hashSetOf(HttpException::class),
        onError = { _, message -> numberValidationErrorText.value = message?.message.orEmpty() }
    )
    if (isPickingContact.value && contactPermissionState.value) {
        // The current member count limits how many more contacts may be picked.
        val memberCount = contactState.value?.size ?: 0
        // For example, a member limit of 5 with 3 members allows 2 selections. A full family or a
        // missing eligibility answer still allows 1 selection because of the lower bound.
        ContactPickerDialog(
            title = stringResource(R.string.add_family_member),
            searchErrorText = { query, items -> numberValidationError(query, items, numberValidationErrorText) },
            itemContent = { query, selected ->
                MyFamilyLandingSearchItem(query, searchNumberConsumer, viewModel, selected, eligible, familyInfoState, context, numberValidationErrorText).Content()
            },
            validateSelection = { contact, selected -> ContactValidationLambda(viewModel)(contact, selected) },
            requestPermission = false,
            onDismiss = { isPickingContact.value = false },
            maxSelection = ((eligible.value?.memberLimit ?: 1) - memberCount).coerceAtLeast(1),
            allowMultiple = true,
            onContactSelected = { contacts ->
                isPickingContact.value = false
                val numbers = contacts.mapNotNull { it.number }.map { normalizeBdPhone(it) }
                if (eligible.value?.type == null) {
                    // A null eligibility type is treated as having no family yet, so the
                    // normalized numbers go to family creation. Contacts that have no number are
                    // dropped before this point.
                    addMemberConsumer.bindAction { FamilyCreationLambda(viewModel, numbers, navController)() }
                } else {
                    addMemberConsumer.bindAction {
                        // The status reload runs only when the add call returns a non-null result.
                        viewModel.repository.addFamilyMember(numbers)?.also { viewModel.getFamilyMemberStatus() }
                    }
                }
            }
        )
    }

    // The popup is always composed and its visibility follows showOptOut. Leaving the family runs
    // through the remove consumer, so the shared progress overlay shows during the request.
    OptOutFromFamilyPopUp(
        show = showOptOut.value,
        cancel = { showOptOut.value = false },
        onDismiss = { showOptOut.value = false },
        confirm = { removeMemberConsumer.bindAction { leaveFamily(parentContacts, viewModel, navController, showOptOut) } }
    )

    // Every member action, including leaving, adding, deleting and pack requests, sets
    // isActionLoading through its consumer, and this overlay covers the whole page while that flag
    // is true.
    CenterProgressContainer(isLoading = isActionLoading.value) {
        // Nothing is drawn until the eligibility answer says which landing applies.
        val eligibility = eligible.value ?: return@CenterProgressContainer
        // The delete icon enters remove mode and resets every contact to UNCHECKED so that taps
        // toggle selection. The close icon returns the contacts to VIEW. The family name prefers
        // the loaded family info and otherwise falls back to the eligibility response. Pack
        // sharing and pack details pass along the current family info with the chosen pack.
        MyFamilyLandingContent(
            screenPadding = Modifier.fillMaxSize(),
            currentFamilyName = familyInfoState.value?.familyName ?: eligibility.familyName,
            eligibilityResponse = eligibility,
            familyPacks = packs.value,
            createFamily = launchContactIntentAction,
            primaryContact = parentContacts.value,
            // a member's tap on the family's head asks first whether to opt out of the family
            leaveFromFamily = { showOptOut.value = true },
            remainingDays = eligibility.deleteAfter,
            secondaryContact = secondaryContacts.value,
            updateProfile = updateFamilyInfo,
            rateCutter = rateCutter.value as? RateCutter,
            purchasedPacks = purchasedPacks.value,
            isLoading = isFamilyLoading.value,
            requestPack = { purchaseConsumer.bindAction { sendPackSms(viewModel, context, parentContacts) } },
            goToUpdateInfoScreen = updateFamilyInfo,
            addedMembers = contactState.value,
            subscribedPack = familyInfoState.value,
            // Outside remove mode the card offers adding a member; in remove mode its header and
            // the remove button show.
            isDataVolumeBottomSheetShowing = !showRemoveMember.value,
            familyMembersSelectedTab = selectedTab,
            // reaches the members card as whether its delete icon can be tapped: the parent may always remove members
            isPostingRequest = true,
            onDeleteIconClick = {
                showRemoveMember.value = true
                viewModel.updateContactStatus(Status.UNCHECKED)
            },
            onCloseIconClick = {
                showRemoveMember.value = false
                viewModel.updateContactStatus(Status.VIEW)
            },
            contactUiModels = contactState.value.orEmpty(),
            isDataVolShared = false,
            isShareBtnEnabled = showRemoveMember.value,
            onClick = openMember,
            onCheck = { member ->
                viewModel.toggleContactStatus(member)
            },
            addComponentOnClick = launchContactIntentAction,
            deleteComponentOnClick = {
                val numbers = contactState.value.orEmpty().filter { it.status == Status.CHECKED }.mapNotNull { it.contact.number }
                if (numbers.isNotEmpty()) {
                    // Only contacts marked CHECKED that have a number are removed. When nothing is
                    // checked, the tap does nothing and remove mode stays open.
                    removeMemberConsumer.bindAction { deleteMembersAndRefresh(viewModel, numbers, showRemoveMember) }
                }
            },
            sharePack = { pack ->
                navController.navigate(PackShareRoute.SelectMemberRoute(familyResponse = familyInfoState.value, purchasedPack = pack))
            },
            onPackDetails = { pack ->
                navController.navigate(MyFamilyRoute.PurchasedPackDetailsRoute(familyResponse = familyInfoState.value, purchasedPack = pack))
            }
        )
    }
}
