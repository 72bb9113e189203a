/*
 * Shows one member's name as a dropdown entry. A click closes the menu through the shared state
 * and then passes the entry's enabled flag to the caller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun ColumnScope.SelectMemberMenuItem(
    memberName: String,
    enabled: Boolean,
    expandedState: MutableState<Boolean>,
    onMemberSelected: (Boolean) -> Unit
) {
    DropdownMenuItem(
        text = { Text(text = memberName) },
        onClick = {
            expandedState.value = false
            onMemberSelected(enabled)
        }
    )
}
