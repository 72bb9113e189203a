/*
 * Draws the home packs-you-may-like section from the PYMLViewModel's UI state: a header row built
 * from the dashboard section response, then a horizontal row of pack cards. The collected state
 * decides the body: Fail draws nothing, Loading and Empty show three placeholder cards, and
 * Success shows one clickable card per pack that opens its details on the root navigation
 * controller. The header's see-all button uses a remembered SuperDealsNavigator built from both
 * navigation controllers and the context.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.packs_you_may_like.components.PackCardPlaceholder
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.packs_you_may_like.components.PackCardRow
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardTypeResponse
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute

// Lazy list item content: a fixed-width placeholder pack card
internal val PacksYouMayLikeItemPlaceholder: @Composable LazyItemScope.(Int) -> Unit = {
    PackCardPlaceholder(modifier = Modifier.width(350.dp))
}

/**
 * The home "packs you may like" section: the section title with a see-all link to Super Deals,
 * then a row of pack cards (placeholders while loading). Nothing is drawn once loading failed.
 */
@Composable
fun PacksYouMayLikeHomeSection(
    modifier: Modifier,
    appGuiderManager: AppGuideStateManager,
    response: SectionResponse<DashboardItemResponse, DashboardTypeResponse>,
    viewModel: PYMLViewModel
) {
    // Collects only while the lifecycle is at least STARTED, and each new emission recomposes this
    // section with the latest state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val rootNavController = rootNavHostController()
    val tabNavController = currentNavHostController()
    val context = LocalContext.current
    // Returning before the Column means a failure leaves no header, padding or row at all, rather
    // than an empty titled section.
    if (state is PYMLUiState.Fail) return

    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null sectionName shows empty text, and weight(1f) takes the remaining width so the
            // button sits at the row's end.
            Text(
                text = response.sectionName.orEmpty(),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium
            )
            // Keyed on both controllers and the context, so the same click handler is reused
            // across recompositions and is rebuilt only when one of them changes.
            val seeAll = remember(tabNavController, rootNavController, context) {
                SuperDealsNavigator(tabNavController, rootNavController, context)
            }
            TextButton(onClick = seeAll) {
                // Uses the section link's title when the link and its title are present, otherwise
                // the localized view_all string.
                Text(text = response.sectionLink?.title ?: stringResource(R.string.view_all))
            }
        }
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Empty shows the same three placeholders as Loading instead of an empty row, so the
            // else branch is reached only by Success, whose items come from its constructor.
            if (state is PYMLUiState.Loading || state is PYMLUiState.Empty) {
                items(count = 3, itemContent = PacksYouMayLikeItemPlaceholder)
            } else {
                // No key is supplied, so the lazy row identifies each card by its position in the
                // list.
                items(state.items) { pack ->
                    Card(
                        modifier = Modifier
                            .width(350.dp)
                            .clickable {
                                // Pack details open on the root controller with the pack's id and
                                // offer, while the tab controller goes only to the see-all
                                // handler.
                                rootNavController.navigate(
                                    PackDetailsRoute.PackDetailsLandingPrivateRoute(id = pack.id, offer = pack.offer)
                                )
                            }
                    ) {
                        // The padding sits inside the card, so the fixed 350.dp card width
                        // includes it.
                        Box(modifier = Modifier.padding(16.dp)) { PackCardRow(pack) }
                    }
                }
            }
        }
    }
}
