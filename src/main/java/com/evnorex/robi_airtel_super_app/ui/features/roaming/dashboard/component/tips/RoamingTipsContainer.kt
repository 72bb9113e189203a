/*
 * Shows the roaming dashboard's horizontally scrolling row of video tip cards, or nothing at all
 * when the tips response has no items. RoamingTipsContainer reads the tips state from the landing
 * view model and registers the view model's fetch as the retry consumer's action. It passes that
 * state and a remembered click handler to RoamingTipsListContent. That function sizes each card
 * from the screen width and sends the tapped item back through the handler.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.tips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.data.api.dto.response.elite_customer_service.CustomerSupportItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.justforyou.ContentType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.video_tips.RoamingVideoTipsResponse
import com.evnorex.robi_airtel_super_app.ui.components.AutoTitledContainer
import com.evnorex.robi_airtel_super_app.ui.components.VideoTipsCard
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.CustomerServiceClickHandler
import com.evnorex.robi_airtel_super_app.ui.features.roaming.landing.RoamingLandingViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

@Composable
fun RoamingTipsContainer() {
    val urlHandler = LocalUriHandler.current
    val context = LocalContext.current
    val navController = rootNavHostController()
    val landingViewModel: RoamingLandingViewModel = hiltViewModel()

    val tipsState by landingViewModel.videoTips.collectAsStateWithLifecycle()
    val commonRetryViewModel = autoUserActionConsumer(exceptions = hashSetOf(Exception::class))

    // Keyed on Unit, so the action is bound once when this enters composition and is not bound
    // again on recomposition.
    LaunchedEffect(Unit) {
        commonRetryViewModel.bindAction {
            landingViewModel.fetchRoamingVideoTips()
        }
    }
    // A null state, null items or an empty list all skip the content, so the section title is
    // hidden too.
    if (tipsState?.items.isNullOrEmpty().not()) {
        RoamingTipsListContent(
            tipsState,
            remember(navController, urlHandler, context) {
                CustomerServiceClickHandler(navController, urlHandler, context)
            }
        )
    }
}

@Composable
fun RoamingTipsListContent(
    tipsItem: RoamingVideoTipsResponse?,
    onItemClick: (CustomerSupportItem?) -> Unit,
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // Each card is 41% of the screen width. On a 360dp screen a card is 147.6dp, so two cards plus
    // the 16dp gap fill 311.2dp. That leaves about 33dp, after the 16dp start padding, to show
    // part of a third card.
    val itemWidth = 0.41f
    val itemSpace = 16
    val horizontalPadding = 16
    AutoTitledContainer(
        tipsItem?.title ?: "",
        null,
        Modifier.padding(top = 12.dp),
        titlePadding = PaddingValues(horizontal = horizontalPadding.dp)
    ) {
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(itemSpace.dp),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = horizontalPadding.dp)
        ) {
            // A null item list gives a count of zero, so nothing is laid out.
            items(tipsItem?.items?.size ?: 0) { index ->
                val item = tipsItem?.items?.get(index)
                VideoTipsCard(
                    modifier = Modifier.width((screenWidth * itemWidth).dp),
                    imageUrl = item?.images,
                    title = item?.title ?: "",
                    subTitle = item?.summary ?: "",
                    isVideo = item?.contentType == ContentType.VIDEO,
                    onClick = { onItemClick(item) })
            }
        }
    }

}
