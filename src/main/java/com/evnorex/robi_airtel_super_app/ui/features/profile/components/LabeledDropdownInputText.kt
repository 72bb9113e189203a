/*
 * Shows the dropdown field's label as plain Text, keeping any styling carried by the
 * AnnotatedString's spans.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

@Composable
internal fun LabeledDropdownInputText(
    text: AnnotatedString,
){
    Text(
        text = text,
    )
}
