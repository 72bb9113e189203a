package com.evnorex.robi_airtel_super_app.ui.features.pack_details.component

import androidx.compose.runtime.Composable

// Empty composable content used by WhatsNext
internal val WhatsNextLambda2: @Composable () -> Unit = {}
