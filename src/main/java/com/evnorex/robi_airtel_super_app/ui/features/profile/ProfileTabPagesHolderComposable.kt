/*
 * Shows the profile tabs in a horizontal pager and keeps the pager and the caller's selected tab
 * in step. The user type is read once from the login response, and together with the employee
 * flags it decides which tabs appear. The pager state is rebuilt from that list, and an effect
 * first scrolls to the selected tab, then reports each settled page back through onTabChanged. The
 * tab list, the pager state and the index lookups must all use the same list, or page indices will
 * point at the wrong tab.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorageMap6
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AccountViewModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AccountsTab
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.ProfilePage
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab.RewardsTab
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.ProfileSettingsTab
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalGlobalUiDependencies
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

@Composable
fun ProfileTabPagesHolderComposable(
    modifier: Modifier = Modifier,
    pages: List<ProfileTabs> = ProfileTabs.entries,
    selectedTab: ProfileTabs,
    response: ProfileResponse?,
    employeeOverride: Boolean,
    accountViewModel: AccountViewModel,
    onTabChanged: (ProfileTabs) -> Unit,
) {
    val finalPages = pages

    // Each tab page is given the full screen width in dp, so one tab fills the pager viewport at a
    // time.
    val currentWidth = LocalConfiguration.current.screenWidthDp.dp

    val globalUiDependencies = LocalGlobalUiDependencies.current
    // preference
    val preferenceStorage = globalUiDependencies?.preferenceStorage
    // read once, blocking, when first composed
    val brandOnly = remember {
        runBlocking {
            // When no preference storage is available, the let yields null, null never equals
            // UserType.Brand, and the user is treated as non-brand.
            preferenceStorage?.let { PreferenceStorageMap6(it.loginResponseFlow).first() } == UserType.Brand
        }
    }

    // brand users lose the rewards tab when they are employees; others never see rewards or account
    val filteredPages = remember(response, employeeOverride) {
        if (brandOnly) {
            // Either the profile response or the caller's override is enough to hide rewards; a
            // null response counts as not an employee.
            if (response?.isEmployee == true || employeeOverride) {
                finalPages.filter {
                    it != ProfileTabs.REWARDS
                }.apply {
                    logMessage(this, "EMPLOYEEFILTER")
                }
            } else {
                finalPages
            }
        } else {
            finalPages.filter {
                it != ProfileTabs.REWARDS && it != ProfileTabs.ACCOUNT
            }
        }
    }

    // a new pager state whenever the page list changes
    val pagerState = key(filteredPages) {
        // The page count lambda reads the same filtered list that the page content indexes, so a
        // page index always maps to a shown tab.
        rememberPagerState(pageCount = { filteredPages.size })
    }
    // Page content is chosen by looking up the page index in filteredPages, not in the unfiltered
    // pages.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) { page ->
        when (filteredPages[page]) {
            ProfileTabs.PROFILE -> {
                ProfilePage(
                    modifier = Modifier.width(currentWidth),
                    viewModel = accountViewModel,
                )
            }

            ProfileTabs.SETTINGS -> {
                ProfileSettingsTab(
                    modifier = Modifier.width(currentWidth),
                    accountViewmodel = accountViewModel
                )
            }

            ProfileTabs.ACCOUNT -> {
                AccountsTab(
                    modifier = Modifier.width(currentWidth),
                    viewModel = accountViewModel
                )
            }

            ProfileTabs.REWARDS -> {
                RewardsTab(modifier = Modifier.width(currentWidth))
            }
        }
    }

    // The effect restarts when the parent changes selectedTab or when a new pager state is
    // created, which cancels the previous collector.
    LaunchedEffect(selectedTab, pagerState) {
        try {
            // The index comes from the filtered list: if filteredPages were PROFILE and SETTINGS,
            // SETTINGS gives page 1. A tab that was filtered out gives -1.
            pagerState.scrollToPage(filteredPages.indexOf(selectedTab))
        } catch (e: Exception) {
            // Cancellation is rethrown so the effect can stop when its keys change. Other scroll
            // failures are only logged, and page collection still starts.
            if (e is CancellationException) {
                throw e
            }
            Logger.t("SAFELY_HANDLED").d(e)
        }

        // snapshotFlow emits the current settled page first, then only changed values, so the tab
        // reached by the scroll is reported once, followed by each page the user swipes to.
        snapshotFlow { pagerState.settledPage }
            .collectLatest { index ->
                val selectedServiceType = filteredPages[index]
                onTabChanged(selectedServiceType)
            }
    }
}
