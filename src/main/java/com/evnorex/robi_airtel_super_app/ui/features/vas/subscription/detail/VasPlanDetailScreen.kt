package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.CommonRetryDialog
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.controller.GooglePayLauncher
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.payment.bottom_sheet.PaymentConfirmationWithBkashOrNagadBottomSheet
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.payment.bottom_sheet.PinlessPaymentConfirmationBottomSheet
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import kotlin.math.ceil
import retrofit2.HttpException

/**
 * Detail screen for one VAS type. It preselects the pack given by packId and hosts the Google Pay
 * launcher and three payment pop-ups, whose visibility is held in local flags.
 */
@Composable
fun VasPlanDetailScreen(
    packId: String, vasType: String,
    viewModel: VasSubscriptionDetailsViewModel = hiltViewModel(),
    googlePayViewModel: GooglePayViewModel = hiltViewModel()
) {

    val navController = currentNavHostController()
    val vasDetailsTitleBar = stringResource(R.string.vas_details)
    val vasDetails by viewModel.vasDetails.collectAsStateWithLifecycle()
    val selectedPack by viewModel.selectedPack.collectAsStateWithLifecycle()
    val paymentOptions by viewModel.paymentOptions.collectAsStateWithLifecycle()
    val selectedBuyingOption by viewModel.selectedBuyingOption.collectAsStateWithLifecycle()
    val packInvoice by viewModel.packInvoice.collectAsStateWithLifecycle()
    val rechargeAmountInfo by viewModel.rechargeInfo.collectAsStateWithLifecycle()
    val selectedSavedMethod by viewModel.selectedSavedMethod.collectAsStateWithLifecycle()
    val selectedMethod by viewModel.selectedMethod.collectAsStateWithLifecycle()
    val isSubmitting by viewModel.isSubmitting.collectAsStateWithLifecycle()

    val isTermsAccepted by viewModel.isTermsAccepted.collectAsStateWithLifecycle()
    val userInput by viewModel.userInput.collectAsStateWithLifecycle()
    val canProceedToPayment by viewModel.canProceedToPayment.collectAsStateWithLifecycle()

    // Shows the insufficient-balance pop-up. It is set from the Buy button's insufficient-balance
    // callback.
    var showPackButtonEventEnabler by remember { mutableStateOf(false) }
    // Shows the bKash/Nagad confirmation sheet, requested by the purchase flow.
    var showPaymentOptionButtonEventEnabler by remember { mutableStateOf(false) }

    var showRechargeDialog by remember { mutableStateOf(false) }

    // Updated by the purchase flow and passed to proceed() when the pinless sheet is confirmed.
    var isBkashAvailable by remember { mutableStateOf(false) }

    val paymentError by viewModel.paymentError.collectAsStateWithLifecycle()
    val paymentStatus by viewModel.paymentStatus.collectAsStateWithLifecycle()

    // Handle payment errors
    if (paymentError != null) {
        // Retry and dismiss both just clear the error. The dialog disappears once paymentError
        // becomes null.
        CommonRetryDialog(
            message = paymentError?.message ?: "",
            title = paymentError?.title ?: "",
            onSecondaryClick = { viewModel.clearError() },
            isCancelable = true,
            onRetry = {
                viewModel.clearError()
            }
        )
    }

    // React to subscription error responses
    LaunchedEffect(paymentStatus) {
        // Fires only when the status value changes, so an identical status in a row does not
        // navigate twice.
        paymentStatus?.let { navController.navigateTo(it) }
    }

    val packSelectAutoConsumer = autoUserActionConsumer()

    val buyAutoConsumer = autoUserActionConsumer()


    // Re-runs whenever details arrive or the buying option changes, so the preselection matches
    // the current data.
    LaunchedEffect(vasDetails, selectedBuyingOption) {
        viewModel.preselectPack(
            vasDetails = vasDetails,
            buyingOption = selectedBuyingOption,
            packId = packId,
            packSelectConsumer = packSelectAutoConsumer,
            buyConsumer = buyAutoConsumer
        )
    }

    // Fetches only while no details are loaded. Keying on vasType means a changed type restarts
    // this check.
    LaunchedEffect(vasDetails, vasType) {
        if (vasDetails == null) {
            viewModel.getVasDetails(vasType)
        }
    }

    val googlePayState by googlePayViewModel.state.collectAsStateWithLifecycle()

    GooglePayLauncher(googlePayViewModel)

    // Hands every Google Pay state change to the view model, including the initial one.
    LaunchedEffect(googlePayState) {
        viewModel.handlePaymentData(googlePayState)
    }

    // Retries the purchase automatically after network (HTTP) failures
    val buyPackAutoConsumer = autoUserActionConsumer(
        exceptions = hashSetOf(HttpException::class),
        onRetry = { _, _ -> viewModel.retryPurchase() }
    )

    // Runs once for the life of the screen, so pack and method are passed as lambdas that read the
    // current state when called. Passing the values would freeze the ones from the first
    // composition.
    LaunchedEffect(Unit) {
        viewModel.observePurchaseFlow(
            consumer = buyPackAutoConsumer,
            selectedPack = { selectedPack },
            selectedMethod = { selectedMethod },
            googlePayViewModel = googlePayViewModel,
            navController = navController,
            title = vasDetailsTitleBar,
            onShowBkashOrNagadSheet = { showPaymentOptionButtonEventEnabler = true },
            onShowPinlessSheet = { showRechargeDialog = true },
            onBkashAvailabilityChanged = { isBkashAvailable = it }
        )
    }

    // System bar insets are excluded from the content padding, so the content is padded only for
    // the scaffold's own bars.
    Scaffold(
        topBar = {
            Text(vasDetailsTitleBar)
        },
        bottomBar = {
            VasPlanDetailBottomBar(
                selectedPack = selectedPack,
                selectedBuyingOption = selectedBuyingOption,
                canProceed = canProceedToPayment,
                onBuyClick = {
                    viewModel.onBuyClicked(onInsufficientBalance = { showPackButtonEventEnabler = true })
                }
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.exclude(WindowInsets.systemBars),
    ) { contentPadding ->
        VasPlanDetailContent(
            modifier = Modifier.padding(contentPadding),
            vasDetails = vasDetails,
            selectedPack = selectedPack,
            paymentOptions = paymentOptions,
            selectedBuyingOption = selectedBuyingOption,
            packInvoice = packInvoice,
            rechargeInfo = rechargeAmountInfo,
            selectedSavedMethod = selectedSavedMethod,
            selectedMethod = selectedMethod,
            isSubmitting = isSubmitting,
            isTermsAccepted = isTermsAccepted,
            userInput = userInput,
            packSelectAutoConsumer = packSelectAutoConsumer,
            buyPackAutoConsumer = buyPackAutoConsumer,
            navController = navController,
            viewModel = viewModel,
            onPackSelected = viewModel::selectVasPack,
            onBuyingOptionSelected = viewModel::selectBuyingOption
        )
    }

    val balanceAmount = selectedPack?.price?.totalPrice?.toDouble() ?: 0.0
    // Rounds the pack price up to a whole amount for the confirmation sheet, e.g. 9.2 becomes 10.
    // With no selected pack or price it is 0.
    val safeBalanceInt = ceil(balanceAmount).toInt()

    // Confirming hides the sheet before the purchase proceeds, so it is not left open during
    // submission.
    PaymentConfirmationWithBkashOrNagadBottomSheet(
        amount = safeBalanceInt,
        savedMethod = selectedSavedMethod,
        isVisible = showPaymentOptionButtonEventEnabler,
        onDismiss = {
            showPaymentOptionButtonEventEnabler = false
        },
        onConfirm = {
            showPaymentOptionButtonEventEnabler = false
            viewModel.onProceedClicked()
        }
    )

    PinlessPaymentConfirmationBottomSheet(
        rechargeInfo = rechargeAmountInfo,
        isVisible = showRechargeDialog,
        onDismiss = { showRechargeDialog = false },
        onConfirm = { option ->
            showRechargeDialog = false
            viewModel.proceed(option, isBkashAvailable)
        }
    )


    InsufficientRechargeAmountPopUp(
        isVisible = showPackButtonEventEnabler,
        onDismiss = { showPackButtonEventEnabler = false },
        amount = rechargeAmountInfo?.minRechargeAmount.toString()
    )

}
