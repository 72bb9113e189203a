/*
 * Builds the detail screen for a VAS subscription plan and the payment flow that starts from it.
 * The screen collects the detail view model's flows as lifecycle-aware states and runs effects
 * that load details, preselect a pack, handle Google Pay results and collect payment events. It
 * lays out a top bar, a buy bar and a body inside a Scaffold, with two confirmation sheets and a
 * pop-up composed after it. Helpers and children get State objects rather than values, so each
 * reads the current value when it runs. The sheets are opened by flags that collectPaymentEvents
 * switches on, and both confirm through viewModel.proceed().
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
 * vasId drives the details load and packId the preselection; both view models default to Hilt
 * instances, and callers may pass their own.
 */
@Composable
fun VasPlanDetailScreen(
    vasId: String, packId: String,
    viewModel: VasSubscriptionDetailsViewModel = hiltViewModel(),
    googlePayViewModel: GooglePayViewModel = hiltViewModel()
) {

    // Shared by the error-navigation effect, the payment-event collector and the body.
    val navController = currentNavHostController()
    // Resolved in composition because it is needed both by the top bar and, as titleBarText, by
    // the event collector.
    val vasDetailsTitleBar = stringResource(R.string.vas_details)
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // states stop updating while the screen is in the background.
    val vasDetails = viewModel.vasDetails.collectAsStateWithLifecycle()
    val selectedPack = viewModel.selectedPack.collectAsStateWithLifecycle()
    val paymentOptions = viewModel.paymentOptions.collectAsStateWithLifecycle()
    val selectedBuyingOption = viewModel.selectedOption.collectAsStateWithLifecycle()
    val packInvoice = viewModel.packInvoice.collectAsStateWithLifecycle()
    val rechargeAmountInfo = viewModel.rechargeInfo.collectAsStateWithLifecycle()
    val selectedSavedMethod = viewModel.selectedSavedMethod.collectAsStateWithLifecycle()
    val selectedMethod = viewModel.selectedMethod.collectAsStateWithLifecycle()
    val isSubmitting = viewModel.isSubmitting.collectAsStateWithLifecycle()

    val isTermsAccepted = viewModel.isTermsAccepted.collectAsStateWithLifecycle()
    val userInput = viewModel.userInput.collectAsStateWithLifecycle()
    // Handed to the buy bar as isBalanceEnabled.
    val canProceedToPayment = viewModel.canProceedToPayment.collectAsStateWithLifecycle()

    // Shows the insufficient-balance pop-up. It is set from the Buy button when a recharge
    // purchase cannot go ahead.
    val showPackButtonEventEnabler = remember { mutableStateOf(false) }
    // Handed to collectPaymentEvents as showPaymentConfirmationWithBkashOrNagad; it opens the
    // saved-method confirmation sheet, and that sheet's dismiss sets it back to false.
    val showPaymentOptionButtonEventEnabler = remember { mutableStateOf(false) }

    // Handed to collectPaymentEvents as showPinlessPaymentConfirmation; despite its name it opens
    // the pinless confirmation sheet.
    val showRechargeDialog = remember { mutableStateOf(false) }

    // Set by the pinless sheet's choice and read when the subscription request is built.
    val isBkashAvailable = remember { mutableStateOf(false) }

    // The screen writes null back into paymentError, so both dialog buttons just close the dialog
    // and send nothing again; a null title or message is shown as empty text.
    val paymentError = viewModel.paymentError.collectAsStateWithLifecycle()
    val paymentStatus = viewModel.paymentStatus.collectAsStateWithLifecycle()

    // Handle payment errors
    paymentError.value?.let { error ->
        CommonRetryDialog(
            message = error.message ?: "",
            title = error.title ?: "",
            onSecondaryClick = { viewModel.paymentError.value = null },
            isDismissible = true,
            onRetry = {
                viewModel.paymentError.value = null
            }
        )
    }

    // React to subscription error responses
    LaunchedEffect(paymentStatus.value) {
        // The State itself is passed, and the effect restarts on every new status value.
        navigateOnSubscriptionError(paymentStatus, navController)
    }

    // Used by loadVasPlanDetails and also given to the body as detailsConsumer.
    val vasDetailsAutoConsumer = autoUserActionConsumer<Unit>()

    // Used only by loadVasPlanDetails, for the recharge-info load.
    val rechargeInfoAutoConsumer = autoUserActionConsumer<Unit>()

    // Re-runs whenever details arrive or the buying option changes: details are fetched while
    // none are loaded, recharge info once the recharge option is chosen.
    LaunchedEffect(vasDetails.value, selectedBuyingOption.value) {
        loadVasPlanDetails(
            vasDetailsAutoConsumer = vasDetailsAutoConsumer,
            rechargeInfoAutoConsumer = rechargeInfoAutoConsumer,
            vasDetails = vasDetails,
            viewModel = viewModel,
            vasId = vasId,
            selectedBuyingOption = selectedBuyingOption
        )
    }

    // Preselects the pack given by packId once the details are there.
    LaunchedEffect(vasDetails.value) {
        // Keyed only on the details, so a packId change alone does not run it again.
        selectVasPackById(packId, viewModel, vasDetails)
    }

    val googlePayState = googlePayViewModel.state.collectAsStateWithLifecycle()

    // Composed on every pass so it can react to googlePayViewModel; any result shows up in
    // googlePayState.
    GooglePayLauncher(googlePayViewModel)

    LaunchedEffect(googlePayState.value) {
        // Each new Google Pay state is handed, together with the detail view model, to
        // proceedOnPaymentToken.
        proceedOnPaymentToken(viewModel, googlePayState)
    }

    // Retries the purchase automatically after network (HTTP) failures
    val buyPackAutoConsumer = autoUserActionConsumer<Unit>(
        exceptions = hashSetOf(HttpException::class),
    )

    // Runs once for the life of the screen, so pack and method are passed as states that are
    // read when an event comes. Passing the values would freeze the ones from the first
    // composition.
    LaunchedEffect(Unit) {
        // The collector gets both view models, the nav controller, the title and the three mutable
        // flags it may set.
        collectPaymentEvents(
            model = viewModel,
            consumer = buyPackAutoConsumer,
            selectedVasPack = selectedPack,
            selectedPaymentMethod = selectedMethod,
            googlePayViewModel = googlePayViewModel,
            navController = navController,
            titleBarText = vasDetailsTitleBar,
            migrateToPinless = isBkashAvailable,
            showPaymentConfirmationWithBkashOrNagad = showPaymentOptionButtonEventEnabler,
            showPinlessPaymentConfirmation = showRechargeDialog
        )
    }

    // The content insets leave out the system bars, so innerPadding covers only the top and bottom
    // bars.
    Scaffold(
        topBar = {
            VasPlanDetailTopBar(vasDetailsTitleBar)
        },
        bottomBar = {
            VasPlanDetailScreenLambda(
                packState = selectedPack,
                buyingOptionState = selectedBuyingOption,
                viewModel = viewModel,
                isBalanceEnabled = canProceedToPayment,
                dialogState = showPackButtonEventEnabler
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.exclude(WindowInsets.systemBars),
        // called, not passed: a class implementing a composable function type has no generic invoke to be called through
        content = { innerPadding -> VasPlanDetailScreenBody(
            detailsConsumer = vasDetailsAutoConsumer,
            submitConsumer = buyPackAutoConsumer,
            vasDetailsState = vasDetails,
            viewModel = viewModel,
            navController = navController,
            selectedPackState = selectedPack,
            paymentOptionsState = paymentOptions,
            selectedOptionState = selectedBuyingOption,
            invoiceState = packInvoice,
            rechargeInfoState = rechargeAmountInfo,
            selectedSavedMethodState = selectedSavedMethod,
            selectedMethodState = selectedMethod,
            savePaymentMethodState = isSubmitting,
            getReceiptState = isTermsAccepted,
            mailAddressState = userInput
        )(innerPadding) }
    )

    // A missing pack or price counts as 0.0 and gives an amount of 0.
    val balanceAmount = selectedPack.value?.price?.totalPrice?.toDouble() ?: 0.0
    // Rounds up to whole units, so 49.10 becomes 50 and 50.0 stays 50.
    val safeBalanceInt = ceil(balanceAmount).toInt()

    // Shows the pack amount and the selected saved method; confirming calls proceed() without
    // clearing the flag here.
    PaymentConfirmationWithBkashOrNagadBottomSheet(
        amount = safeBalanceInt,
        method = selectedSavedMethod.value,
        isEnabled = showPaymentOptionButtonEventEnabler.value,
        onDismiss = {
            showPaymentOptionButtonEventEnabler.value = false
        },
        initiatePayment = {
            viewModel.proceed()
        }
    )

    // Shows the loaded recharge info. The user's choice is stored in isBkashAvailable before
    // proceed() runs, so the request built afterwards sees it.
    PinlessPaymentConfirmationBottomSheet(
        response = rechargeAmountInfo.value,
        isEnabled = showRechargeDialog.value,
        onDismiss = { showRechargeDialog.value = false },
        initiatePayment = { allow ->
            isBkashAvailable.value = allow
            viewModel.proceed()
        }
    )


    // Opened by the buy bar through dialogState; the minimum amount shown is taken from the
    // recharge info.
    InsufficientRechargeAmountPopUp(
        visible = showPackButtonEventEnabler.value,
        onDismiss = { showPackButtonEventEnabler.value = false },
        minimumRechargeAmount = rechargeAmountInfo.value?.minRechargeAmount.toString()
    )

}
