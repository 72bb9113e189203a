package com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.packs_you_may_like.components.PackCardPlaceholder

// Lazy list item content: a fixed-width placeholder pack card
internal val PacksYouMayLikeItemPlaceholder: @Composable LazyItemScope.(Int) -> Unit = {
    PackCardPlaceholder(modifier = Modifier.width(350.dp))
}
