/*
 * Renders a titled, horizontally padded banner carousel from one shop section response, using the
 * section name and link as the container heading. Each non-null section item becomes a carousel
 * item that carries its images, link and type. Taps go through one remembered click handler, built
 * from the root navigation controller, the URI handler and the context.
 */
package com.evnorex.robi_airtel_super_app.ui.features.shop.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastFilterNotNull
import androidx.compose.ui.util.fastMap
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopTypesResponse
import com.evnorex.robi_airtel_super_app.ui.components.AutoTitledContainer
import com.evnorex.robi_airtel_super_app.ui.components.carousal.CarousalBanner
import com.evnorex.robi_airtel_super_app.ui.components.carousal.CarousalItem
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.CustomerServiceClickHandler
import com.evnorex.robi_airtel_super_app.ui.ui_model.toImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_utils.composableValue

@Composable
fun CarousalBannerSection(
    section: SectionResponse<ShopItemResponse, ShopTypesResponse>,
    modifier: Modifier = Modifier,
    autoScroll: Boolean
) {
    val navController = composableValue { rootNavHostController() }
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    // An empty item list skips drawing entirely. A null list does not match this check, so it
    // still draws the titled container with an empty carousel.
    if (section.items?.isEmpty() == true) return
    AutoTitledContainer(
        title = section.sectionName,
        link = section.sectionLink,
        modifier = modifier,
        padding = PaddingValues(horizontal = 16.dp)
    ) {
        CarousalBanner(
            items = section.items?.fastFilterNotNull()?.fastMap {
                CarousalItem(
                    banner = it.images,
                    link = it.link,
                    contentType = it.type
                )
            }.orEmpty().toImmutableList(),
            modifier = Modifier.fillMaxWidth(),
            autoRotate = autoScroll,
            onClick = remember(navController, uriHandler, context) {
                CustomerServiceClickHandler(navController, uriHandler, context, 8)
            }
        )
    }
}
