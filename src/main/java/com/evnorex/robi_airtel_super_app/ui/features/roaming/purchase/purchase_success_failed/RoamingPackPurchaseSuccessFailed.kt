/*
 * Renders the screens shown after a roaming pack purchase. PurchaseSuccessFailedScreen is the
 * entry point. It starts the slider fetch, then hands PurchaseStatusHandler a known status and
 * response or a lambda that fetches the status for the invoice. That handler picks successContent
 * or failedContent, and each branch logs a "purchase" analytics event. The success branch wraps
 * PurchaseSuccessContent in a progress container driven by the receipt download state, and adds a
 * SliderList of help entries whose clicks go through each item's Link. defaultSliderItems and
 * createSliderItem build RoamingSliderItem values in code, each with an empty Images and a Link.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.slider.RoamingSliderItem
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.downloader.FileDownloadInfo
import com.evnorex.robi_airtel_super_app.gen_utils.buildHighlightedText
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.fileDownload.fileDownloadConsumer
import com.evnorex.robi_airtel_super_app.ui.components.packdetails.PurchaseStatusHandler
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed.PackPurchaseFailedContent
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed.PackPurchaseSuccessContent
import com.evnorex.robi_airtel_super_app.ui.features.roaming.rememberRoamingViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMdLight
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Wraps the shared PackPurchaseFailedContent with back navigation bound to
 * currentNavHostController; the failed branch of PurchaseSuccessFailedScreen shows it with the
 * title and message already defaulted to empty strings.
 */
@Composable
fun PurchaseFailedContent(
    title: String,
    message: String
) {
    val navController = currentNavHostController()

    fun onBack() {
        navController.navigateUp()
    }

    // The handler is registered disabled, so the system back press is not intercepted here; onBack
    // runs when PackPurchaseFailedContent calls its backHandler.
    BackHandler(false, ::onBack)

    PackPurchaseFailedContent(
        title = title,
        message = message,
        backHandler = ::onBack,
        navController = navController
    )
}

/**
 * Success body: resolves which offer to show, starts the country list fetch and adds the help
 * slider below the shared success content. onFileDownload is passed through as the receipt
 * callback.
 */
@Composable
fun PurchaseSuccessContent(
    packagePurchaseSuccessResponse: PackagePurchaseSuccessResponse?,
    bannerOffer: Offer?,
    sliderItems: ImmutableList<RoamingSliderItem>,
    onFileDownload: (
        documentUrl: String
    ) -> Unit
) {
    val roamingViewModel = rememberRoamingViewModel()

    // The flow is collected while the lifecycle is at least STARTED; the returned state is not
    // read in this composable.
    roamingViewModel
        .roamingStatusNotNull
        .collectAsStateWithLifecycle(initialValue = false)

    val countryListAutoConsumer: AutoUserActionConsumer<Unit> = autoUserActionConsumer<Unit>()

    // LaunchedEffect(Unit) runs once each time this composable enters composition, not on
    // recomposition, so the fetch goes through the consumer once per entry.
    LaunchedEffect(Unit) {
        countryListAutoConsumer.consume {
            roamingViewModel.fetchCountryList()
        }
    }

    // The offer carried by the response wins. For example, a response whose offer is null, or a
    // null response, falls back to bannerOffer.
    val resolvedBannerOffer = packagePurchaseSuccessResponse
        ?.offer
        ?: bannerOffer

    // Uses the root controller, unlike PurchaseFailedContent, which uses currentNavHostController;
    // both back and slider links navigate with this one.
    val navController = rootNavHostController()
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    val isDark = isDarkTheme()

    fun onBack() {
        navController.navigateUp()
    }

    fun onItemClick(sliderItem: RoamingSliderItem) {
        // Items without a link ignore the click. Items from createSliderItem always carry a Link,
        // so they always reach handleLinkClick, even when the URL is null.
        val link = sliderItem.link ?: return
        link.handleLinkClick(navController, uriHandler, context, isDark)
    }

    // Disabled like the failed screen's handler, so back is handled only through the backHandler
    // passed below.
    BackHandler(enabled = false, onBack = ::onBack)

    PackPurchaseSuccessContent(
        response = packagePurchaseSuccessResponse,
        offer = resolvedBannerOffer,
        controller = navController,
        backHandler = ::onBack,
        onGetReceipt = onFileDownload,
    ) {
        // With an empty list the whole slider card is left out, so no empty bordered box is drawn.
        if (sliderItems.isNotEmpty()) {
            // The click lambda is remembered with navController, uriHandler and context as keys,
            // so the same instance reaches SliderList until one of them changes.
            SliderList(
                sliderItems,
                onItemClick = remember(navController, uriHandler, context) {
                    { sliderItems -> onItemClick(sliderItems) }
                }
            )
        }
    }
}

