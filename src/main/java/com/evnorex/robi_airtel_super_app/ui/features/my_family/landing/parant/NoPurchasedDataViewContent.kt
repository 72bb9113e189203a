/*
 * Draws a centred card with a hint message above a primary button. The caller's onClick goes
 * straight to the button, so the composable keeps no state of its own and every action comes from
 * outside.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

@Composable
internal fun NoPurchasedDataViewContent(
    onClick: () -> Unit
) {
    // The shadow comes before fillMaxWidth and padding in the modifier chain. It is therefore
    // drawn around the full-width box, including the 12 dp side and 24 dp top and bottom padding,
    // not just the text and button.
    Column(
        modifier = Modifier
            .shadow(
                color = pickByTheme(Color(0x1AB4B4B4), Color.Transparent),
                blurRadius = 10.dp
            )
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.invite_no_purchased_data),
            color = hintColor(),
            style = MaterialTheme.typography.bodyMedium
        )

        // The 42 by 10 dp content padding makes the button wider than its label.
        PrimaryCta(
            onClick = onClick,
            text = stringResource(R.string.share_group_data),
            contentPadding = PaddingValues(horizontal = 42.dp, vertical = 10.dp)
        )
    }
}
