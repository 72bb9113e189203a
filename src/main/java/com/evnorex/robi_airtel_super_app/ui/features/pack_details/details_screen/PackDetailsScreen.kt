/*
 * Shows one offer's details and lets the user buy it for themselves or another number, choose a
 * payment option, add add-ons and free apps, or take a loan. PackDetailsScreen collects the view
 * model's flows, starts the pack fetch once, and passes plain values and callbacks down to
 * PackDetailsScreenImpl, which builds the scaffold, body, gift toggle, recipient section, add-on
 * section and payment section. Purchases run through consumers from autoUserActionConsumer that
 * share one loading flag. A recharge response stored in rechargeResponse triggers navigation to
 * the payment status flow. Three AnalyticsManager extensions build event bundles from the offer
 * for view, wishlist and checkout events.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryCta
import com.evnorex.robi_airtel_super_app.brand_ui.theme.whiteSmoke
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AddOn
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OfferFreeSubscriptions
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.CustomSwitchV2
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase.navigateToPaymentStatusFirst
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.PackItemUIModel
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.SubscriptionSelectionItem
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.rememberOttPackClickHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import com.evnorex.robi_airtel_super_app.ui.ui_model.labelOf

/**
 * Stateful entry point that turns the view model's flows into values and owns the local UI state:
 * gift flag, loading flag, buying-for type, recipient number, retry result and pending recharge.
 * It routes every user action either to the model or to a purchase consumer.
 */
