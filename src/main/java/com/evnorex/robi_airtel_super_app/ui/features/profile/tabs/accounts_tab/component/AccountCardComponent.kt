/*
 * Builds the account cards of the profile accounts tab in Jetpack Compose: a guardian card and a
 * primary-user card. Each card is a themed, rounded Card that stacks a header from
 * AccountTypeHeaderComponent, an AccountList of the given accounts, and an animated footer. The
 * footer composables decide when the add and delete rows appear. AccountAddButton and
 * AccountDeleteComponent wrap AccountAddDeleteComponent with a fixed icon and label each. No state
 * is kept here beyond remembered derived values, and every tap is passed upward through the
 * callback parameters.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection.components.AccountSelectionAction
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountHeaderUiModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme

/**
 * Add-line row with the plus icon, whose tap goes straight to onAddClick.
 */
@Composable
fun AccountAddButton(onAddClick: () -> Unit) {
    AccountAddDeleteComponent(
        iconResId = R.drawable.ic_plus_with_box,
        titleRes = R.string.add_line,
       onAction = onAddClick
    )
}

/**
 * Guardian card: a header with delete and close actions but no counts, then either an empty-state
 * message or the accounts in selection mode with an animated delete footer. onCheck receives each
 * account together with its new checked state.
 */
@Composable
fun AccountCardForGuardianComponentComponent(
    accountHeader: AccountHeaderUiModel,
    accounts: List<AccountInfoUiModel>,
    showDivider: Boolean,
    showBody: Boolean,
    isActive: Boolean,
    showDeleteButton: Boolean,
    onDeleteIconClick: () -> Unit,
    onCloseIconClick: () -> Unit,
    onCheck: (AccountInfoUiModel, Boolean) -> Unit,
    onImageClick: (AccountInfoUiModel) -> Unit,
    delete: () -> Unit
){


    Card(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = pickByTheme(
                outlineColor(),
                iconColor()
            )
        ),
        elevation = CardDefaults.cardElevation()
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The two positional -1 values fill the header slots where the primary card passes the
            // non-primary count and the maximum; rechargeAll is null, so this header gets no
            // select-numbers action.
            AccountTypeHeaderComponent(
                accountHeader = accountHeader,
                showDivider = showDivider,
                -1,
                -1,
                selected = isActive,
                onDelete = onDeleteIconClick,
                onClose = onCloseIconClick,
                rechargeAll = null
            )
            // With an empty list both the list and the footer are skipped, so showBody and
            // showDeleteButton have no effect here.
            if(accounts.isEmpty()){
                Divider()
                Text(
                    text = stringResource(R.string.no_account_available),
                    modifier = Modifier.padding(16.dp).fillMaxWidth(),
                    color = rowColor(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            else{
                //show accounts
                AccountList(
                    selectionMode = true,
                    index = 0,
                    accounts = accounts,
                    onRecharge = {},
                    onItemClick = onImageClick,
                    onCheck = { account, checked -> onCheck(account, checked) }
                )
                // The footer composes only while showBody is true, animating in and out instead of
                // appearing abruptly.
                AnimatedVisibility(visible = showBody) {
                    GuardianAccountContent(
                        accounts = accounts,
                        onDeleteClick = delete,
                        isDeleteVisible = showDeleteButton
                    )
                }
            }

        }

    }
}


/**
 * Primary-user card: limit is passed to the list as its index and also decides whether the header
 * gets a select-numbers action, while accountCountText sets the maximum number of lines.
 */
@Composable
fun AccountCardForPrimaryUserComponent(
    accountHeader: AccountHeaderUiModel,
    accounts: List<AccountInfoUiModel>,
    limit: Int,
    showDivider: Boolean,
    showBody: Boolean,
    isActive: Boolean,
    accountCountText: String?,
    showBottomDivider: Boolean,
    isDeleteVisible: Boolean,
    onDeleteIconClick: () -> Unit,
    onCloseIconClick: () -> Unit,
    onCheck: (AccountInfoUiModel, Boolean) -> Unit,
    onItemClick: (AccountInfoUiModel) -> Unit,
    add: () -> Unit,
    delete: () -> Unit,
    onRecharge: (AccountInfoUiModel) -> Unit,
    onRechargeAll: (List<AccountInfoUiModel>) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = pickByTheme(
                outlineColor(),
                iconColor()
            )
        ),
        elevation = CardDefaults.cardElevation()
    ) {
        // Counts the non-primary lines and recomputes only when the accounts argument changes; for
        // example, one primary plus three others gives 3.
        val noPrimaryAccountCount = remember(accounts) { accounts.count { !it.isPrimary } }
        // Text that parses as an integer sets the maximum, so "8" gives 8; null or non-numeric
        // text falls back to 5.
        val maxAccountCount = accountCountText?.toIntOrNull() ?: 5

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Only a limit above 1 gives the header a select-numbers callback, and it is rebuilt
            // when accounts or onRechargeAll change. The list it yields is cast to List<*> and
            // filtered to AccountInfoUiModel, so elements of other types are dropped before
            // onRechargeAll.
            val onSelectNumberClick: (() -> Unit)? =
                if (limit > 1) remember(accounts, onRechargeAll) {
                    AccountSelectionAction(accounts) { low ->
                        onRechargeAll((low as List<*>).filterIsInstance<AccountInfoUiModel>())
                    }
                } else null


            // Arguments are positional and follow the header's parameter order: header, divider
            // flag, non-primary count, maximum, selected state, delete, close and select-numbers
            // action.
            AccountTypeHeaderComponent(
                accountHeader,
                showDivider,
                noPrimaryAccountCount,
                maxAccountCount,
                isActive,
                onDeleteIconClick,
                onCloseIconClick,
                onSelectNumberClick
            )


            //accountInforList
            AccountList(
                selectionMode = false,
                index = limit,
                accounts = accounts,
                onRecharge = { onRecharge(it) },
                onItemClick = onItemClick,
                onCheck = { account, checked -> onCheck(account, checked) }
            )

            // The add/delete footer is shown only while showBody is true; it receives the same
            // counts the header got, so both agree on whether the limit is reached.
            AnimatedVisibility(visible = showBody) {
                PrimaryAccountContent(
                    onAddClick = add,
                    onDeleteClick = delete,
                    isDeleteVisible = isDeleteVisible,
                    accounts,
                    maxAccountCount,
                    noPrimaryAccountCount,
                    showBottomDivider
                )
            }
        }
    }

}


