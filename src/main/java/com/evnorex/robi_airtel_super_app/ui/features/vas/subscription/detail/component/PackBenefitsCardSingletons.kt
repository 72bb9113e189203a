/*
 * Holds the heading and a sample preview for the card that lists a pack's benefit lines. The
 * preview feeds the card a pack that holds only benefit text, so its layout shows three lines of
 * differing length.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasPack
import com.evnorex.robi_airtel_super_app.ui.components.FeatureTitle

/**
 * A ColumnScope lambda, so it renders only inside a Column; the title text is looked up from
 * resources at composition.
 */
private val packBenefitsTitle: @Composable ColumnScope.() -> Unit = {
    FeatureTitle(title = stringResource(R.string.pack_benefits))
}

/**
 * Only benefits is set on the pack, so every other field keeps its default; the third line is the
 * longest and shows how a long benefit wraps, and onClick does nothing.
 */
private val packBenefitsPreview: @Composable () -> Unit = {
    val pack = VasPack(benefits = arrayListOf("You’ll get total 14 GB Internet", "7 GB is for Any Use", "Remaining 7 GB can be used to stream Bongo, Rabbithole, Binge & Hoichoi"))
    PackBenefitsCard(
        modifier = Modifier,
        pack = pack,
        onClick = {
        }
    )
}
