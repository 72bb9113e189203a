/*
 * Returns the LazyItemScope lambda for the tab pages. It reads the selected tab from the state
 * shared with the sticky header, passes every ProfileTabs entry, and writes a page change back to
 * that state so the header follows. The child-account flag comes from the stored login response,
 * and a missing response counts as not a child.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AccountViewModel

fun TabPagesItem(
    viewModel: AccountViewModel,
    response: ProfileResponse?,
    selectedTabState: MutableState<ProfileTabs>,
): @Composable() (LazyItemScope.() -> Unit) = {

    val selectedTab = selectedTabState.value

    val modifier = Modifier
        .fillMaxWidth()
        .fillParentMaxHeight() // the pages scroll within the list's height

    val loginResponse = viewModel.preferenceStorage.getLoginResponse()
    val isChildAccount = loginResponse?.isChildAccount == true

    ProfileTabPagesHolderComposable(
        modifier,
        ProfileTabs.entries,
        selectedTab,
        response,
        isChildAccount,
        viewModel,
        { selectedTabState.value = it },
    )
}
