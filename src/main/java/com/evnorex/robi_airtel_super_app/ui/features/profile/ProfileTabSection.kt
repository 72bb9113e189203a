/*
 * Draws a row of profile tabs where each tab is a label over a short underline bar, and the
 * selected tab's label and bar take the theme's primary color. ProfileTabRow builds one ProfileTab
 * per enum entry, marks the one equal to selectedTab, and passes taps on through
 * onTabSelectionChanged. The row holds no selection state of its own, so the caller must feed the
 * new tab back as selectedTab for the highlight to move.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalDeeplinkHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalGlobalUiDependencies
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * Renders one tab and reports its own enum value on tap, so the caller needs no index bookkeeping.
 * Taps pass through debouncedClickable before onClick runs.
 */
@Composable
fun ProfileTab(
    modifier: Modifier,
    text : String,
    selected : Boolean,
    tab: ProfileTabs,
    onClick: (ProfileTabs) -> Unit
) {
    Column (
        modifier.debouncedClickable { onClick(tab) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val baseStyle = MaterialTheme.typography.textSmBold
        // The selected label keeps the textSmBold size and weight and changes only its color to
        // primary.
        Text(
            text = text,
            style = if (selected) baseStyle.copy(color = MaterialTheme.colorScheme.primary) else baseStyle
        )
        // The 3 dp bar is always laid out and is only transparent when unselected, so every tab
        // keeps the same height whichever one is selected.
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .width(37.dp)
                .height(3.dp)
                .background(
                    color = if (selected) MaterialTheme.colorScheme.primary else Color.Transparent,
                    shape = RoundedCornerShape(2.dp)
                )
        )
    }
}

/**
 * By default this shows every ProfileTabs entry in declaration order, with ACCOUNT selected.
 */
@Composable
fun ProfileTabRow(
    modifier: Modifier = Modifier,
    selectedTab: ProfileTabs = ProfileTabs.ACCOUNT,
    tabList: List<ProfileTabs> = ProfileTabs.entries,
    onTabSelectionChanged: (ProfileTabs) -> Unit
) {
    Row (
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val globalDeps = LocalGlobalUiDependencies.current
        val isOnboardingGuideComplete = globalDeps?.preferenceStorage?.appGuideShownFlow?.collectAsStateWithLifecycle(null)
        tabList.forEach { item ->
            val deeplinkHandler = LocalDeeplinkHandler.current
            // Weight 1f gives each tab an equal share of the row width, for example a quarter each
            // with four tabs.
            ProfileTab(
                modifier = Modifier.weight(1f),
                text = when(item) {
                    ProfileTabs.ACCOUNT -> stringResource(R.string.profile_menu_account)
                    ProfileTabs.PROFILE -> stringResource(R.string.profile_menu_profile)
                    ProfileTabs.SETTINGS -> stringResource(R.string.profile_menu_settings)
                    ProfileTabs.REWARDS -> stringResource(R.string.profile_menu_rewards)
                },
                selected = item == selectedTab,
                tab = item,
                onClick = { tab ->
                    onTabSelectionChanged(tab)
                }
            )
        }
    }
}
