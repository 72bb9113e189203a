/*
 * Holds three composable lambdas for the package gift screen. One draws the top bar with the gift
 * title. One is a navigation destination that reads a PackGiftRoute from the back stack entry and
 * passes its offer and provisioning request to PackageGiftScreen. One renders PackageGiftContent
 * with fixed sample state for a preview, without the route or PackageGiftScreen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftUIModel
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.TextUIModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute

internal object PackageGiftScreenSingletons {
  /**
   * The 11 dp bottom padding is part of the bar's own modifier, so it adds space below the bar.
   * The background painter comes from TopAppBars.
   */
  val topAppBarLambda: @Composable (() -> Unit) = {
    TopAppBar(
        modifier = Modifier.padding(bottom = 11.dp),
        title = stringResource(R.string.gift),
        backgroundPainter = TopAppBars.backgroundPainter(),
    )
  }

  /**
   * The route is rebuilt from the entry each time this runs. Only offer and provisioningRequest
   * reach the screen, and any other fields on the route are not passed on.
   */
  val navDestinationLambda: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
      entry: NavBackStackEntry ->
    val route : PackDetailsRoute.PackGiftRoute = PackDetailsRoute.PackGiftRoute.from(entry)
    PackageGiftScreen(route.offer, route.provisioningRequest)
  }

  /**
   * Fixed sample state built for the preview. The GiftUIModel has no card background.
   */
  val previewLambda: @Composable (() -> Unit) = {
    PackageGiftContent(
        state = PackageGiftUiState(
            title = "Hello Alexander",
            message = "I am sending you this as a gift. Hope you like it. I am sending you this as a gift. Hope you like it.",
            name = "Robin",
            giftUIModel = GiftUIModel(
                receiver = TextUIModel("Hello Alex", null),
                message = TextUIModel("There are many variations of passages of Lorem Ipsum available ", null),
                sender = TextUIModel("Robyn", null),
                pack = TextUIModel("14 GB Watch Pack", null),
                duration = TextUIModel("30 days", null),
                giftCardBackground = null,
            ),
        ),
    )
  }
}
