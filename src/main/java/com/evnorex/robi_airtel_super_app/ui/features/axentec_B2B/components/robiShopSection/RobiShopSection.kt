/*
 * Renders a horizontally scrolling shop section from fetched item data. RobiShopSection gets its
 * view model through Hilt, binds a cached-data fetch to a consumer that runs in that view model's
 * scope, and passes the consumer's state to commonRetryWrapper with a content lambda and a shimmer
 * lambda. The content lambda builds RobiShopSectionUI, which puts RobiShopItemList inside a titled
 * container. The list lays out one RobiShopItem card per model in a LazyRow. Each card shows an
 * image, a title, the current price and an optional struck-through previous price, and opens its
 * link when tapped.
 */
package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.ui.components.AutoTitledContainer
import com.evnorex.robi_airtel_super_app.ui.components.CustomStrikeThroughOverlay
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.commonRetryWrapper
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.AutoScalingText
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection.model.RobiShopItemUIModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.textXsLight
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.composableValue
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import unnamed.formatLocalizedNumber

@Composable
fun RobiShopItem(robiShopItemUIModel: RobiShopItemUIModel) {
    // These values are read here, during composition, because the click lambda below runs outside
    // composition, where composition locals such as LocalUriHandler.current cannot be read.
    val navController = composableValue { currentNavHostController() }
    val uriHandler = composableValue { LocalUriHandler.current }
    val context = composableValue { LocalContext.current }

    Box(
        modifier = Modifier
            .width(150.dp)
            .height(200.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(outlineColor())
            .debouncedClickable {
                // When the model has no link, the safe call skips handleLinkClick, so a tap does
                // nothing.
                robiShopItemUIModel.link?.handleLinkClick(navController, uriHandler, context, false)
            }
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 12.dp),
        ) {
            // The card is 200dp tall with 12dp padding at top and bottom, which leaves 176dp.
            // After this 133dp image and the two 4dp spacers, 35dp remain for the title line and
            // the price row.
            ToComposable(
                images = robiShopItemUIModel.image,
                modifier = Modifier
                    .height(133.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth(),
                contentScale = ContentScale.Fit,
            )

            Spacer(
                modifier = Modifier.height(4.dp)
            )

            // A null title is shown as an empty string, so the line still takes its height and the
            // price row stays in the same place. Long titles are cut to one line with an ellipsis.
            Text(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = robiShopItemUIModel.title ?: "",
                style = MaterialTheme.typography.textXsMedium.copy(color = hintColor()),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Spacer(
                modifier = Modifier.height(4.dp)
            )
            Row(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This text has weight 1f. When there is a previous price, the two prices split
                // the row width equally. When there is none, the current price fills the whole
                // row. A null current price is shown as empty text.
                AutoScalingText(
                    modifier = Modifier.weight(1f),
                    text = robiShopItemUIModel.currentPrice?.let { formatLocalizedNumber(it) } ?: "",
                    style = MaterialTheme.typography.textXsLight.copy(color = colorResource(R.color.brand_primary_color)),
                    align = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis
                )

                // The previous-price cell is composed only when the value is present.
                if (robiShopItemUIModel.previousPrice != null) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                    ) {
                        // The previous price is right-aligned and drawn under a strike-through
                        // overlay, so it reads as the old price next to the current one.
                        CustomStrikeThroughOverlay {
                             AutoScalingText(
                                 modifier = Modifier.fillMaxWidth(),
                                 text = formatLocalizedNumber(robiShopItemUIModel.previousPrice),
                                 style = MaterialTheme.typography.textXsLight.copy(color = colorResource(R.color.dark_text_tertiary)),
                                 align = TextAlign.End,
                                 overflow = TextOverflow.Ellipsis
                             )
                        }
                    }
                }
            }


        }
    }
}

@Composable
fun RobiShopItemList(robiShopItemList: List<RobiShopItemUIModel>, padding: Dp) {
    LazyRow {
        // Each model adds two lazy items: a spacer, then its card. The first spacer uses the
        // section padding and later spacers use 8dp. For example, three items at the default
        // padding give six lazy items, with gaps of 16dp, 8dp and 8dp before the cards.
        robiShopItemList.forEachIndexed { index, robiShopItem ->
            item {
                Spacer(modifier = Modifier.width(if (index == 0) padding else 8.dp))
            }

            item {
                RobiShopItem(
                    robiShopItem
                )
            }
        }

    }

}

