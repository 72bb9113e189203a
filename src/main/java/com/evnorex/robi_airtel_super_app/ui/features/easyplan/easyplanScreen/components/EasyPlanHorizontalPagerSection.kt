/*
 * Shows the Easy Plan offers as a horizontal pager of cards, with a shimmer skeleton while loading
 * and a slide-in activation badge on cards whose deal is active. EasyPlanHorizontalPagerSection
 * gets an activity-scoped EasyPlanViewModel and starts EasyPlanPackagesLoader once through an
 * autoUserActionConsumer. It then filters the loaded flow against the offers the user skipped and
 * passes the collected list to EasyPlanPackagePager. The pager scrolls to the first activated
 * offer and draws an OfferCard per page. In Compose previews, or when no ComponentActivity is
 * reachable, EasyPlanPreview is drawn instead with one mock offer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.components

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryDarkColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.LottieAnimationOrImage
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanOfferUiModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.menuShimmerColor
import com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links.HorizontalPagerWithIndicator
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanPackagesLoader
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.FilterOffersFlow
import com.evnorex.robi_airtel_super_app.ui.theme.themed
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shimmerEffect
import gradientBrush
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow

/**
 * Shows the activated-deal badge: after a short delay a themed surface slides in from the left,
 * with a Lottie animation drawn over its start edge.
 */
@Composable
fun DealActivatedButton(modifier: Modifier = Modifier) {
    // State: initially false, flips true after 450ms
    var isVisible by remember { mutableStateOf(false) }

    // Runs once per entry into composition, so the 450ms wait before the slide starts happens only
    // once.
    LaunchedEffect(Unit) {
        delay(450)
        isVisible = true
    }

    // Children stack at CenterStart, and the Lottie animation comes last, so it is drawn on top of
    // the sliding surface.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        // Invisible, only takes up space
        PlaceholderSurface(modifier = Modifier.padding(start = 24.dp).alpha(0f))

        // Button area
        Row {
            // Once visible, this 24dp spacer lines the sliding surface up with the 24dp start
            // padding of the hidden placeholder above, so the shown surface sits exactly where the
            // invisible one reserved space.
            if (isVisible) Spacer(modifier = Modifier.width(24.dp))
            // initialOffsetX of -it starts the content one full width to its left, so it slides in
            // from outside its slot over 500ms.
            AnimatedVisibility(
                visible = isVisible,
                modifier = modifier,
                enter = slideInHorizontally(
                    animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing),
                    initialOffsetX = { -it }
                )
            ) {
                PlaceholderSurface()
            }
        }

        // Lottie animation
        LottieAnimationOrImage(
            Modifier
                .size(48.dp),
            R.raw.buy_success,
            1
        )
    }
}


/**
 * Draws a rounded 12dp surface in robi_green passed through themed with primaryDarkColor. It is
 * used both as the visible badge and as the invisible space reserver.
 */
@Composable
fun PlaceholderSurface(modifier: Modifier = Modifier) {

    Row(modifier = modifier) {
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = colorResource(R.color.robi_green)
                .themed(primaryDarkColor())
        ) {

        }
    }
}

/**
 * Entry point for the Easy Plan section: picks the ViewModel, starts the load, and switches
 * between the skeleton and the offer pager.
 */
