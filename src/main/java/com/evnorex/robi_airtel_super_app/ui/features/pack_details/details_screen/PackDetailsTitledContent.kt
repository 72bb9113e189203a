/*
 * Draws a shadowed, rounded card holding a single annotated text block built from the given items.
 * Each item becomes one bullet line. When showTnc is true, a final bullet sentence is added whose
 * middle words are a clickable link that calls onTncClick. The prefix, link text and suffix of
 * that sentence all come from string resources, and they are read before the text is built. The
 * whole block shares one paragraph style, so the first-line indent is set once for items and terms
 * line alike.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.foundation.layout.Box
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
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

@Composable
fun PackDetailsTitledContent(items: List<String>, showTnc: Boolean, onTncClick: () -> Unit) {
    Surface(
        color = outlineColor(),
        shape = RoundedCornerShape(15),
        modifier = Modifier
            .shadow(Color(0x1AB4B4B4), 0.dp, 10.dp)

    ) {
        // The box adds 16dp of padding on every side, and the Text below adds another 8dp at its
        // start.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)) {

            val disclaimerPrefix = stringResource(R.string.please_check)
            val disclaimerSuffix = stringResource(R.string.with_that_remaining_information)
            val Tnc = stringResource(R.string.terms_and_condition)

            // Styles are resolved here because the annotated string builder below is not a composable scope
            val primaryStyle = MaterialTheme.typography.bodyMedium.toSpanStyle().copy(color = rowColor())
            val linkStyle = MaterialTheme.typography.textSmLight.toSpanStyle().copy(color = colorResource(R.color.tnc_color_for_new_design))
            val contentStyle = MaterialTheme.typography.textSm.toSpanStyle().copy(color = rowColor())

            // Bulleted item list, optionally followed by a terms-and-conditions line with a clickable link
            val text = buildAnnotatedString {
                // Every append below sits inside this one ParagraphStyle, so the 20.sp first-line
                // indent comes from here and not from the bullets.
                withStyle(style = ParagraphStyle(textIndent = TextIndent(firstLine = 20.sp))) {

                    withStyle(contentStyle) {
                        // Each item ends with a newline, so the terms line always starts on its
                        // own line; items ["A","B"] give "•\t\tA\n•\t\tB\n". With no items and
                        // showTnc false, the text is empty but the padded card is still drawn.
                        items.forEach { item ->
                            append("\u2022\t\t$item\n")
                        }
                    }

                    if (showTnc) {
                        // The link span nests inside primaryStyle, so linkStyle overrides only the
                        // link words while the prefix and suffix keep primaryStyle.
                        withStyle(primaryStyle) {
                            append("\u2022\t\t$disclaimerPrefix")

                            withStyle(linkStyle) {
                                // The lambda ignores the link object it receives and just forwards
                                // the click to the caller.
                                withLink(LinkAnnotation.Clickable("tnc") { onTncClick() }) {
                                    append(Tnc)
                                }
                            }

                            append(disclaimerSuffix)
                        }
                    }
                }
            }

            Text(
                text = text,
                modifier = Modifier.padding(start = 8.dp)
            )
        }
    }
}
