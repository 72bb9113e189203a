/*
 * Builds the home screen: a Scaffold holds a nested tab navigation graph, with a bottom bar of
 * four tabs laid over it. HomePage owns the nested NavController and an AppGuideStateManager that
 * is fed from HomeAppGuiderViewModel's flows. Both the manager and the view model go to the tab
 * graph and to the bottom bar, where each known tab is attached as a guide anchor. Tab taps go up
 * through onNavigateTo, which logs an analytics event and navigates while saving and restoring
 * each tab's state. A pending deep link is applied once the nested graph has produced its first
 * back stack entry.
 */
package com.evnorex.robi_airtel_super_app.ui.features

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.rememberNavController
import java.util.Locale
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.onPrimaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.surfaceColor
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.BlurredBg
import com.evnorex.robi_airtel_super_app.ui.components.NavigationAnalyticsWrapper
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideState
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager
import com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.HomeAppGuiderViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.attachHomeScreenAppGuide
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalGlobalUiDependencies
import com.evnorex.robi_airtel_super_app.ui.navigation.canHandleDeepLink
import com.evnorex.robi_airtel_super_app.ui.navigation.findBackStackEntry
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.HomeTabRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.NavBarData
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.theme.textTinyMedium
import kotlinx.coroutines.flow.first
import unnamed.HomeTabGraph

/**
 * Wraps NavigationBarItem: labelRes becomes the icon's content description and textRes the visible
 * label. The indicator is transparent, so selection shows only as a colour change, milk_white when
 * selected and onPrimaryColor otherwise.
 */
@Composable
fun RowScope.AppBarItem(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
    @StringRes textRes: Int,
    selected: Boolean,
    onClick: () -> Unit,
) {
    NavigationBarItem(
        selected = selected,
        onClick = onClick,
        icon = {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = stringResource(labelRes)
            )
        },
        modifier = modifier,
        label = {
            Text(
                text = stringResource(textRes),
                style = MaterialTheme.typography.textTinyMedium
            )
        },
        colors = NavigationBarItemDefaults.colors(
            selectedIconColor = colorResource(id = R.color.milk_white),
            selectedTextColor = colorResource(id = R.color.milk_white),
            indicatorColor = Color.Transparent,
            unselectedIconColor = onPrimaryColor(),
            unselectedTextColor = onPrimaryColor(),
        )
    )
}

/**
 * Lays the tab items in a row over a blurred surface at 90% opacity. Each item's selected flag
 * comes from the current destination.
 */
@Composable
fun HomeBottomAppBar(
    modifier: Modifier,
    destination: NavDestination?,
    destinations: List<NavBarData>,
    onNavigateTo: (NavBarData) -> Unit,
    appGuideStateManager: AppGuideStateManager,
    appGuiderViewModel: HomeAppGuiderViewModel
) {
    Surface(
        modifier,
        color = Color.Transparent
    ) {
        BlurredBg(
            color = surfaceColor().copy(alpha = 0.9f),
        ) {
            Column {
                Row(
                    Modifier
                        .padding(horizontal = 16.dp)
                        .height(64.dp),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    destinations.forEach { data ->
                        val anchorId = when (data) {
                            HomeTabRoute.HomeLanding -> "home"
                            HomeTabRoute.SuperDeals -> "super_deals"
                            HomeTabRoute.Discover -> "discover"
                            HomeTabRoute.Shop -> "shop"
                            else -> null
                        }
                        val assignedModifier = if (anchorId != null) {
                            // The guide's "try now" action takes the same path as a tap, so it
                            // logs the event and navigates to that tab.
                            modifier.attachHomeScreenAppGuide(
                                appGuideStateManager = appGuideStateManager,
                                guideId = anchorId,
                                guideCirclePadding = PaddingValues(top = 8.dp),
                                guideCircleInnerPadding = PaddingValues(bottom = 5.dp),
                                model = appGuiderViewModel,
                                onTryNow = {
                                    onNavigateTo(data)
                                }
                            )
                        } else Modifier

                        val logAnalytics = currentAnalyticsManager()
                        val context = LocalContext.current

                        AppBarItem(
                            modifier = assignedModifier.height(56.dp),
                            iconRes = data.icon,
                            labelRes = data.iconDes,
                            textRes = data.title,
                            selected = destination?.hierarchy?.any {
                                // Checking the whole hierarchy keeps a tab selected while a
                                // destination nested inside its graph is shown. A null
                                // destination, before the first entry exists, selects no tab.
                                it.hasRoute(data::class)
                            } == true,
                            onClick = remember(logAnalytics, context, data, onNavigateTo) {
                                {
                                    onNavigateTo(data)
                                }
                            }
                        )
                    }
                }
                // This bottom spacer uses the navigation bar insets, so the items sit above the
                // system bar while the blurred background still reaches the screen edge.
                Spacer(
                    modifier = Modifier
                        .windowInsetsPadding(NavigationBarDefaults.windowInsets)
                )
            }
        }
    }
}

