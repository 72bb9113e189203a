/*
 * Renders a nullable list of dashboard sections as one lazily scrolled column, choosing the
 * composable for each section from its display type. Navigation controller, URI handler, context
 * and theme are read once at the top of the composition and captured by every click lambda, which
 * hand a section or item link to handleLinkClick. Pack sections are drawn by the caller-supplied
 * composable, horizontal banners keep a per-item page index shared between the carousel and its
 * dot indicator, and display types not matched by the when render nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.components.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.axentec.CorporateItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardTypeResponse
import com.evnorex.robi_airtel_super_app.ui.components.DotIndicator
import com.evnorex.robi_airtel_super_app.ui.components.AutoTitledContainer
import com.evnorex.robi_airtel_super_app.ui.components.carousal.CarousalBanner
import com.evnorex.robi_airtel_super_app.ui.components.carousal.CarousalCard
import com.evnorex.robi_airtel_super_app.ui.components.carousal.CarousalItem
import com.evnorex.robi_airtel_super_app.ui.components.dashboard.model.SectionUIModel
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.AxentecB2bLandingBannerSection
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.quickLinks.CorporateQuickLinksSection
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.quickLinks.CorporateQuickLinksUIModel
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection.RobiShopSection
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_model.toImmutableList
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick

/**
 * sectionPadding is the vertical gap left below each drawn section, and horizontalPadding is the
 * side inset given to the banner and corporate containers; list order is kept as given.
 */
@Composable
fun SectionList(
    modifier: Modifier,
    sectionPadding: Dp = 24.dp,
    horizontalPadding: Dp = 16.dp,
    sections: List<SectionUIModel<CorporateItemResponse>>?,
    packsComposable: @Composable (SectionUIModel<CorporateItemResponse>) -> Unit
) {
    // These composition locals are read here, in composable scope, because the onClick lambdas
    // below are not composable and cannot read them themselves.
    val navController = currentNavHostController()
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    val isDarkTheme = isDarkTheme()
    // Remembered so the scroll position survives recomposition of this function.
    val lazyListState = rememberLazyListState()
    // A null list draws nothing at all, not even an empty LazyColumn.
    if (sections != null) {
        LazyColumn(
            modifier = modifier,
            state = lazyListState,
        ) {
            // No key is passed, so list items are identified by their position.
            itemsIndexed(sections) { _, item ->
                when (item.section.displayType) {
                    // Spacing for the shop section comes from its bottom padding rather than a
                    // trailing Spacer.
                    DashboardTypeResponse.SolutionProducts -> {
                        RobiShopSection(
                            modifier = Modifier.padding(bottom = sectionPadding),
                            sectionTitle = item.section.sectionName ?: "",
                            link = item.section.sectionLink,
                            onViewMoreClicked = {
                                item.section.sectionLink?.let {
                                    // Runs only when sectionLink is non-null; with a null link the
                                    // view-more click does nothing.
                                    it.handleLinkClick(navController, uriHandler, context, isDarkTheme)
                                }
                            }
                        )
                    }

                    // The caller owns the whole pack layout, including any gap below it, since
                    // this branch adds no Spacer.
                    DashboardTypeResponse.Packs -> packsComposable(item)

                    DashboardTypeResponse.HorizontalBanner -> {
                        // Returning from the item lambda skips the section entirely, so an empty
                        // banner takes no height, not even the trailing Spacer.
                        if (item.items.isNullOrEmpty()) return@itemsIndexed
                        // Starts at -1, so no dot is selected until the carousel first reports a
                        // page; the state is a plain remember inside the list item, so it resets
                        // when the item leaves composition.
                        val activeIndex = remember { mutableIntStateOf(-1) }
                        AutoTitledContainer(
                            modifier = Modifier,
                            title = item.section.sectionName.orEmpty(),
                            link = item.section.sectionLink,
                            padding = PaddingValues(horizontal = horizontalPadding),
                        ) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                // Each section item is cast to CarousalItem before being wrapped
                                // in the immutable list the carousel takes.
                                CarousalBanner(
                                    items = item.items.map { it as CarousalItem }.toImmutableList(),
                                    autoRotate = true,
                                    onCurrentItemUpdate = { index ->
                                        activeIndex.intValue = index
                                    },
                                    onClick = { carousalItem ->
                                        carousalItem.link?.let {
                                            it.handleLinkClick(navController, uriHandler, context, isDarkTheme)
                                        }
                                    }
                                )
                                // Dots appear only for two or more banners; with 3 items, 3 dots
                                // are drawn and the selected one follows the index from
                                // onCurrentItemUpdate.
                                if (item.items.size > 1) {
                                    Spacer(modifier = Modifier.height(16.dp))
                                    DotIndicator(
                                        numberOfDots = item.items.size,
                                        selectedIndex = activeIndex.intValue,
                                        activeDotColor = colorResource(R.color.blue_500),
                                        inactiveDotColor = colorResource(R.color.gray_300)
                                    )
                                }
                            }
                        }
                        // This fixed gap follows the container, so consecutive sections are spaced
                        // by sectionPadding.
                        Spacer(modifier = Modifier.height(sectionPadding))
                    }

                    DashboardTypeResponse.VerticalBanner -> {
                        // Same early skip as the horizontal banner: an empty or null item list
                        // leaves no trace in the column.
                        if (item.items.isNullOrEmpty()) return@itemsIndexed

                        AutoTitledContainer(
                            modifier = Modifier,
                            title = item.section.sectionName.orEmpty(),
                            link = item.section.sectionLink,
                            padding = PaddingValues(horizontal = horizontalPadding),
                        ) {
                            // Cards get the same link handling as the banner carousel, with no
                            // page indicator.
                            CarousalCard(
                                data = item.items?.map { it as CarousalItem }?.toImmutableList()
                                    ?: ImmutableList(emptyList()),
                                onClick = { carousalItem ->
                                    carousalItem.link?.let {
                                        it.handleLinkClick(navController, uriHandler, context, isDarkTheme)
                                    }
                                }
                            )
                        }
                        // Gives the vertical banner the same bottom gap as the horizontal one.
                        Spacer(modifier = Modifier.height(sectionPadding))
                    }

                    DashboardTypeResponse.AxentecQuickLinks -> {
                        // An empty quick-link list is skipped so the section and its gap are not
                        // shown.
                        if (item.items.isNullOrEmpty()) return@itemsIndexed
                        CorporateQuickLinksSection(
                            modifier = Modifier,
                            items = item.items?.map { it as CorporateQuickLinksUIModel }
                                ?.toImmutableList() ?: ImmutableList(emptyList())
                        )
                        // Trailing gap matching the other item-based sections.
                        Spacer(modifier = Modifier.height(sectionPadding))
                    }

                    DashboardTypeResponse.CorporateBanner -> {
                        item.items.toString()
                        // This banner is drawn from no section data; its side inset and bottom gap
                        // are both applied through the modifier instead of a separate Spacer.
                        AxentecB2bLandingBannerSection(
                            modifier = Modifier
                                .padding(horizontal = horizontalPadding)
                                .padding(bottom = sectionPadding)
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}
