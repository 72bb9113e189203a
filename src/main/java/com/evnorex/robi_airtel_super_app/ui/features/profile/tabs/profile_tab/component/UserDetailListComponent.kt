/*
 * Takes a list of UserDetailUiModel title/value pairs and sets up a Column that stacks its
 * children from the top.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.uimodel.UserDetailUiModel

@Composable
fun UserDetailList(
    userDetails: List<UserDetailUiModel>
) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {

    }
}
