/*
 * Preview that renders the pack selection section with fake repository packs, preselecting the
 * first; packs.first() throws if that list is empty.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails

import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.data.repository.FakeRepository
import com.evnorex.robi_airtel_super_app.ui.ui_model.PackType

internal val PackSelectionPreviewLambda: @Composable () -> Unit = {
    val packs = FakeRepository.items
    PackSelectionSection(
        null, false, packs, PackType.recommended_package, true, false,
        packs.first(), null, null, null, null, emptyList(), null, false,
        12.4f, null, null, null
    )
}
