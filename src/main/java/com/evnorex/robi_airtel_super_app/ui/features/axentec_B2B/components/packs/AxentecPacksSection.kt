/*
 * Shows the corporate dashboard packs. The view model's cached fetcher is bound once as the
 * consumer's action, and the consumer's state drives a retry wrapper that shows a shimmer while
 * loading. A loaded, non-empty list goes to the shared packs UI with a click handler built from
 * the section link.
 */
package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.packs

import com.evnorex.robi_airtel_super_app.ui.components.ShimmerPlaceholder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.commonRetryWrapper
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.PacksYouMayLikeSectionUi
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController

/**
 * Corporate packs section, shown with the "Packs You May Like" section UI.
 */
@Composable
fun AxentecPacksSection(
    modifier: Modifier,
    title: String,
    link: Link?
) {
    val viewModel: AxentecPacksViewModel = hiltViewModel()

    // Given viewModelScope, so work started in this scope is tied to the view model's lifetime
    // rather than to this composable.
    val corporatePacksConsumer = autoUserActionConsumer<List<Offer>>(
        scope = viewModel.viewModelScope
    )

    // Keyed on Unit, the action is bound only when the section first enters composition, asking
    // for a fetch without a forced refresh.
    LaunchedEffect(Unit) {
        corporatePacksConsumer.bindAction {
            viewModel.cachedPacksFetcher.fetchData(forceRefresh = false)
        }
    }

    val navController = currentNavHostController()
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    commonRetryWrapper(
        state = corporatePacksConsumer.consumerState().value,
        content = { packs ->
            if (!packs.isNullOrEmpty()) {
                // A null or empty list renders nothing. Remembering on the four inputs rebuilds
                // PackLinkAction only when one of them changes.
                val onAction = remember(link, navController, uriHandler, context) { PackLinkAction(link, navController, uriHandler, context) }
                PacksYouMayLikeSectionUi(
                    modifier = modifier,
                    title = title,
                    items = packs,
                    onClick = onAction
                )
            }
        },
        shimmer = {
            ShimmerPlaceholder(modifier = modifier)
        }
    )
}
