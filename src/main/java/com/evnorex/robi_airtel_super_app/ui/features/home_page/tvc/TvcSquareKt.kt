/*
 * Draws a square promo tile for one dashboard item, with a play badge centred on it, and opens the
 * item's link when the image is tapped. The context, URI handler, root nav controller and theme
 * flag are read during composition. They reach handleLinkClick only through a remembered click
 * lambda.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.tvc

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardItemResponse
import com.evnorex.robi_airtel_super_app.ui.components.AsyncImage
import com.evnorex.robi_airtel_super_app.ui.components.GlassMorphicPlayButton
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme

@Composable
fun TvcSquare(
    modifier: Modifier,
    itemResponse: DashboardItemResponse
) {
    val context = LocalContext.current
    val navController = rootNavHostController()
    val uriHandler = LocalUriHandler.current
    val isDark = isDarkTheme()
    // Box children stack in declaration order, so the play button declared after the image is
    // drawn over the image's centre.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The image, and with it the only click target, exists only when images is non-null;
        // otherwise the tile is just the play button. aspectRatio(1f) makes the height equal to
        // the full width, and clip comes before background so the outline-colour fill is cut to
        // the 16dp corners.
        itemResponse.images?.let { images ->
            AsyncImage(
                url = images.large,
                scale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(16.dp))
                    .background(outlineColor())
                    .debouncedClickable(
                        onClick = remember(
                            itemResponse,
                            navController,
                            uriHandler,
                            context,
                            isDark
                        ) {
                            {
                                // The surrounding remember is keyed on every value this lambda
                                // captures, so one instance survives recompositions until one of
                                // them changes. A null link makes the tap do nothing.
                                itemResponse.link?.handleLinkClick(navController, uriHandler, context, isDark)
                            }
                        }
                    )
            )
        }

        GlassMorphicPlayButton(
            width = 80.dp,
            height = 24.dp
        )
    }
}
