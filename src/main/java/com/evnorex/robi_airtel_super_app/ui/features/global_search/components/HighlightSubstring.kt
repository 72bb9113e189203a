/*
 * Builds the text with its first case-insensitive match of substring in highlightStyle and
 * everything else in textStyle. With no match the whole text is in textStyle. The default styles
 * take their colours from the current theme.
 */
package com.evnorex.robi_airtel_super_app.ui.features.global_search.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.disabledColor
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.google.common.base.highlightTextStyle
import com.google.common.base.plainTextStyle

@Composable
fun highlightSubstring(
    text: String,
    substring: String,
    highlightStyle: TextStyle = MaterialTheme.highlightTextStyle.copy(color = disabledColor()),
    textStyle: TextStyle = MaterialTheme.plainTextStyle.copy(
        color = pickByTheme(colorResource(R.color.search_item_secondary_text), colorResource(R.color.disabledCtaContentColor))
    ),
): AnnotatedString {
    // An empty substring matches at 0, which gives an empty highlight and the whole text in
    // textStyle.
    val start = text.indexOf(substring, ignoreCase = true)
    return if (start != -1) {
        buildAnnotatedString {
            val matchStart = start
            // The end steps the substring's code-point count forward from start, so a surrogate
            // pair counts as one step. For example, text "Recharge" with substring "CHAR" gives
            // start 2 and 4 code points, so the end is 6 and "char" is highlighted.
            val matchEnd = text.offsetByCodePoints(start, substring.codePointCount(0, substring.length))
            withStyle(textStyle.toSpanStyle()) {
                append(text.substring(0, matchStart))
            }
            withStyle(highlightStyle.toSpanStyle()) {
                append(text.substring(matchStart, matchEnd))
            }
            // The rest of the text after the match, which is empty when the match ends the text.
            withStyle(textStyle.toSpanStyle()) {
                append(text.substring(matchEnd))
            }
        }
    } else {
        buildAnnotatedString {
            withStyle(textStyle.toSpanStyle()) {
                append(text)
            }
        }
    }
}