@Composable
fun PackDetailsScreen(
    offer: Offer?,
    packId: String,
    isGiftBoolean: Boolean? = null,
    model: PackDetailsViewModel = hiltViewModel(),
    enabled: Boolean,
    addons: List<PackItemUIModel>,
    freeSubscriptions: List<PackItemUIModel>
) {
    // Each flow is collected with the lifecycle, so collection pauses while the screen is below
    // the started state and resumes with the latest value.
    val packUiState by model.packDetailsState.collectAsStateWithLifecycle()
    val purchaseState by model.purchaseState.collectAsStateWithLifecycle()
    val chosenOffer by model.chosenOffer.collectAsStateWithLifecycle()
    val paymentOptions by model.paymentOptions.collectAsStateWithLifecycle()
    val addonItems by model.addonItems.collectAsStateWithLifecycle()
    val paymentOption by model.paymentOption.collectAsStateWithLifecycle()
    val invoiceData by model.invoiceData.collectAsStateWithLifecycle()
    val price by model.price.collectAsStateWithLifecycle()
    // The label of the current payment option is used both as the analytics payment method and as
    // the selected entry in the payment list. It is null while no option is set.
    val selected = paymentOption?.labelOf()
    val manager = currentAnalyticsManager()
    val balance by model.balance.collectAsStateWithLifecycle()
    val showLoanOption by model.showLoanOption.collectAsStateWithLifecycle()
    // This consumer has no callbacks of its own and is handed to the model for the initial fetch.
    val consumer = autoUserActionConsumer()

    // Keyed on Unit, so the fetch runs once when the screen enters composition, using the
    // navigation arguments as they were at that moment.
    LaunchedEffect(Unit) {
        model.fetchChosenPack(offer, packId, addons, freeSubscriptions, consumer)
    }

    val freeSubscriptionItems by model.freeSubscriptionItems.collectAsStateWithLifecycle()
    val selectedPackPosition by model.selectedPackPosition.collectAsStateWithLifecycle()

    // Logs a view event each time the chosen offer changes to a non-null value. The null state
    // before loading is skipped.
    LaunchedEffect(chosenOffer) {
        chosenOffer?.let { manager.logViewItem(it) }
    }

    val navController = currentNavHostController()
    // Keyed on the argument, so a new isGiftBoolean resets the local toggle, and a null argument
    // starts it as false.
    val isGift = remember(isGiftBoolean) {
        mutableStateOf(isGiftBoolean ?: false)
    }
    // Shared by both purchase consumers and checked by onBuyClick, so a second tap is ignored
    // while a purchase is in flight.
    val isLoading = remember { mutableStateOf(false) }
    // For example, a balance of 0f gives false and 0.5f gives true. Negative balances count as no
    // balance.
    val hasBalance = remember { derivedStateOf { balance > 0f } }

    // Keyed on the derived boolean and the add-ons, so the model hears when balance crosses zero or the add-ons
    // change, not on every balance change.
    LaunchedEffect(hasBalance.value, addonItems) {
        model.onBalanceAvailabilityChanged(hasBalance.value)
    }

    // On success it logs the checkout with purchase started set to true and leaves the screen. The
    // log at tap time sends false.
    val purchaseConsumer = autoUserActionConsumer(
        onLoading = { isLoading.value = it },
        onSuccess = { _ ->
            manager.logInitiatedCheckout(selected, chosenOffer ?: offer, selected.orEmpty(), true)
            navController.popBackStack()
        }
    )
    // The labels keep the same index as paymentOptions, so a tapped label maps back to its option.
    // An unknown label gives index -1, and getOrNull then skips the update. With duplicate labels
    // the first match wins.
    val optionLabels = paymentOptions.map { it.labelOf() }
    val onPaymentSelect: (String) -> Unit = { buyUsing ->
        manager.logAddToWishlist(chosenOffer ?: offer, buyUsing)
        paymentOptions.getOrNull(optionLabels.indexOf(buyUsing))?.let { model.setPaymentOptions(it) }
    }
    // The first value records whether the last gift purchase succeeded, and the second holds its
    // result data. It starts as success with no data and is passed to the bottom bar and payment
    // section.
    val retryState = remember { mutableStateOf<Pair<Boolean, Any?>>(true to null) }
    val giftConsumer = autoUserActionConsumer(
        onLoading = { isLoading.value = it },
        onError = { _, _ -> retryState.value = false to null },
        onSuccess = { data -> retryState.value = true to data }
    )
    // Keyed on enabled: when enabled the default is OTHERS, otherwise SELF. A change of enabled
    // resets the choice, while a configuration change keeps it.
    val buyingFor = rememberSaveable(enabled) {
        mutableStateOf(if (enabled) BuyingForType.OTHERS else BuyingForType.SELF)
    }
    val recipientNumber = rememberSaveable { mutableStateOf("") }

    // Runs only when the buying-for type changes and passes the recipient number as it is at that
    // moment. Typing a number alone does not rerun it.
    LaunchedEffect(buyingFor.value) {
        model.onBuyingForChanged(buyingFor.value, recipientNumber.value)
    }

    // A purchase through a recharge goes on to the payment gateway of the invoice it opened.
    val rechargeResponse = remember { mutableStateOf<RechargeInitiateResponse?>(null) }
    // A non-direct recharge response is not handed back to the consumer. It is stored so the
    // navigation effect below can open the gateway, and the block returns null. Any other response
    // is returned as the result.
    val onGiftPurchase: (PaymentOption) -> Unit = remember {
        { option ->
            giftConsumer.consume {
                model.giftPack(chosenOffer, option, buyingFor.value, recipientNumber.value, isGift.value).let {
                    if (it !is PurchaseResponse.NonDirectRechargeResponse) return@consume it
                    rechargeResponse.value = it.rechargeInitiateResponse
                    null
                }
            }
        }
    }
    val context = LocalContext.current
    // Reruns each time rechargeResponse changes. The holder itself is passed rather than its
    // value.
    LaunchedEffect(rechargeResponse.value) { navigateToPaymentStatusFirst(rechargeResponse, navController, context) }
    // Starts as null until the model's loan details flow emits.
    val loanDetails by model.loanDetails.collectAsStateWithLifecycle(initialValue = null)

    // The loading flag set by either purchase consumer shows the progress overlay over the whole
    // screen.
    CenterProgressContainer(isLoading = isLoading.value) {
        PackDetailsScreenImpl(
            recipientNumber = recipientNumber.value,
            packUiState = packUiState,
            offer = chosenOffer ?: offer,
            isGift = isGift.value,
            selected = selected,
            onGiftToggle = { isGift.value = it },
            retryState = retryState.value,
            buyingFor = buyingFor.value,
            onBuyingForChange = { buyingFor.value = it },
            purchaseState = purchaseState,
            invoiceData = invoiceData,
            hasBalance = hasBalance.value,
            onRecipientNumberChange = { recipientNumber.value = it },
            onAddClick = { model.openAddons(it) },
            paymentOptions = paymentOptions,
            paymentOption = paymentOption,
            onPaymentOptionSelect = onPaymentSelect,
            onBuyClick = {
                if (!isLoading.value) {
                    // Logged before the purchase with purchase started set to false. The success
                    // callback of purchaseConsumer logs it again with true.
                    manager.logInitiatedCheckout(selected, chosenOffer ?: offer, selected.orEmpty(), false)
                    purchaseConsumer.consume {
                        // With a recharge option the pack is bought through the recharge it needs, paid at the gateway.
                        val recharge = model.rechargeRequest(paymentOption)
                        // When no recharge is needed, the pack is bought directly, and the
                        // response becomes the consumer's result.
                        if (recharge == null) return@consume model.buyPack(chosenOffer ?: offer, paymentOption)
                        // If neither the chosen offer nor the argument offer exists, the block
                        // returns null and no recharge is made. Otherwise the recharge response is
                        // stored for the navigation effect.
                        rechargeResponse.value = model.purchaseRecharge(recharge, manager, selected.orEmpty(), chosenOffer ?: offer ?: return@consume null,
                            {}, { navController.popBackStack() }, buyingFor, mutableStateOf(false))
                        null
                    }
                }
            },
            onBackClick = { navController.popBackStack() },
            onGooglePayResult = { success, token -> model.onGooglePayResult(success, token) },
            onGiftPurchase = onGiftPurchase,
            addons = addonItems,
            freeSubscriptions = freeSubscriptionItems,
            onOttPackClick = { pack, isSelected -> model.onOttPackClick(pack, isSelected) },
            showLoanOption = showLoanOption,
            price = price,
            balance = balance,
            loanDetails = loanDetails,
            onLoanClick = { model.takeLoan(it) },
            onMessage = { message -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show() },
            selectedPackPosition = selectedPackPosition
        )
    }
}

