/*
 * Builds the header row for the user detail section of the profile tab. It places a hint-coloured
 * title on the left and a tappable edit icon on the right. The caller's edit callback goes through
 * UserDetailHeader unchanged to EditIconButton and runs when the icon is tapped.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.common.base.bodyLabelStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor

@Composable
fun UserDetailTitle() {
    Text(
        text = stringResource(R.string.txt_user_detail),
        color = hintColor(),
        style = MaterialTheme.bodyLabelStyle()
    )
}

@Composable
fun EditIconButton(onClick: () -> Unit) {
    Icon(
        painter =  painterResource(R.drawable.ic_edit),
        contentDescription = null,
        modifier = Modifier.clickable (onClick = { onClick() }),
        tint = hintColor()
    )
}

@Composable
fun UserDetailHeader(
    onEditClicked: () -> Unit
) {
    // SpaceBetween with full width pushes the title to the start and the edit icon to the end, and
    // both are centred vertically.
    Row(
        Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight()
            .padding(top = 16.dp, bottom = 13.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        UserDetailTitle()
        EditIconButton(onClick = onEditClicked)
    }
}
