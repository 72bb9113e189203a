package com.evnorex.robi_airtel_super_app.ui.components

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.model.NetworkType
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalGlobalUiDependencies
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight

/**
 * A themed bottom sheet for a missing network connection.
 * Shows an error animation, a title and message, and Close / Refresh buttons.
 *
 * @param title   Header text (defaults to [R.string.no_internet_title]).
 * @param message Body text (defaults to [R.string.no_internet_message]).
 * @param onDismiss Called when the sheet is dismissed.
 * @param onRefresh Called when the user taps the refresh button, or by itself once the network is back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoInternetDialog(
    title: String = stringResource(id = R.string.no_internet_title),
    message: String = stringResource(id = R.string.no_internet_message),
    onDismiss: () -> Unit,
    onRefresh: () -> Unit
) {
    // Observe the current network type
    val globalDeps = LocalGlobalUiDependencies.current
    // The LiveData round trip is built once per sheet and stops collecting the network flow a few
    // seconds after the sheet stops observing. Without global dependencies the value stays null, so
    // the auto refresh below never fires.
    val networkType by remember(globalDeps) {
        globalDeps?.networkMonitor?.networkTypeFlow
            ?.asLiveData()
            ?.asFlow()
    }?.collectAsStateWithLifecycle(initialValue = null)
        ?: remember { mutableStateOf<NetworkType?>(null) }

    // Refresh automatically when the network is restored
    LaunchedEffect(networkType) {
        // The effect runs again on every network change. Any known type other than DC counts as
        // connected, so onRefresh can fire as soon as the sheet opens if the first value is
        // already connected. The caller must tolerate repeated calls.
        if (networkType != null && networkType != NetworkType.DC) {
            onRefresh()
        }
    }

    // Skipping the partial state makes the sheet open fully expanded and hide in one step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Back presses and outside taps go to onDismiss. The Close button does not use it.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        containerColor = outlineColor(),
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = true)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            errorLottie(
                Modifier
                    .height(160.dp)
                    .width(160.dp)
            )

            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.headlineTextStyle().copy(color = hintColor())
            )

            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.textSmLight.copy(
                    color = rowColor()
                )
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val context = LocalContext.current

                // Close finishes the hosting Activity instead of dismissing the sheet. If the
                // context is not an Activity, the tap does nothing.
                SecondaryCta(
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp),
                    onClick = { (context as? Activity)?.finish() },
                    text = stringResource(id = R.string.close)
                )

                // The manual refresh uses the same callback as the automatic one.
                PrimaryCta(
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp),
                    onClick = onRefresh,
                    text = stringResource(id = R.string.refresh)
                )
            }
        }
    }
}
