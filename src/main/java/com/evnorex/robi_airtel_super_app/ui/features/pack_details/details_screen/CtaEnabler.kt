/*
 * Writes true into the given Compose state flag, which recomposes any readers.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.runtime.MutableState

internal suspend inline fun enableCta(
    ctaEnabled: MutableState<Boolean>,
) {
    ctaEnabled.value = true
}
