/*
 * Renders the discover tab. DiscoverScreen gets a Hilt view model, collects its section list and
 * filter list as lifecycle-aware state, starts the first fetch, and hands everything to
 * DiscoverScreenContent with an EventListener. The content shows a scaffold with a loading overlay
 * and a lazy list that picks what to draw from each section's displayType. Once data arrives, it
 * scrolls once to the requested section. A title-bar button sets a saveable flag that opens the
 * category filter dialog, and that dialog's confirm goes back to the view model through the
 * listener. FbCommunity draws the community card, and addBottomPadding gives every section the
 * same gap.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionFilterResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.discover.DiscoverItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.discover.DiscoverTypeResponse
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.BottomShadow
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.discover.component.CategoryFilterDialog
import com.evnorex.robi_airtel_super_app.ui.features.discover.component.BannerCardSection
import com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon.GoonGoonSection
import com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon.GoonGoonViewModel
import com.evnorex.robi_airtel_super_app.ui.features.discover.namaz.NamazTimeSection
import com.evnorex.robi_airtel_super_app.ui.features.discover.namaz.NamazTimeViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.NewsCardConfig
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.NewsSection
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleInAppBrowserBack
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting
import com.evnorex.robi_airtel_super_app.ui.ui_utils.location.rememberLocationPermissionState
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import androidx.core.os.bundleOf
import com.evnorex.robi_airtel_super_app.ui.theme.titleTextStyle
import kotlin.coroutines.cancellation.CancellationException

@Composable
fun DiscoverScreen(modifier: Modifier = Modifier, scrollTo: DiscoverScreenScrollTo) {
    // hiltViewModel ties the instance to the current ViewModelStoreOwner, so the fetched sections
    // survive recomposition and configuration changes.
    val viewModel: DiscoverViewModel = hiltViewModel()
    // Reading .value during composition makes this screen recompose on every emission, and
    // collection pauses while the lifecycle is below STARTED.
    val items = viewModel.discoverUiItems.collectAsStateWithLifecycle().value
    val filters = viewModel.filters.collectAsStateWithLifecycle().value
    // Both action consumers below write this one flag, so the overlay shows whichever of them
    // reported last. It uses plain remember, not rememberSaveable, so it starts as false again
    // after the activity is recreated.
    val isLoading = remember { mutableStateOf(false) }

    // This consumer is used only for the initial load. A separate consumer handles filter
    // confirmation, and both get the view model's scope.
    val initialFetchConsumer = autoUserActionConsumer(
        scope = viewModel.viewModelScope,
        onLoading = { isLoading.value = it }
    )
    val filterPreferenceContainer = autoUserActionConsumer(
        scope = viewModel.viewModelScope,
        onLoading = { isLoading.value = it }
    )

    // A Unit key runs this once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        initialFetchConsumer.bindAction { viewModel.getItems(false) }
    }

    // With no remember keys, the listener is built once and keeps the viewModel and
    // filterPreferenceContainer from the first composition. onClickFilterIcon does nothing here;
    // the dialog is opened by the navigation icon button in DiscoverScreenContent.
    val eventListener = remember {
        EventListener(
            onClickFilterIcon = {},
            onFilterCheckChanged = FilterUpdater(viewModel),
            onSelectAll = { viewModel.selectAllCategory() },
            onFilterConfirm = { filterPreferenceContainer.bindAction { viewModel.confirmFilterPreference() } },
        )
    }
    val navigator = currentNavHostController()

    // The back handler is registered only inside handleInAppBrowserBack's block, and it pops the
    // current nav stack, not the root one.
    handleInAppBrowserBack {
        BackHandler(onBack = { navigator.popBackStack() })
    }

    // A null filter list is replaced with an empty ImmutableList, so the dialog always receives a
    // list.
    DiscoverScreenContent(
        isLoading = isLoading.value,
        scrollTo = scrollTo,
        data = items,
        filters = filters ?: ImmutableList(emptyList()),
        listener = eventListener,
        modifier = modifier
    )
}

@Composable
fun DiscoverScreenContent(
    isLoading: Boolean,
    scrollTo: DiscoverScreenScrollTo,
    data: ImmutableList<SectionResponse<DiscoverItemResponse, DiscoverTypeResponse>>?,
    filters: ImmutableList<SectionFilterResponse>,
    listener: EventListener,
    modifier: Modifier = Modifier
) {
    // Controls whether the filter dialog is visible. rememberSaveable keeps an open dialog open
    // across recreation.
    val state = rememberSaveable { mutableStateOf(false) }
    // Each section view model is created once here, so every section of the same type shares one
    // instance. Both are nullable: NamazTimeSection receives the value as is, while the GoonGoon
    // branch passes goonGoonViewModel!!.
    val namazTimeViewModel: NamazTimeViewModel? = runUnlessInspecting { hiltViewModel<NamazTimeViewModel>() }
    val goonGoonViewModel: GoonGoonViewModel? = runUnlessInspecting { hiltViewModel<GoonGoonViewModel>() }

    val analytics = currentAnalyticsManager()

    // The permission state is hoisted to this level and handed to NamazTimeSection.
    val locationState = rememberLocationPermissionState()
    // The scroll effect at the end of this function uses the same list state.
    val lazyState = rememberLazyListState()
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = stringResource(R.string.discover),
                backgroundPainter = TopAppBars.backgroundPainter(),
                navigationIcon = {
                    IconButton(onClick = { state.value = true }, content = {})
                },
                actions = {}
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.exclude(WindowInsets.systemBars),
        content = { pad ->
            CenterProgressContainer(
                modifier = Modifier.fillMaxSize(),
                isLoading = isLoading,
                content = {
                    LazyColumn(
                        modifier = Modifier
                            .padding(pad)
                            .fillMaxSize(),
                        state = lazyState,
                        contentPadding = PaddingValues(bottom = 204.dp),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // A null data list leaves the column empty. Each section takes exactly one
                        // lazy item, even when its branch draws nothing, so a section's index in
                        // data.value equals its item index. Display types not listed here fall to
                        // else and render nothing.
                        data?.let { sections ->
                            items(sections.value) { section ->
                                when (section.displayType) {
                                    // The card height is the 180dp image plus 110dp for text,
                                    // 290dp in total. A null sectionName shows an empty title.
                                    DiscoverTypeResponse.News -> NewsSection(
                                        modifier = addBottomPadding(Modifier),
                                        title = section.sectionName ?: "",
                                        link = section.sectionLink,
                                        config = NewsCardConfig(
                                            width = 294.dp,
                                            height = 180.dp + 110.dp,
                                            imgHeight = 180.dp,
                                            maxDetailsLine = 2
                                        )
                                    )

                                    DiscoverTypeResponse.GoonGoon -> {
                                        // This is an unchecked `as` cast. A missing key gives
                                        // null, but a non-numeric value throws here. A numeric
                                        // value such as 5.0 later becomes 5 through toInt().
                                        val limit =
                                            section.options?.get("limit") as Number?

                                        val type = try {
                                            // Cancellation is rethrown so coroutine cancellation
                                            // still propagates. Any other failure is logged and
                                            // treated as a missing type, which becomes "" further
                                            // down.
                                            section.options?.get("type")?.toString()
                                        } catch (e: Exception) {
                                            if (e is CancellationException) throw e
                                            Logger
                                                .t("SAFELY_HANDLED")
                                                .d(e)
                                            null
                                        }

                                        // The chart id is required: when the key is missing, the
                                        // whole section draws nothing, but its list slot remains.
                                        val chartId =
                                            section.options?.get("chart_id")
                                                ?.toString()

                                        if (chartId != null) {
                                            // With no limit option, Int.MAX_VALUE is passed, which
                                            // leaves the section uncapped.
                                            GoonGoonSection(
                                                title = section.sectionName ?: "",
                                                link = section.sectionLink,
                                                type = type ?: "",
                                                chartId = chartId,
                                                limit = limit?.toInt() ?: Int.MAX_VALUE,
                                                modifier = addBottomPadding(Modifier),
                                                viewModel = goonGoonViewModel!!
                                            )
                                        }
                                    }

                                    DiscoverTypeResponse.Banner -> {
                                        // Banner links go through the root nav controller, so a
                                        // link can leave the tab's nested graph.
                                        val navController = rootNavHostController()
                                        val uriHandler = LocalUriHandler.current
                                        val context = LocalContext.current
                                        // Each banner click first sends one "what's_new" event to
                                        // four analytics providers, carrying the banner title and
                                        // the click time in epoch milliseconds. Then it opens the
                                        // banner link, if there is one, with the dark theme off.
                                        BannerCardSection(
                                            modifier = addBottomPadding(Modifier),
                                            data = section,
                                            onItemClick = { banner ->
                                                val bundle = bundleOf(
                                                    "item_clicks" to banner.title,
                                                    "start_date" to System.currentTimeMillis()
                                                )
                                                analytics.trackEvent(
                                                    event = "what's_new",
                                                    analytics = listOf(
                                                        AnalyticsType.CleverTap,
                                                        AnalyticsType.MoEngage,
                                                        AnalyticsType.Facebook,
                                                        AnalyticsType.TikTok
                                                    ),
                                                    data = bundle
                                                )
                                                banner.link?.handleLinkClick(
                                                    navController,
                                                    uriHandler,
                                                    context,
                                                    false
                                                )
                                            },
                                            contentPadding = PaddingValues(horizontal = 16.dp)
                                        )
                                    }

                                    DiscoverTypeResponse.NamazTiming -> {
                                        // The horizontal padding is applied before the bottom gap,
                                        // so this section is indented by 16dp on both sides and
                                        // still gets the shared 32dp spacing.
                                        NamazTimeSection(
                                            title = section.sectionName ?: "",
                                            link = section.sectionLink,
                                            modifier = addBottomPadding(
                                                Modifier.padding(horizontal = 16.dp)
                                            ),
                                            locationState = locationState,
                                            viewModel = namazTimeViewModel
                                        )
                                    }

                                    DiscoverTypeResponse.Community -> {
                                        // Only the section link is used; the community card's
                                        // title and text come from string resources.
                                        FbCommunity(
                                            sectionLink = section.sectionLink,
                                            modifier = addBottomPadding(
                                                Modifier.padding(horizontal = 16.dp)
                                            )
                                        )
                                    }

                                    else -> {}
                                }
                            }
                        }
                    }
                }
            )
        }
    )
    // Keyed on data, this effect runs again, and the previous run is cancelled, whenever a new
    // list instance arrives, so a refresh repeats the scroll. For example, with sections [Banner,
    // News, NamazTiming] and scrollTo Namaz, the target is 2.
    LaunchedEffect(data) {
        if (data == null) return@LaunchedEffect
        // indexOfFirst returns -1 when no section has the type, and takeIf turns that into null.
        // That null, like any other scrollTo value, ends the effect without scrolling.
        val targetIndex = when (scrollTo) {
            DiscoverScreenScrollTo.News -> {
                data.value.indexOfFirst {
                    it.displayType == DiscoverTypeResponse.News
                }.takeIf { it >= 0 }
            }

            DiscoverScreenScrollTo.Namaz -> {
                data.value.indexOfFirst {
                    it.displayType == DiscoverTypeResponse.NamazTiming
                }.takeIf { it >= 0 }
            }

            else -> null
        } ?: return@LaunchedEffect
        // Scroll failures are logged instead of propagated
        try {
            // scrollToItem is a suspending call. Only CancellationException is rethrown, so the
            // effect can still be cancelled when it is keyed again or leaves composition.
            lazyState.scrollToItem(targetIndex)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.t("SAFELY_HANDLED").d(e)
        }
    }

    // The dialog is placed outside the Scaffold and is always composed, while `visible` decides
    // whether it shows. Dismissing it clears the flag that the navigation icon set.
    CategoryFilterDialog(
        data = filters,
        visible = state.value,
        onDismiss = { state.value = false },
        eventListener = listener
    )
}

/**
 * Bottom padding is added after whatever modifiers the caller passed in, so each section keeps its
 * own padding and gains the same 32dp gap below.
 */
