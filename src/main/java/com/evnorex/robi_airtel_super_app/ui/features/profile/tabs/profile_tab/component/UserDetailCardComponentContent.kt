/*
 * Stacks a user detail header over a user detail list, aligned to the top and start, passing the
 * header an empty edit lambda and the list an empty list.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * The ColumnScope receiver means this can only be called inside a Column's content.
 */
@Composable
fun ColumnScope.UserDetailCardComponentContent() {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        UserDetailHeader(
            onEditClicked = {}
        )
        UserDetailList(userDetails = emptyList())
    }
}
