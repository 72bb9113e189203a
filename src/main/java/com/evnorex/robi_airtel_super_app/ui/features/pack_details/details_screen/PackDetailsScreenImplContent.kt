package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AddOn
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OfferFreeSubscriptions
import com.evnorex.robi_airtel_super_app.gen_utils.floatOrZero
import com.evnorex.robi_airtel_super_app.ui.components.BuyUsing
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForCard
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForWithGiftCard
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceCard
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.components.RechargeSection
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel
import com.evnorex.robi_airtel_super_app.ui.components.packdetails.PackSelectionSection
import com.evnorex.robi_airtel_super_app.ui.components.packdetails.PackSelectionSectionLoading
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.SingleAddOnBanner
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.PackItemUIModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.loan.ceilToInt
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

import kotlin.math.ceil

/**
 * This holds every state value and callback for the pack details body. Invoking it renders that
 * body into one scrolling column.
 */
internal class PackDetailsScreenImplContent(
    val selectionState: PackUiState,
    val offer: Offer?,
    val paymentOption: PaymentOption?,
    val onPackClick: (PackData) -> Unit,
    val packItems: List<PackData>?,
    val addOnList: List<AddOn>?,
    val onPackSelect: (String, AddOn) -> Unit,
    val showPriceTag: Boolean,
    val contentWeight: Float,
    val loanDetails: LoanDetails?,
    val onLoanClick: (String) -> Unit,
    val onLoanInfo: (String) -> Unit,
    val viewModel: PackDetailsViewModel,
    val buyingFor: BuyingForType,
    val listState: PackUiState,
    val giftRecipient: String?,
    val giftSelection: Pair<com.evnorex.robi_airtel_super_app.ui.components.ContactType, String>?,
    val onGiftSelect: (BuyingForType) -> Unit,
    val onGiftClear: (String) -> Unit,
    val hideBuyUsing: Boolean,
    val buyUsingOptions: List<PaymentOptionData>?,
    val invoiceData: InvoiceData?,
    val rechargePrice: Price?,
    val rechargeLabel: String,
    val rechargeAmount: Int?,
    val googlePayViewModel: GooglePayViewModel?,
    val onGooglePay: (String, Function2<Boolean, String?, Unit>) -> Unit,
    val onRechargeClick: (String) -> Unit,
    val autoRenewEnabled: Boolean,
    val onAutoRenewToggle: (Boolean) -> Unit,
    val onFreeSubscriptionClick: (OfferFreeSubscriptions.FreeSubItem) -> Unit,
    val onBuyUsingSelect: (PaymentOption) -> Unit,
    val invoiceVisibleState: MutableState<Boolean>,
    val rechargeVisibleState: MutableState<Boolean>,
    val onPackDetailsClick: () -> Unit,
) {
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues,
    ) {
        // The scaffold padding is applied outside the scroll so the content stays inside it. The
        // 29.dp bottom padding comes after verticalScroll, so it belongs to the scrolled content
        // and gives space after the last card instead of shrinking the viewport.
        Column(
            modifier =
                Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 29.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            // Empty renders nothing for the top selection, and no placeholder takes its place.
            when (selectionState) {
                PackUiState.Loading -> {
                    PackSelectionSectionLoading(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        enableShimmer = true,
                        isHorizontalLoader = false,
                    )
                }

                is PackUiState.Success -> {
                    PackSelectionSection(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        packData = selectionState.packData,
                        content = selectionState.content,
                        enableShimmer = true,
                        loanDetails = offer,
                        selectedPaymentOption = paymentOption,
                        onPackClick = onPackClick,
                        packItems = packItems,
                        addOns = addOnList,
                        onPackSelect = onPackSelect,
                        showPriceTag = showPriceTag,
                        contentWeight = contentWeight,
                        loanDetailsData = loanDetails,
                        onLoanClick = onLoanClick,
                        onLoanInfo = onLoanInfo,
                    )
                }

                PackUiState.Empty -> {
                }
            }

            val ottBanner = offer

            // The banner uses only the first add-on. If the list is null or empty, addon is null
            // and the title falls back to an empty string.
            if (ottBanner?.haSingleAddOnBanner == true) {
                val addon = ottBanner.addons?.firstOrNull()

                SingleAddOnBanner(
                    modifier = Modifier.padding(horizontal = 16.dp).padding(top = 20.dp),
                    packItemUIModel =
                        PackItemUIModel(
                            title = addon?.name.orEmpty(),
                            icon = addon?.icon,
                            subtitle1 = addon?.validity?.getDisplayValidity(),
                            subtitle2 = "${addon?.price?.displayUnit} ${addon?.price?.totalPrice?.ceilToInt()}",
                            isSelected = addOnList?.contains(addon) == true,
                            hasBanner = true,
                            banner = addon?.banner,
                        ),
                    onBannerClick = {
                        viewModel.onSingleAddOnBannerClick(addon)
                    },
                )
            }

            // This is true when the offer has either add-ons or free subscription items. A null
            // offer gives false.
            val hasAddons =
                offer?.addons?.isNotEmpty() == true || offer?.freeSubscriptions?.items?.isNotEmpty() == true

            // This row and the one inside the buy-using block have opposite add-on conditions:
            // here hasAddons and no single banner, there a single banner or no add-ons. For an
            // auto-renewable self purchase, at most one toggle renders. The second one also needs
            // hideBuyUsing to be false.
            AnimatedVisibility(
                visible = offer?.autoRenewable == true &&
                    buyingFor == BuyingForType.SELF &&
                    hasAddons &&
                    offer.haSingleAddOnBanner.not(),
            ) {
                UserPrefRow(
                    autoRenewEnabled = autoRenewEnabled,
                    onAutoRenewToggle = onAutoRenewToggle,
                )
            }

            // This is true when either the selected add-ons or the pack items are non-empty. Null
            // lists count as empty.
            val anyAddOnSelected = addOnList.orEmpty()
                .isNotEmpty() || packItems.orEmpty().isNotEmpty()

            // The sum is recomputed only when the addOnList reference changes. A null price counts
            // as zero, so prices 10.5 and null give 10.5, and a null list gives 0. Only the plain
            // Recharge branch passes this as addOnPrice.
            val addOnSelectedTotal = remember(addOnList) {
                addOnList?.map { it.price?.totalPrice.floatOrZero() }?.sum().floatOrZero()
            }

            // The explicit "== false" keeps this block out when offer is null. hasAddons already
            // requires a non-null offer.
            if (hasAddons && offer?.haSingleAddOnBanner == false) {
                Spacer(modifier = Modifier.size(24.dp))
                TitledContainer(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    title = stringResource(R.string.free_subscription),
                    bottomContent = {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // Selected add-ons and pack items render as read-only rows above the
                            // selectable free subscriptions. Their click handlers do nothing.
                            if (anyAddOnSelected) {
                                // Include selected add-ons as read-only rows
                                addOnList?.forEach { selectedAddOn ->
                                    AddOnListItem(
                                        modifier = Modifier.fillMaxWidth(),
                                        itemUIModel = selectedAddOn.toAddOnItemUIModel(viewModel),
                                        imageLoader = viewModel.imageLoaderReference,
                                        hideRadioAndChevron = true,
                                        onBannerClick = {},
                                    )
                                }

                                // Include pack items as read-only rows
                                packItems?.forEach { selectedPack ->
                                    PackItemCard(
                                        modifier = Modifier.fillMaxWidth(),
                                        packItemUIModel = selectedPack.toUIModel(),
                                        showChevron = true,
                                        onPackClick = {},
                                    )
                                }
                            }

                            // Include selectable free subscription rows
                            offer?.freeSubscriptions?.items?.forEach { item ->
                                val isSelected = item.id == offer?.offerId
                                // A row's selected state compares the item id with the offer's
                                // offerId, not with addOnList.
                                AddOnItemCard(
                                    packItemUIModel = item.toPackItemUIModel(
                                        activeColor = viewModel.config.activeColor,
                                        selectedAddOns = addOnList.orEmpty(),
                                    ),
                                    imageLoader = viewModel.imageLoaderReference,
                                    onToggle = {
                                        onFreeSubscriptionClick(item)
                                    },
                                    showRadio = true,
                                    showChevron = false,
                                    isSelected = isSelected,
                                )
                            }
                        }
                    },
                )
            }

            // This list state is independent of selectionState, so both pack sections can show
            // loaders at the same time.
            when (listState) {
                is PackUiState.Empty -> {
                }

                PackUiState.Loading -> {
                    PackSelectionSectionLoading(
                        modifier = Modifier.padding(top = 20.dp, start = 16.dp, end = 16.dp),
                        enableShimmer = true,
                        isHorizontalLoader = false,
                    )
                }

                is PackUiState.Success -> {
                    // A successful load with no packs renders nothing, the same as Empty.
                    if (listState.packData.isNotEmpty()) {
                        // This second section passes no add-ons, no price tag, zero content weight
                        // and no loan data, so it renders as a plain pack list. The top section
                        // keeps those details.
                        PackSelectionSection(
                            modifier = Modifier.padding(top = 20.dp, start = 16.dp, end = 16.dp),
                            packData = listState.packData,
                            content = listState.content,
                            enableShimmer = true,
                            loanDetails = offer,
                            selectedPaymentOption = paymentOption,
                            onPackClick = onPackClick,
                            packItems = packItems,
                            addOns = emptyList(),
                            onPackSelect = onPackSelect,
                            showPriceTag = false,
                            contentWeight = 0f,
                            loanDetailsData = null,
                        )
                    }
                }
            }

            // Giftable offers get the gift card here. Non-giftable ones get BuyingForCard at the
            // bottom, so exactly one of the two renders.
            if (offer?.giftable == true) {
                BuyingForWithGiftCard(
                    modifier = Modifier
                        .padding(top = 20.dp, start = 16.dp, end = 16.dp),
                    null,
                    selectedType = buyingFor,
                    giftRecipientMsisdn = giftRecipient ?: "",
                    giftSelection = giftSelection,
                    onGiftSelect = onGiftSelect,
                    onGiftClear = onGiftClear,
                )
            }

            if (!hideBuyUsing) {
                // A null options list hides the selector entirely. The auto-renew row and payment
                // sections below still render.
                buyUsingOptions?.let { options ->
                    BuyUsing(
                        modifier = Modifier.padding(top = 20.dp, start = 16.dp, end = 16.dp),
                        buyUsing = options,
                        selected = paymentOption,
                        onSelected = { onBuyUsingSelect(it) },
                    )
                }
                // This is the counterpart of the toggle above. It renders only when the add-on
                // container did not take the toggle.
                AnimatedVisibility(
                    visible = offer?.autoRenewable == true &&
                        buyingFor == BuyingForType.SELF && (offer.haSingleAddOnBanner || !hasAddons),
                ) {
                    UserPrefRow(
                        autoRenewEnabled = autoRenewEnabled,
                        onAutoRenewToggle = onAutoRenewToggle,
                    )
                }
                if (paymentOption is PaymentOption.Balance ||
                    paymentOption is PaymentOption.BalanceLoan ||
                    paymentOption is PaymentOption.Point ||
                    paymentOption is PaymentOption.BalancePoint
                ) {

                    // This sets invoice visibility on every composition that lands in these
                    // options. The Recharge branch leaves that state to RechargeSection's callback
                    // instead.
                    invoiceVisibleState.value = true
                    InvoiceCard(
                        modifier = Modifier.padding(top = 20.dp, start = 16.dp, end = 16.dp),
                        invoiceData = invoiceData,
                        paymentOption = paymentOption,
                    )
                } else if (paymentOption is PaymentOption.Recharge ||
                    paymentOption is PaymentOption.RechargeOnly
                ) {
                    // The recharge price is rounded up to whole units, so 19.2 becomes 20 and 20.0
                    // stays 20.
                    val price = rechargePrice?.totalPrice?.let { ceil(it).toInt() }
                    val offerPrice = offer?.price?.offerPrice

                    RechargeSection(
                        modifier = Modifier.padding(top = 20.dp, start = 16.dp, end = 16.dp),
                        operatorName = rechargeLabel,
                        validityFee = price,
                        price = offerPrice,
                        rechargeAmount = rechargeAmount,
                        onGooglePayClick = { amount ->
                            googlePayViewModel?.requestPayment(amount, onGooglePay)
                        },
                        onExternalRecharge = onRechargeClick,
                        onRechargeStart = { method ->
                            logRechargeStartEvent(offer, method)
                        },
                        onRechargeComplete = { method ->
                            logRechargeCompleteEvent(offer, method)
                        },
                        onInvoiceVisibilityChange = { isVisible ->
                            invoiceVisibleState.value = isVisible
                        },
                        addOnPrice = addOnSelectedTotal,
                        isVisibleState = { isVisible ->
                            rechargeVisibleState.value = isVisible
                        },
                    )
                } else if (paymentOption is PaymentOption.BalanceRecharge || paymentOption is PaymentOption.RechargePoints) {
                    // Both the invoice and the recharge section render here. The invoice is forced
                    // visible first, and RechargeSection may change it afterwards through its
                    // callback.
                    invoiceVisibleState.value = true
                    val price = rechargePrice?.totalPrice?.let { ceil(it).toInt() }
                    val offerPrice = offer?.price?.offerPrice

                    InvoiceCard(
                        modifier = Modifier.padding(top = 20.dp, start = 16.dp, end = 16.dp),
                        invoiceData = invoiceData,
                        paymentOption = paymentOption,
                    )
                    RechargeSection(
                        modifier = Modifier.padding(top = 20.dp, start = 16.dp, end = 16.dp),
                        operatorName = rechargeLabel,
                        validityFee = price,
                        price = offerPrice,
                        rechargeAmount = rechargeAmount,
                        onGooglePayClick = { amount ->
                            googlePayViewModel?.requestPayment(amount, onGooglePay)
                        },
                        onExternalRecharge = onRechargeClick,
                        onRechargeStart = { method ->
                            logRechargeStartEvent(offer, method)
                        },
                        onRechargeComplete = { method ->
                            logRechargeCompleteEvent(offer, method)
                        },
                        onInvoiceVisibilityChange = { isVisible ->
                            invoiceVisibleState.value = isVisible
                        },
                        isVisibleState = { isVisible ->
                            rechargeVisibleState.value = isVisible
                        },
                    )
                } else if (paymentOption is PaymentOption.RechargeUsd) {
                    // Nothing is shown for this payment option
                }
            }

            // An empty details list is treated as absent. Null entries are dropped before display.
            val offerDetails =
                offer?.packDetails?.takeIf { it.isNotEmpty() }
            if (offerDetails != null) {
                PackDetailsView(
                    details = offerDetails.filterNotNull(),
                    getOfferDetails = onPackDetailsClick,
                    hasTermsAndConds = !offer?.termsConditions.isNullOrEmpty(),
                )
            }

            // This is the non-giftable counterpart of the gift card above.
            if (offer?.giftable != true) {
                BuyingForCard(
                    modifier = Modifier.padding(
                        top = 20.dp,
                        start = 16.dp,
                        end = 16.dp,
                    ).fillMaxWidth(),
                    null,
                    null,
                )
            }
        }
    }
}