@Composable
fun EasyPlanHorizontalPagerSection(modifier: Modifier = Modifier) {

    // Returns before any ViewModel lookup so the layout preview never needs an Activity.
    if (isInspectionMode()) {
        EasyPlanPreview()
        return
    }

    // This will be our ViewModel instance
    var viewModel: EasyPlanViewModel? = null

    // 2. Only try to create the ViewModel if we are running on a device AND we found the Activity
    if (!LocalInspectionMode.current) {
        // 1. Safe Activity Retrieval
        val activity: Activity? = findActivity()

        // Only a ComponentActivity is used as the owner, so the ViewModel is scoped to the
        // activity rather than to this composable.
        if (activity != null && activity is ComponentActivity) {
            val owner = activity as ViewModelStoreOwner
            // Uses the owner's default creation extras when it supplies them, so the default
            // factory gets what it needs to build the ViewModel.
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }

            viewModel = androidx.lifecycle.viewmodel.compose.viewModel(
                modelClass = EasyPlanViewModel::class,
                viewModelStoreOwner = owner,
                key = null,
                factory = null,
                extras = extras,
            )
        }
    }

    // 3. Fallback: If ViewModel is still null (e.g. no activity context), show Preview and stop.
    val screenViewModel = viewModel ?: run {
        // Just return a preview or empty so we don't crash
        EasyPlanPreview()
        // Returns from the whole composable, so nothing below runs without a ViewModel.
        return
    }

    // 4. Consumer that fetches the packages and tracks the loading state
    val consumer = autoUserActionConsumer<Flow<List<EasyPlanOfferUiModel>>>(
        scope = screenViewModel.viewModelScope,
    )

    // Track which offers have been skipped with "Maybe Later"
    var maybeLaterOffers by rememberSaveable { mutableStateOf(hashSetOf<String>()) }

    // The filtered flow is rebuilt only when the loaded flow or the skipped set changes. Each
    // skipped entry is an offer hashCode stored as a decimal string, and toInt turns it back into
    // the same Int, for example "-12345" becomes -12345.
    val offersFlow = remember(consumer.state.value, maybeLaterOffers) {
        consumer.state.value?.let { offers ->
            FilterOffersFlow(offers, maybeLaterOffers.mapTo(HashSet()) { it.toInt() })
        }
    }

    // Stays null until the consumer holds a flow; after that, the state is null until the first
    // emission, and collection pauses while the lifecycle is below STARTED.
    val state = offersFlow?.collectAsStateWithLifecycle(null)

    // While loading, the skeleton always wins, even if earlier data is present. After loading,
    // nothing is drawn until the flow has emitted.
    Box(modifier = modifier) {
        if (consumer.loadingState.value) {
            PagerSkeleton(modifier = Modifier.fillMaxWidth())
        } else {
            // AnimatedVisibility hides the pager when filtering leaves an empty list, so a list
            // that becomes empty animates out instead of leaving an empty pager.
            state?.value?.let { packages ->
                AnimatedVisibility(visible = packages.isNotEmpty()) {
                    // A new HashSet is built on each skip, so the state gets a different value and
                    // recomposes; adding to the existing set in place would not notify it.
                    // rememberSaveable can keep the set across recreation because HashSet is
                    // Serializable.
                    EasyPlanPackagePager(
                        modifier = Modifier.fillMaxWidth(),
                        packages = packages,
                        onPackGetClick = { pkg ->
                            screenViewModel.setOfferAsCombination(pkg.offer)
                        },
                        onMaybeLater = { pkg ->
                            maybeLaterOffers = HashSet(maybeLaterOffers + pkg.offer.hashCode().toString())
                        }
                    )
                }
            }
        }
    }

    // Keyed on Unit, so this runs once per composition entry. The null check skips reloading when
    // the consumer already holds a flow.
    LaunchedEffect(Unit) {
        if (consumer.state.value == null) {
            // Execute the logic inside the consumer to track loadingState
            consumer.bindAction {
                // The loader result becomes consumer.state, which feeds the remember block above,
                // while bindAction drives loadingState.
                EasyPlanPackagesLoader(screenViewModel).load()
            }
        }
    }

}

/**
 * Lays out the offer cards: one offer becomes a plain card, more offers become a pager with an
 * indicator.
 */
@Composable
fun EasyPlanPackagePager(
    modifier: Modifier,
    packages: List<EasyPlanOfferUiModel>,
    onPackGetClick: (EasyPlanOfferUiModel) -> Unit = {},
    onMaybeLater: (EasyPlanOfferUiModel) -> Unit = {}
) {
    // The page count is read through a lambda, so the pager follows a changed packages list
    // without a new state.
    val state = rememberPagerState(pageCount = { packages.size })

    // Jump to the first package whose deal is activated
    LaunchedEffect(packages) {
        // Reruns whenever packages changes. For offers [A inactive, B active, C active] it scrolls
        // to page 1; when none is active, indexOfFirst gives -1 and the effect returns without
        // scrolling.
        state.scrollToPage(
            page = packages.indexOfFirst { it.isDealsActivated }.takeIf { it != -1 }
                ?: return@LaunchedEffect,
        )
    }

    // The single-offer branch skips the pager and its indicator, although the pager state above is
    // still created.
    if (packages.size == 1) {
        Box(modifier = modifier) {
            OfferCard(packages.first(), onMaybeLater, onPackGetClick)
        }
    } else {
        HorizontalPagerWithIndicator(
            state,
            packages,
            modifier,
            primaryColor(),
            pageSpacing = 12.dp,
        ) { offer ->
            OfferCard(offer, onMaybeLater, onPackGetClick)
        }
    }

}

/**
 * Builds one mock offer with isDealsActivated set to true. It is shown in the IDE preview and as
 * the fallback above, and it goes down the single-card path with the activation badge.
 */