/**
 * status, title, message and response are forwarded unchanged to PurchaseStatusHandler. offerData
 * supplies the analytics fields and the fallback offer when the result carries none.
 */
@Composable
fun PurchaseSuccessFailedScreen(
    status: Boolean?,
    invoiceId: String? = null,
    offerData: Offer? = null,
    title: String? = null,
    message: String? = null,
    response: PackagePurchaseSuccessResponse? = null,
    viewModel: RoamingPackPurchaseSuccessViewModel = hiltViewModel()
) {
    val analyticsManager = currentAnalyticsManager()
    // The download consumer is given the view model's scope rather than a composition scope; its
    // state drives the loading overlay and its callback becomes the receipt action.
    val copClient = fileDownloadConsumer(viewModel.viewModelScope)

    val sliderItems by viewModel
        .sliderItems
        .collectAsStateWithLifecycle()

    val successSliderFetcher: AutoUserActionConsumer<Unit> = autoUserActionConsumer<Unit>()

    // Requests the success slider items once per entry into composition; results arrive through
    // the sliderItems flow collected above.
    LaunchedEffect(Unit) {
        successSliderFetcher.consume {
            viewModel.fetchRoamingPurchaseSuccess()
        }
    }

    // fetchStatus is remembered per viewModel and invoiceId; a null invoiceId is sent to
    // callRechargePurchaseStatus as an empty string.
    PurchaseStatusHandler(
        isSuccess = status,
        title = title,
        message = message,
        successResponse = response,
        fetchStatus = remember(viewModel, invoiceId) {
            { viewModel.packageRepository.callRechargePurchaseStatus(invoiceId.orEmpty()) }
        },
        successContent = { result ->
            val packagePurchaseSuccessResponse = result as? PackagePurchaseSuccessResponse
            val offer = packagePurchaseSuccessResponse?.offer ?: offerData

            LaunchedEffect(Unit) {
                // Logged once per entry into the success branch. titleForEvent goes through
                // toString, so a missing offer sends the text "null"; the failure event passes it
                // unconverted. A missing price is sent as 0f.
                analyticsManager.trackEvent(
                    event = "purchase",
                    analytics = listOf(
                        AnalyticsType.CleverTap,
                        AnalyticsType.MoEngage,
                        AnalyticsType.Facebook,
                        AnalyticsType.TikTok
                    ),
                    data = bundleOf(
                        "purchase_status" to "successful",
                        "title" to offer?.titleForEvent.toString(),
                        "validity" to offer?.validityForEvent,
                        "validity_duration" to offer?.validity?.validityDetails,
                        "price" to (offer?.price?.totalPrice ?: 0f),
                        "start_date" to null,
                        "pack_id" to offer?.packId,
                        "product_type" to offer?.provider,
                        "cso_id" to offer?.id,
                        "pack_type" to offer?.packType
                    )
                )
            }

            CenterProgressContainer(
                isLoading = copClient.fileDownloadState.value is FileDownloadInfo.DownloadProgress
            ) {
                // The result is cast with as?, so a result of any other type reaches
                // PurchaseSuccessContent as null while offerData still supplies the banner offer.
                PurchaseSuccessContent(
                    packagePurchaseSuccessResponse = packagePurchaseSuccessResponse,
                    bannerOffer = offer,
                    sliderItems = sliderItems,
                    onFileDownload = copClient.fileDownloadCallback,
                )
            }
        },

        failedContent = { title, message ->

            LaunchedEffect(Unit) {
                // The failure event reads only offerData, since this branch gets a title and
                // message but no response offer.
                analyticsManager.trackEvent(
                    event = "purchase",
                    analytics = listOf(
                        AnalyticsType.CleverTap,
                        AnalyticsType.MoEngage,
                        AnalyticsType.Facebook,
                        AnalyticsType.TikTok
                    ),
                    data = bundleOf(
                        "purchase_status" to "unsuccessful",
                        "title" to offerData?.titleForEvent,
                        "validity" to offerData?.validityForEvent,
                        "validity_duration" to offerData?.validity?.validityDetails,
                        "price" to (offerData?.price?.totalPrice ?: 0f),
                        "start_date" to null,
                        "pack_id" to offerData?.packId,
                        "product_type" to offerData?.provider,
                        "cso_id" to offerData?.id,
                        "pack_type" to offerData?.packType
                    )
                )
            }

            PurchaseFailedContent(title.orEmpty(), message.orEmpty())
        }
    )
}