/**
 * Lays out the screen from the values it is given, but it also resolves its own GooglePayViewModel
 * and PackDetailsViewModel. It builds the add-on sheet handler and keeps the Google Pay state
 * shared between the bottom bar and the payment section.
 */
@Composable
fun PackDetailsScreenImpl(
    recipientNumber: String,
    packUiState: PackUiState,
    offer: Offer?,
    isGift: Boolean,
    selected: String?,
    onGiftToggle: (Boolean) -> Unit,
    retryState: Pair<Boolean, Any?>,
    buyingFor: BuyingForType,
    onBuyingForChange: (BuyingForType) -> Unit,
    purchaseState: PackUiState,
    invoiceData: InvoiceData?,
    hasBalance: Boolean,
    onRecipientNumberChange: (String) -> Unit,
    onAddClick: (Offer?) -> Unit,
    paymentOptions: List<PaymentOption>,
    paymentOption: PaymentOption?,
    onPaymentOptionSelect: (String) -> Unit,
    onBuyClick: () -> Unit,
    onBackClick: () -> Unit,
    onGooglePayResult: (Boolean, String?) -> Unit,
    onGiftPurchase: (PaymentOption) -> Unit,
    addons: List<PackItemUIModel>,
    freeSubscriptions: List<PackItemUIModel>?,
    onOttPackClick: (PackItemUIModel, Boolean) -> Unit,
    showLoanOption: Boolean,
    price: Price?,
    balance: Float,
    loanDetails: LoanDetails?,
    onLoanClick: (LoanDetails?) -> Unit,
    onMessage: (String) -> Unit,
    selectedPackPosition: Int?
) {
    val googlePayViewModel: GooglePayViewModel = hiltViewModel()
    // Resolved from the current ViewModelStoreOwner. When PackDetailsScreen uses its default model
    // argument, this is the same instance, so writes to freeSubscriptionItems reach the screen's
    // collected state.
    val viewModel: PackDetailsViewModel = hiltViewModel()
    // Shared by the bottom bar and the payment section, so both read and write the same Google Pay
    // token and mode.
    val googlePayData = remember {
        mutableStateOf<String?>(null)
    }
    val isGooglePay = remember {
        mutableStateOf(true)
    }

    // Also runs on first composition. Each change of the gift toggle sets Google Pay back on.
    LaunchedEffect(isGift) {
        isGooglePay.value = true
    }

    val selectedAddons = addons
    // A null list of free subscriptions is treated as empty, both here and in the add-on section.
    val packs = freeSubscriptions ?: emptyList()
    // Every add-on confirmed in the sheet is reported as selected, and the free apps chosen replace
    // those of the page, which the sheet starts with ticked (by plan name). The sheet opens only on a
    // tap, so no offer seeds it.
    val onAddonClick =
        rememberOttPackClickHandler(
            addOns = selectedAddons,
            subscriptions = packs.map { p -> offer?.freeSubscriptions?.items?.firstOrNull { it?.title == p.title }?.planName ?: p.title }
        ) { _, chosen, apps ->
            viewModel.freeSubscriptionItems.value = apps.filterIsInstance<OfferFreeSubscriptions.FreeSubItem>()
                .map { PackItemUIModel(it.title ?: "", it.icon, it.description, null, isSelected = true) }
            // Each confirmed add-on becomes a selected item whose price text is the unit then the
            // whole amount. For example, a unit of Tk and a total price of 49.9 give "Tk 49",
            // because toInt drops the fraction.
            chosen.filterIsInstance<AddOn>().forEach {
                val pack = PackItemUIModel(
                    it.name ?: "",
                    it.icon,
                    it.validity?.getDisplayValidity(),
                    "${it.price?.displayUnit} ${it.price?.totalPrice?.toInt().intOrZero()}",
                    isAddOns = true
                )
                // Every item is reported as selected. Removal goes through SelectedAddonsCard
                // instead.
                onOttPackClick(pack, true)
            }
        }

    // The bottom bar holds the buy action, and the content column scrolls as a whole.
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = { PackDetailsLambda2() },
        bottomBar = {
            PackDetailsBottomBar(
                buyingFor = buyingFor,
                recipientNumber = recipientNumber,
                selected = selected,
                retryState = retryState,
                offer = offer,
                price = price,
                freeSubscriptions = freeSubscriptions,
                paymentOption = paymentOption,
                isGift = isGift,
                // A gift, or a pack for another number, is bought through the gift purchase.
                onBuyClick = {
                    if (isGift || buyingFor == BuyingForType.OTHERS) paymentOption?.let(onGiftPurchase) else onBuyClick()
                },
                isGooglePay = isGooglePay,
                googlePayData = googlePayData
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState())
            ) {
                // Shows the offer, price, invoice, balance and loan details. Messages from inside
                // it are shown as short toasts by PackDetailsScreen.
                PackDetailsBody(
                    packUiState = packUiState,
                    purchaseState = purchaseState,
                    offer = offer,
                    price = price,
                    invoiceData = invoiceData,
                    balance = balance,
                    hasBalance = hasBalance,
                    showLoanOption = showLoanOption,
                    loanDetails = loanDetails,
                    onLoanClick = onLoanClick,
                    onMessage = onMessage,
                    selectedPackPosition = selectedPackPosition
                )
                // The switch writes the isGift flag owned by PackDetailsScreen.
                ToggleRow(isGift = isGift, onToggle = onGiftToggle)
                BuyingForSection(
                    buyingFor = buyingFor,
                    onBuyingForChange = onBuyingForChange,
                    recipientNumber = recipientNumber,
                    onRecipientNumberChange = onRecipientNumberChange
                )
                // A selection first asks the model to open add-ons for the offer, then opens the
                // add-on sheet through onAddonClick.
                PackDetailsAddonsSection(
                    addons = addons,
                    viewModel = viewModel,
                    freeSubscriptions = freeSubscriptions ?: emptyList(),
                    offer = offer,
                    onSelect = { onAddClick(it); onAddonClick(it) }
                )
                // Receives both the gift purchase and the add-on handler, so payment choices can
                // start a purchase or open the sheet.
                PaymentSection(
                    paymentOptions = paymentOptions,
                    paymentOption = paymentOption,
                    selected = selected,
                    retryState = retryState,
                    onPaymentOptionSelect = onPaymentOptionSelect,
                    onAddonClick = onAddonClick,
                    googlePayViewModel = googlePayViewModel,
                    onGooglePayResult = onGooglePayResult,
                    onGiftPurchase = onGiftPurchase,
                    onBackClick = onBackClick,
                    isGooglePay = isGooglePay,
                    googlePayData = googlePayData
                )
            }
        }
    )

}


