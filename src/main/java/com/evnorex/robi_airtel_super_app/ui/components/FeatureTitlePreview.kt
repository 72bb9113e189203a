package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty row content for FeatureTitleImpl
val EmptyFeatureTitleContent: @Composable RowScope.() -> Unit = {}
