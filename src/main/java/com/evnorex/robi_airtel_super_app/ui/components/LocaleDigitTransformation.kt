/*
 * Shows an input field's text with localizeString applied, without changing the stored value.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString

class LocaleDigitTransformation() : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val transformedText = buildAnnotatedString {
            val localizedText = text.text.localizeString()
            append(localizedText)
        }

        // OffsetMapping.Identity maps cursor positions one to one, which holds only while
        // localizeString returns a string of the same length as its input.
        return TransformedText(
            transformedText,
            OffsetMapping.Identity
        )
    }
}