/**
 * Shows a chosen add-on as a disabled, always-selected row without a checkbox, so only the close
 * button acts.
 */
@Composable
fun SelectedAddonItem(
    model: PackItemUIModel,
    onClick: () -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        SubscriptionSelectionItem(
            modifier = Modifier.weight(1f),
            subscriptionItem = model,
            isEnabled = false,
            isSelected = true,
            showCheckbox = false,
            onSelectionChange = {}
        )
        IconButton(onClick = onClick) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}


/**
 * A row with the for_others label and a switch bound to isGift. The label is white in dark theme
 * and uses the black colour resource otherwise.
 */
@Composable
fun ToggleRow(
    isGift: Boolean,
    onToggle: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val text = stringResource(R.string.for_others)
        val textStyle = MaterialTheme.typography.bodyLarge
        val defaultColor = colorResource(R.color.black)
        Text(
            text = text,
            color = if (isDarkTheme()) colorResource(R.color.white) else defaultColor,
            style = textStyle
        )
        CustomSwitchV2(checked = isGift, modifier = Modifier.padding(end = 10.dp), onCheckedChange = onToggle)
    }
}

/**
 * Wraps PackDetailsContent in a titled container and forwards the same click handler to every
 * item.
 */
@Composable
fun PackDetails(
    items: List<PackItemUIModel>,
    enabled: Boolean,
    onClick: () -> Unit
) {
    TitledContainer(
        modifier = Modifier
            .padding(top = 24.dp)
            .padding(horizontal = 16.dp),
        16.dp,
        title = {
            Text(text = stringResource(R.string.pack_details))
        },
        content = {
            PackDetailsContent(
                virtualPackItems = items,
                onItemClick = onClick,
                enabled = enabled
            )
        }
    )
}

