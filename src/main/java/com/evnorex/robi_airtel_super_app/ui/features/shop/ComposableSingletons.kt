/*
 * Holds shared composable lambdas for the shop brand screen and the shop screen. Each screen has a
 * full-width 24 dp section spacer that a boolean can suppress, and a spacer for lazy lists sized
 * to the navigation bar inset. The shop screen also has a preview of its content with an empty
 * query. Both objects keep matching spacers, so a change to one spacer's height should be repeated
 * in the other.
 */
package com.evnorex.robi_airtel_super_app.ui.features.shop

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.ui_model.toImmutableList

object `ComposableSingletons$ShopBrandScreenKt` {
    // Vertical gap, left out when the flag is set
    @JvmField
    val sectionSpacer: @Composable (Boolean) -> Unit = { hidden ->
        if (!hidden) {
            // Passing true emits nothing at all, so neighbouring sections sit flush with no gap.
            Spacer(Modifier.height(24.dp).fillMaxWidth())
        }
    }

    /**
     * The spacer's height equals the bottom navigation bar inset, so the last list item can scroll
     * clear of the system bar.
     */
    @JvmField
    val navigationBarSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.navigationBarsPadding())
    }
}

/**
 * Repeats the brand screen's two spacers and adds the content preview.
 */
object `ComposableSingletons$ShopScreenKt` {
    // Vertical gap, left out when the flag is set
    @JvmField
    val sectionSpacer: @Composable (Boolean) -> Unit = { hidden ->
        if (!hidden) {
            Spacer(Modifier.height(24.dp).fillMaxWidth())
        }
    }

    @JvmField
    val navigationBarSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.navigationBarsPadding())
    }

    // Shop content with an empty query and sample items
    @JvmField
    val contentPreview: @Composable () -> Unit = {
        ShopScreenContent(
            Modifier.fillMaxSize(),
            TextFieldValue(),
            shopPreviewItems.toImmutableList(),
            {},
            {},
        )
    }
}
