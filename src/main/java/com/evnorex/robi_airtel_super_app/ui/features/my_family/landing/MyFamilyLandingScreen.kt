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
import com.evnorex.robi_airtel_super_app.ui.navigation.getSavedStateFlow
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import retrofit2.HttpException

@Composable
fun MyFamilyLandingScreen(source: String) {
    val viewModel: MyFamilyViewModel = hiltViewModel()

    val navController = rootNavHostController()

    val context = LocalContext.current

    val analyticsManager: AnalyticsManager = currentAnalyticsManager()

    // Track the screen view once
    LaunchedEffect(Unit) {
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

    // Read directly during composition, so it is fetched again on each recomposition rather than
    // observed.
    val loginResponse = viewModel.preferenceStorage.getLoginResponse()
    // Child accounts may not use this feature
    val isChildAccount = loginResponse?.isChildAccount == true

    if (isChildAccount) {
        // title and message are the dialog's defaults.
        SecondaryAccountPermissionNotAvailableDialog(
            visible = true,
            onDismiss = { navController.popBackStack() }
        )
        // Returning here skips every flow collection and the family load below, so a child account
        // never starts getMyFamily and sees only the dialog.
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
    // Kept apart from isActionLoading so the initial load does not cover the screen with the
    // central progress overlay.
    val familyConsumer = autoUserActionConsumer(onLoading = { isFamilyLoading.value = it })

    // Loading state shared by the member actions, shown by the progress container
    val isActionLoading = remember { mutableStateOf(false) }
    // These consumers all write the same flag, so the overlay follows whichever action reported
    // loading last.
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
    val showRemoveMember = remember { mutableStateOf(false) }
    val isPickingContact = remember { mutableStateOf(false) }
    val showDeleteConfirmation = remember { mutableStateOf(false) }
    val showVerifyOtp = remember { mutableStateOf(false) }

    val (contactPermissionState, requestContactPermission) = contactPermissionHandler()

    // Remembered so the same lambda is passed on every recomposition. It sets isPickingContact
    // before asking for permission, while the request made on first composition leaves the flag
    // unset.
    val launchContactIntentAction = remember {
        {
            isPickingContact.value = true
            requestContactPermission()
        }
    }

    LaunchedEffect(Unit) {
        requestContactPermission()
    }

    // Last error reported by the remove request
    val lastOtpError = remember { mutableStateOf<String?>(null) }
    // True while the remove request holds an error message; setting lastOtpError back to null
    // clears it.
    val hasOtpError = remember(lastOtpError.value) { derivedStateOf { lastOtpError.value != null } }

    // Its error message goes into lastOtpError, and so into hasOtpError, instead of a toast as in
    // verifyConsumer.
    val removeRequestConsumer = autoUserActionConsumer(
        exceptions = hashSetOf(HttpException::class),
        onError = { _, message -> lastOtpError.value = message?.message }
    )
    // Reading actionState.value during composition makes the screen recompose when the remove
    // request's state changes, so the content always gets the current value.
    var pendingRemoveAction = removeRequestConsumer.state.value

    // Remembered so the saved-state flow is looked up once rather than on every recomposition; it
    // may be null.
    val showContactPickerFlow = remember {
        navController.getSavedStateFlow("showContactPicker", null)
    }
    val showContactPicker = showContactPickerFlow?.collectAsStateWithLifecycle(initialValue = null)

    // Another screen may ask to open the contact picker on return
    LaunchedEffect(showContactPicker?.value) {
        if (showContactPicker?.value == true) {
            launchContactIntentAction()
            // Resetting the saved-state flag to false keeps the request one-shot, so later
            // recompositions or returns do not reopen the picker.
            navController.currentBackStackEntry?.savedStateHandle?.set("showContactPicker", false)
        }
    }

    // One-time load
    LaunchedEffect(Unit) {
        familyConsumer.bindAction { viewModel.getMyFamily() }
    }

    // Runs for each new contact list. An empty list leaves showAddMembers as it is and never hides
    // the sheet.
    LaunchedEffect(contactState.value) {
        if (!contactState.value.isNullOrEmpty()) {
            showAddMembers.value = true
        }
    }

    CenterProgressContainer(isLoading = isActionLoading.value) {
        MyFamilyLandingContent(
            context = context,
            isFamilyLoading = isFamilyLoading,
            showContactSheet = showContactSheet,
            shouldAutoOpenSheet = shouldAutoOpenSheet,
            showAddMemberSheet = showAddMemberSheet,
            showAddMembers = showAddMembers,
            showRemoveMember = showRemoveMember,
            showDeleteConfirmation = showDeleteConfirmation,
            showVerifyOtp = showVerifyOtp,
            isPickingContact = isPickingContact,
            lastOtpError = lastOtpError,
            parentContacts = parentContacts,
            contactState = contactState,
            hasOtpError = hasOtpError,
            eligible = eligible,
            familyInfoState = familyInfoState,
            slidersList = slidersList,
            secondaryContacts = secondaryContacts,
            rateCutter = rateCutter,
            purchasedPacks = purchasedPacks,
            packs = packs,
            navController = navController,
            refreshConsumer = refreshConsumer,
            purchaseConsumer = purchaseConsumer,
            addMemberConsumer = addMemberConsumer,
            removeMemberConsumer = removeMemberConsumer,
            verifyConsumer = verifyConsumer,
            removeRequestConsumer = removeRequestConsumer,
            viewModel = viewModel,
            source = source,
            launchContactIntentAction = launchContactIntentAction,
            pendingRemoveAction = pendingRemoveAction
        )
    }
}
