/*
 * Wraps an outlined Material text field as the country search input. The control holds no state:
 * its text, selection and cursor live in the caller's TextFieldValue.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

/** One-line search box for country names, showing [hint] while empty. */
@Composable
fun CountrySearchTextField(
    modifier: Modifier,
    value: TextFieldValue,
    hint: String,
    onValueChange: (TextFieldValue) -> Unit,
) {
    // Each edit goes to onValueChange, and the field shows nothing new until the caller passes the
    // updated value back. singleLine keeps the text on one line. The search icon has a null
    // content description, so accessibility services treat it as decorative.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        singleLine = true,
        placeholder = { Text(text = hint) },
        leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
        shape = RoundedCornerShape(12.dp)
    )
}
