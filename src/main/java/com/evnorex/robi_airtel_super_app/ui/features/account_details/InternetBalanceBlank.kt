package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.runtime.Composable

// Intentionally renders nothing.
@Composable
private fun InternetBalanceBlank() {

}
