/*
 * Builds the page shown before roaming is active as one scrolling column. It shows a contextual
 * card and the activate button, then pack and slider sections that appear only when they have
 * non-null entries. Pack taps open the roaming offers route. Slider taps open each slider's own
 * link through the shared link handler.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.RoamingPackListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.slider.RoamingSliderItem
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.PacksYouMayLikeSectionUi
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.latch.RoamingActivationContextualCard
import com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed.SliderList
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import kotlinx.collections.immutable.toImmutableList

/**
 * Landing page while roaming is not active: the activation card and button ([clickAction] starts
 * the activation), the roaming packs on offer and the roaming information sliders.
 */
@Composable
fun RoamingInactiveDashBoard(
    modifier: Modifier,
    sliderItems: List<RoamingSliderItem?>?,
    clickAction: () -> Any?,
    roamingPackList: RoamingPackListResponse?,
) {
    // The controller, URI handler, context and theme flag are read here in composable scope. The
    // slider click lambda runs outside composition, where composition locals cannot be read, so it
    // can only use values captured now.
    val navController = rootNavHostController()
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    val isDark = isDarkTheme()

    // This function adds no horizontal padding to the sections, so any side inset has to come from
    // the caller's modifier.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        RoamingActivationContextualCard(modifier = Modifier.fillMaxWidth())

        // Whatever clickAction returns is ignored.
        PrimaryCta(
            modifier = Modifier.fillMaxWidth(),
            onClick = { clickAction() },
            text = stringResource(R.string.activate)
        )

        // A null response, a null item list or items that are all null leave the pack section out.
        // Each tap opens RoamingOffersRoute with its default arguments.
        val packs = roamingPackList?.items?.filterNotNull().orEmpty()
        if (packs.isNotEmpty()) {
            PacksYouMayLikeSectionUi(
                title = stringResource(R.string.all_roaming_packages),
                items = packs,
                onClick = { navController.navigate(RoamingRoute.RoamingOffersRoute()) }
            )
        }

        val sliders = sliderItems?.filterNotNull().orEmpty()
        if (sliders.isNotEmpty()) {
            // The filtered sliders are turned into an immutable list for SliderList. A slider with
            // a null link ignores the tap, because the safe call skips handleLinkClick.
            SliderList(
                sliderList = sliders.toImmutableList(),
                onItemClick = { item -> item.link?.handleLinkClick(navController, uriHandler, context, isDark) }
            )
        }
    }
}
