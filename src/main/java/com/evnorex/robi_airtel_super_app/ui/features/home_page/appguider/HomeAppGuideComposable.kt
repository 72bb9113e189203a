/*
 * Renders the tour card for one home-screen guide anchor and attaches it to a composable. The card
 * content, a position title and a last-step flag all come from view model flows keyed by guideId.
 * On the last step, a timer closes the guide after a delay while it stays visible. The Modifier
 * extension fixes the tour's layout options and passes the card as dialog content.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.AppGuiderResponse
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager
import com.evnorex.robi_airtel_super_app.ui.components.appTour.CommonAppGuidedTourCard
import com.evnorex.robi_airtel_super_app.ui.components.appTour.LastCommonAppGuidedTourCard
import com.evnorex.robi_airtel_super_app.ui.components.appTour.attachAppTour
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

@Composable
fun HomeAppGuideComposable(
    modifier: Modifier,
    guideId: String,
    model: HomeAppGuiderViewModel,
    appGuideStateManager: AppGuideStateManager,
    onTryNow: () -> Unit
) {
    // The mapped flow is remembered so recomposition keeps the same collection. It yields null
    // until an item for guideId exists, and no card is drawn in that case.
    val summeryItemFlow = remember { model.featureItemsFlow.map { it[guideId] } }
    val summeryItem by summeryItemFlow.collectAsStateWithLifecycle<AppGuiderResponse.Item?>(null)
    val title = stringResource(R.string.app_guide_feature_list_title)
    val titleFlow = remember {
        model.featureListFlow.map {
            // If guideId is absent, indexOf gives -1, so the position shows as 0. For the list [a,
            // b, c] and guideId b, the title reads "title (2/3)".
            val index = it.indexOf(guideId)
            "$title (${(index + 1).formatNumber()}/${it.size.formatNumber()})"
        }
    }
    // Until the list flow emits, only the plain title is shown.
    val titleValue by titleFlow.collectAsStateWithLifecycle<String>(title)
    // True only when guideId is the final entry. An empty list gives false.
    val isLastTourFlow = remember { model.featureListFlow.map { it.lastOrNull() == guideId } }
    val isLastGuiderTour = isLastTourFlow.collectAsStateWithLifecycle<Boolean>(false)
    if (isLastGuiderTour.value) {
        val autoCloseMsTimerFlow = remember {
            // Emits the delay only while this guide is visible and null otherwise, so the effect
            // below starts no timer.
            appGuideStateManager.isAppGuideVisible(guideId).combine(model.autoCloseDelayFlow) { isVisible, delayMs ->
                if (isVisible) {
                    delayMs
                } else {
                    null
                }
            }
        }
        val autoCloseMsTimerState = autoCloseMsTimerFlow.collectAsStateWithLifecycle<Long?>(null)
        // Keyed on the delay value, so any change cancels a pending wait and restarts it. For
        // example, with 5000 the guide hides after five seconds unless the value becomes null
        // first.
        LaunchedEffect(autoCloseMsTimerState.value) {
            if (autoCloseMsTimerState.value == null) return@LaunchedEffect
            delay(autoCloseMsTimerState.value!!)
            // Hides only if this guide is still the current anchor, so a guide shown later is not
            // closed.
            if (appGuideStateManager.currentAnchorId.value == guideId)
                appGuideStateManager.hideGuideAnchor(guideId)
        }
        summeryItem?.let {
            // The empty clickable takes taps on the card without any action.
            LastCommonAppGuidedTourCard(modifier.clickable { }, it, appGuideStateManager, onTryNow)
        }
    } else {
        summeryItem?.let {
            CommonAppGuidedTourCard(modifier.clickable { }, it, guideId, appGuideStateManager, titleValue, onTryNow)
        }
    }
}

/**
 * Scrim opacity and top-centre placement are fixed here. The card top space becomes the arrow
 * padding.
 */
@Composable
fun Modifier.attachHomeScreenAppGuide(
    appGuideStateManager: AppGuideStateManager,
    guideId: String,
    guideCardTopSpace: Dp = 10.dp,
    guideCirclePadding: PaddingValues = PaddingValues(),
    guideCircleInnerPadding: PaddingValues = PaddingValues(),
    model: HomeAppGuiderViewModel? = null,
    onTryNow: () -> Unit
): Modifier = this.attachAppTour(
    guideId = guideId,
    appGuideStateManager = appGuideStateManager,
    contentAlignment = Alignment.TopCenter,
    backgroundOpacity = 0.7f,
    arrowPadding = guideCardTopSpace,
    manualDecorFitsSystemWindows = guideCircleInnerPadding,
    manualDecorPadding = guideCirclePadding,
    dialogContent = { modifier, _, _ ->
        if (model != null)
            HomeAppGuideComposable(modifier, guideId, model, appGuideStateManager, onTryNow)
    })
