/*
 * Shows the empty state for a user with no complaints. An illustration, a heading and a hint line
 * are stacked and centered horizontally. A flexible spacer pushes the complain button to the
 * bottom. The caller supplies the modifier and the addComplaint callback, which goes straight to
 * ComplainButton.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.empty

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.features.complain.list.component.ComplainButton
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textXlLight

@Composable
fun EmptyComplaint(
    modifier: Modifier,
    addComplaint: () -> Unit
) {
    // The caller's modifier is applied first and the fill modifiers after it, so the column fills
    // whatever space the caller leaves it.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.ic_no_complain),
            contentDescription = null,
            modifier = Modifier.size(160.dp)
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(

            text = stringResource(R.string.no_complain),
            color = hintColor(),
            style = MaterialTheme.typography.textXlLight
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The hint uses rowColor and a smaller style than the heading.
        Text(
            text = stringResource(R.string.complain_text_below),
            color = rowColor(),
            style = MaterialTheme.typography.textSm
        )

        // This weighted spacer takes up all the leftover height and pushes the button down. It
        // depends on fillMaxHeight above to give the column a bounded height.
        Spacer(modifier = Modifier.weight(1f))

        ComplainButton(addComplaint)
    }
}
