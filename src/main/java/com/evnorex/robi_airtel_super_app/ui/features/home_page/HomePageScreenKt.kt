/*
 * Builds the home screen by gathering activity-scoped and Hilt view models, collecting their flows
 * as Compose state, and passing them to a Scaffold whose top bar is HomeTopBar and whose body is
 * HomePageContent, with a pull-to-refresh indicator drawn over it. On entry, effects refresh the
 * CSO and balance data and load auto-pay alerts, and a pull gesture refreshes the CSO and profile
 * data. Other effects request phone and location permissions, record network info once all are
 * granted, and react to app-guide state changes. Referral acknowledgement and the gift-claim
 * dialog are composed alongside, and a rating dialog then an offer popup follow the tour when
 * shouldShowGuide is true.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.evnorex.robi_airtel_super_app.brand_ui.theme.onPrimaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.HomeActivity
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideState
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager
import com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet.LocalBottomSheetStateHandler
import com.evnorex.robi_airtel_super_app.ui.features.campaign.CampaignPopupViewModel
import com.evnorex.robi_airtel_super_app.ui.features.discover.namaz.NamazTimeViewModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.HomeBalanceViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.HomeAppGuiderViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.GiftClaimedDialog
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.EliteViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.NewsViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.PYMLViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.HomeProfileViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers.TrendingOfferViewModel
import com.evnorex.robi_airtel_super_app.ui.features.rating.RatingDialog
import com.evnorex.robi_airtel_super_app.ui.features.rating.ReviewViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.location.rememberLocationPermissionState
import com.evnorex.robi_airtel_super_app.ui.viewmodels.DynamicLinkReferralViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The shouldShowGuide flag gates the rating-then-offer sequence near the end, and appGuideGroupId
 * names the anchor group hidden whenever the guide state or the sections change.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun HomePageScreen(
    modifier: Modifier,
    homeViewModel: HomeViewModel,
    appGuideStateManager: AppGuideStateManager,
    shouldShowGuide: Boolean,
    appGuideGroupId: String,
    appGuiderViewModel: HomeAppGuiderViewModel
) {

    // Activity-scoped view models; not available in inspection mode or outside a ComponentActivity
    val loginViewModel: LoginViewModel? =
        if (LocalInspectionMode.current) null
        else (findActivity() as? ComponentActivity)?.let { viewModel<LoginViewModel>(viewModelStoreOwner = it) }
    val themeViewModel: ThemeViewModel? =
        if (LocalInspectionMode.current) null
        else (findActivity() as? ComponentActivity)?.let { viewModel<ThemeViewModel>(viewModelStoreOwner = it) }
    val easyPlanViewModel: EasyPlanViewModel? =
        if (LocalInspectionMode.current) null
        else (findActivity() as? ComponentActivity)?.let { viewModel<EasyPlanViewModel>(viewModelStoreOwner = it) }
    // These come from hiltViewModel, so they are scoped to the current LocalViewModelStoreOwner
    // rather than explicitly to the activity like the nullable ones above.
    val homeBalanceViewModel = hiltViewModel<HomeBalanceViewModel>()
    val homeProfileViewModel = hiltViewModel<HomeProfileViewModel>()
    val csoViewModel = hiltViewModel<CsoViewModel>()
    val pymlViewModel = hiltViewModel<PYMLViewModel>()
    val eliteViewModel = hiltViewModel<EliteViewModel>()
    val newsViewModel = hiltViewModel<NewsViewModel>()
    val trendingOfferViewModel = hiltViewModel<TrendingOfferViewModel>()
    val namazTimeViewModel = hiltViewModel<NamazTimeViewModel>()
    val campaignPopupViewModel: CampaignPopupViewModel? =
        if (LocalInspectionMode.current) null
        else (findActivity() as? ComponentActivity)?.let { viewModel<CampaignPopupViewModel>(viewModelStoreOwner = it) }

    val navController = rootNavHostController()
    val analyticsManager = currentAnalyticsManager()

    // The sections list is read both as an emptiness check before scrolling and as a key that
    // re-runs the guide-anchor effect further down.
    val uiState = homeViewModel.sections.collectAsStateWithLifecycle()
    val bottomSheetHandler = LocalBottomSheetStateHandler.current
    // These stay null in inspection mode or when no ComponentActivity is found, so every later use
    // goes through a safe call.
    val loginState = loginViewModel?.loginSessionFlow?.collectAsStateWithLifecycle()
    val userTypeState = loginViewModel?.preferencesFlow?.collectAsStateWithLifecycle()
    val backgroundHeader = themeViewModel?.backgroundHeader?.collectAsStateWithLifecycle()
    // One flag drives both HomePageContent and the overlaid indicator, so the two always agree on
    // whether a refresh is showing.
    val isRefreshing = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val pullToRefreshState = rememberPullToRefreshState()
    val refreshKey = remember { mutableLongStateOf(0L) }

    // The lambda is remembered with no keys and is created once, but it reads the State holders at
    // call time, so it always sees current values. The flag goes true, the CSO refresh and the
    // profile refresh(true) are called, and animateToHidden suspends until the indicator has
    // collapsed. Only then is the flag cleared, so the spinner does not vanish before its hide
    // animation ends.
    val onRefreshOthers: () -> Unit = remember {
        {
            coroutineScope.launch {
                isRefreshing.value = true
                refreshKey.value = System.currentTimeMillis()
                csoViewModel.refresh()
                homeProfileViewModel.refresh(true)
                pullToRefreshState.animateToHidden()
                isRefreshing.value = false
            }
        }
    }

    // Keyed on Unit, this runs once each time the screen enters composition, not on recomposition.
    // The balance refresh gets false here, while the pull-to-refresh path refreshes the profile
    // with true and does not touch the balance.
    LaunchedEffect(Unit) {
        with(csoViewModel) {
            refresh()
        }
        with(homeBalanceViewModel) {
            refresh(false)
        }
    }

    //LocationPermission State
    val locationState = rememberLocationPermissionState()

    val rootScrollState = rememberLazyListState()
    // True only while item 0 is the first visible item, whatever its pixel offset; index 0
    // scrolled down by 300 px still counts as at the top.
    var isRootAtTop by remember { mutableStateOf(true) }

    // snapshotFlow emits only when the boolean actually changes, so scrolling inside the same item
    // does not rewrite isRootAtTop.
    LaunchedEffect(rootScrollState) {
        snapshotFlow { rootScrollState.firstVisibleItemIndex == 0 }.collect { isRootAtTop = it }
    }

    // A second scope handed to the content, separate from the one used for refresh; both are
    // cancelled when this composable leaves composition.
    val contentScope = rememberCoroutineScope()

    // Like the startup refresh, this runs once per entry into composition.
    LaunchedEffect(key1 = Unit) {
        homeProfileViewModel.loadAutoPayAlerts()
    }
    val profileState = homeProfileViewModel.uiStateFlow.collectAsStateWithLifecycle()


    val multiplePermissionsState = rememberMultiplePermissionsState(
        listOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
    )

    // derivedStateOf makes readers recompose only when the combined granted flag flips, not on
    // every change to an individual permission.
    val allPermissionsGranted = remember { derivedStateOf { multiplePermissionsState.allPermissionsGranted } }
    LaunchedEffect(allPermissionsGranted.value) {
        // Runs on first composition and again on each flip, passing whether all three requested
        // permissions are currently granted.
        // The network details can be read only once every permission is granted.
        if (allPermissionsGranted.value) homeViewModel.recordNetworkInfo()
    }

    // Acts on the home list once the guide finishes
    val guideState by appGuideStateManager.appGuideState.collectAsStateWithLifecycle()
    // The effect restarts on each guide-state change, and once the guide reaches NoAppGuide it
    // jumps to the top. The sections are read but are not a key, so if they are still empty at
    // that moment the scroll is skipped and is not retried when they arrive.
    LaunchedEffect(guideState, rootScrollState) {
        if (guideState == AppGuideState.NoAppGuide && uiState.value.isNotEmpty()) {
            rootScrollState.scrollToItem(0)
        }
    }

    // The Box lets the refresh indicator overlay the Scaffold, aligned to its top centre.
    Box(Modifier) {

        // The union of the default insets and the system bars makes the content padding at least
        // as large as the system bars on every edge.
        Scaffold(
            modifier = modifier,
            topBar = {
                HomeTopBar(
                    loginState = loginState?.value,
                    userTypeState = userTypeState,
                    homeProfileViewModel = homeProfileViewModel,
                    navController = navController,
                    appGuideStateManager = appGuideStateManager
                )
            },
            contentWindowInsets = ScaffoldDefaults.contentWindowInsets.union(WindowInsets.systemBars),
            content = { paddingValues ->
                HomePageContent(
                    paddingValues = paddingValues,
                    pullToRefreshState = pullToRefreshState,
                    isRefreshing = isRefreshing.value,
                    onRefresh = onRefreshOthers,
                    rootScrollState = rootScrollState,
                    userTypeState = userTypeState,
                    profileState = profileState,
                    coroutineScope = contentScope,
                    homeProfileViewModel = homeProfileViewModel,
                    homeBalanceViewModel = homeBalanceViewModel,
                    csoViewModel = csoViewModel,
                    appGuideStateManager = appGuideStateManager,
                    appGuiderViewModel = appGuiderViewModel,
                    sections = uiState,
                    trendingOfferViewModel = trendingOfferViewModel,
                    pymlViewModel = pymlViewModel,
                    locationState = locationState,
                    namazTimeViewModel = namazTimeViewModel,
                    eliteViewModel = eliteViewModel,
                    newsViewModel = newsViewModel,
                    modifier = modifier,
                    analyticsManager = analyticsManager,
                    navController = navController,
                    isRootAtTop = isRootAtTop
                )
            },
        )

        // The indicator shares the same state object and flag as the content, so the gesture in
        // the list and this spinner stay in step.
        PullToRefreshDefaults.Indicator(
            modifier = Modifier.align(Alignment.TopCenter),
            state = pullToRefreshState,
            isRefreshing = isRefreshing.value,
            color = onPrimaryColor(),
            containerColor = primaryColor()
        )
    }

    val appGuideState = appGuideStateManager.appGuideState.collectAsStateWithLifecycle()

    // Any change in the group id, the guide state or the sections list re-hides the anchors of
    // that group.
    LaunchedEffect(key1 = appGuideGroupId, key2 = appGuideState.value, key3 = uiState.value) {
        appGuideStateManager.hideGuideAnchor(appGuideGroupId)
    }

    // The showRatingAfterTour state lives only inside this branch; if shouldShowGuide turns false
    // it is forgotten and restarts as false.
    if (shouldShowGuide) {
        val showRatingAfterTour = remember { mutableStateOf(false) }
        ratingDialog(
            appGuideStateManager,
            onTourFinished = {
                showRatingAfterTour.value = true
            }
        )
        //Show Offer popUp after Tour has finished.
        if (showRatingAfterTour.value) {
            OfferPopUp(appGuideStateManager)
        }
    }


    // Both values are null when the host activity is not a HomeActivity, and the effect key below
    // is then null.
    val permissionFlow = (findActivity() as? HomeActivity)?.permissionFlow
    val permissionOk = permissionFlow?.collectAsStateWithLifecycle()
    // The permission request is launched on first composition and again whenever the guide state
    // or the activity's permission value changes, without first checking whether the permissions
    // are already granted.
    LaunchedEffect(key1 = appGuideState.value, key2 = permissionOk?.value) {
        multiplePermissionsState.launchMultiplePermissionRequest()
    }

    AcknowledgeAppReferral()

    giftClaimPopup(csoViewModel)
}

/**
 * The handler is nullable, so the safe call makes this a no-op when no bottom-sheet handler is
 * provided. The popup is requested again each time the handler or the guide state changes.
 */
