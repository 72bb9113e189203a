/*
 * Supplies a lazy-list item that centers a 160 dp animated image, loaded from a raw resource, and
 * then adds 16 dp of space below it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.app_referral

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.GifImage

/**
 * The LazyItemScope receiver limits this to lazy list item content.
 */
private val gifItemInstance: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // fillMaxWidth on the enclosing Box gives Alignment.Center the full item width to center
        // this fixed-size image in.
        GifImage(
            modifier = Modifier.size(160.dp),
            resourceId = R.raw.referral_gif,
        )
    }
    Spacer(Modifier.height(16.dp))
}