@Composable
fun RobiShopSection(
    modifier: Modifier = Modifier,
    padding: Dp = 16.dp,
    sectionTitle: String,
    link: Link?,
    onViewMoreClicked: () -> Unit,
) {
    // hiltViewModel returns the instance scoped to the nearest ViewModelStoreOwner, so
    // recomposition reuses the same view model and its fetcher.
    val viewModel: RobiShopSectionViewModel = hiltViewModel()

    // The consumer is given the view model's scope and a set holding Exception::class. Its onError
    // handler ignores both arguments.
    val robiShopAutoConsumer = autoUserActionConsumer<List<RobiShopItemUIModel>>(
        exceptions = hashSetOf(Exception::class),
        scope = viewModel.viewModelScope,
        onError = { _, _ -> }
    )

    // With the Unit key, the binding runs once when this composable enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        robiShopAutoConsumer.bindAction {
            // The fetcher is called with false as its argument.
            viewModel.cachedDataFetcher.fetchData(false)
        }
    }

    // The state is read through the getValue delegate, so this function recomposes whenever the
    // consumer publishes a new state.
    val registrationUiState by robiShopAutoConsumer.consumerState()



    // For a null or empty response, the content lambda returns before building RobiShopSectionUI.
    // In that case neither the title nor the list is drawn.
    commonRetryWrapper(
        state = registrationUiState,
        content = { response ->
            if (response.isNullOrEmpty()) return@commonRetryWrapper
            RobiShopSectionUI(
                modifier = modifier,
                padding = padding,
                title = sectionTitle,
                items = response,
                link = link,
                onViewMoreClicked = onViewMoreClicked
            )
        },
        shimmer = {
            RobiShopShimmer(modifier = modifier)
        },
    )
}

/**
 * Receives the loaded items from RobiShopSection. The caller's modifier is applied to the outer
 * column, and the title and link are passed to AutoTitledContainer.
 */
@Composable
private fun RobiShopSectionUI(
    modifier: Modifier,
    padding: Dp,
    title: String,
    items: List<RobiShopItemUIModel>,
    link: Link?,
    onViewMoreClicked: () -> Unit
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The same padding value sets the container's horizontal padding and the width of the
        // list's leading spacer.
        AutoTitledContainer(
            title = title,
            link=link,
            padding = PaddingValues(horizontal = padding)
        ) {
            RobiShopItemList(items, padding)
        }
    }
}

/**
 * Three fixed models share one image and title. The first has no previous price, so its card shows
 * only the current price. The other two also render a struck-through previous price. All three
 * have a null link, so tapping them does nothing.
 */
val sampleItems: List<RobiShopItemUIModel> = listOf(
    RobiShopItemUIModel(
        image = Images(
            small = "https://media.shop.example/pub/media/catalog/product/1/7/171229178615.xiaomi_wifi_range_extender_n300.jpg",
            large = "https://media.shop.example/pub/media/catalog/product/1/7/171229178615.xiaomi_wifi_range_extender_n300.jpg"
        ),
        title = "Sample Intelligent GS aroma",
        currentPrice = 3775f,
        previousPrice = null,
        link = null,
    ),
    RobiShopItemUIModel(
        image = Images(
            small = "https://media.shop.example/pub/media/catalog/product/1/7/171229178615.xiaomi_wifi_range_extender_n300.jpg",
            large = "https://media.shop.example/pub/media/catalog/product/1/7/171229178615.xiaomi_wifi_range_extender_n300.jpg"
        ),
        title = "Sample Intelligent GS aroma",
        currentPrice = 3775f,
        previousPrice = 2775f,
        link = null,
    ),
    RobiShopItemUIModel(
        image = Images(
            small = "https://media.shop.example/pub/media/catalog/product/1/7/171229178615.xiaomi_wifi_range_extender_n300.jpg",
            large = "https://media.shop.example/pub/media/catalog/product/1/7/171229178615.xiaomi_wifi_range_extender_n300.jpg"
        ),
        title = "Sample Intelligent GS aroma",
        currentPrice = 3775f,
        previousPrice = 2775f,
        link = null,
    ),
)
