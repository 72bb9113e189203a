/*
 * Returns the LazyItemScope lambda for the sticky tab header: a full-width column in the primary
 * color holding ProfileTabRow above an 8dp spacer. The selected tab is read from the state shared
 * with TabPagesItem, and a tap writes the new tab back to it, which moves the pages too. The
 * stored login response is read again on every recomposition of the header.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AccountViewModel

/**
 * The REWARDS tab is hidden for child accounts or
 * employees; a missing login response or profile counts as neither, so REWARDS stays.
 */
fun TabsStickyHeaderItem(
    stickyState: MutableState<ProfileTabs>,
    response: ProfileResponse?,
    viewModel: AccountViewModel,
): @Composable() (LazyItemScope.() -> Unit) = {

    val stickyHeaderModifier = Modifier
        .fillMaxWidth()
        .background(color = primaryColor(), shape = RectangleShape)

    val stickyTab = stickyState.value

    val modifier = Modifier
        .padding(horizontal = 16.dp)
        .fillMaxWidth()

    val loginResponse = viewModel.preferenceStorage.getLoginResponse()

    val availableTabs = ProfileTabs.entries.filterNot { tab ->
        tab == ProfileTabs.REWARDS && (loginResponse?.isChildAccount == true || response?.isEmployee == true)
    }

    Column(
        modifier = stickyHeaderModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Receives the filtered tab list, while the pages item is given every ProfileTabs entry.
        ProfileTabRow(
            modifier,
            stickyTab,
            availableTabs,
            { stickyState.value = it }
        )
        // Sits inside the colored column, so the header background extends 8dp below the tab row.
        Spacer(Modifier.height(8.dp))
    }

}