@Composable
fun HomePage(
    uri: Uri?,
) {

    // This is the tab graph's own controller, separate from rootNavHostController, which is
    // consulted below only to look for the in-app browser entry.
    val navController = rememberNavController()

    // Holds null until the nested graph emits its first entry, so the bar shows no selection until
    // then.
    val currentBackStackEntryValue by navController.currentBackStackEntryFlow.collectAsState(
        null
    )

    val appGuiderViewModel: HomeAppGuiderViewModel = hiltViewModel()

    // AppGuideKeys
    val appGuiderKeyList by appGuiderViewModel.featureListFlow.collectAsStateWithLifecycle(emptyList<String>())
    val noAppGuideState by appGuiderViewModel.appGuiderVisibleFlow.collectAsStateWithLifecycle()
    val shouldShowAppGuider by appGuiderViewModel.shouldShowAppGuider.collectAsStateWithLifecycle()

    // Created once, with no keys. It starts with an empty id list that the effect below fills, and
    // its finish callback is bound to this view model instance.
    val appGuideStateManager = remember {
        AppGuideStateManager(
            arrayListOf(),
            onAppGuideFinished = appGuiderViewModel::onAppGuideFinished,
            onNextAnchorRequested = {}
        )
    }

    // Re-runs when either the keys or the flag change, but acts only when shouldShowAppGuider is
    // exactly true. The ids are replaced, not appended. For example, keys ["home","shop"] become
    // the manager's ids and the first anchor is shown, while an empty list sets NoAppGuide
    // instead.
    LaunchedEffect(appGuiderKeyList, shouldShowAppGuider) {
        if (shouldShowAppGuider == true) {
            appGuideStateManager.appGuideIds.clear()
            appGuideStateManager.appGuideIds.addAll(appGuiderKeyList)

            if (appGuiderKeyList.isNotEmpty()) {
                appGuideStateManager.showNextAnchor()
            } else {
                appGuideStateManager.appGuideState.value = AppGuideState.NoAppGuide
            }
        }
    }

    LaunchedEffect(noAppGuideState) {
        // When true, this forces NoAppGuide, whatever the other effect has set.
        if (noAppGuideState == true) {
            appGuideStateManager.appGuideState.value = AppGuideState.NoAppGuide
        }
    }

    val analyticsManager = currentAnalyticsManager()

    NavigationAnalyticsWrapper(navController = navController, analytics = analyticsManager) {


        // The union adds the system bars to the default insets. Only the graph's Box uses this
        // padding; the bottom bar is laid outside it and handles the insets itself through its
        // spacer.
        Scaffold(
            contentWindowInsets = ScaffoldDefaults.contentWindowInsets.union(WindowInsets.systemBars),
        ) { systemBarsInset ->
            val destinations = listOf(
                HomeTabRoute.HomeLanding,
                HomeTabRoute.SuperDeals,
                HomeTabRoute.Discover,
                HomeTabRoute.Shop,
            )
            Box(Modifier.fillMaxSize()) {
                Box(Modifier.padding(systemBarsInset)) {
                    // The graph is enabled only when appGuiderVisibleFlow has emitted true; false
                    // or null disables it.
                    HomeTabGraph(
                        modifier = Modifier.fillMaxSize(),
                        navHostController = navController,
                        enabled = noAppGuideState == true,
                        appGuideStateManager = appGuideStateManager,
                        appGuiderViewModel = appGuiderViewModel,
                    )
                }

                // Looks in the root back stack for the in-app browser route, subtypes included.
                // The bottom bar is drawn only when no such entry is found.
                val backStackEntry = rootNavHostController().findBackStackEntry(
                    route = RootRoute.InAppBrowserRoute,
                    includeSubTypes = true,
                )
                if (backStackEntry?.destination?.id == null) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .align(Alignment.BottomCenter)
                    ) {
                        val analyticsManager = currentAnalyticsManager()
                        val context = LocalContext.current
                        val preferenceStorage = LocalGlobalUiDependencies.current?.preferenceStorage
                        val preference = preferenceStorage?.appGuideShownFlow?.collectAsStateWithLifecycle(null)

                        // This is read from the nested controller's collected entry, so the bar
                        // follows tab navigation, not root navigation.
                        val destination = currentBackStackEntryValue?.destination
                        HomeBottomAppBar(
                            modifier = Modifier
                                .fillMaxWidth(1f),
                            destination = destination,
                            destinations = destinations,
                            onNavigateTo = remember(analyticsManager, preference, context, navController)
                            { { navData ->
                                    analyticsManager.trackEvent("bottom_nav_tap", emptyList(), bundleOf("tab" to context.getEnglishString(navData.title)))

                                    // The analytics event above sends the tab title resolved in
                                    // English, so the value stays the same whatever the app
                                    // language is. Popping to the start destination with
                                    // saveState, then restoreState, keeps one saved stack per tab
                                    // and returns to where the user left it. launchSingleTop stops
                                    // repeated taps from stacking copies of the same tab.
                                    navController.navigate(navData) {
                                        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                        restoreState = true
                                        launchSingleTop = true
                                    }
                                }
                            },
                            appGuideStateManager = appGuideStateManager,
                            appGuiderViewModel = appGuiderViewModel
                        )
                    }
                }
            }
        }
    }


    // Saved across recreation and reset whenever uri changes. Because it is cleared after a
    // successful navigation, a recreated screen restores null and does not open the same link
    // again.
    var deepLink by rememberSaveable(uri) { mutableStateOf(uri?.toString()) }

    // Keyed on uri, so a new uri retries while an unchanged one does not. When the graph cannot
    // handle the link, or navigation throws, deepLink is left as it was. The tab graph is set as the
    // Scaffold's content is measured, which may come after this effect starts: the link waits for
    // the graph's first entry, or it would be taken for one the graph can't handle and dropped.
    LaunchedEffect(navController, uri) {
        navController.currentBackStackEntryFlow.first()
        try {
            val deepLinkUri = deepLink?.toUri()
            if (deepLinkUri != null && navController.canHandleDeepLink(deepLinkUri)) {
                navController.navigate(deepLinkUri)
                // Cleared only after navigate returns; an unhandled link stays pending in state.
                deepLink = null
            }
        } catch (e: IllegalStateException) {
            // Only IllegalStateException is caught here; any other exception from navigation
            // propagates.
            e.printStackTrace()
        }
    }

    // This effect checks neither shouldShowAppGuider nor noAppGuideState. Any non-empty key list
    // asks the manager for its next anchor, including on the first composition.
    LaunchedEffect(appGuiderKeyList) {
        if (
            appGuiderKeyList.isNotEmpty()
        ) {
            appGuideStateManager.showNextAnchor()
        }
    }
}

// Resolves a string resource with the English locale, whatever the current app locale is.
fun Context.getEnglishString(@StringRes resId: Int): String {
    // Copies the configuration so the app's own Resources stay untouched, and
    // createConfigurationContext gives a separate Resources for English. With the app in another
    // language, the English value is returned, and standard resource lookup falls back to the
    // default value when no English one exists.
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(Locale.ENGLISH)
    return createConfigurationContext(configuration).resources.getString(resId)
}
