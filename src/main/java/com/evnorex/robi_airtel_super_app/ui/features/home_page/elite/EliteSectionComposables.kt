package com.evnorex.robi_airtel_super_app.ui.features.home_page.elite

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.component.EliteCardShell

/**
 * Composable lambdas for the Elite section's shimmer list.
 */
object EliteSectionComposables {
    // Dimensions of a placeholder Elite card
    private val EliteCardWidth = 230.dp
    /**
     * Both sizes are applied to every placeholder through eliteCardLambda, so changing them
     * resizes all shimmer cards in the Elite list at once.
     */
    private val EliteCardHeight = 160.dp

    /**
     * Lambda rendering a placeholder Elite card.
     */
    val eliteCardLambda: @Composable LazyItemScope.() -> Unit = {
        EliteCardShell(
            modifier = Modifier
                .width(EliteCardWidth)
                .height(EliteCardHeight)
        )
    }

    /**
     * Lambda rendering nothing.
     */
    val emptyItemLambda: @Composable LazyItemScope.() -> Unit = {}
}
