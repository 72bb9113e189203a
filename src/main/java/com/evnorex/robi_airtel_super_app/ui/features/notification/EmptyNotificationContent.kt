/*
 * Shows the empty state of the notification screen as a column whose children are centred
 * horizontally: an animation, a headline, a hint text and a button that calls returnToHome when
 * tapped. The caller's modifier decides the column's size and placement, and the content only
 * fixes the spacing and order of its children.
 */
package com.evnorex.robi_airtel_super_app.ui.features.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.emptyNotificationLottie
import com.evnorex.robi_airtel_super_app.ui.theme.textSm

@Composable
fun EmptyNotificationContent(modifier: Modifier, returnToHome: () -> Unit) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed gaps (32, 8, 16, 32 dp) separate the blocks. Because the arrangement is Top, any
        // extra height the modifier grants stays empty below the button.
        Spacer(modifier = Modifier.size(32.dp))
        emptyNotificationLottie(Modifier)
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(R.string.you_don_t_have_any_notifications),
            color = hintColor(),
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(modifier = Modifier.size(16.dp))
        Text(
            text = stringResource(R.string.notification_added_here_will_be_displayed_here_until_you_will_delete_manually),
            color = rowColor(),
            style = MaterialTheme.typography.textSm,
        )
        Spacer(modifier = Modifier.size(32.dp))
        // Only the button fills the width, inset 30 dp on each side. The two texts keep their
        // natural width and stay centred.
        PrimaryCta(
            modifier = Modifier
                .padding(horizontal = 30.dp)
                .fillMaxWidth(),
            onClick = returnToHome,
            text = stringResource(R.string.return_to_home)
        )
    }
}
