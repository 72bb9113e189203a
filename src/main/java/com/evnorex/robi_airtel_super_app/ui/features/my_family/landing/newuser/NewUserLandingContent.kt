/*
 * Draws the My Family landing screen for a user who has no family yet: an optional pager of offer
 * banners, a button to create a family that shows the monthly base cost, and an optional list of
 * popular family packs. NewUserLandingContent passes pagerOffer to NewUserOffersPager, and it
 * passes createFamily straight to the button. Tapping a pack navigates on the root navigation
 * controller to the pack purchase route, carrying the full Offer. All content comes from the
 * parameters, and the only state held here is the pager position.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.newuser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import androidx.compose.foundation.layout.fillMaxWidth
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links.HorizontalPagerWithIndicator
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.MyFamilyPackage
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.toFamilyPackUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber

@Composable
fun NewUserOffersPager(
    modifier: Modifier,
    offers: List<Offer>?
) {
    // A null or empty list emits nothing, so the pager is never built with zero pages and takes no
    // space or bottom padding.
    offers
        ?.takeIf { it.isNotEmpty() }
        ?.let { offerList ->
            val pagerState = rememberPagerState(pageCount = { offerList.size })
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .padding(bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each page shows only the offer's images at full width, and the indicator spacing
                // is 12 dp.
                HorizontalPagerWithIndicator(
                    state = pagerState,
                    pagerDataItems = offerList,
                    modifier = Modifier.fillMaxSize(),
                    verticalSpacing = 12.dp,
                    pageContent = { pageOffer ->
                        pageOffer.images.ToComposable(modifier = Modifier.fillMaxWidth())
                    }
                )
            }
        }
}
@Composable
fun NewUserLandingContent(
    modifier: Modifier = Modifier,
    monthlyBaseCost : Int?,
    createFamily: () -> Unit,
    pagerOffer: List<Offer>?,
    availablePackages: List<Offer>?
) {
    // The root controller is looked up once per composition and captured by every pack's click
    // handler.
    val rootNavController = rootNavHostController()
    
    Column {
        // The caller's modifier is applied to the pager only, not to the surrounding Column or the
        // button.
        NewUserOffersPager(
            offers = pagerOffer,
            modifier = modifier,
        )
        // When monthlyBaseCost is null, an empty string is passed into the formatted label instead
        // of a number.
        PrimaryCtaButton(
            onClick  = createFamily,
            content = {
                Text(
                    stringResource(R.string.create_my_family_at_tk_daily, monthlyBaseCost?.formatNumber() ?: ""),
                    style = MaterialTheme.typography.titleSmall
                )
            },
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 25.dp)
        )
        // As with the pager, a null or empty package list hides the whole section, including the
        // "popular family packs" title.
        availablePackages
            ?.takeIf { it.isNotEmpty() }
            ?.let { packages ->
                TitledContainer(
                    title = stringResource(R.string.popular_family_packs),
                    spacing = 8.dp,
                    modifier = Modifier.padding(top = 33.dp)
                ) {
                    LazyColumn(
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Keys pair each Offer's position with its hashCode, so LazyColumn keys
                        // stay unique even when two packages have equal hash codes.
                        itemsIndexed(packages, key = { index, pkg -> "$index:${pkg.hashCode()}" }) { _, pkg ->
                            pkg.toString()
                            pkg.toFamilyPackUiModel().toString()
                            // The Offer is converted to a UI model only for display, while
                            // navigation sends the original Offer as familyPack and null as the
                            // first route argument.
                            MyFamilyPackage(
                                familyPackUiModel = pkg.toFamilyPackUiModel(),
                                onClick = {
                                    rootNavController.navigate(
                                        MyFamilyRoute.MyFamilyPackPurchaseRoute(
                                            null,
                                            familyPack = pkg
                                        )
                                    )
                                }
                            )
                        }
                    }
                }
            }
    }
    
}
