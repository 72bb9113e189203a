package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.runtime.Composable

/** The too-many-attempts screen's bar: its title and a back arrow running [onBackAction]. */
@Composable
fun TooManyAttemptsTopBar(title: String, onBackAction: () -> Unit) {
    TopAppBar(title = title, onNavigate = onBackAction)
}
