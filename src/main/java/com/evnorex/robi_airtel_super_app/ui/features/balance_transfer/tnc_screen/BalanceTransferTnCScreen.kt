/*
 * Shows the balance transfer terms and conditions as a bulleted list, with the response title in
 * the top bar. On its first composition the screen asks the view model's repository for the terms,
 * through the action consumer, if no response is held yet. The consumer's loading callback drives
 * a shared flag that the progress container reads. The nav extension registers the screen at a
 * route chosen by the caller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.tnc_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.tnc_response.BalanceTransferTnCResponse
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.BalanceTransferViewModel
import com.evnorex.robi_airtel_super_app.ui.theme.textMdLight

@Composable
fun BalanceTransferTnCScreen(
    modifier: Modifier
) {
    // Only the view model's balanceTransferRepository is used here, as the source of the terms
    // request.
    val viewModel = hiltViewModel<BalanceTransferViewModel>()
    // Remembered, so the flag survives recomposition; only the consumer's onLoading callback below
    // writes it.
    val isLoading = remember { mutableStateOf(false) }
    val uac = autoUserActionConsumer<BalanceTransferTnCResponse>(
        onLoading = { isLoading.value = it }
    )

    // Holds the loaded response and stays null until one arrives, so the title falls back to an
    // empty string and the list shows nothing.
    val balanceTransferTnC = uac.state

    // Trigger data load on first composition
    LaunchedEffect(Unit) {
        // The null check keeps a second request from starting when the state already holds a
        // response.
        if (balanceTransferTnC.value == null) {
            uac.bindAction {
                viewModel.balanceTransferRepository.getTnc()
            }
        }
    }

    // The loading flag goes to the container while the Scaffold is its content.
    CenterProgressContainer(isLoading = isLoading.value) {

        Scaffold(
            modifier = modifier,
            topBar = {
                val title = balanceTransferTnC.value?.title ?: ""
                TopAppBar(title = title)
            },
            content = { innerPadding ->
                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each item's text comes from toString, so the element type decides what is
                    // shown; a content list of three entries gives three bullet rows.
                    balanceTransferTnC.value?.content?.let { tncList ->
                        tncList.forEach { tnc ->
                            Row(
                                modifier = Modifier
                                    .padding(bottom = 16.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = "• ",
                                    style = MaterialTheme.typography.bodyMedium
                                )
                                // Placed after the bullet, this text fills the row's remaining
                                // width, so wrapped lines stay aligned to the right of the bullet.
                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth(1f),
                                    text = tnc.toString(),
                                    color = rowColor(),
                                    style = MaterialTheme.typography.textMdLight
                                )
                            }
                        }
                    }
                }
            }
        )
    }
}

/**
 * Any route string works, because the screen takes no arguments from the back stack entry and
 * always fills the full size.
 */
fun NavGraphBuilder.balanceTransferTnCScreen(route: String) {
    composable(route = route) {
        BalanceTransferTnCScreen(Modifier.fillMaxSize())
    }
}