@Preview(showBackground = true)
@Composable
fun EasyPlanPreview() {
    val mockOffer = Offer(
        true,
        1024,
        null,
        50,
        100,
        emptyList(),
        123,
        null,
        false,
        456L,
        "Get 1GB data for just ₹50!",
        null,
        listOf("1GB data", "30 days validity"),
        "data_pack_1gb",
        null,
        null,
        "Demo Carrier",
        500,
        "Best Value",
        listOf("Terms and conditions apply."),
        1678886400L,
        "1GB Data Pack",
        null,
        0,
        null
    )

    // A single-element list drives EasyPlanPackagePager into its single-card branch.
    val packages = listOf(
        EasyPlanOfferUiModel(offer = mockOffer, isDealsActivated = true)
    )

    EasyPlanPackagePager(
        modifier = Modifier.fillMaxWidth(),
        packages = packages
    )
}

/**
 * Loading placeholder with three fixed skeleton pages. The list 0, 1, 2 only sets how many pages
 * and indicator dots appear.
 */
@Composable
fun PagerSkeleton(modifier: Modifier = Modifier) {

    val state = rememberPagerState(pageCount = { 3 })

    // shimmerEffect is applied to the whole pager, so the cards and the indicator shimmer
    // together.
    HorizontalPagerWithIndicator(
        state,
        listOf(0, 1, 2),
        modifier.shimmerEffect(),
        primaryColor(),
        pageSpacing = 12.dp
    ) {
        OfferCardSkeleton()
    }
}

/**
 * Draws one offer card on a gradient background. An activated deal shows the badge, and any other
 * deal shows a select button that reports the card through onPackGetClick.
 */
@Composable
fun OfferCard(
    pkg: EasyPlanOfferUiModel,
    onMaybeLater: (EasyPlanOfferUiModel) -> Unit,
    onPackGetClick: (EasyPlanOfferUiModel) -> Unit,
    showMaybeLater: Boolean = pkg.isDealsActivated
) {
    // The same shape is used for the background and the border, so the border follows the rounded
    // corners.
    val shape = RoundedCornerShape(16.dp)

    Box(
        modifier = Modifier
            .background(
                brush = gradientBrush(),
                shape = shape
            )
            .border(
                width = 1.dp,
                color = colorResource(R.color.page_bg).themed(Color.Transparent),
                shape = shape
            )
            .fillMaxWidth()
    ) {

        // Activated cards use 16dp vertical padding and others 22dp, which evens out the height
        // difference between the badge and the button.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = if (showMaybeLater) 16.dp else 22.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null title renders as empty text rather than failing.
            Text(
                text = pkg.offer.title ?: "",
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(16.dp))

            if (showMaybeLater) {
                DealActivatedButton()
            } else {
                OutlineButton(onClick = {
                    onPackGetClick(pkg)
                })
            }
        }
    }
}

/**
 * Mirrors the OfferCard layout with a fixed 150dp title bar and an inert button, so the skeleton
 * roughly matches a loaded card.
 */
@Composable
fun OfferCardSkeleton() {
    val shape = RoundedCornerShape(16.dp)

    Box(
        modifier = Modifier
            .background(
                brush = gradientBrush(),
                shape = shape
            )
            .fillMaxWidth()
    ) {

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // skeleton Title placeholder
            Box(
                modifier = Modifier
                    .width(150.dp)
                    .height(16.dp)
                    .align(Alignment.CenterHorizontally)
                    .background(
                        color = menuShimmerColor(),
                        shape = RoundedCornerShape(5.dp)
                    )
            )

            // The Row centers its child and spaces any children 24dp apart, which matters only if
            // more buttons are added.
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The empty click handler keeps the skeleton button visually real but inert.
                OutlineButton(onClick = {})
            }
        }
    }
}

/**
 * A pill-shaped white button showing the select-this-package label; all styling is fixed apart
 * from the outer modifier.
 */
@Composable
fun OutlineButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The shared 24dp shape is used for the background, the border and the clip.
    val shape = RoundedCornerShape(24.dp)

    // clip comes before clickable so the ripple stays inside the rounded shape. padding comes
    // after clickable so the padded area is tappable too, and defaultMinSize comes last so it sets
    // an 88dp minimum width for the content inside the padding.
    Box(
        modifier = modifier
            .background(
                color = Color.White,
                shape = shape
            )
            .border(
                width = 1.dp,
                color = colorResource(R.color.button_border).themed(Color.Transparent),
                shape = shape
            )
            .clip(shape)
            .clickable { onClick() }
            .padding(horizontal = 32.dp, vertical = 8.dp)
            .defaultMinSize(minWidth = 88.dp)
    ) {
        // The 0.5dp vertical padding slightly raises the button height around the label.
        Text(
            text = stringResource(id = R.string.select_this_package),
            modifier = Modifier
                .padding(vertical = 0.5.dp)
                .align(Alignment.Center),
            style = MaterialTheme.typography.labelLarge,
            color = colorResource(R.color.text_secondary)
        )
    }
}
