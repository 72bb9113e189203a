/*
 * Builds the elite landing screen. `EliteLanding` gets its ViewModel through Hilt, collects six
 * ViewModel flows as lifecycle-aware state, starts the data loads once, and holds the selected
 * loyalty title locally. It passes all of this to the stateless `EliteLandingContent`, which adds
 * each section to a lazy list only when its data is non-null. Tapping a loyalty item sends its
 * title back up, and that title picks which benefits group is shown. A keyed effect scrolls to the
 * benefits section when `selectedTab` is "benefits".
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component.BenefitsSection
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component.InstantUpgradeSection
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component.LoyaltyProgressSection
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component.ProfileHeader
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component.QuickLinkSection
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.BenefitUiModel
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.EasyScoreUiModel
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.LoyaltyProgressUiData
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.ProfileHeaderUiModel
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.QuickLinkUiModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import java.util.concurrent.CancellationException

/**
 * Applies the shared 16dp side inset so every section lines up with the same horizontal margins.
 */
fun Modifier.applyScreenPadding(): Modifier {
    return padding(horizontal = 16.dp)
}

@Composable
fun EliteLanding(
    modifier: Modifier, selectedTab: String, subtitle: String
) {
    // `hiltViewModel()` returns the ViewModel scoped to the nearest ViewModelStoreOwner, so it and
    // its flows outlive recompositions.
    val viewModel: EliteLandingViewModel = hiltViewModel()
    // Collection pauses while the lifecycle is below STARTED. A null value here hides the matching
    // section in the content.
    val profileHeader by viewModel.profileHeaderFlow.collectAsStateWithLifecycle()
    val benefits by viewModel.benefits.collectAsStateWithLifecycle()
    val quickLinks by viewModel.menuCardsFlow.collectAsStateWithLifecycle()
    val easyScore by viewModel.easyScoreFlow.collectAsStateWithLifecycle()
    val instantUpgrade by viewModel.offerPacksFlow.collectAsStateWithLifecycle()
    val loyalty by viewModel.loyaltyProgressFlow.collectAsStateWithLifecycle()

    // The consumer is given `viewModelScope`, so any work it launches belongs to the ViewModel
    // rather than to this composition.
    val statusConsumer = autoUserActionConsumer(scope = viewModel.viewModelScope)

    // Keyed on `Unit`, so this runs once when the screen enters composition, not on each
    // recomposition. `getOfferPacks` is called directly, while the status, category and menu-card
    // loads go through the consumer's bound action.
    LaunchedEffect(Unit) {
        viewModel.getOfferPacks()
        statusConsumer.bindAction {
            viewModel.getStatus()
            viewModel.getCategory()
            viewModel.getMenuCards()
        }
    }

    // Starts at the loyalty entry whose position is given by the first entry's completed index
    val selectedQuickLinkCardTitle = remember(loyalty) { mutableStateOf(
        loyalty?.value?.getOrNull(loyalty?.value?.firstOrNull()?.completedIndex ?: 0)?.title.orEmpty()
    ) }

    // The selected title is remembered per `loyalty` value, so a new loyalty list resets it. For
    // example, entries [A(completedIndex=2), B, C] select C's title. An out-of-range index or a
    // null list gives an empty title.
    EliteLandingContent(
        scrollTo = selectedTab,
        selectedTitle = selectedQuickLinkCardTitle.value,
        profileHeader = profileHeader,
        quickLinks = quickLinks,
        benefits = benefits,
        loyaltyProgress = loyalty,
        easyScore = easyScore,
        instantUpgrade = instantUpgrade,
        modifier = modifier, onItemClick = {
            selectedQuickLinkCardTitle.value = it
        }
    )
}

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun EliteLandingContent(
    scrollTo: String,
    selectedTitle: String,
    profileHeader: ProfileHeaderUiModel?,
    quickLinks: ImmutableList<QuickLinkUiModel>?,
    benefits: ImmutableList<Pair<String, ImmutableList<BenefitUiModel>>>?,
    loyaltyProgress: ImmutableList<LoyaltyProgressUiData>?,
    easyScore: EasyScoreUiModel?,
    instantUpgrade: ImmutableList<PackData>?,
    onItemClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Hoisted so the scroll effect at the end of this function can drive the same list.
    val listState = androidx.compose.foundation.lazy.rememberLazyListState()

    // The Scaffold's padding is applied to the LazyColumn so the list starts below the top app
    // bar.
    Scaffold(
        modifier = modifier, topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.robi_elite_title),
                        style = MaterialTheme.typography.titleLarge
                    )
                },
            )
        }) { pad ->

        LazyColumn(
            modifier = Modifier
                .padding(pad)
                .fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(top = 8.dp)
        ) {
            // Sections keep a fixed order: header, quick links, loyalty, upgrade, benefits. Each
            // is appended only when its data has arrived.
            if (profileHeader != null) {
                item {
                    ProfileHeader(
                        profileHeader, modifier = Modifier.applyScreenPadding()
                    )
                }
            }

            if (quickLinks != null) {
                item {
                    // The spacer sits inside the item, so the gap appears and disappears together
                    // with its section.
                    Spacer(modifier = Modifier.size(20.dp))
                    // Both fades are null, so only position changes animate, over 500ms, when
                    // sections load and push this one.
                    QuickLinkSection(
                        quickLinks, modifier = Modifier
                            .animateItem(
                                fadeInSpec = null,
                                fadeOutSpec = null,
                                placementSpec = tween(durationMillis = 500)
                            )
                            .applyScreenPadding()
                    )
                }
            }

            if (loyaltyProgress != null) {
                item {
                    Spacer(modifier = Modifier.size(20.dp))
                    // A click forwards only the item's title. `EliteLanding` stores it, and the
                    // benefits section below then re-filters on it.
                    LoyaltyProgressSection(loyaltyProgress, modifier = Modifier
                        .animateItem(
                            fadeInSpec = null,
                            fadeOutSpec = null,
                            placementSpec = tween(durationMillis = 500)
                        )
                        .applyScreenPadding(),
                        onClickItem = {
                            onItemClick.invoke(it.title)
                        }
                    )
                }
            }

            if (instantUpgrade != null) {
                item {
                    Spacer(modifier = Modifier.size(26.dp))
                    // Gets the plain list inside the wrapper and, unlike the sections around it,
                    // has no item animation.
                    InstantUpgradeSection(
                        instantUpgrade.value, spacing = 16.dp
                    )
                }
            }

            if (benefits != null) {
                // Takes the first group whose name equals the selected title. With groups ("Gold",
                // …) and ("Platinum", …) and title "Platinum", the second group's list is used. If
                // no group matches, for example when the title is empty, the list is null.
                val selectedBenefits = benefits.value.firstOrNull { it.first == selectedTitle }?.second
                // Keyed so the scroll effect below can find this section
                item(key = "benefits") {
                    Spacer(modifier = Modifier.size(26.dp))
                    // The heading is formatted with the selected title, so it changes whenever a
                    // loyalty item is tapped.
                    BenefitsSection(
                        title = stringResource(
                            R.string.elite_title_exclusive_on, selectedTitle
                        ), list = selectedBenefits, modifier = Modifier
                            .animateItem(
                                fadeInSpec = null,
                                fadeOutSpec = null,
                                placementSpec = tween(durationMillis = 500)
                            )
                            .applyScreenPadding()
                            .padding(horizontal = 12.dp)
                    )

                }
            }
        }
    }

    // Restarts whenever `scrollTo` or `benefits` changes, and any earlier run is cancelled first.
    LaunchedEffect(scrollTo, benefits) {
        try {
            if (scrollTo == "benefits" && benefits != null) {
                // Searches only the items currently laid out on screen. If the benefits item is
                // not among them, the result is -1 and no scroll happens.
                val index = listState.layoutInfo.visibleItemsInfo.indexOfFirst { it.key == "benefits" }
                if (index != -1) {
                    listState.animateScrollToItem(
                        index = index
                    )
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that leaving the screen or a key change still ends the
            // coroutine normally.
            if (e is CancellationException) throw e
            // Any other failure during the scroll is logged under this tag and is otherwise
            // ignored.
            Logger.t("SAFELY_HANDLED").d(e)
        }
    }
}
