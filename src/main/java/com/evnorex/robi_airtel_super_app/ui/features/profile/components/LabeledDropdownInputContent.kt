/*
 * Builds the inside of an exposed dropdown: a read-only outlined text field that anchors the menu,
 * plus the menu of options shown under it. The caller owns the expanded MutableState, and this
 * function passes that same state to the trailing icon and the menu items. A pick reaches
 * onOptionSelected with its index and text. The field shows only the value passed in, so the
 * caller must update value for a choice to appear.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.components.textFieldColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ExposedDropdownMenuBoxScope.LabeledDropdownInputContent(
    value: String,
    enabled: Boolean,
    containerColor: Color,
    annotatedText: AnnotatedString,
    expanded: MutableState<Boolean>,
    options: ArrayList<String>,
    onOptionSelected: (Int, String) -> Unit,
) {
    // The PrimaryNotEditable anchor makes the field the menu's anchor inside the dropdown box, so
    // a tap on it toggles the menu without opening a keyboard.
    val modifier = Modifier
        .menuAnchor(MenuAnchorType.PrimaryNotEditable, enabled = true)
        .fillMaxWidth()
    val textStyle = MaterialTheme.typography.textMdMedium
    val colors = textFieldColors()

    // onValueChange does nothing and readOnly is true, so typing cannot change the text; only a
    // new value from the caller does.
    OutlinedTextField(
        modifier = modifier,
        value = value,
        onValueChange = {},
        readOnly = true,
        label = { DropdownLabelText(text = annotatedText) },
        trailingIcon = { DropdownTrailingIcon(expanded = expanded) },
        enabled = enabled,
        textStyle = textStyle,
        isError = false,
        colors = colors,
    )

    // expanded.value controls whether the menu shows, and a dismiss request such as an outside tap
    // sets it to false. The border color comes from pickByTheme, which chooses between two color
    // resources.
    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        containerColor = containerColor,
        border = BorderStroke(1.dp, pickByTheme(colorResource(R.color.c_E3E5E7), colorResource(R.color.shimmer_border_color))),
        content = { DropdownMenuItems(options = options, onItemSelected = onOptionSelected, expanded = expanded) },
    )
}
