/*
 * Keeps one shared lazy-list item lambda that draws an empty spacer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsFeedbackContent {
    /**
     * Modifier.size sets width and height alike, so the gap is a 32 dp square.
     */
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.size(32.dp)) }
}