/**
 * Delete-numbers row whose appearance is animated by visible; taps go to onDeleteClick.
 */
@Composable
fun AccountDeleteComponent(
    visible: Boolean,
    onDeleteClick: () -> Unit
) {
    AnimatedVisibility(visible = visible) {
        AccountAddDeleteComponent(
            iconResId = R.drawable.ic_delete_2,
            titleRes = R.string.delete_numbers,
            onAction = onDeleteClick
        )
    }
}

/**
 * Footer of the primary card: it always draws a leading divider, then adds optional add and delete
 * rows.
 */
@Composable
fun PrimaryAccountContent(
    onAddClick: () -> Unit,
    onDeleteClick: () -> Unit,
    isDeleteVisible: Boolean,
    accounts: List<AccountInfoUiModel>,
    maxAccountCount: Int,
    noPrimaryAccountCount: Int,
    showDivider: Boolean
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Divider(
            color = dividerColor(),
        )

        // The add row appears only while the non-primary lines are below the maximum: 4 of 5 shows
        // it, but 5 of 5 hides it.
        if (noPrimaryAccountCount < maxAccountCount) AccountAddButton(onAddClick)
        // The delete section needs either the caller's divider flag or more than two accounts;
        // even then the row itself appears only when isDeleteVisible is true.
        if (showDivider || accounts.size > 2) {
            Divider(
                color = dividerColor(),
            )
            AccountDeleteComponent(
                visible = isDeleteVisible,
                onDeleteClick = onDeleteClick
            )
        }
    }
}

/**
 * Guardian footer: a divider above the animated delete row, with no add action.
 */
@Composable
fun GuardianAccountContent(
    accounts: List<AccountInfoUiModel>,
    onDeleteClick: () -> Unit,
    isDeleteVisible: Boolean
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Divider(
            color = dividerColor(),
        )

        AccountDeleteComponent(
            visible = isDeleteVisible,
            onDeleteClick = onDeleteClick
        )
    }
}
