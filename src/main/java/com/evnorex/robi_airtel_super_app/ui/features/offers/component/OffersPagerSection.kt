/*
 * Renders one pager page per offer tab and picks each page's content from the tab data the view
 * model emits for that page index. Each page combines its own tab flow with the shared
 * offersFromApi list to find its primary tab. That primary tab then selects custom content,
 * special offers, roaming offers or the shared offer list. While the auto consumer is loading, or
 * before the page's first emission, a placeholder shows instead. After the pager,
 * OfferTabPagerSyncer is given the pager state along with the primary tab list state and both
 * selected-id states.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.brand_ui.features.offers.OfferListComposable
import com.evnorex.robi_airtel_super_app.brand_ui.features.offers.OfferListPlaceholder
import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.discount_detail.component.EliteBadgeCard
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.permission.contactPermissionHandler
import com.evnorex.robi_airtel_super_app.ui.features.offers.NewSimOfferGate
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel
import com.evnorex.robi_airtel_super_app.ui.features.offers.SpecialOfferListComposable
import com.evnorex.robi_airtel_super_app.ui.features.offers.getPagerTabDataByIdxFlow
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem as OfferTab
import com.evnorex.robi_airtel_super_app.ui.features.offers.isRoamingTab
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingTabOfferListComposable
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingViewModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.rememberRoamingViewModel

/** Horizontal pager of offer pages, kept in sync with the offer tabs. */
@Composable
internal fun OffersPagerSection(
    modifier: Modifier,
    viewModel: OffersViewModel,
    pagerState: PagerState,
    isScrollEnable: State<Boolean>,
    selectedDataAutoConsumer: AutoUserActionConsumer<*>,
    primaryTabsWithCustomContents: HashSet<String?>,
    primaryTabCustomContent: @Composable (TabItem<List<Offer>>?, Boolean?) -> Unit,
    roamingViewModel: RoamingViewModel?,
    primaryTabSelectionState: LazyListState,
    subTabSelectedTabIdState: MutableState<String?>,
    parentSelectedTabIdState: MutableState<String?>,
) {
    // Reading the state here, outside the page lambda, recomposes the whole section whenever
    // scrolling is enabled or disabled, so userScrollEnabled always matches the current value.
    val pagerScroll = isScrollEnable.value
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        pageSpacing = 16.dp,
        userScrollEnabled = pagerScroll,
    ) { page ->
        val offerData =
            remember {
                // The pager keeps a separate composition for each page, so each page builds its
                // flow once and keeps it across recompositions rather than asking the view model
                // again.
                viewModel.getPagerTabDataByIdxFlow(page)
            }

        // Starts as null, which keeps the placeholder branch active until the page's flow emits
        // for the first time.
        val tab = offerData.collectAsStateWithLifecycle(initialValue = null)
        val offersFromApi = viewModel.offersFromApi.collectAsStateWithLifecycle()

        val innerTabDataHolder = remember {
            // Readers of this holder recompose only when the page's primary tab changes, not on
            // every emission of tab.
            derivedStateOf {
                // selectedTabIdx indexes into the API list, and getOrNull yields null when it is
                // out of range. For example, an index of 3 with only 2 tabs loaded gives null
                // instead of throwing.
                tab.value?.selectedTabIdx?.let { offersFromApi.value?.getOrNull(it) }
            }
        }

        // Only the request callback is used below, and only for the redeempoints tab.
        val (hasContactsPermission, requestContactsPermission) = contactPermissionHandler()

        val consumerInProgress = selectedDataAutoConsumer.loadingState.value
        // Content appears only when the consumer is idle and this page has emitted tab data;
        // either condition failing shows the placeholder.
        if (!consumerInProgress && tab.value != null) {
            val primaryTab = innerTabDataHolder.value

            //for custom tab pages
            if (primaryTab?.tab in primaryTabsWithCustomContents) {
                // The pager's scroll-in-progress flag is passed so custom content can react while
                // the user is swiping between pages.
                primaryTabCustomContent(
                    primaryTab,
                    pagerState.isScrollInProgress
                )
            } else {
                //special offer pages
                if (tab.value?.subTabId == "specialoffer") {
                    SpecialOfferListComposable(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .padding(horizontal = 16.dp),
                        parentTab = innerTabDataHolder.value ?: OfferTab<Any>(),
                        viewModel = viewModel,
                        roamingViewModel = roamingViewModel ?: rememberRoamingViewModel(),
                        selectedIndex = page
                    )
                }
                //roaming offer list
                else if (innerTabDataHolder.value.isRoamingTab()) {
                    // The roaming view model is created here only when the caller did not supply
                    // one.
                    val resolvedRoamingViewModel = roamingViewModel ?: rememberRoamingViewModel()

                    RoamingTabOfferListComposable(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .padding(horizontal = 16.dp),
                        tabItem = innerTabDataHolder.value ?: OfferTab<Any>(),
                        viewModel = viewModel,
                        roamingOfferScreenViewModel = resolvedRoamingViewModel,
                        selectedTabIndex = page
                    )
                }
                //offers list shared composable
                else {
                    // This is the default path for every tab that is not custom, special-offer or
                    // roaming. The header lambda adds the gate or the elite card above the list.
                    OfferListComposable(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .padding(horizontal = 16.dp),
                        tab = innerTabDataHolder.value ?: OfferTab<Any>(),
                        roamingViewModel = roamingViewModel ?: rememberRoamingViewModel(),
                        offersViewModel = viewModel,
                        tabIndex = page,
                        header = {
                            val analyticsManager = currentAnalyticsManager()
                            val shouldShowEliteCardRemember =
                                rememberSaveable { mutableStateOf(true) }

                            val eliteOffersSelectedTab =
                                tab.value
                                    ?.primaryTabId == "eliteoffers"

                            if (!eliteOffersSelectedTab &&
                                innerTabDataHolder.value?.tab != "redeempoints"
                            ) {
                                // The new-SIM gate appears for ordinary tabs. The elite branch
                                // covers both the eliteoffers primary tab and the redeempoints
                                // tab.
                                NewSimOfferGate(
                                    customItem = null,
                                    offersData = tab.value,
                                )
                            } else {
                                // Keyed on Unit, this effect runs once each time the elite branch
                                // enters composition, not on every recomposition.
                                LaunchedEffect(Unit) {
                                    if (innerTabDataHolder.value?.tab == "redeempoints") {
                                        // The contacts permission is requested only on the
                                        // redeempoints tab, even though eliteoffers pages also
                                        // reach this effect.
                                        requestContactsPermission()
                                    }
                                    // The bundle carries a fixed item_clicks value alongside a
                                    // start_date pair, and it is sent with the view event below.
                                    val eventData =
                                        androidx.core.os.bundleOf(
                                            "item_clicks" to "Redeem Point",
                                            com.google.common.base.ThemeTextRoles.timestampPair("start_date"),
                                        )
                                    // The same view event is sent to four analytics providers in a
                                    // single call.
                                    analyticsManager.trackEvent(
                                        "view",
                                        listOf(
                                            AnalyticsType.CleverTap,
                                            AnalyticsType.MoEngage,
                                            AnalyticsType.Facebook,
                                            AnalyticsType.TikTok,
                                        ),
                                        eventData,
                                    )
                                }
                                AnimatedVisibility(
                                    visible = shouldShowEliteCardRemember.value,
                                ) {
                                    // Closing the card sets the saved flag to false, and
                                    // AnimatedVisibility then animates the card out.
                                    EliteBadgeCard(
                                        modifier = Modifier.padding(top = 16.dp),
                                        onClose = {
                                            shouldShowEliteCardRemember.value = false
                                        },
                                    )
                                }
                            }
                        },
                    )
                }
            }
        } else {
            // placeholder while loading
            OfferListPlaceholder(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
            )
        }

        // Keyed on the page index, this logs once per page composition. Because currentPage and
        // targetPage are read when the effect starts, they can differ from the page being
        // composed.
        LaunchedEffect(page) {
            val currentPageTabList = page
            val parentTab = pagerState.currentPage
            val subTab = pagerState.targetPage
            logMessage("CURRENT HORIZONTAL PAGER PAGE: $currentPageTabList $parentTab $subTab", "ID_MATCH_2")
        }
    }

    // This is placed outside the pager, so it is composed once for the section and not once per
    // page.
    OfferTabPagerSyncer(
        pagerState = pagerState,
        primaryTabScrollState = primaryTabSelectionState,
        subTabSelectedTabIdState = subTabSelectedTabIdState,
        primaryTabSelectedTabIdState = parentSelectedTabIdState,
        viewModel = viewModel,
    )
}
