/*
 * Renders a titled "pack details" card for an offer. It shows an optional two-row grid of short
 * labels, then an optional bulleted text block built as one annotated string. When requested, a
 * final bullet carries a clickable terms link whose taps go back to the caller through
 * onTermsClick.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.components.TwoRowHorizontalGrid
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

@Composable
fun PackDetailsSection(
    offer: Offer,
    gridItems: List<String>?,
    bulletPoints: List<String>?,
    showTerms: Boolean = false,
    onTermsClick: () -> Unit = {},
    extras: List<String>?,
    onTextClick: (String) -> Unit = {}
) {
    // The outer container adds the section title and spacing. The two padding calls stack: 24dp on
    // top and 16dp on each side.
    TitledContainer(
        Modifier
            .padding(top = 24.dp)
            .padding(horizontal = 16.dp),
        16.dp,
        title = stringResource(R.string.pack_details)
    ) {
        // The rounded, shadowed surface holds both the grid and the bullet text, so they share one
        // card background.
        Surface(
            shape = RoundedCornerShape(15.dp),
            color = outlineColor(),
            modifier = Modifier.shadow(
                color = Color(0x1AB4B4B4),
                offsetX = 0.dp,
                offsetY = 10.dp
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // An empty grid list is treated like null, so no grid or bottom spacing is drawn.
                if (!gridItems.isNullOrEmpty()) {
                    // Each grid cell shows the raw string. The 32dp bottom padding separates the
                    // grid from the bullet text below it.
                    TwoRowHorizontalGrid(
                        gridItems,
                        modifier = Modifier.padding(bottom = 32.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) { item ->
                        Text(text = item.orEmpty())
                    }
                }

                // text details
                if (bulletPoints != null) {
                    // All three strings are resolved here, inside the composable, because
                    // stringResource can only be called during composition.
                    val termsText = stringResource(R.string.style_guideline)
                    val bulletPointText = stringResource(R.string.style_guideline_end)
                    val termsLinkText = stringResource(R.string.integration_guideline)


                    // Regular bullets and the terms bullet both use textSm with rowColor. The link
                    // text alone uses textSmLight in the primary_500 colour, so it stands out from
                    // the surrounding sentence.
                    val baseLineStyle = MaterialTheme.typography.textSm.toSpanStyle().copy(color = rowColor())
                    val termsLinkStyle = MaterialTheme.typography.textSmLight.toSpanStyle()
                        .copy(color = colorResource(R.color.primary_500))

                    val bulletPointTextStyle = MaterialTheme.typography.textSm.toSpanStyle()
                        .copy(color = rowColor())


                    // The whole block is a single ParagraphStyle with a 20sp first-line indent.
                    // Bullets are separated by "\n" inside it rather than by separate Text calls.
                    val bulletPointString = buildAnnotatedString {
                        withStyle(
                            style = ParagraphStyle(
                                textIndent = TextIndent(
                                    firstLine = 20.sp
                                )
                            )
                        ) {

                            withStyle(
                                style = bulletPointTextStyle
                            ) {
                                // A newline goes before every item except the first, so there is
                                // no trailing blank line. For example, ["A","B"] gives
                                // "•\t\tA\n•\t\tB". An empty but non-null list adds nothing here,
                                // yet the block is still built and displayed.
                                bulletPoints.forEachIndexed { index, point ->
                                    if (index != 0) append("\n")
                                    append("\u2022")
                                    append("\t\t")
                                    append(point)
                                }
                            }

                            // The terms bullet always starts with "\n", so it lands on its own
                            // line after the last regular bullet. If the list is empty, the text
                            // begins with a blank line.
                            if (showTerms) {
                                withStyle(
                                    baseLineStyle
                                ) {
                                    append("\n")
                                    append("\u2022")
                                    append("\t\t")
                                    append(termsText)

                                    withStyle(termsLinkStyle) {
                                        // Only termsLinkText is wrapped in the clickable
                                        // annotation tagged "tnc". The text before and after it
                                        // stays plain, so only the link triggers onTermsClick.
                                        withLink(
                                            LinkAnnotation.Clickable(
                                                tag = "tnc",
                                                linkInteractionListener = {
                                                    onTermsClick()
                                                }
                                            )
                                        ) {
                                            append(termsLinkText)
                                        }
                                    }
                                    // The closing text is added after the link but still inside
                                    // baseLineStyle, so it matches the opening part of the
                                    // sentence.
                                    append(bulletPointText)
                                }
                            }
                        }
                    }

                    // A plain Text is enough here because the clickable LinkAnnotation inside the
                    // string handles taps on the link.
                    Text(
                        text = bulletPointString
                    )
                }
            }
        }
    }
}
