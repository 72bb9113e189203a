package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.MemberType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.CustomSwitchV2
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

@Composable
fun FamilyPackSwitchRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val lightColor = colorResource(R.color.text_primary_light)
        Text(
            text = stringResource(R.string.auto_renewal),
            style = MaterialTheme.typography.bodyLarge,
            color = if (isDarkTheme()) colorResource(R.color.text_primary_dark) else lightColor
        )
        CustomSwitchV2(
            checked = checked,
            modifier = Modifier.padding(end = 10.dp),
            onCheckedChange = onCheckedChange
        )
    }
}

@Composable
fun FamilyPackPurchaseScreen(
    memberType: MemberType,
    model: FamilyPackPurchaseViewModel = hiltViewModel()
) {
    val profileViewModel: ProfileViewModel = hiltViewModel()
    val googlePayViewModel: GooglePayViewModel = hiltViewModel()

    val uiState by model.uiState.collectAsStateWithLifecycle()
    // These flows need an initial value, so the offer and invoice start as null until the first
    // emission.
    val offer by model.offerFlow.collectAsStateWithLifecycle(initialValue = null)
    val paymentUiState by model.paymentUiState.collectAsStateWithLifecycle()
    val invoiceData by model.invoiceFlow.collectAsStateWithLifecycle(initialValue = null)
    val paymentOptions by model.paymentOptions.collectAsStateWithLifecycle()
    val selectedPaymentOption by model.selectedPaymentOption.collectAsStateWithLifecycle()
    val msisdn by profileViewModel.msisdn.collectAsStateWithLifecycle(initialValue = null)
    val loanDetails by model.loanDetails.collectAsStateWithLifecycle()
    val balance by model.balance.collectAsStateWithLifecycle()

    val controller = currentNavHostController()
    // Kept with remember, so auto-renewal goes back to false if the screen is recreated. Its value
    // at click time is what the purchase uses.
    var autoRenew by remember { mutableStateOf(false) }
    var isLoading by remember { mutableStateOf(false) }
    // Readers recompose only when loan details switch between null and non-null, not on every
    // change to their content.
    val isLoanAvailable by remember { derivedStateOf { loanDetails != null } }

    val analytics = currentAnalyticsManager()

    // Log the offer once it becomes available
    LaunchedEffect(Unit) {
        // first() ends the collection at the first non-null offer, so later offer changes are not
        // logged by this effect.
        val loadedOffer = snapshotFlow { offer }.filterNotNull().first()
        analytics.logOfferView(loadedOffer)
    }

    // Keyed on availability, so loan eligibility is fetched each time loan details go from null to
    // non-null, and not on other loan detail changes.
    LaunchedEffect(isLoanAvailable) {
        if (isLoanAvailable) model.fetchLoanEligibility()
    }

    val actionConsumer = autoUserActionConsumer()
    LaunchedEffect(Unit) {
        // snapshotFlow emits only when uiState changes, so each distinct state goes to
        // handleUserAction once while the screen stays composed.
        snapshotFlow { uiState }.collect { model.handleUserAction(actionConsumer, it) }
    }

    // The loading flag drives the progress overlay around the whole screen. A failed purchase
    // leaves this screen rather than staying on it.
    val purchaseConsumer = autoUserActionConsumer(
        onLoading = { isLoading = it },
        onError = { _, _ -> controller.popBackStack() }
    )
    // Reading the consumer's state here recomposes the screen when a purchase response arrives,
    // which restarts the effect below.
    val purchaseResponse = purchaseConsumer.state.value
    LaunchedEffect(purchaseResponse) {
        val response = purchaseResponse ?: return@LaunchedEffect
        controller.navigateToPurchaseStatus(response, memberType, offer)
        // Clearing the response stops a recomposition or a later return to this screen from
        // navigating to the status screen twice. The null value restarts the effect, which then
        // returns early.
        purchaseConsumer.state.value = null
    }

    CenterProgressContainer(
        isLoading = isLoading
    ) {
        PackDetailsScreenImpl(
            msisdn = msisdn.orEmpty(),
            uiState = uiState,
            offer = offer,
            memberType = memberType,
            paymentUiState = paymentUiState,
            invoiceData = invoiceData,
            autoRenew = autoRenew,
            onAutoRenewChange = { autoRenew = it },
            onLoanToggle = { model.setUseLoan(it) },
            paymentOptions = paymentOptions,
            selectedPaymentOption = selectedPaymentOption,
            onPaymentOptionSelect = { model.selectPaymentOption(it) },
            onBuyClick = { model.purchase(memberType, autoRenew, purchaseConsumer) },
            onGooglePayClick = { selected, price -> googlePayViewModel.requestPayment(selected, price) },
            onInvoiceChange = { model.updateInvoice(it) },
            isLoanAvailable = isLoanAvailable,
            price = offer?.price,
            balance = balance,
            loanDetails = loanDetails,
            validity = offer?.validity,
            onLoanInfoClick = { analytics.logLoanInfoClick(it) },
            onLoanAccept = { model.acceptLoan(it) }
        )
    }
}