@Composable
fun OfferPopUp(appGuideManager: AppGuideStateManager) {
    val bottomSheetHandler = LocalBottomSheetStateHandler.current
    val appGuideState by appGuideManager.appGuideState.collectAsStateWithLifecycle()

    LaunchedEffect(key1 = bottomSheetHandler, key2 = appGuideState) {
        bottomSheetHandler?.showOfferPopUp()
    }
}

/**
 * The dialog stays composed for as long as claimPopupFlow holds a non-null response. On dismiss,
 * the experience API is called before the CSO view model is told the popup was dismissed.
 */
@Composable
fun giftClaimPopup(csoViewModel: CsoViewModel) {
    val claimPopupResponse by csoViewModel.claimPopupFlow.collectAsStateWithLifecycle()
    val reviewViewModel = hiltViewModel<ReviewViewModel>()

    claimPopupResponse?.let { response ->
        GiftClaimedDialog(
            onDismiss = {
                reviewViewModel.callExperienceApi()
                csoViewModel.onDismissClaimPopup()
            },
            data = response
        )
    }
}

/**
 * The third RatingDialog argument is an empty lambda, so only the tour-finished callback has an
 * effect here.
 */
@Composable
fun ratingDialog(appGuideManager: AppGuideStateManager, onTourFinished: () -> Unit) {
    RatingDialog(
        appGuideManager,
        onTourFinished,
        {}
    )
}

/**
 * The initial value is null, so nothing is acknowledged until the flow emits a stored referrer.
 */
@Composable
fun AcknowledgeAppReferral() {
    val dynamicLinkReferralViewModel: DynamicLinkReferralViewModel = hiltViewModel()

    // Observe the stored referrer
    val referrerMb by dynamicLinkReferralViewModel.referrerFlow.collectAsStateWithLifecycle(initialValue = null)

    // When referrerMb value is emitted (not null), call acknowledge
    LaunchedEffect(referrerMb) {
        // The effect re-runs for each distinct referrer value, and a null emission is ignored.
        referrerMb?.let { dynamicLinkReferralViewModel.acknowledgeReferral(it) }
    }
}
