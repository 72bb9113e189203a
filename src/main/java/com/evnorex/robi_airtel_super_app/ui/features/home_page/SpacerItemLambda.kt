/*
 * Lazy list item content that draws a Spacer with the caller's modifier followed by navigation bar
 * padding, so the item grows by the navigation bar inset.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SpacerItemLambda(
    private val modifier: Modifier
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Spacer(modifier = modifier.navigationBarsPadding())
    }
}
