/*
 * Shows a titled list of benefits, one row per model with an icon, a heading and a summary, plus a
 * shimmer skeleton to show while that list is loading. Both composables use the same layout: a
 * 24dp gap under the section heading, 16dp between rows, a 48dp box that centres the icon, an 8dp
 * gap and then a text column with 8dp between its lines. Keep these spacings matched so the
 * content doesn't jump when the skeleton is swapped for real data.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.theme.titleTextStyle
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.ShimmerBlock
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.BenefitUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

/**
 * Draws one row per element of features.value, in list order; with an empty list only the heading
 * and its 24dp spacer appear. Headings use hintColor and summaries use rowColor.
 */
@Composable
fun BenefitSection(
    title: String,
    features: ImmutableList<BenefitUiModel>,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied only to this outer column, and no width is forced here,
    // unlike in the placeholder.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = MaterialTheme.titleTextStyle(),
            color = hintColor()
        )

        Spacer(modifier = Modifier.height(24.dp))

        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The rows have no keys, so Compose matches them by position when the list changes.
            features.value.forEach { featureModel ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The 48dp box centres the 24dp icon with 12dp on each side. With the 8dp
                    // spacer after it, every row's text starts 56dp from the column's left edge.
                    Box(
                        modifier = Modifier.size(48.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // ContentScale.Fit scales the icon to fit inside the 24dp bounds without
                        // cropping.
                        ToComposable(
                            featureModel.icon,
                            modifier = Modifier.size(24.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = featureModel.title,
                            style = MaterialTheme.captionTextStyle(),
                            color = hintColor()
                        )

                        Spacer(modifier = Modifier.height(8.dp))

                        // The summary uses the theme's textSm typography. The heading uses
                        // captionTextStyle instead.
                        Text(
                            text = featureModel.summary,
                            style = MaterialTheme.typography.textSm,
                            color = rowColor()
                        )
                    }
                }
            }
        }
    }
}

/**
 * Skeleton version of BenefitSection, with the same spacing and icon box, drawn with shimmer
 * blocks instead of text and icons.
 */
@Composable
fun BenefitSectionPlaceholder(
    modifier: Modifier = Modifier
) {
    // fillMaxWidth makes the skeleton span the full available width, even though each shimmer
    // block is narrow.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Sits in the section heading's position above the same 24dp gap.
        ShimmerBlock(width = 60, height = 20)

        Spacer(modifier = Modifier.height(24.dp))

        // Repeat placeholder items
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Always draws two rows, whatever number of benefits the loaded data will have.
            repeat(2) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Box(
                        modifier = Modifier.size(48.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Sized 24 by 24 to sit inside the 48dp box, like the real icon.
                        ShimmerBlock(width = 24, height = 24)
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // These two blocks sit in the row heading and summary positions, separated
                        // by the same 8dp spacer.
                        ShimmerBlock(width = 120, height = 14)
                        Spacer(modifier = Modifier.height(8.dp))
                        ShimmerBlock(width = 80, height = 12)
                    }
                }
            }
        }
    }
}
