/*
 * Supplies a lazy-list item lambda that draws one fixed-height ShimmerBlock per item.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.ShimmerBlock

/**
 * The index argument is ignored, so every row is identical.
 */
val shimmerItemLambda: @Composable LazyItemScope.(Int) -> Unit = { _ ->
    ShimmerBlock(height = 36)
}
