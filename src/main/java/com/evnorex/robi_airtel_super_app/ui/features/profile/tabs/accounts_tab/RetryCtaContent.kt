/*
 * Renders a full-width primary button labelled with the switch-error retry string. Its click runs
 * an AccountRefreshAction built from the shared boolean state, both consumers and the view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer

/**
 * Holds what the retry button needs, so callers draw it by invoking the instance like a composable
 * function.
 */
private class RetryCtaContent(
    private val state: MutableState<Boolean>,
    private val linkedAccountConsumer: AutoUserActionConsumer<Unit>,
    private val retryConsumer: AutoUserActionConsumer<Unit>,
    private val viewModel: AccountViewModel
) {
    @Composable
    operator fun invoke() {
        PrimaryCta(
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(linkedAccountConsumer, viewModel, retryConsumer) {
                AccountRefreshAction(
                    state = state,
                    linkedAccountConsumer = linkedAccountConsumer,
                    retryConsumer = retryConsumer,
                    viewModel = viewModel
                )
            },
            text = stringResource(R.string.switch_error_retry)
        )
    }
}
