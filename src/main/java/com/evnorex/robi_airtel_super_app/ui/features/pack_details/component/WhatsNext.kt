/*
 * Renders a titled list of follow-up suggestions from a WhatNextResponse, drawing each item either
 * as a compact row card or as an expanded card with a full-width image on top. WhatsNext drops
 * null items and chooses which card each item gets. Each card reads the image, title, description
 * and button text of one WhatNextItem. When a button is shown, its click goes to handleLinkClick
 * with the root navigation controller, the URI handler and the context. Both cards get that
 * controller from rootNavHostController through composableValueOf.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.component

import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import com.evnorex.robi_airtel_super_app.ui.theme.buttonTextStyle
import com.google.common.base.descriptionTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.titleTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryOutlinedColoredCta
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.WhatNextItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.WhatNextResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.WhatNextType
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.composableValueOf

@Composable
fun WhatsNext(
    modifier: Modifier,
    whatNextResponse: WhatNextResponse,
) {
    // Null entries are removed first, and the whole section, title included, is skipped when the
    // list is null or nothing is left. For example, [null, null] renders no container at all,
    // while [null, x] renders one card for x.
    whatNextResponse.items?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let { items ->
        TitledContainer(
            modifier = modifier,
            title = {
                Text(
                    text = whatNextResponse.label.orEmpty(),
                    color = hintColor(),
                    style = MaterialTheme.titleTextStyle(),
                )
            },
        ) {
            Column(
                horizontalAlignment = Alignment.Start
            ) {
                // Cards are drawn in response order in one start-aligned column, and no spacing is
                // added between them here.
                items.forEach { whatNextItem ->
                    when (whatNextItem.type) {
                        WhatNextType.compact -> {
                            WhatsNextCompact(
                                whatNextItem = whatNextItem,
                            )
                        }

                        else -> {
                            WhatsNextExpanded(
                                whatNextItem = whatNextItem,
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun WhatsNextCompact(
    modifier: Modifier = Modifier,
    whatNextItem: WhatNextItem,
) {
    // These values are captured during composition because the click lambda runs later, outside
    // composition, where composition locals cannot be read.
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val density = LocalDensity.current
    val navController = composableValueOf { rootNavHostController() }

    // The radius is converted to pixels because the image transformation takes pixel values; at
    // density 2.0 this gives 32f for each of the four corners.
    val radius = with(density) {
        16.dp.toPx()
    }

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
    ) {
        // Each gradient end comes from pickByTheme, choosing between a brand color resource and
        // iconColor. When both ends resolve to iconColor, the background looks like one flat
        // color.
        val startColor = pickByTheme(colorResource(R.color.color_primary_gradient_start), iconColor())
        val endColor = pickByTheme(colorResource(R.color.color_primary_gradient_end), iconColor())
        Row(
            modifier = Modifier
                .background(
                    Brush.horizontalGradient(
                        colors = listOf(
                            (startColor),
                            (endColor)
                        ),
                    )
                )
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image is a fixed 116 by 87 dp thumbnail, rounded both by the layout clip and by
            // the pixel transformation. With no image, the text column has the row to itself.
            whatNextItem.images?.let {
                it.ToComposable(
                    modifier = Modifier
                        .width(116.dp)
                        .height(87.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    transformation = coil.transform.RoundedCornersTransformation(
                        radius,
                        radius,
                        radius,
                        radius
                    ),
                )
            }

            Column(
                horizontalAlignment = Alignment.Start,
            )
            {
                // Title and description are skipped when null or empty. The button check below
                // tests only for null, so an empty button text still shows a button.
                whatNextItem.title?.takeIf { it.isNotEmpty() }?.let { title ->
                    Text(
                        text = title,
                        color = hintColor(),
                        style = MaterialTheme.titleTextStyle()
                    )
                }

                whatNextItem.description?.takeIf { it.isNotEmpty() }?.let { description ->
                    Text(
                        text = description,
                        modifier = Modifier.padding(top = 8.dp),
                        color = rowColor(),
                        style = MaterialTheme.descriptionTextStyle
                    )
                }
                whatNextItem.buttonText?.let {
                    // Keying the lambda on its four captured values keeps the same onClick
                    // instance across recompositions until one of them changes.
                    val handleClick = remember(navController, whatNextItem, uriHandler, context) {
                        {
                            // A click does nothing when no root controller is available or when
                            // the item has no link.
                            navController?.let { nc ->
                                whatNextItem.link?.handleLinkClick(nc, uriHandler, context, false)
                            }
                            // The explicit Unit makes the lambda return Unit whatever the let
                            // expression yields, so it fits a click handler that returns nothing.
                            Unit
                        }
                    }
                    SecondaryOutlinedColoredCta(
                        modifier = Modifier.padding(top = 16.dp),
                        onClick = handleClick,
                        text = it,
                        textStyle = MaterialTheme.buttonTextStyle(),
                        padding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                    )
                }
            }
        }
    }
}

/**
 * Unlike the compact card, this one applies the caller's modifier to its surface and lets callers
 * set the image modifier and content scale. Its gradient always uses the brand color resources
 * without a theme check, and its text uses fixed color resources.
 */
@Composable
fun WhatsNextExpanded(
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    whatNextItem: WhatNextItem
) {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val density = LocalDensity.current
    val navController = composableValueOf { rootNavHostController() }

    // Here the radius is 8 dp in pixels, but the layout clip below uses 16 dp. The bitmap's own
    // rounding and the visible clipped corner can therefore differ.
    val radius = with(density) {
        8.dp.toPx()
    }

    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
    ) {
        // spacedBy(8.dp) puts a gap between the image and the text column; when there is no image,
        // no gap is added.
        Column(
            modifier = Modifier
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            colorResource(R.color.color_primary_gradient_start), // Start color
                            colorResource(R.color.color_primary_gradient_end)  // End color
                        ),
                    )
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The image fills the card width. imageModifier is chained after the clip, so a
            // caller's size or aspect modifiers are applied on top of these defaults.
            whatNextItem.images?.let {
                it.ToComposable(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .then(imageModifier),
                    contentScale = contentScale,
                    transformation = coil.transform.RoundedCornersTransformation(
                        radius,
                        radius,
                        radius,
                        radius
                    ),
                )
            }

            Column(
                horizontalAlignment = Alignment.Start,
            )
            {
                // The title and description colors come from fixed resources here rather than
                // hintColor and rowColor as in the compact card.
                whatNextItem.title?.takeIf { it.isNotEmpty() }?.let { title ->
                    Text(
                        text = title,
                        color = colorResource(id = R.color.text_black),
                        style = MaterialTheme.titleTextStyle()
                    )
                }

                whatNextItem.description?.takeIf { it.isNotEmpty() }?.let { description ->
                    Text(
                        text = description,
                        modifier = Modifier.padding(top = 8.dp),
                        color = colorResource(id = R.color.color_6B7280),
                        style = MaterialTheme.descriptionTextStyle
                    )
                }
                // The same rules as the compact card apply: a null button text hides the button,
                // an empty one still shows it, and the click does nothing without a controller or
                // a link.
                whatNextItem.buttonText?.let {
                    val handleClick = remember(navController, whatNextItem, uriHandler, context) {
                        {
                            navController?.let { nc ->
                                whatNextItem.link?.handleLinkClick(nc, uriHandler, context, false)
                            }
                            Unit
                        }
                    }
                    SecondaryOutlinedColoredCta(
                        modifier = Modifier.padding(top = 16.dp),
                        onClick = handleClick,
                        text = it,
                        textStyle = MaterialTheme.buttonTextStyle(),
                        padding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                    )
                }
            }
        }
    }
}
