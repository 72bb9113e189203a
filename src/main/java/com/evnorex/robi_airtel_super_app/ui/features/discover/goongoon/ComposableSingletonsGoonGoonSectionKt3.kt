/*
 * Builds a preview of the GoonGoon section from fixed sample data, with a no-op click handler and
 * full width.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.vallevel.rbtsdkui.sdkexception.ContentDTO

internal object ComposableSingletonsGoonGoonSectionKt3 {
    @JvmField
    val lambda: @Composable () -> Unit = {
        val modifier = Modifier.fillMaxWidth()
        // Five sample entries for the preview
        val items = (1..5).map {
            // Each entry is a new ContentDTO given the same title and artist through setters, so
            // all five entries render identically.
            ContentDTO().apply {
                setTitle("Shonar Modina")
                setArtist("Rumi Ahmed")
            }
        }

        GoonGoonSectionImpl(
            "GoonGoon",
            null,
            items,
            {},
            modifier
        )
    }
}
