/*
 * Renders the accounts section of a profile tab: a card for the user's own accounts, a card for
 * parent accounts, two delete-confirmation bottom sheets and a full-screen progress overlay. Every
 * visible flag is a State or MutableState the caller owns and passes in, so the callbacks here
 * only write those flags and recomposition decides what is shown. Long-pressing either card
 * expands it and collapses the other, and a card's toggle opens its matching delete sheet.
 * Confirming a sheet calls AccountViewModel and, on success, hides the sheet and resets and
 * resumes the consumers it used. Tapping an own account switches the session through the
 * activity-scoped LoginViewModel and then sends the root graph to Home.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.CommonBottomSheetButtons
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component.AccountCardComponent
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component.ParentAccountCardComponent
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountHeaderUiModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountType
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalRootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.Route
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

/**
 * The holders are kept by reference, not by value, so reading `.value` inside Content subscribes
 * the composition to them and a write from any callback recomposes this section. Going by the
 * code, showOwnBalance and parentPanelState are the visibility flags of the own and parent delete
 * sheets. actionConsumer guards own-account deletion, paymentConsumer guards parent deletion, and
 * retryConsumer is consumed by both error paths.
 */
internal class AccountsTabContent8(
    private val modifier: Modifier,
    private val loading: Boolean,
    private val accounts: List<AccountInfoUiModel>,
    private val userName: String,
    private val accountViewModel: AccountViewModel,
    private val navController: NavHostController,
    private val parentAccounts: List<AccountInfoUiModel>,
    private val showLoader: MutableState<Boolean>,
    private val selectedTab: State<Int>,
    private val expandedOwn: MutableState<Boolean>,
    private val expandedParent: MutableState<Boolean>,
    private val ownAccountEnabled: MutableState<Boolean>,
    private val isLinked: State<Boolean>,
    private val showOwnBalance: MutableState<Boolean>,
    private val showParentBalance: MutableState<Boolean>,
    private val showParentDetails: MutableState<Boolean>,
    private val parentEnabled: MutableState<Boolean>,
    private val parentPanelState: MutableState<Boolean>,
    private val actionConsumer: AutoUserActionConsumer<Any?>,
    private val retryConsumer: AutoUserActionConsumer<Any?>,
    private val paymentConsumer: AutoUserActionConsumer<Any?>
) {
    /**
     * The progress overlay is emitted after the Column and outside it, so the Column's 16dp
     * horizontal padding does not apply to it.
     */
    @Composable
    fun Content() {
        // The caller's modifier is applied first and the 16dp horizontal padding is chained inside
        // it.
        Column(
            modifier = modifier.then(Modifier.padding(horizontal = 16.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The login view model is scoped to the hosting activity; it is absent in previews.
            val loginViewModel = if (LocalInspectionMode.current) null else findActivity()?.let {
                // With the activity as store owner, this returns the view model instance shared at
                // activity scope, so switchAccount works on that shared login state. If the
                // activity is not a ComponentActivity the result is null, and every later
                // `loginViewModel?.` call does nothing.
                if (it is ComponentActivity) viewModel<LoginViewModel>(
                    viewModelStoreOwner = it
                ) else null
            }
            // Its loading callback writes showLoader, the same flag the full-screen overlay at the
            // end reads.
            val loginActionConsumer = autoUserActionConsumer(
                scope = loginViewModel?.viewModelScope,
                onLoading = { showLoader.value = it }
            )
            // The context and the root controller are read here because composition locals cannot
            // be read inside the click lambdas, which run outside composition.
            val context = LocalContext.current
            val rootNavController = LocalRootNavHostController.current
            // The link button is shown only when there are at least two accounts: one account
            // hides it, two show it. Long click expands both own flags and clears
            // showParentBalance and showParentDetails, so the parent card collapses and only one
            // card is open at a time. Dismiss collapses the own flags again. Tapping an account
            // collapses the card first, then switches the account, and on success navigates the
            // root controller rather than this tab's navController.
            AccountCardComponent(
                data = AccountHeaderUiModel(accountType = AccountType.OWN_ACCOUNT),
                accounts = accounts,
                selectedTab = selectedTab.value,
                isExpanded = expandedOwn.value,
                isParentExpanded = expandedParent.value,
                isEnabled = ownAccountEnabled.value,
                showLinkButton = accounts.size > 1 ,
                linkingEnabled = isLinked.value,
                userName = userName,
                onToggleClick = { showOwnBalance.value = true },
                onDeleteRequest = { account, type -> accountViewModel.requestDeleteOwnAccount(account, type) },
                onAccountCardClick = { account ->
                    expandedOwn.value = false
                    loginViewModel?.switchAccount(
                        actionConsumer = loginActionConsumer,
                        context = context,
                        msisdn = account.msisdn,
                        onLoading = { showLoader.value = it },
                        onSuccess = { rootNavController.navigate(Route.Home) }
                    )
                },
                onAddAccountClick = { navController.navigate(Route.AddAccountMsisdn()) },
                onBookmarkToggle = {
                    it?.let {
                        // A bookmark toggle navigates only when it supplies a non-null
                        // destination. A null destination is ignored.
                        navController.navigate(it)
                    }
                },
                onDismiss = {
                    accountViewModel.clearParentBookmarkError()
                    expandedParent.value = false
                    expandedOwn.value = false
                },
                onLongClick = {
                    accountViewModel.clearParentBookmarkError()
                    expandedParent.value = true
                    expandedOwn.value = true
                    showParentBalance.value = false
                    showParentDetails.value = false
                }
            )
            // Fixed 32dp gap between the own and parent cards.
            Spacer(modifier = Modifier.size(32.dp))
            // Linking is enabled exactly when parentAccounts is non-empty, and the bookmark toggle
            // does nothing on this card. Long click expands the parent card and collapses both own
            // flags, the mirror image of the own card's long click.
            ParentAccountCardComponent(
                data = AccountHeaderUiModel(accountType = AccountType.PARENT_ACCOUNT),

                isExpanded = showParentDetails.value,
                isParentExpanded = showParentBalance.value,
                isParentEnabled = parentEnabled.value,
                parentAccounts = parentAccounts,
                linkingEnabled = parentAccounts.isNotEmpty(),
                onToggleClick = { parentPanelState.value = true },
                onDismiss = {
                    accountViewModel.clearParentBookmarkError()
                    showParentBalance.value = false
                    showParentDetails.value = false
                },
                onDeleteRequest = { account, type -> accountViewModel.requestDeleteParentAccount(account, type) },
                onBookmarkToggle = {},
                onLongClick = {
                    accountViewModel.clearParentBookmarkError()
                    showParentDetails.value = true
                    showParentBalance.value = true
                    expandedParent.value = false
                    expandedOwn.value = false

                }

            )
            // This spacer has no size of its own. Its height comes only from the safe content
            // insets, which keeps the last card clear of system bars and cutouts.
            Spacer(modifier = Modifier.safeContentPadding())
            // Own-account delete sheet. Linked accounts are shown as name-to-msisdn pairs, with a
            // null name passed through orEmpty and a null list turned into an empty one. OK
            // consumes actionConsumer for the request. An error consumes retryConsumer. Success
            // hides the sheet and resets and resumes both consumers so the next deletion starts
            // from a fresh state. Cancel and dismiss only hide the sheet.
            DeleteAccountBottomSheet(
                title = stringResource(R.string.delete_account),
                description = null,
                linkedAccount = accountViewModel.getActiveLinkedAccounts()?.map { it.name.orEmpty() to it.msisdn }
                    ?: emptyList(),
                submitButton = {

                    CommonBottomSheetButtons(
                        primaryLabel = stringResource(R.string.ok),
                        onPrimaryClick = {
                            accountViewModel.confirmDeleteOwnAccount(
                                actionConsumer = actionConsumer.consume(),
                                context = context,
                                onError = {
                                    retryConsumer.consume()
                                },
                                onSuccess = {
                                    accountViewModel.clearParentBookmarkError()
                                    showOwnBalance.value = false
                                    retryConsumer.reset()
                                    retryConsumer.resume()
                                    actionConsumer.reset()
                                    actionConsumer.resume()
                                }
                            )
                        }
                    )
                },
                cancelButton = {
                    CommonBottomSheetButtons(
                        primaryLabel = stringResource(R.string.cancel),
                        onPrimaryClick = { showOwnBalance.value = false }
                    )
                },
                onDismissRequest = {
                    showOwnBalance.value = false
                },
                isVisible = showOwnBalance.value
            )
            // Parent delete sheet, following the same pattern as the own sheet. It uses
            // paymentConsumer instead of actionConsumer, passes no context, and hides itself by
            // clearing parentPanelState.
            DeleteAccountBottomSheet(
                title = stringResource(R.string.delete_account),
                description = null,
                linkedAccount = accountViewModel.getActiveParentAccounts()?.map { it.name.orEmpty() to it.msisdn }
                    ?: emptyList(),
                submitButton = {

                    CommonBottomSheetButtons(
                        primaryLabel = stringResource(R.string.ok),
                        onPrimaryClick = {
                            accountViewModel.confirmDeleteParentAccount(
                                actionConsumer = paymentConsumer.consume(),
                                onError = {
                                    retryConsumer.consume()
                                },
                                onSuccess = {
                                    accountViewModel.clearParentBookmarkError()
                                    parentPanelState.value = false
                                    retryConsumer.reset()
                                    retryConsumer.resume()
                                    paymentConsumer.reset()
                                    paymentConsumer.resume()
                                }
                            )
                        }
                    )
                },
                cancelButton = {
                    CommonBottomSheetButtons(
                        primaryLabel = stringResource(R.string.cancel),
                        onPrimaryClick = { parentPanelState.value = false }
                    )
                },
                onDismissRequest = {
                    parentPanelState.value = false
                },
                isVisible = parentPanelState.value
            )
        }
        // The overlay shows while either the local showLoader, set during account switching, or
        // the caller's loading flag is true.
        if (showLoader.value || loading)
            CommonProgressComposable(isFullScreen = true, showOverlay = true)
    }

}
