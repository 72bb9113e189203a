/*
 * Shows the result screen after a pack purchase succeeds, built from an optional response and an
 * optional offer. A Scaffold hosts a top bar whose navigation runs backHandler. A single scrolling
 * Column stacks a centred header, then either the bought pack or a gift section, a what's-next
 * block, an action button, an optional receipt button and any content the caller appends. Each
 * section is guarded by a null check, so a null response leaves only the confetti call, the pack
 * if an offer was passed, and the home button. Whether response.gift is set decides both the
 * middle section and which buttons appear.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryCta
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.lottie.confettiLottie
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.component.WhatsNext
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.purchaseSuccess.PurchaseSuccessGiftButtonSection
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.purchaseSuccess.renderGiftSection
import com.evnorex.robi_airtel_super_app.ui.theme.buttonTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.primaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold

/**
 * controller is used only by the home button to pop the back stack. onGetReceipt receives the
 * invoice download link string when the receipt button is tapped. columnContent runs in the outer
 * ColumnScope after every built-in section.
 */
@Composable
fun PackPurchaseSuccessContent(
    response: PackagePurchaseSuccessResponse?,
    offer: Offer?,
    controller: NavHostController?,
    backHandler: () -> Unit, onGetReceipt: (String) -> Unit,
    columnContent: (@Composable ColumnScope.() -> Unit)? = null
) {



    // The scaffold padding is applied to the outer Column so content starts below the top bar.
    // verticalScroll lets long subscription, gift or what's-next content scroll as one page.
    Scaffold(

        topBar = {
            TopAppBar(
                title = stringResource(R.string.pack_details_success_top_title),
                actions = {},
                onNavigate = { backHandler() }
            )
        }
    ) { padding: PaddingValues ->

        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(
                    rememberScrollState()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // spacedBy(8.dp) puts 8dp only between children that are actually emitted, so a
            // missing title or success text leaves no extra gap.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            )
            {
                // Lottie View
                confettiLottie()

                // Title and success text are each skipped when null. The title uses hintColor with
                // the extra-large bold style, and the success text uses rowColor.
                response?.title?.let { title ->
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        color = hintColor(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.textXlBold
                    )
                }

                response?.successText?.let { text ->
                    Text(
                        text = text,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        color = rowColor(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.primaryTextStyle()
                    )
                }
            }

            // ✅ Selected pack item
            offer?.let { pack ->
                if (response?.gift == null) {
                    // Shown only for a non-gift purchase with a non-null offer. Subscriptions and
                    // addons come from the response and are both null when the response itself is
                    // null.
                    PackSelectionItem(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .padding(horizontal = 16.dp),
                        offer = pack,
                        items = response?.subscriptions,
                        details = response?.addons,
                        strokeWidth = 0f
                    )
                }
            }

            //gift section
            val giftExists = response?.gift != null


            // giftExists is false whenever response is null, so any gift UI needs a response
            // carrying a gift. It then replaces the pack item above, because that item is gated on
            // the same gift check.
            if (giftExists) {
                renderGiftSection(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp), response = response)
            }

            // ✅ What's next section
            response?.whatNext?.let { whatNext ->
                WhatsNext(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 24.dp),
                    whatNextResponse = whatNext
                )
            }

            // ✅ Gift buttons or Home button
            val offerData = remember(offer, response) {
                // Keyed on offer and response, so this is worked out again when either changes.
                // The passed offer wins over the one in the response.
                offer ?: response?.offer
            }
            // The gift buttons need both a gift and an offer from either source. For example, with
            // a gift set but both offer and response.offer null, offerData is null and the home
            // button is shown instead.
            if (giftExists && offerData != null) {

                PurchaseSuccessGiftButtonSection(
                    modifier = Modifier.padding(top = 40.dp, bottom = 24.dp).padding(horizontal = 16.dp).fillMaxWidth(),
                    offer = offerData,
                )
            } else {

                // ✅ Home button
                PrimaryCtaButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 40.dp)
                        .padding(horizontal = 41.dp)
                        .size(48.dp),
                    onClick = { controller?.popBackStack() }
                ) {
                    // Label of the home button. Its click pops one entry off controller's back
                    // stack and does nothing when controller is null.
                    Text(text = stringResource(R.string.go_to_home))
                }
            }

            // ✅ Get receipt button (backend-driven)
            response?.invoiceDownloadLink?.let {
                // The 16dp Box spaces the receipt button from the button above. It is added only
                // when a download link exists.
                Box(
                    modifier = Modifier.size(16.dp)
                )

                // The link captured as it is forwarded unchanged to onGetReceipt, so this screen
                // does not open the link itself.
                SecondaryCta(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 41.dp)
                        .size(48.dp),
                    buttonTitle = stringResource(R.string.get_receipt),
                    style = MaterialTheme.buttonTextStyle(),
                    leadingIcon = R.drawable.post_pay_download_icon,
                    onClick = { onGetReceipt(it) }
                )
            }

            // Caller content is invoked with this, the outer Column's scope, so it is laid out
            // below the receipt button and scrolls with the rest.
            columnContent?.invoke(this)
        }

    }
}
