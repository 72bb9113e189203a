/*
 * Draws the bottom-sheet expand icon and turns it upside down while the shared expanded state is
 * true.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource

import com.evnorex.robi_airtel_super_app.R

@Composable
fun SelectMemberExpandIcon(
    expandedState: MutableState<Boolean>
) {
    Icon(
        painter = painterResource(id = R.drawable.bottomsheet_expand_icon),
        contentDescription = null,
        modifier = Modifier.rotate(if (expandedState.value) 180f else 0f)
    )
}