/**
 * Draws the items as one rounded, bordered card whose colours follow the theme. Rows are separated
 * by dividers, and each row's click is debounced before it reaches onItemClick.
 */
@Composable
fun ColumnScope.SliderList(
    sliderList: ImmutableList<RoamingSliderItem>,
    modifier: Modifier = Modifier,
    onItemClick: ((RoamingSliderItem) -> Unit)? = null
) {
    // Outer padding spaces the card from its surroundings, border and background share the 16dp
    // corner shape, and the last padding insets the rows inside the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp)
            .padding(horizontal = 16.dp)
            .border(
                1.dp,
                pickByTheme(
                    light = colorResource(id = R.color.gray_light_2),
                    dark = colorResource(id = R.color.colorBlack19)
                ), shape = RoundedCornerShape(16.dp)
            )
            .background(
                color = pickByTheme(
                    light = colorResource(id = R.color.colorWhite),
                    dark = colorResource(id = R.color.colorBlack17)
                ),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(
                16.dp
            ),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // With onItemClick null the row is still clickable but the click does nothing.
        sliderList.forEachIndexed { index, sliderItem ->
            SliderItem(
                sliderItem = sliderItem,
                modifier = Modifier.debouncedClickable {
                    onItemClick?.invoke(sliderItem)
                }
            )

            // Dividers go only between rows, so three items give two dividers and one item gives
            // none.
            if (index != sliderList.lastIndex) HorizontalDivider(
                thickness = 1.dp,
                color = pickByTheme(
                    light = colorResource(id = R.color.gray_light_1),
                    dark = colorResource(id = R.color.colorGray6)
                )
            )
        }
    }
}

/**
 * One row: optional image, title filling the middle and a trailing arrow icon, with the summary
 * underneath. The defaults can be overridden per call.
 */
@Composable
fun SliderItem(
    sliderItem: RoamingSliderItem,
    icon: Painter = painterResource(id = R.drawable.ic_arrow_right_2),
    iconTint: Color = colorResource(id = R.color.primary_500),
    iconSize: Dp = 24.dp,
    spacing: Dp = 10.dp,
    modifier: Modifier = Modifier
) {

    // The summary, or an empty string, is passed to buildHighlightedText together with the link
    // URL paired with a primary-colour SpanStyle.
    val description = sliderItem.summary.orEmpty().buildHighlightedText(
        sliderItem.link?.url.orEmpty() to SpanStyle(color = MaterialTheme.colorScheme.primary)
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // The image slot is composed only when images is non-null; items from createSliderItem
            // always carry an Images instance.
            sliderItem.images?.let {
                ToComposable(
                    images = it,
                    modifier = Modifier.size(iconSize)
                )
            }

            // weight(1f) lets the title take the width left over, which keeps the arrow icon
            // pinned at the row's end.
            Text(
                text = sliderItem.title.orEmpty(),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.textMdLight
            )

            // contentDescription is null, so accessibility services skip the arrow icon.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = iconTint,
            )
        }

        // Indented so the summary lines up with the title after the image
        Text(
            text = description,
            modifier = Modifier
                .padding(start = iconSize + spacing),
            style = MaterialTheme.typography.textXs,
        )
    }
}

/**
 * Three fixed entries; the first has no url, so its Link carries a null URL while the helpline and
 * email entries carry their own values.
 */
fun defaultSliderItems(): PersistentList<RoamingSliderItem> = persistentListOf(
    createSliderItem(
        title = "Useful information",
        summary = "Learn more about using Examplecell Roaming"
    ),
    createSliderItem(
        title = "Helpline",
        summary = "Call us internationally on 01000000000",
        url = "01000000000"
    ),
    createSliderItem(
        title = "Email",
        summary = "Send an email to myroaming@examplecell.example",
        url = "myroaming@examplecell.example"
    )
)

/**
 * Builds an item with an empty Images and a Link that is always present, whether or not url is
 * given.
 */
fun createSliderItem(
    title: String,
    summary: String,
    url: String? = null,
): RoamingSliderItem {
    // Link is built with positional arguments: null first, then url, then a fixed string.
    return RoamingSliderItem(
        title = title,
        summary = summary,
        images = Images(),
        link = Link(
            null,
            url,
            "MyExamplecell"
        )
    )
}
