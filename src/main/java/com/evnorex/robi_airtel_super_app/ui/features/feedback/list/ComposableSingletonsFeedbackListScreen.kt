/*
 * Holds the composable lambdas for the feedback list screen's top bar as fixed fields of one
 * object, so the same instances are reused instead of being rebuilt on each recomposition.
 * topAppBar draws the bar with the feedback title and brand background, and passes the
 * topAppBarDivider lambda as its navigationIcon argument.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBarDivider

/** Composable singletons used by [FeedbackListScreen] */
object ComposableSingletonsFeedbackListScreen {
    /**
     * Draws a 24.dp TopAppBarDivider with a transparent colour; the caller's Boolean goes straight
     * through as its visibility flag.
     */
    @JvmField
    val topAppBarDivider: @Composable (Boolean) -> Unit = { isVisible ->
        TopAppBarDivider(24.dp, isVisible, Color.Transparent)
    }

    /**
     * The title is looked up from resources while composing, so it follows the current locale.
     */
    @JvmField
    val topAppBar: @Composable () -> Unit = {
        TopAppBar(
            title = stringResource(id = R.string.title_feedback),
            backgroundPainter = TopAppBars.backgroundPainter(),
            navigationIcon = topAppBarDivider
        )
    }
}
