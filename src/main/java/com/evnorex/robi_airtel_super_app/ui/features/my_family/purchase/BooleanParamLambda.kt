package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import androidx.compose.runtime.Composable

// Renders nothing for either state
@Composable
internal fun booleanParamLambda(it: Boolean) {}
