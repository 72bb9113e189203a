/*
 * Keeps two composable lambdas as values created once at object initialization, so every caller
 * gets the same instances. One is a top bar with the elite loyalty title and brand background. The
 * other is a spacer for the end of a lazy list.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

/**
 * Holds singleton composable lambdas of the Elite landing screen.
 */
internal object ComposableSingletonsEliteLandingKt {

    @JvmStatic
    val topBarLambda: @Composable () -> Unit = @Composable {
        TopAppBar(
            title = stringResource(R.string.profile_loyalty_elite_text),
            backgroundPainter = TopAppBars.backgroundPainter(),
        )
    }

    @JvmStatic
    val spacerLambda: @Composable LazyItemScope.() -> Unit = @Composable {
        Spacer(Modifier.height(20.dp).navigationBarsPadding())
    }
}
