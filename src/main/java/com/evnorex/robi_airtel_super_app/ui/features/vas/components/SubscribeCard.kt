/*
 * Renders value-added service offers as cards and a rotating horizontal carousel of them. Each
 * card shows a tappable banner with an optional headline over a darkening gradient, then an icon,
 * name, description and a call-to-action button, and both the banner and the button go to
 * SubscribeClickHandler. SubscribeCardSection places the cards in a snapping LazyRow under a
 * title. When autoRotate is set, it advances one shared LazyListState by one item every
 * autoRotationTimer milliseconds and wraps back to the first item after the last.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.imageBackgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.ui.components.FeatureTitle
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.bannerHeadlineStyle
import com.evnorex.robi_airtel_super_app.ui.theme.descriptionStyle
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

/**
 * Builds one card from a VasItem, and the caller sets its width through modifier. The nav
 * controller, URI handler and context are read here during composition because the click lambdas
 * that use them run outside composition.
 */
@Composable
fun SubscribeCard(
    modifier: Modifier,
    vasItem: VasItem,
) {
    val nav = currentNavHostController()
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    val bannerUrl = vasItem.banner

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The banner keeps a 2:1 aspect ratio, so its height is half the card width: a 300dp card
        // gives a 150dp banner. Clipping comes after padding, so the rounded corners fall on the
        // image area and not on the padding.
        Box(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .clip(RoundedCornerShape(28.dp))
                .fillMaxWidth()
                .aspectRatio(2f),
        ) {
            // The banner fills the whole box and is the clickable surface, sending the same
            // handler call as the button below.
            bannerUrl.ToComposable(
                modifier = Modifier
                    .fillMaxSize()
                    .background(imageBackgroundColor(), RectangleShape)
                    .clickable(
                        onClick = {
                            SubscribeClickHandler(
                                vasItem, nav, uriHandler, context
                            )
                        }
                    ),
                contentScale = ContentScale.FillWidth,
                crossfade = true,
            )

            // This overlay is declared after the image, so it draws on top of it. The gradient
            // runs from transparent at the top to a half-alpha grey at the bottom, which darkens
            // the area where the headline sits.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            0.0f to Color.Transparent,
                            1f to colorResource(R.color.greyLikeShade1).copy(alpha = 0.5f)
                        )
                    )
            ) {

                // With no headline only the gradient is drawn over the banner.
                vasItem.bannerHeadline?.let {
                    Text(
                        modifier = Modifier
                            .padding(start = 20.dp, bottom = 20.dp)
                            .align(Alignment.BottomStart),
                        text = it,
                        color = colorResource(R.color.white),
                        style = MaterialTheme.typography.bannerHeadlineStyle
                    )
                }
            }

        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is fixed at 56dp, and the same drawable is used while it loads and when
            // loading fails.
            vasItem.icon.ToComposable(
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Inside,
                placeholder = R.drawable.create_card_bg,
                error = R.drawable.create_card_bg,
                crossfade = true,
            )

            // weight(1f) gives the text column all the space left between the 56dp icon and the
            // 116dp button. Long names or descriptions are cut to one line with an ellipsis
            // instead of pushing the button off the row.
            Column(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null name or description simply leaves that line out, so the column can be
                // empty.
                vasItem.name?.let {
                    Text(
                        text = it,
                        color = primaryTextColor(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }

                vasItem.description?.let {
                    Text(
                        text = it,
                        color = primaryTextColor(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.descriptionStyle
                    )
                }
            }

            val onClick = {
                SubscribeClickHandler(
                    vasItem, nav, uriHandler, context
                )
            }
            // A missing button or label gives an empty label, but the button is still shown and
            // still runs the click handler.
            val buttonLabel = vasItem.button?.label ?: ""
            PrimaryCta(
                modifier = Modifier
                    .height(44.dp)
                    .width(116.dp),
                onClick = onClick,
                text = buttonLabel,
            )
        }
    }

}


/**
 * autoRotationTimer is the pause in milliseconds between automatic advances. With autoRotate
 * false, the row only moves when the user scrolls it.
 */
@Composable
fun SubscribeCardSection(
    modifier: Modifier = Modifier,
    title: String,
    vasItems: List<VasItem>,
    autoRotate: Boolean = true,
    autoRotationTimer: Long = 5000
) {
    // One list state is shared by the rotation loop, the LazyRow and the snap fling behavior, so
    // programmatic and user scrolling act on the same position.
    val scrollState = rememberLazyListState()
    // The index is saved across configuration changes, and only the rotation loop changes it.
    // After the user swipes by hand, the next tick still scrolls relative to this stored index,
    // not to the visible item.
    var currentItemNo by rememberSaveable { mutableIntStateOf(0) }

    if (autoRotate) {
        // Keyed on the item list, so the loop restarts when the list changes and runs until the
        // section leaves composition, which cancels it during the delay.
        LaunchedEffect(vasItems) {
            while (true) {
                delay(autoRotationTimer)
                // Trace with three items: the index goes 0 to 1 to 2, and at 2 the test 2 < 2
                // fails, so the row jumps back to 0. With one item it stays at 0. With an empty
                // list, size - 1 is -1, so every tick takes the reset branch.
                if (currentItemNo < vasItems.size - 1) {
                    currentItemNo += 1
                    scrollState.scrollToItem(currentItemNo)
                } else {
                    scrollState.scrollToItem(0)
                    currentItemNo = 0
                }
            }
        }
    }

    TitledContainer(
        modifier,
        16.dp,
        title = {
            FeatureTitle(
                modifier = Modifier.padding(start = 16.dp),
                title = title
            )
        },
        content = {
            BoxWithConstraints {
                // BoxWithConstraints exposes the available width as maxWidth, and the cards are
                // sized from it. Snapping to SnapPosition.Start lines a card's leading edge up
                // with the start of the content area after a fling.
                LazyRow(
                    state = scrollState,
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    flingBehavior = rememberSnapFlingBehavior(
                        lazyListState = scrollState,
                        snapPosition = SnapPosition.Start
                    )
                ) {
                    items(vasItems) { vasItem ->
                        val cardWidth = maxWidth * 0.85f
                        SubscribeCard(
                            modifier = Modifier.width(cardWidth),
                            vasItem = vasItem,
                        )
                    }
                }

            }
        })
}