fun addBottomPadding(modifier: Modifier): Modifier {
    return modifier.padding(bottom = 32.dp)
}

/**
 * The card has two click targets that run the same link handling: the whole card, through a
 * debounced click, and the "join now" row, through a plain click with a button role. A tap on the
 * inner row is consumed there, so the outer handler does not also fire. A null link makes both
 * taps do nothing.
 */
@Composable
fun FbCommunity(
    sectionLink: Link?,
    modifier: Modifier
) {
    // These locals are read once here and captured by both click lambdas below.
    val navController = rootNavHostController()
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    // An empty title lambda leaves the container's title slot blank.
    TitledContainer(
        modifier = modifier,
        title = {},
    ) {
        BottomShadow(
            modifier = Modifier.debouncedClickable {
                sectionLink?.handleLinkClick(
                    navController = navController,
                    uriHandler = uriHandler,
                    context = context,
                    isDarkTheme = false
                )
            }
        ) {
            // The background is drawn before the padding, so the rounded 16dp fill covers the
            // padded area as well.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        outlineColor(),
                        shape = RoundedCornerShape(16.dp)
                    )
                    .padding(start = 15.dp, top = 21.dp, end = 14.dp, bottom = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                // A null content description marks the image as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(R.drawable.comm),
                    null,
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .size(50.dp)
                )

                Column(
                    verticalArrangement = Arrangement.Top
                ) {
                    // The heading uses the hint color rather than the default text color.
                    Text(
                        text = stringResource(R.string.join_our_fb_community),
                        style = MaterialTheme.titleTextStyle(),
                        color = hintColor()
                    )

                    Row(
                        modifier = Modifier.clickable(
                            onClick = {
                                sectionLink?.handleLinkClick(
                                    navController = navController,
                                    uriHandler = uriHandler,
                                    context = context,
                                    isDarkTheme = false
                                )
                            },
                            role = Role.Button
                        ),
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // The text and the icon use the same fixed color literal, so they do
                            // not follow the theme.
                            Text(
                                text = stringResource(R.string.join_now),
                                style = MaterialTheme.typography.textSmLight,
                                color = Color(0xFF1877F2)
                            )
                            Icon(
                                painter = painterResource(R.drawable.ic_forward_blue),
                                null,
                                tint = Color(0xFF1877F2)
                            )
                        }
                    }
                }
            }
        }
    }
}
