/*
 * Renders a titled, horizontally padded card carousel from one shop section response, using the
 * section name and link as the container heading. Each non-null section item becomes a carousel
 * item with its images, link and type, and taps go through one remembered click handler built from
 * the root navigation controller, URI handler and context. Unlike the banner section, it has no
 * early return, so it draws the container even when the item list is empty.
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
import com.evnorex.robi_airtel_super_app.ui.components.carousal.CarousalCard
import com.evnorex.robi_airtel_super_app.ui.components.carousal.CarousalItem
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.CustomerServiceClickHandler
import com.evnorex.robi_airtel_super_app.ui.ui_model.toImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_utils.composableValue

@Composable
fun CarousalCardSection(
    section: SectionResponse<ShopItemResponse, ShopTypesResponse>,
    modifier: Modifier = Modifier,
    autoScroll: Boolean
) {
    val navController = composableValue { rootNavHostController() }
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    AutoTitledContainer(
        title = section.sectionName,
        link = section.sectionLink,
        modifier = modifier,
        padding = PaddingValues(horizontal = 16.dp)
    ) {
        CarousalCard(
            modifier = Modifier.fillMaxWidth(),
            data = section.items?.fastFilterNotNull()?.fastMap {
                CarousalItem(
                    banner = it.images,
                    link = it.link,
                    contentType = it.type
                )
            }.orEmpty().toImmutableList(),
            onClick = remember(navController, uriHandler, context) {
                CustomerServiceClickHandler(navController, uriHandler, context, 9)
            },
            autoRotation = autoScroll
        )
    }
}
