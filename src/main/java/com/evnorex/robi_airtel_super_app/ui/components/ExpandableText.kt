/*
 * Shows text cut to maxLines and ending in an ellipsis plus a styled expand label, and after a tap
 * shows the full text followed by a collapse label. The first layout of the plain text reports
 * overflow through onTextLayout, which records the overflow and how many characters fit. That
 * state rebuilds the annotated string on the next composition. All three state values are
 * remembered per text, so new text starts collapsed and is measured again.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.animation.animateContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    color: Color,
    maxLines: Int = 2,
    expandLabel: String = " Show more",
    collapseLabel: String = stringResource(R.string.see_less),
    expandStyle: SpanStyle,
    collapseStyle: SpanStyle,
    textAlign: TextAlign? = null

) {
    // Stays false until a collapsed layout overflows; set back to false when the text changes.
    var isExpanded by remember(text) { mutableStateOf(false) }
    var isOverflowing by remember(text) { mutableStateOf(false) }
    var visibleCharCount by remember(text) { mutableIntStateOf(0) }
    // Animates the height change when maxLines switches between the limit and Int.MAX_VALUE.
    val appliedModifier = modifier.animateContentSize()

    // Toggles between collapsed and expanded only when the text overflows
    val clickableModifier = appliedModifier.debouncedClickable {
        // Taps on text that fits are ignored; otherwise isExpanded would turn true and
        // onTextLayout, which only measures while collapsed, would stop checking.
        if (isOverflowing) {
            isExpanded = !isExpanded
        }
    }
    val annotatedText = buildAnnotatedString {
        if (!isExpanded && isOverflowing) {
            // Room for the label is made by dropping as many characters as it has. For example, 81
            // visible characters and the 10-character default label leave 71, then trailing dots
            // and spaces are trimmed so the ellipsis does not follow a period or blank.
            val shortText = text
                .take(visibleCharCount)
                .dropLast(expandLabel.length)
                .trimEnd('.', ' ')

            append(shortText)
            append("…")

            withStyle(expandStyle) {
                append(expandLabel)
            }
        } else {

            append(text)
            // Text that never overflowed is shown as is, with no collapse label.
            if (isOverflowing) {
                withStyle(collapseStyle) {
                    append(collapseLabel)
                }
            }
        }
    }

    Text(
       modifier = clickableModifier,
        color = color,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = if (isExpanded) Int.MAX_VALUE else maxLines,
        onTextLayout = { layoutResult: TextLayoutResult ->
            if (!isExpanded && ((maxLines >= 1 && layoutResult.hasVisualOverflow) || (maxLines == 0))) {
                isOverflowing = true
                // The offset where the last allowed line ends, plus one, becomes the count later
                // passed to take().
                val lastCharIndex = layoutResult.getLineEnd(maxLines - 1)
                visibleCharCount = lastCharIndex+1
            }
        },
        style  = style,
        text = annotatedText

    )

}
