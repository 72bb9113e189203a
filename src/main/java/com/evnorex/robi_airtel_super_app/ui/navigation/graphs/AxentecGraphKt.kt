package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AxentecRoutes

fun NavGraphBuilder.addAxentecGraph() {

    // DeepLinksProvider.instance must be set before this graph is built, or this throws.
    val deepLinksProvider = DeepLinksProvider.instance!!
    val deepLinkBase = deepLinksProvider.getString(R.string.base_deep_link)
    val navDeepLink = deepLinksProvider.toNavDeepLinks(deepLinkBase)
    composable<AxentecRoutes.AxentecHomeRoute>(
        deepLinks = navDeepLink
    ) {
        // Scoped to the owner from locateViewModelStoreOwner, which must be non-null, so screens
        // under that owner share this gift state.
        val axentecViewModel: AxentecGiftViewModel =
            hiltViewModel(locateViewModelStoreOwner()!!)

        val autoConsumer = autoUserActionConsumer()

        val payMasterState = axentecViewModel.giftCardState

        // queryParams may be absent, in which case the screen gets an empty map.
        val queryParams = axentecViewModel.queryParams?.collectAsStateWithLifecycle()


        AxentecGiftCardScreen(
            modifier = Modifier.fillMaxSize(),
            page = AxentecPage.HOME,
            giftCardState = payMasterState.value,
            payloadJson=null,
            params = queryParams?.value ?: mapOf(),
            onBackPress = {},
            isLoading = autoConsumer.loadingState.value,
            onBuyNewGiftCardBtnClicked = {}
        )
    }
}
