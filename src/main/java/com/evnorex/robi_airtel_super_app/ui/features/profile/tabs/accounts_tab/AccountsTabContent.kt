/*
 * Lays out the profile accounts tab as a scrolling column with two account cards, followed by two
 * delete bottom sheets and a loading overlay. Lists and flags come from the caller, and selection
 * changes go to AccountViewModel. The actions that do the work run through
 * AutoUserActionConsumer.bindAction: switching lines goes through loadingConsumer with the
 * activity's LoginViewModel, and each delete goes through its own consumer. The local edit-mode
 * and sheet flags are keyed on those consumers' states. DeleteAccountSheetContent turns the
 * accounts into name and number pairs for a sheet body.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component.AccountCardForGuardianComponentComponent
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component.AccountCardForPrimaryUserComponent
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountHeaderUiModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountType
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.RechargeLandingDataModel
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalRootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

/**
 * Body of the accounts tab: the card of the customer's own lines, the card of the accounts it is
 * linked under, and a delete confirmation sheet for each. Edit (selection) mode and the sheets
 * are local; the caller's flags reset them whenever its value or its delete consumer's state
 * changes (the caller closes both after every delete).
 */
@Composable
fun AccountsTabContent(
    modifier: Modifier,
    isLoading: Boolean,
    userAccounts: List<AccountInfoUiModel>,
    maxLinkedAccount: Int?,
    viewModel: AccountViewModel,
    controller: NavHostController,
    guardianAccounts: List<AccountInfoUiModel>,
    showLoadingOverlay: Boolean,
    lowBalanceCount: Int,
    showDeleteUserAccount: Boolean,
    isUserAccountListExpanded: Boolean,
    isUserAccountDeleteButtonEnable: Boolean,
    isPrimaryAccountActive: Boolean,
    requestPermission: Boolean,
    isMaskedAccountListExpanded: Boolean,
    showDeleteParentAccount: Boolean,
    isGuardianAccountDeleteButtonEnable: Boolean,
    permissionRationale: Boolean,
    userAccountDeleteConsumer: AutoUserActionConsumer<Any?>,
    loadingConsumer: AutoUserActionConsumer<Any?>,
    guardianAccountDeleteConsumer: AutoUserActionConsumer<Any?>,
) {
    // The context is used only when the own-account delete is run.
    val context = LocalContext.current
    // Line switching uses the root controller when one is provided; add and recharge always
    // navigate with the tab's own controller.
    val rootNavController = LocalRootNavHostController.current ?: controller
    // The login view model is scoped to the hosting activity; it is absent in previews.
    val activity = if (LocalInspectionMode.current) null else findActivity()
    // The cast check also covers activities that are not ComponentActivity, which leave
    // loginViewModel null just as previews do.
    val loginViewModel: LoginViewModel? =
        if (activity is ComponentActivity) viewModel<LoginViewModel>(viewModelStoreOwner = activity) else null

    // Reading state.value here subscribes this composition to the consumer's state, and the
    // remember calls below use that value as a key.
    val ownState = userAccountDeleteConsumer.state.value
    val parentState = guardianAccountDeleteConsumer.state.value
    // Each new ownState throws away the remembered flag, so edit mode is false again after the
    // consumer's state changes, whatever the user had toggled.
    var ownEditMode by remember(ownState) { mutableStateOf(false) }
    var parentEditMode by remember(parentState) { mutableStateOf(false) }
    // The caller's flag is only the starting value. If it is true and the user dismisses the
    // sheet, the sheet stays closed until showDeleteUserAccount or ownState changes.
    var showOwnSheet by remember(showDeleteUserAccount, ownState) { mutableStateOf(showDeleteUserAccount) }
    var showParentSheet by remember(showDeleteParentAccount, parentState) { mutableStateOf(showDeleteParentAccount) }

    // The Box stacks the scrolling column, the sheets and the overlay. Only the column scrolls, so
    // the overlay always covers the whole Box.
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // In edit mode every row shows a checkbox and the expandable body is hidden. The
            // bottom divider and the delete action appear only when there is more than one own
            // line, and delete also needs the primary account to be active.
            AccountCardForPrimaryUserComponent(
                accountHeader = AccountHeaderUiModel(AccountType.OWN_ACCOUNT),
                accounts = userAccounts.map { it.copy(isCheckboxVisible = ownEditMode) },
                limit = lowBalanceCount,
                showDivider = ownEditMode,
                showBody = isUserAccountListExpanded && !ownEditMode,
                isActive = isUserAccountDeleteButtonEnable,
                accountCountText = maxLinkedAccount?.toString(),
                showBottomDivider = userAccounts.size > 1,
                isDeleteVisible = isPrimaryAccountActive && userAccounts.size > 1,
                onDeleteIconClick = { showOwnSheet = true },
                onCloseIconClick = {
                    ownEditMode = false
                    viewModel.setLinkedAccountsSelected(false)
                },
                onCheck = AccountStateUpdater(viewModel, 1),
                onItemClick = { item ->
                    // Tapping another line switches to it; the active line and busy states do nothing.
                    if (!isLoading && !showLoadingOverlay && !item.isActive && !ownEditMode) {
                        // loginViewModel is passed as it is, including null. loadingConsumer's
                        // loading state feeds back through the caller's flags checked above.
                        loadingConsumer.bindAction { firstLoginNavigation(loginViewModel, item, rootNavController) }
                    }
                },
                add = { controller.navigate(SettingsRoute.PhoneNumberPromptRoute) },
                delete = { ownEditMode = true },
                onRecharge = {
                    controller.navigate(RechargeRoute.RechargeLandingRoute(RechargeLandingDataModel(msisdn = it.msisdn)))
                },
                onRechargeAll = { accounts ->
                    controller.navigate(
                        RechargeRoute.RechargeLandingRoute(RechargeLandingDataModel(multipleMsisdn = accounts.map { it.msisdn }))
                    )
                },
            )
            Spacer(modifier = Modifier.size(24.dp))
            // The guardian card gets neither a low-balance limit nor recharge, add or item-switch
            // actions. Its delete button shows whenever the list is non-empty.
            AccountCardForGuardianComponentComponent(
                accountHeader = AccountHeaderUiModel(AccountType.PARENT_ACCOUNT),
                accounts = guardianAccounts.map { it.copy(isCheckboxVisible = parentEditMode) },
                showDivider = parentEditMode,
                showBody = isMaskedAccountListExpanded && !parentEditMode,
                isActive = isGuardianAccountDeleteButtonEnable,
                showDeleteButton = guardianAccounts.isNotEmpty(),
                onDeleteIconClick = { showParentSheet = true },
                onCloseIconClick = {
                    parentEditMode = false
                    viewModel.setParentAccountsSelected(false)
                },
                onCheck = AccountStateUpdater(viewModel, 0),
                onImageClick = {},
                delete = { parentEditMode = true },
            )
        }

        // The sheet is always composed and shown or hidden through visible. A null list from the
        // view model becomes an empty one. Confirm closes the sheet before binding the delete, so
        // the sheet is gone while the delete runs.
        DeleteAccountBottomSheet(
            title = stringResource(R.string.remove_secondary_account),
            accounts = viewModel.getActiveLinkedAccounts() ?: emptyList(),
            primaryCTA = {
                PrimaryCta(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        showOwnSheet = false
                        userAccountDeleteConsumer.bindAction {
                            // loadingConsumer and the context are handed on to the delete as well,
                            // besides the view model.
                            accountsTabDeleteAccount(viewModel, loadingConsumer, context)
                        }
                    },
                    text = stringResource(R.string.confirm),
                )
            },
            onAdd = null,
            visible = showOwnSheet,
            onDismiss = { showOwnSheet = false },
        )
        // Same flow as the own-account sheet, except the bound action calls
        // deleteCheckedParentAccounts directly.
        DeleteAccountBottomSheet(
            title = stringResource(R.string.remove_parent_account),
            accounts = viewModel.getActiveParentAccounts() ?: emptyList(),
            primaryCTA = {
                PrimaryCta(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        showParentSheet = false
                        guardianAccountDeleteConsumer.bindAction { viewModel.deleteCheckedParentAccounts() }
                    },
                    text = stringResource(R.string.confirm),
                )
            },
            onAdd = null,
            visible = showParentSheet,
            onDismiss = { showParentSheet = false },
        )

        // Drawn last, so the full-screen overlay sits on top of both cards.
        if (isLoading || showLoadingOverlay) {
            // Filling the Box lets the progress overlay cover both cards and the column's padding.
            CommonProgressComposable(Modifier.fillMaxSize())
        }
    }
}

/**
 * Body of a delete sheet: the title, the accounts about to go (name and number) and the
 * confirming button. [onAdd] is kept for callers that let the sheet change the selection.
 */
@Composable
fun ColumnScope.DeleteAccountSheetContent(
    title: String,
    accounts: List<AccountInfoUiModel>,
    onAdd: ((AccountInfoUiModel, Boolean) -> Unit)?,
    primaryCTA: @Composable () -> Unit,
) {
    // A null name becomes an empty string, and no action content is shown above the button. The
    // returned content is invoked with this ColumnScope as its receiver, so it lays out inside the
    // caller's column.
    DeleteAccountBottomSheetContent(
        title = title,
        details = accounts.map { it.name.orEmpty() to it.msisdn },
        actionContent = null,
        footerContent = primaryCTA,
    ).invoke(this)
}
