/*
 * Serves as a Compose visual transformation for text fields. The shown text is the input passed
 * through localizeString unless showOriginal is true, and the field's stored value is left
 * unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.components.text_fields

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString

class LocaleDigitsTransformation(private val showOriginal: Boolean) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val transformed = buildAnnotatedString {
            append(
                if (!showOriginal) {
                    text.text.localizeString()
                } else text.text
            )
        }
        // Identity offset mapping keeps cursor positions one-to-one, so it only holds while
        // localizeString returns a string the same length as its input.
        return TransformedText(
            transformed,
            OffsetMapping.Identity
        )
    }
}
