/*
 * Builds the content of an account confirmation bottom sheet: a headline, a summary of the given
 * key/value details, and a bottom row with an optional action slot beside a footer slot. The
 * summary is either one HTML sentence or a counted heading followed by one row per detail. Values
 * are localized before display, and an empty key means only the value is shown.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

/**
 * Each details pair is key then value. actionContent is optional, while footerContent is always
 * shown.
 */
class DeleteAccountBottomSheetContent(
    val title: String,
    val details: List<Pair<String, String>>,
    val actionContent: @Composable (() -> Unit)?,
    val footerContent: @Composable () -> Unit
) {
    /**
     * Draws the whole sheet body in a padded column that centres every child horizontally and puts
     * 16dp between them.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 28.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                style = ThemeTextRoles.headlineStyle(MaterialTheme, currentComposer),
            )
            // Exactly one detail gets the singular sentence. Zero or several details go to the
            // plural branch, so an empty list shows a count of 0 and no rows.
            if (details.size == 1) {
                val (key, value) = details[0]
                // For example, ("Plan", "Prepaid") becomes "Plan - Prepaid" with the value
                // localized, while ("", "Prepaid") becomes just the localized value.
                val displayValue = if (key.isNotEmpty()) {
                    "$key - ${value.localizeComposable()}"
                } else {
                    value.localizeComposable()
                }
                val rawText = stringResource(R.string.accountBSheetDetailSingular, displayValue)
                HtmlText(
                    text = rawText,
                    style = MaterialTheme.typography.textMdMedium,
                    color = rowColor(),
                    textAlign = TextAlign.Center
                )
            } else {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The count is turned into a string and localized before formatting, so three
                    // details pass the localized form of "3" into the plural resource.
                    val rawText =
                        stringResource(R.string.accountBSheetDetailPlural, details.size.toString().localizeComposable())
                    HtmlText(
                        text = rawText,
                        color = rowColor(),
                        style = MaterialTheme.typography.textMdMedium,
                        textAlign = TextAlign.Center
                    )
                    // Separates the counted heading from the per-detail rows.
                    Spacer(modifier = Modifier.height(24.dp))
                    details.forEach { (key, value) ->
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // The key and its dash are drawn only for a non-empty key. The key has
                            // a non-filling weight and ellipsizes on one line, so a long key
                            // shrinks before the value, which has no line limit.
                            if (key.isNotEmpty()) {
                                Text(
                                    text = key,
                                    modifier = Modifier.weight(1f, fill = false),
                                    color = rowColor(),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = ThemeTextRoles.itemTitleStyle(MaterialTheme, currentComposer)
                                )
                                Text(
                                    text = " - ", color = rowColor(), maxLines = 1,
                                    style = MaterialTheme.typography.textMdBold
                                )
                            }
                            Text(
                                text = value.localizeComposable(),
                                color = rowColor(),
                                style = ThemeTextRoles.itemTitleStyle(MaterialTheme, currentComposer)
                            )
                        }
                    }
                }
            }
            // Without an action slot, the footer gets 32dp of horizontal padding. With one, both
            // boxes take weight 1f and split the row width equally.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = if (actionContent == null) 32.dp else 0.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                actionContent?.let {
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center
                    ) { it() }
                }
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // The footer is always drawn, as the last item in the row.
                    footerContent()
                }
            }
        }
    }
}
