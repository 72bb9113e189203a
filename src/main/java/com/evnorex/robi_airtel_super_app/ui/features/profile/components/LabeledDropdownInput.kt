/*
 * Builds a read-only labelled field that opens a list of string options and hands the chosen one
 * back to the caller. It keeps the open or closed flag as local remembered state. It passes that
 * same MutableState to DropdownArrowIcon, which turns with it, and to DropdownMenuContent, which
 * clears it after a selection. The field shows only value, so its text changes only when the
 * caller updates value inside onItemSelected.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium

import java.util.ArrayList

/**
 * The same container colour is used for the focused, unfocused and disabled states, so the
 * background does not shift when focus or enabled changes.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun LabeledDropdownInput(
    modifier: Modifier = Modifier,
    hint: String? = null,
    label: AnnotatedString,
    options: ArrayList<String>,
    value: String,
    containerColor: Color = pickByTheme(
        light = Color(0xFFFBF9FB),
        dark = primaryColor()
    ),
    onItemSelected: (String, Int) -> Unit,
    enabled: Boolean = true,
) {
    // The menu starts closed. remember keeps the flag across recompositions but not across
    // configuration changes.
    val expanded: MutableState<Boolean> = remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // With a null hint nothing is added, so the field sits at the top of the column with no
        // 16dp gap above it.
        hint?.let {
            Text(
                modifier = Modifier.padding(bottom = 16.dp),
                text = hint,
                color = hintColor(),
                style = MaterialTheme.typography.textMdMedium
            )
        }

        ExposedDropdownMenuBox(
            expanded = expanded.value,
            // Opening or closing the menu is ignored while the input is disabled
            onExpandedChange = { if (enabled) expanded.value = !expanded.value },
            content = {
                TextField(
                    modifier = Modifier
                        .menuAnchor()
                        .fillMaxWidth(),
                    value = value,
                    onValueChange = {},
                    readOnly = true,
                    enabled = enabled,
                    label = { LabeledDropdownInputText(text = label) },
                    trailingIcon = { DropdownArrowIcon(expanded = expanded) },
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = containerColor,
                        unfocusedContainerColor = containerColor,
                        disabledContainerColor = containerColor
                    )
                )
                ExposedDropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false }
                ) {
                    // Picking a row calls onItemSelected and then closes the menu. Tapping outside
                    // closes it through onDismissRequest without calling onItemSelected.
                    DropdownMenuContent(
                        options = options,
                        onItemSelected = onItemSelected,
                        expanded = expanded
                    )
                }
            }
        )
    }
}
