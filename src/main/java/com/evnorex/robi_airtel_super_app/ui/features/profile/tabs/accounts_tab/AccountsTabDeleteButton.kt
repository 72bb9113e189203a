/*
 * Renders a full-width confirm button whose action is an AccountActionsAction built from the
 * context, visibility state, both consumers and view model held as fields, drawn when the instance
 * is invoked as a composable.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer

class AccountsTabDeleteButton(
    val context: Context,
    val visibilityState: MutableState<Boolean>,
    val deleteConsumer: AutoUserActionConsumer<Unit>,
    val linkedAccountFetchConsumer: AutoUserActionConsumer<Unit>,
    val viewModel: AccountViewModel,
) {
    @Composable
    operator fun invoke() {
        PrimaryCta(
            modifier = Modifier.fillMaxWidth(),
            action = remember(deleteConsumer, viewModel, context, linkedAccountFetchConsumer) {
                AccountActionsAction(
                    context = context,
                    visibilityState = visibilityState,
                    deleteConsumer = deleteConsumer,
                    linkedAccountFetchConsumer = linkedAccountFetchConsumer,
                    viewModel = viewModel,
                )
            },
            text = stringResource(R.string.confirm),
        )
    }
}
