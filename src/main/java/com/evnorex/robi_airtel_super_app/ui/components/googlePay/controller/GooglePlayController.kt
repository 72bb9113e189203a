/*
 * Wires the Google Pay flow into a composable. It first registers a launcher whose results go to
 * GooglePayResultCallback. It then collects price and merchant-info pairs from the view model's
 * events and requests payment data for each one. The launcher fires when each task completes.
 */
package com.evnorex.robi_airtel_super_app.ui.components.googlePay.controller

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.google.android.gms.wallet.contract.TaskResultContracts
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayResultCallback
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.TaskCompleteListener

@Composable
fun GooglePayLauncher(googlePayViewModel: GooglePayViewModel) {
    val contract = TaskResultContracts.GetPaymentDataResult()
    val launcher = rememberLauncherForActivityResult(
        contract = contract,
        onResult = remember(googlePayViewModel) { GooglePayResultCallback(googlePayViewModel, 1) }
    )
    // Keyed on Unit, so collection starts once on entering composition and keeps the first view
    // model, even if a later one is passed in.
    LaunchedEffect(Unit) {
        googlePayViewModel.events.collect { (price, info) ->
            googlePayViewModel.loadPaymentData2(price, info)
                .addOnCompleteListener(TaskCompleteListener(launcher, 1))
        }
    }
}
