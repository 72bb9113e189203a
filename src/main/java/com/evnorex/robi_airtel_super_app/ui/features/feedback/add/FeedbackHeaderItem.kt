/*
 * Draws the header block of the feedback list: title and body text, optionally preceded by the
 * loader animation, with fixed gaps between them.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class FeedbackHeaderItem(
    private val showTopSpacer: Boolean,
    private val title: String,
    private val body: String
) {
    @Composable
    fun LazyItemScope.Content() {
        // The loader animation is only shown above the title when the flag is off
        if (!showTopSpacer) {
            FeedbackLoader()
            Spacer(Modifier.height(8.dp))
        }
        FeedbackTitle(title)
        Spacer(Modifier.height(8.dp))
        FeedbackBody(body)
        // This 32dp gap separates the header from the category picker that follows it in
        // FeedbackContent.
        Spacer(Modifier.height(32.dp))
    }
}
