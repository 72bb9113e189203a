/*
 * Renders the screen where the user types an amount to pay for roaming activation and starts that
 * payment. The composable holds the typed amount, a loading flag and a focus flag, and passes them
 * with callbacks to PaymentInitiatorForRoamingActivationContent. When the content invokes onPay,
 * focus and the keyboard are dismissed and submitPaymentInitiation is handed to the user action
 * consumer. The consumer's loading callback drives the centered progress overlay. Both the top
 * bar's navigate action and the system back button pop the back stack.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.RoamingActivationViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController

import java.util.Locale

/**
 * minimumPayableAmount, payableUnit and email come from the caller and go unchanged into the
 * payment call and the result routes. payableUnit also picks the currency symbol shown to the
 * user.
 */
@Composable
fun PaymentInitiatorForRoamingActivationScreen(
    minimumPayableAmount: Int,
    payableUnit: String,
    email: String,
    viewModel: RoamingActivationViewModel = hiltViewModel()
) {
    // Navigation controller for screen transitions
    val navController = currentNavHostController()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current

    // Visibility change listener state
    val visibilityChangeListener = remember {
        mutableStateOf(false)
    }

    // Amount input state - String type for user input
    val rechargeAmount = rememberSaveable() {
        // rememberSaveable keeps the typed amount across configuration changes and process
        // recreation. The remember-based flags around it reset to false instead.
        mutableStateOf("")
    }

    // Loading state for UI feedback during API calls
    val isLoading = remember {
        mutableStateOf(false)
    }

    // Holds the view model's pay type, not a boolean. It is compared with PayType.prepaid to
    // decide whether the content shows bill payment.
    val isPrepaid = viewModel.payType.collectAsStateWithLifecycle()

    // Remembered once, so the same lambda instance reaches autoUserActionConsumer on every
    // recomposition. It is the only writer of isLoading, so the overlay follows whatever loading
    // state the consumer reports.
    val showLoading = remember {
        { loading: Boolean ->
            isLoading.value = loading
        }
    }
    val userActionConsumer = autoUserActionConsumer(
        onLoading = showLoading
    )

    // Passed on as a State rather than its value, so submitPaymentInitiation reads the msisdn that
    // is current when pay is pressed.
    val msisdn = viewModel.msisdn.collectAsStateWithLifecycle()

    // Format amount for display with currency
    val amountForDisplay = remember(rechargeAmount.value, payableUnit) {
        "${if (payableUnit.lowercase(Locale.ENGLISH) == "bdt") "\u09f3" else "$"} ${rechargeAmount.value}"
    }

    // Content insets for the scaffold
    val windowInsets = ScaffoldDefaults.contentWindowInsets.exclude(WindowInsets.systemBars)

    // The content insets exclude the system bars, so the padding values handed to the content
    // carry no system bar insets.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.payment_initiator_screen_title),
                backgroundPainter = TopAppBars.backgroundPainter(),
                actions = {},
                onNavigate = remember(navController) {
                    { navController.popBackStack() }
                }
            )
        },
        contentWindowInsets = windowInsets,
    ) { paddingValues ->

        // Intercept Back Action with BackHandler
        BackHandler(
            onBack = remember(navController) {
                { navController.popBackStack() }
            }
        )

        // Main Box layout to overlay progress loader when loading
        Box(Modifier.fillMaxSize()) {

            // unit repeats the symbol rule used for amountForDisplay: a payableUnit of "BDT" or
            // "bdt" gives the escaped symbol, and any other value gives "$". With "USD" and a
            // typed amount of "50", amountForDisplay becomes "$ 50".
            PaymentInitiatorForRoamingActivationContent(
                modifier = Modifier.padding(paddingValues),
                minimumPayableAmount = minimumPayableAmount,
                // Postpaid users pay their bill; prepaid users pay the activation amount.
                showPayBill = isPrepaid.value != PayType.prepaid,
                unit = if (payableUnit.lowercase(Locale.ENGLISH) == "bdt") "\u09f3" else "$",
                amount = rechargeAmount.value,
                onAmountChanged = remember(rechargeAmount) {
                    { amount: String ->
                        rechargeAmount.value = amount
                    }
                },
                onFocusState = remember {
                    { visible: Boolean ->
                        visibilityChangeListener.value = visible
                    }
                },
                goBack = remember(navController) {
                    { navController.popBackStack(); Unit }
                },
                onPay = remember(focusManager, keyboardController, userActionConsumer, viewModel, payableUnit, email, rechargeAmount, navController, context, minimumPayableAmount, amountForDisplay, msisdn) {
                    {
                        // Focus is cleared and the keyboard hidden before the action is bound, so
                        // editing stops before the payment starts. keyboardController may be null,
                        // hence the safe call.
                        focusManager.clearFocus()
                        keyboardController?.hide()
                        // Resets the flag that onFocusState sets, so it matches the focus cleared
                        // just above.
                        visibilityChangeListener.value = false
                        // The suspend submission runs inside the consumer. Any loading state the
                        // consumer reports reaches isLoading through showLoading.
                        userActionConsumer.bindAction {
                            submitPaymentInitiation(
                                viewModel = viewModel,
                                payableUnit = payableUnit,
                                email = email,
                                rechargeAmount = rechargeAmount,
                                navController = navController,
                                context = context,
                                minimumPayableAmount = minimumPayableAmount,
                                amountForDisplay = amountForDisplay,
                                msisdn = msisdn
                            )
                        }
                    }
                }
            )

            // Progress loader overlay centered in the box
            if (isLoading.value) {
                // Drawn after the content inside the same Box, so it sits on top of the form while
                // isLoading is true.
                CommonProgressComposable(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}