@Composable
fun PackDetails(
    data: Int?,
    minutes: Int?,
    validity: Int?,
    benefits: List<String>,
    bonusBenefits: List<String>
) {
    TitledContainer(
        Modifier
            .padding(top = 24.dp)
            .padding(horizontal = 16.dp),
        16.dp,
        title = { Text(text = stringResource(R.string.pack_details)) }
    ) {
        PackBenefits(
            benefits = benefits,
            bonusBenefits = bonusBenefits,
            data = data,
            minutes = minutes,
            validity = validity
        )
    }
}

@Composable
fun PackDetailsScreenImpl(
    msisdn: String,
    uiState: FamilyPackUiState,
    offer: Offer?,
    memberType: MemberType,
    paymentUiState: FamilyPackUiState,
    invoiceData: InvoiceData?,
    autoRenew: Boolean,
    onAutoRenewChange: (Boolean) -> Unit,
    onLoanToggle: (Boolean) -> Unit,
    paymentOptions: List<PaymentOption>,
    selectedPaymentOption: PaymentOption?,
    onPaymentOptionSelect: (PaymentOption) -> Unit,
    onBuyClick: () -> Unit,
    onGooglePayClick: (Offer, Price?) -> Unit,
    onInvoiceChange: (InvoiceData) -> Unit,
    isLoanAvailable: Boolean,
    price: Price?,
    balance: Float,
    loanDetails: LoanDetails?,
    validity: Int?,
    onLoanInfoClick: (LoanDetails) -> Unit,
    onLoanAccept: (Boolean) -> Unit
) {
    val analytics = currentAnalyticsManager()
    val selectedIndex = remember { mutableIntStateOf(0) }
    val pendingMessage = remember { mutableStateOf<String?>(null) }
    // The payment section can hide the buy bar through onBottomBarVisibilityChange.
    val isBottomBarVisible = remember { mutableStateOf(true) }

    // This logs the offer again each time a different offer value arrives, apart from the one-time
    // log in the parent screen.
    LaunchedEffect(offer) {
        offer?.let { analytics.logOfferView(it) }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { PackDetailsTopBar() },
        bottomBar = {
            if (isBottomBarVisible.value) {
                // Buying stays disabled until an offer is loaded and a payment option is chosen,
                // and while the payment section has a pending message.
                BuyNowBar(
                    price = price,
                    enabled = offer != null && selectedPaymentOption != null && pendingMessage.value == null,
                    onClick = onBuyClick
                )
            }
        }
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            // The offer may still be null here, so each section below has to render without it.
            PackSummary(msisdn = msisdn, offer = offer, memberType = memberType, uiState = uiState)
            PackDetails(
                offer?.data,
                offer?.minutes,
                validity,
                offer?.benefits.orEmpty(),
                offer?.bonusBenefits.orEmpty()
            )
            FamilyPackSwitchRow(checked = autoRenew, onCheckedChange = onAutoRenewChange)
            PaymentSection(
                paymentUiState = paymentUiState,
                invoiceData = invoiceData,
                paymentOptions = paymentOptions,
                selectedPaymentOption = selectedPaymentOption,
                onPaymentOptionSelect = onPaymentOptionSelect,
                onGooglePayClick = { offer?.let { onGooglePayClick(it, price) } },
                onInvoiceChange = onInvoiceChange,
                isLoanAvailable = isLoanAvailable,
                onLoanToggle = onLoanToggle,
                balance = balance,
                loanDetails = loanDetails,
                onLoanInfoClick = onLoanInfoClick,
                onLoanAccept = onLoanAccept,
                onMessage = { pendingMessage.value = it },
                onBottomBarVisibilityChange = { isBottomBarVisible.value = it }
            )
        }
    }
}
