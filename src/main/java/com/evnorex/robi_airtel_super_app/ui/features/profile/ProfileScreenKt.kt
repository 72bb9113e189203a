/*
 * Builds the profile screen. ProfileTabsRoute collects the profile from ProfileViewModel and
 * passes it to ProfileScreen, which lays out a Scaffold whose LazyColumn stacks the profile info,
 * the SIM row, a sticky tab header and the tab pages. ProfileScreen gets one AccountViewModel and
 * passes it to the item builders. It keeps the selected tab in a single MutableState that both the
 * header and the pages read and write. It also sends account_management analytics events while it
 * is on screen, and SimInfoRow draws the status dot, number and detail links used by the SIM item.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.core.os.bundleOf
import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AccountViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import kotlinx.coroutines.delay

@Composable
fun ProfileTabsRoute(
    modifier: Modifier = Modifier,
    tabs: ProfileTabs
) {
    // The profile is null until profileFlow first emits, so ProfileScreen and every item it builds
    // take a nullable response and render before the data arrives.
    val profileViewModel: ProfileViewModel = hiltViewModel()
    val profileResponse by profileViewModel.profileFlow.collectAsState(initial = null)

    ProfileScreen(profileResponse, tabs = tabs, modifier = modifier)
}

/**
 * Lays out a status dot, the optional number, and a view-details link followed by an info icon.
 * The link text and the icon both call goToSimDetail with the same simId.
 */
@Composable
fun SimInfoRow(
    simNumber: String?,
    isActive: Boolean,
    simId: String?,
    goToSimDetail: (String?) -> Unit
) {

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An 8dp circle, colored success when isActive is true and error otherwise.
        Box(
            modifier = Modifier
                .size(8.dp)
                .background(
                    color = colorResource(if (isActive) R.color.color_success else R.color.color_error),
                    shape = CircleShape
                )
        )

        // With a null simNumber, both this spacer and the number text are skipped, leaving a
        // single 8dp gap between the dot and the link.
        simNumber?.let {
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.user_number, simNumber),
                color = rowColor(),
                style = MaterialTheme.secondaryTextStyle()
            )
        }

        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.view_details),
            color = colorResource(R.color.color_active_button_bg),
            style = MaterialTheme.secondaryTextStyle(),
            modifier = Modifier.clickable {
                goToSimDetail(simId)
            }
        )

        Spacer(Modifier.width(6.dp))
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .clickable {
                    goToSimDetail(simId)
                },
            tint = colorResource(R.color.color_active_button_bg)
        )
    }
}

/**
 * The opt-in is for stickyHeader in the LazyColumn below, which is marked experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProfileScreen(
    response: ProfileResponse?,
    modifier: Modifier,
    tabs: ProfileTabs = ProfileTabs.ACCOUNT
) {
    // hiltViewModel resolves this from the current ViewModelStoreOwner, so the same
    // AccountViewModel is handed to the profile info, tab header and tab pages items.
    val viewModel: AccountViewModel = hiltViewModel()
    val navController = rootNavHostController()

    // Analytics tracker
    val analyticsManager = currentAnalyticsManager()

    // State to track which account is selected (Primary or Secondary)

    val primaryCardActive by viewModel.primaryAccountActive.collectAsStateWithLifecycle(initialValue = null)
    // This is read inside the LaunchedEffect below. Because it is a delegated local, each read
    // goes through the State and gets the latest value, even though the effect is keyed on Unit
    // and never restarts. While it is still null, the event reports Secondary Account.
    val isPrimaryUserForAnalytics by viewModel.primaryAccountActive.collectAsStateWithLifecycle(initialValue = null)

    // Runs once when ProfileScreen enters composition and is cancelled when it leaves. After a 500
    // ms wait it collects primaryAccountDefault and sends one account_management event to the four
    // listed services for each emission. Leaving within the first 500 ms sends nothing.
    LaunchedEffect(Unit) {
        delay(500)
        viewModel.primaryAccountDefault
            .collect {
                analyticsManager.trackEvent(
                    event = "account_management",
                    analytics = listOf(
                        AnalyticsType.CleverTap,
                        AnalyticsType.MoEngage,
                        AnalyticsType.Facebook,
                        AnalyticsType.TikTok
                    ),
                    data = bundleOf(
                        "account_Type" to if (isPrimaryUserForAnalytics == true) "Primary Account" else "Secondary Account",
                        ThemeTextRoles.timestampPair("start_date")
                    )
                )
            }

    }


    // The union takes the larger inset on each side, so the content padding clears the system bars
    // as well as the scaffold's default insets.
    val contentWindowInsets = ScaffoldDefaults.contentWindowInsets.union(WindowInsets.systemBars)

    // topBar holds the profile app bar. The content LazyColumn items are, in order, profile info,
    // SIM row, sticky tab header and tab pages, and the header pins to the top as the list scrolls
    // past it.
    Scaffold(
        modifier = modifier,
        topBar = {
            ProfileScreenTopAppBarLambda()
        },
        contentWindowInsets = contentWindowInsets,
        content = { contentPadding ->

            var selectedTabState = rememberSaveable(tabs) {
                // Keyed on tabs, so a new tabs argument resets the selection to it; otherwise the
                // choice survives recomposition and saved-state restore. This one state is shared
                // by the sticky header and the pages, so a change from either recomposes both.
                mutableStateOf(tabs)
            }

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {
                    item(content = ProfileInfoItem(viewModel = viewModel, response = response))
                    item(content = SimInfoItem(response = response, navController = navController))
                    stickyHeader(
                        content = TabsStickyHeaderItem(
                            stickyState = selectedTabState,
                            response = response,
                            viewModel = viewModel
                        )
                    )
                    item(
                        content = TabPagesItem(
                            viewModel = viewModel,
                            response = response,
                            selectedTabState = selectedTabState
                        )
                    )
                }
            )
        }
    )
}
