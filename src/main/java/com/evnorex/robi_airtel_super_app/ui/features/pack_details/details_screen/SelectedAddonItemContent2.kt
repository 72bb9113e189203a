/*
 * Draws an edit icon at the start of a row, after a fixed gap, and wires a tap on it to the
 * receiver's onClick through debouncedClickable.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

@Composable
internal fun SelectedAddonItemContent2.invoke() {
    Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This fixed 32 dp gap alone sets how far the icon sits from the row's start.
            Spacer(modifier = Modifier.width(32.dp))

            // A null contentDescription gives the icon no spoken label. The click wrapper is
            // remembered with onClick as its key, so it is rebuilt only when onClick changes.
            Image(
                painter = painterResource(R.drawable.ic_edit),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .debouncedClickable(onClick = remember(onClick) { { onClick() } })
            )
        }
}
