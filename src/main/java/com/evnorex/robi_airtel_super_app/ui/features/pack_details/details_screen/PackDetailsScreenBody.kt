package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import android.content.Context

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.compose.a_2
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerHolder
import com.evnorex.robi_airtel_super_app.ui.components.fileDownload.FileDownloadActions
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

import kotlin.Pair

// Content shown inside the pack details progress container.
internal class PackDetailsScreenBody(
    private val viewModel: PackDetailsViewModel,
    private val giftTo: MutableState<String?>,
    private val context: Context,
    private val profileState: State<ProfileResponse?>,
    private val selfOrOthersType: MutableState<BuyingForType>,
    private val autoRenew: MutableState<Boolean>,
    private val analyticsManager: AnalyticsManager,
    private val packId: String,
    private val pack: Offer?,
    private val autoUserActionConsumer: AutoUserActionConsumerHolder,
    private val onAction: (PackDetailsActions) -> Unit,
    private val navController: NavHostController,
    private val selectedPack: State<Offer?>,
    private val packUiState: State<PackUiState?>,
    private val giftUiState: State<PackUiState?>,
    private val invoiceData: State<InvoiceData?>,
    private val isLoading: State<Boolean>,
    private val selectedPair: MutableState<Pair<String, String>?>,
    private val options: State<List<ChannelUiModel>?>,
    private val paymentOption: State<PaymentOption?>,
    private val quantity: State<Int?>,
    private val addOns: State<List<AddOn>?>,
    private val extras: State<List<ExtraOption>?>,
    private val ctaEnabled: State<Boolean>,
    private val price: State<Price?>,
    private val loanDetails: State<LoanDetails?>,
    private val onPurchaseResult: (PurchaseResult) -> Unit,
    private val showDialog: MutableState<Boolean>
) {
    /**
     * Reads every State's value during composition, so a change to any of them recomposes the
     * screen with fresh arguments.
     */
    @Composable
    operator fun invoke(
        box: BoxScope,
        screenError: Boolean,
    ) {
        // Stays null until the profile has loaded; the sender number is then passed on as null.
        val msisdn = profileState.value?.msisdn
        // Blank or whitespace-only gift input is passed as null rather than an empty number. With
        // no selected pack or price, the bonus balance falls back to 0F. Quantity is the last
        // argument and is passed by position.
        PackDetailsScreenImpl(
            senderMsisdn = msisdn,
            packUiState = packUiState.value,
            packDetails = selectedPack.value,
            isPackLoading = isLoading.value,
            giftToNumber = if (giftTo.value.isNullOrBlank()
                    .not()
            ) giftTo.value else null,
            inputActionText = InputActionHandler(
                context = context,
                numberToGiftInput = giftTo,
                profileState = profileState,
                selectedPair = selectedPair
            ),
            giftToData = selectedPair.value,
            buyingFor = selfOrOthersType.value,
            fileDownload = FileDownloadActions(selectedPair, selfOrOthersType, 1),
            giftPackUiState = giftUiState.value,
            invoiceData = invoiceData.value,
            autoRenew = autoRenew.value,
            toggleAutoRenewFor = StateAssigner(autoRenew, 2),
            onGift = PackViewModelActions(viewModel, 0),
            paymentOptions = options.value,
            paymentOption = paymentOption.value,
            onPurchase = PackViewModelActions(viewModel, 1),
            onRetryPurchase = MainBalancePurchaseAction(
                onPurchaseResult,
                analyticsManager,
                packId,
                pack,
                autoUserActionConsumer,
                selfOrOthersType,
                viewModel,
                onAction,
                autoRenew
            ),
            navToRecharge = a_2(
                analyticsManager,
                22,
                navController,
                selectedPack
            ),
            onPurchaseConfirmed = purchaseEffect(
                onPurchaseResult,
                analyticsManager,
                packId,
                pack,
                viewModel,
                onAction,
                selfOrOthersType,
                autoRenew
            ),
            onOfferNumberValidationClick = StateAssigner(showDialog, 3),
            addOns = addOns.value,
            extras = extras.value,
            onOfferNumberEntered = ResultHandler(viewModel, 1),
            ctaEnabled = ctaEnabled.value,
            price = price.value,
            datapackBonusBalance = selectedPack.value?.price?.totalPrice ?: 0F,
            loanDetails = loanDetails.value,
            onPackSelect = selectPackAction(viewModel),
            onLoanSync = PackViewModelActions(viewModel, 2),
            quantity.value
        )
    }
}
