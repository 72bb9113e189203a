/*
 * Shows the profile accounts tab: it collects the account lists, loading flag, counts and
 * primary-account flag from AccountViewModel as lifecycle-aware state and keeps local flags for
 * the delete sheets, list expansion, delete-button enablement and the loading overlay. It hands
 * all of these to AccountsTabContent inside SimpleBox. Three action consumers tie running actions
 * back to the UI: one drives the overlay and is given to the view model with the nav controller,
 * and the other two close their delete sheets when their state changes. DeleteAccountBottomSheet
 * wraps the delete list in a modal sheet that is only composed while visible.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab

import androidx.activity.ComponentActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.DoWithPermission
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.SimpleBox
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel

@Composable
fun AccountsTab(modifier: Modifier = Modifier, viewModel: AccountViewModel) {
    val isInspection = LocalInspectionMode.current
    // Stays null in preview mode, where there is no hosting activity, and also when the found
    // activity is not a ComponentActivity.
    val loginViewModel: LoginViewModel? =
        if (isInspection) null
        else {
            // The login view model is scoped to the hosting activity
            val activity = findActivity()
            if (activity is ComponentActivity) viewModel<LoginViewModel>(viewModelStoreOwner = activity) else null
        }
    var showLoginSheet by remember { mutableStateOf(false) }
    // Keyed on loginViewModel so the callback is rebuilt when it changes; a granted permission
    // opens the login sheet only when a login view model exists, so in preview it stays false.
    val PermissionGranted =
        remember(loginViewModel) { { showLoginSheet = loginViewModel != null } }
    val PermissionDenied = remember { { showLoginSheet = false } }
    DoWithPermission(PermissionGranted, false, PermissionDenied)
    val context = LocalContext.current
    val controller = currentNavHostController()
    var requestPermission by remember { mutableStateOf(false) }
    var permissionRationale by remember { mutableStateOf(false) }

    val isLoading = viewModel.isLoading.collectAsStateWithLifecycle().value
    // Null lists become empty lists, so the any checks below give false rather than failing.
    val userAccounts = viewModel.userAccounts.collectAsStateWithLifecycle().value ?: emptyList()
    val guardianAccounts = viewModel.parentAccounts.collectAsStateWithLifecycle().value ?: emptyList()
    val activeAccountsList by viewModel.activeAccountCount.collectAsStateWithLifecycle()
    val maxLinkedAccount = viewModel.maxLinkedAccount.collectAsStateWithLifecycle().value


    var isUserAccountListExpanded by remember { mutableStateOf(true) }
    var showDeleteUserAccount by remember { mutableStateOf(false) }
    var isMaskedAccountListExpanded by remember { mutableStateOf(true) }
    var showDeleteParentAccount by remember { mutableStateOf(false) }
    var isUserAccountDeleteButtonEnable by remember { mutableStateOf(false) }
    var showLoadingOverlay by remember { mutableStateOf(false) }

    val isPrimaryAccountActive by viewModel.primaryAccountActive.collectAsStateWithLifecycle()

    // Update button states when lists change
    LaunchedEffect(userAccounts) {
        isUserAccountDeleteButtonEnable = userAccounts.any {
            it.isChecked
        }
    }

    var isGuardianAccountDeleteButtonEnable by remember { mutableStateOf(false) }
    // Same rule as the user list: one checked guardian account enables the delete button.
    LaunchedEffect(guardianAccounts) {
        isGuardianAccountDeleteButtonEnable = guardianAccounts.any {
            it.isChecked
        }
    }

    // Show the full-screen overlay while an action is running
    val loadingConsumer = autoUserActionConsumer(
        scope = viewModel.viewModelScope,
        onLoading = { showLoadingOverlay = it }
    )

    // Keyed on Unit so observation starts once when the tab enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        viewModel.observeAccountActions(loadingConsumer, controller)
    }

    // Close the user account delete sheet when its action state changes
    val userAccountDeleteConsumer = autoUserActionConsumer(
        scope = viewModel.viewModelScope,
    )
    // Also runs on first composition, so the sheet starts closed; after that each state change
    // closes the sheet and re-expands the list.
    LaunchedEffect(userAccountDeleteConsumer.state.value) {
        showDeleteUserAccount = false
        isUserAccountListExpanded = true
    }

    // Close the guardian account delete sheet when its action state changes
    val guardianAccountDeleteConsumer = autoUserActionConsumer(
        scope = viewModel.viewModelScope,
    )
    // As above: the guardian sheet starts closed, and each state change closes it and re-expands
    // the guardian list.
    LaunchedEffect(guardianAccountDeleteConsumer.state.value) {
        showDeleteParentAccount = false
        isMaskedAccountListExpanded = true
    }

    // Arguments are passed by position and many are Booleans, so reordering them here or in
    // AccountsTabContent would still compile but swap flags.
    SimpleBox(child = {
        AccountsTabContent(
            modifier,
            isLoading,
            userAccounts,
            maxLinkedAccount,
            viewModel,
            controller,
            guardianAccounts,
            showLoadingOverlay,
            activeAccountsList,
            showDeleteUserAccount,
            isUserAccountListExpanded,
            isUserAccountDeleteButtonEnable,
            isPrimaryAccountActive,
            requestPermission,
            isMaskedAccountListExpanded,
            showDeleteParentAccount,
            isGuardianAccountDeleteButtonEnable,
            permissionRationale,
            userAccountDeleteConsumer,
            loadingConsumer,
            guardianAccountDeleteConsumer
        )
    })
}

/**
 * Modal sheet listing accounts for deletion, with a caller-supplied primary button and an optional
 * per-account callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeleteAccountBottomSheet(
    modifier: Modifier = Modifier,
    title: String,
    accounts: List<AccountInfoUiModel>,
    primaryCTA: @Composable () -> Unit,
    onAdd: ((AccountInfoUiModel, Boolean) -> Unit)?,
    visible: Boolean,
    onDismiss: () -> Unit
) {
    // Returns before composing anything, so the caller owns visibility and must clear it from
    // onDismiss for the sheet to close.
    if (!visible) return

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier
    ) {
        DeleteAccountSheetContent(
            title = title,
            accounts = accounts,
            onAdd = onAdd,
            primaryCTA = primaryCTA
        )
    }
}