/**
 * Lists the chosen add-ons, each removable through the model along with the current free
 * subscriptions. The add-more button shows only while the model's addMoreEnabled flow is true.
 */
@Composable
fun SelectedAddonsCard(
    addons: List<PackItemUIModel>,
    viewModel: PackDetailsViewModel,
    freeSubscriptions: List<PackItemUIModel>,
    onClick: () -> Unit
) {

    val showAddMore by viewModel.addMoreEnabled.collectAsStateWithLifecycle()

    Card(
        modifier = Modifier.wrapContentHeight(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = whiteSmoke(),
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column {
            addons.forEach { addon ->
                SelectedAddonItem(
                    model = addon,
                    onClick = { viewModel.removeAddOn(addon, freeSubscriptions) }
                )
            }
            if (showAddMore) {
                SecondaryCtaButton(
                    verticalPadding = 28f,
                    onClick = onClick
                )
            }
        }
    }
}

/**
 * In dark theme the card is filled with whiteSmoke. In light theme it gets a thin border and a
 * horizontal two-colour gradient. The card's own container is transparent, so the background from
 * the modifier shows through.
 */
@Composable
fun TapToAddAddonsSection(
    onAddClick: (Offer?) -> Unit,
    offer: Offer?
) {
    val shape = RoundedCornerShape(16.dp)
    val background = if (isDarkTheme()) {
        Modifier.background(whiteSmoke(), shape)
    } else {
        val borderClr = Color(0xFFFFFBFA)
        val border =
            Modifier.border(width = 1.dp, color = borderClr, shape = shape)
        val backgroundGradient = Brush.horizontalGradient(listOf(Color(0xFFD7D9F9), Color(0xFFE9D6F9)))
        border.background(
            brush = backgroundGradient,
            shape = shape
        )
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .then(background),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column {
            SecondaryCtaButton(
                verticalPadding = 28f,
                onClick = { onAddClick(offer) }
            )
        }
    }
}

/**
 * A secondary call to action with the tap_to_add_other_addons text in labelLarge, coloured with
 * the brand secondary colour.
 */
@Composable
fun SecondaryCtaButton(
    verticalPadding: Float,
    onClick: () -> Unit
) {
    SecondaryCta(
        buttonTitle = stringResource(R.string.tap_to_add_other_addons),
        style = MaterialTheme.typography.labelLarge.copy(color = colorResource(R.color.brand_secondary)),
        values = PaddingValues(horizontal = 28.dp, vertical = 8.dp),
        onClick = { onClick() }
    )
}

/**
 * Sends the payment method under both buy_using and payment_method. With a null offer, every offer
 * field is null. When pointLabel is set, the product type is prefixed, so a provider of X gives
 * "Extra Discount Pack X". The event goes to CleverTap, MoEngage, Facebook and TikTok.
 */
fun AnalyticsManager.logAddToWishlist(
    offer: Offer?,
    buyUsing: String
) {
    val bundle =
        bundleOf(
            "buy_using" to buyUsing,
            "payment_method" to buyUsing,
            "title" to offer?.titleForEvent,
            "validity" to offer?.validityForEvent,
            "validity_duration" to offer?.validity?.validity,
            "price" to offer?.price?.totalPrice,
            "pack_id" to offer?.packId,
            "cso_id" to offer?.id,
            "pack_type" to offer?.packType,
            "product_type" to if (offer?.pointLabel != null) "Extra Discount Pack" + " " + offer.provider else offer?.provider,
            "start_date" to "",
            "hasCashback" to offer?.isCashbackOffer
        )

    trackEvent(
        "add_to_whistlist",
        listOf(
            AnalyticsType.CleverTap,
            AnalyticsType.MoEngage,
            AnalyticsType.Facebook,
            AnalyticsType.TikTok
        ),
        bundle
    )
}

/**
 * The checkout_started value is "Checkout_Started" when packPurchaseStarted is true and
 * "Not-Started" otherwise. The screen sends false on the buy tap and true on success. The selected
 * option and the buyUsing string go to separate keys.
 */
fun AnalyticsManager.logInitiatedCheckout(
    selectedPaymentOption: String?,
    offer: Offer?,
    buyUsing: String,
    packPurchaseStarted: Boolean
) {
    val bundle =
        bundleOf(
            "buy_using" to selectedPaymentOption,
            "checkout_started" to if (packPurchaseStarted) "Checkout_Started" else "Not-Started",
            "payment_method" to buyUsing,
            "title" to offer?.titleForEvent,
            "validity" to offer?.validityForEvent,
            "validity_duration" to offer?.validity?.validity,
            "price" to offer?.price?.totalPrice,
            "start_date" to "",
            "pack_id" to offer?.packId,
            "product_type" to if (offer?.pointLabel != null) "Extra Discount Pack" + " " + offer.provider else offer?.provider,
            "cso_id" to offer?.id,
            "pack_type" to offer?.packType,
            "start_date" to ""
        )

    trackEvent(
        "initiated_checkout",
        listOf(
            AnalyticsType.CleverTap,
            AnalyticsType.MoEngage,
            AnalyticsType.Facebook,
            AnalyticsType.TikTok
        ),
        bundle
    )
}

/**
 * Takes a non-null offer and sends only offer fields, with no payment keys. It is called whenever
 * the chosen offer becomes available.
 */
fun AnalyticsManager.logViewItem(offer: Offer) {
    val bundle =
        bundleOf(
            "title" to offer.titleForEvent,
            "validity" to offer.validityForEvent,
            "validity_duration" to offer.validity?.validity,
            "price" to offer.price?.totalPrice,
            "pack_id" to offer.packId,
            "cso_id" to offer.id,
            "pack_type" to offer.packType,
            "product_type" to if (offer.pointLabel != null) "Extra Discount Pack" + " " + offer.provider else offer.provider,
            "hasCashback" to offer.isCashbackOffer
        )

    trackEvent(
        "view_item",
        listOf(
            AnalyticsType.CleverTap,
            AnalyticsType.MoEngage,
            AnalyticsType.Facebook,
            AnalyticsType.TikTok
        ),
        bundle
    )
}
