package com.evnorex.robi_airtel_super_app.ui.features.migration

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Trailing spacer sized by window insets
val LandingInsetsSpacerLambda: @Composable LazyItemScope.() -> Unit =
    {
        Spacer(Modifier.b())
    }
