/*
 * Shows one offer's terms and conditions under a top bar, with the offer's pack card above the
 * list when an offer is given. Explicit title, heading and terms arguments take precedence;
 * otherwise the screen falls back to string resources and to the offer's own terms.
 * TermsAndConditionScreen resolves these values and lays out a column, then hands the terms to
 * TermsAndConditionSection, which renders every point as a bulleted line inside one annotated
 * text.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.terms_and_conditions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.common.base.pointStyle
import com.google.common.base.tncTitleStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.packdetails.PackSelectionSection
import com.evnorex.robi_airtel_super_app.ui.ui_model.PackType

@Composable
fun TermsAndConditionScreen(
    offer: Offer?,
    title: String? = null,
    tncTitle: String? = null,
    terms: List<String>? = null
) {
    val title: String = title ?: stringResource(R.string.details_title)
    val tncTitle: String = tncTitle ?: stringResource(R.string.tnc_title)
    // The offer's list may hold null entries, hence the nullable element type; if both the
    // argument and the offer's terms are null, no terms section is drawn.
    val terms: List<String?>? = terms ?: offer?.termsConditions
    Scaffold(
        topBar = {
            TopAppBar(
                title = title,
                actions = {}
            )
        }
    ) {
        Column(
            modifier = Modifier.padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a null offer the pack card is skipped; otherwise the single offer is wrapped in
            // a one-element list for the section.
            offer?.let {
                PackSelectionSection(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    isLoading = false,
                    list = listOf(it),
                    type = PackType.chosen_pack,
                    isHighlighted = false,
                    onRetry = null,
                    itemWidth = 0f,
                    loanDetails = null
                )
            }
            // Null entries are dropped before rendering; an empty list still shows the heading
            // with an empty body.
            terms?.let {
                TermsAndConditionSection(
                    points = it.filterNotNull(),
                    tncTitle = tncTitle
                )
            }
        }
    }
}

@Composable
fun TermsAndConditionSection(
    points: List<String>,
    tncTitle: String
) {
    TitledContainer(
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp),
        spacing = 24.dp,
        title = {
            Text(
                text = tncTitle,
                style = MaterialTheme.tncTitleStyle,
                color = hintColor()
            )
        },
        content = {
            val bulletPoint = "\u2022"
            val pointSpanStyle = MaterialTheme.pointStyle.copy(color = rowColor()).toSpanStyle()
            Text(
                buildAnnotatedString {
                    // Only the first line gets the 20sp indent; restLine stays at zero, so wrapped
                    // text falls back to the left margin.
                    withStyle(
                        style = ParagraphStyle(
                            textIndent = TextIndent(firstLine = 20.sp)
                        )
                    ) {
                        withStyle(style = pointSpanStyle) {
                            // Each point becomes bullet, two tabs, text, newline, so ["A","B"]
                            // yields "•\t\tA\n•\t\tB\n", leaving a trailing newline after the last
                            // point.
                            for (point in points) {
                                append(bulletPoint)
                                append("\t\t")
                                append(point)
                                append("\n")
                            }
                        }
                    }
                }
            )
        }
    )
}
