/*
 * Renders the body of the VAS plan detail screen as an object of the composable function type that
 * takes inner padding, so it can be passed wherever such a content lambda is expected. Each piece
 * of screen data comes from a Compose State holder read during invoke, so the body recomposes when
 * any of them changes. User selections and edits go back through method references on viewModel.
 * Detail content appears only once the VAS details are non-null, and a separate centered spinner
 * covers the screen while the submit consumer is loading.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.RechargeInfoResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasPack
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.uimodel.VasPackageInvoiceUIModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.VasPackBuyingOption

/**
 * Content of the VAS plan detail screen, laid out inside the given inner padding.
 */
internal class VasPlanDetailScreenBody(
    private val detailsConsumer: AutoUserActionConsumer<Unit>,
    private val submitConsumer: AutoUserActionConsumer<Unit>,
    private val vasDetailsState: State<VasDetails?>,
    private val viewModel: VasSubscriptionDetailsViewModel,
    private val navController: NavHostController,
    private val selectedPackState: State<VasPack?>,
    private val paymentOptionsState: State<List<VasPackBuyingOption>?>,
    private val selectedOptionState: State<VasPackBuyingOption?>,
    private val invoiceState: State<VasPackageInvoiceUIModel?>,
    private val rechargeInfoState: State<RechargeInfoResponse?>,
    private val selectedSavedMethodState: State<SavedMethod?>,
    private val selectedMethodState: State<Method?>,
    private val savePaymentMethodState: State<Boolean>,
    private val getReceiptState: State<Boolean>,
    private val mailAddressState: State<String?>
) : @Composable (PaddingValues) -> Unit {
    /**
     * Reading each State's value inside this composable subscribes this scope to it, so a change
     * in any holder recomposes the body.
     */
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // The Box stacks the detail content and the submit spinner, and filling the whole size
        // lets that spinner center on the full area.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Only the details consumer's loading flag drives this container; the submit flag is
            // handled separately below, so the two loads use different indicators.
            CenterProgressContainer(
                isLoading = detailsConsumer.loadingState.value
            ) {
                // While the details are null, nothing is drawn inside the container.
                vasDetailsState.value?.let {
                    // innerPadding goes on this content rather than the Box, so the submit spinner
                    // ignores it. remember(viewModel) keeps each bound method reference as one
                    // object across recompositions while viewModel is unchanged. A null options
                    // list becomes empty and a null email becomes an empty string, but saved and
                    // payment methods are passed as null when the recharge info is missing.
                    VasSubscriptionDetailContent(
                        modifier = Modifier.padding(innerPadding),
                        vasDetails = it,
                        vasPack = selectedPackState.value,
                        onVasPackSelect = remember(viewModel) { viewModel::selectVasPack },
                        onTncClicked = remember(navController, selectedPackState) {
                            // Rebuilt only when navController or the selected-pack state object
                            // changes, not when the selected pack's value changes. A null pack
                            // opens the terms with a null offer.
                            {
                                // The State is read when the click fires, so this remembered
                                // lambda still navigates with the pack selected at that moment.
                                navController.navigate(
                                    PackDetailsRoute.TermsAndConditionsRoute(selectedPackState.value?.toOffer())
                                )
                            }
                        },
                        buyingOptions = paymentOptionsState.value.orEmpty(),
                        buyingOption = selectedOptionState.value,
                        onBuyingOptionSelect = remember(viewModel) { viewModel::selectBuyOption },
                        invoice = invoiceState.value,
                        savedMethods = rechargeInfoState.value?.savedMethods,
                        savedMethod = selectedSavedMethodState.value,
                        onSavedMethodSelect = remember(viewModel) { viewModel::selectSavedMethod },
                        paymentMethods = rechargeInfoState.value?.methods,
                        selectedMethod = selectedMethodState.value,
                        onPaymentMethodSelect = remember(viewModel) { viewModel::selectPaymentMethod },
                        isSaveChecked = savePaymentMethodState.value,
                        onToggledSavePaymentMethod = remember(viewModel) { viewModel::toggleSavePaymentMethod },
                        isGetReceiptChecked = getReceiptState.value,
                        onGetReceiptChanged = remember(viewModel) { viewModel::toggleGetReceipt },
                        emailAddress = mailAddressState.value.orEmpty(),
                        onEmailChanged = remember(viewModel) { viewModel::updateMailAddressForSslPaymentReceipt }
                    )
                }
            }
            // Declared after the content, so the spinner is drawn on top of it inside the Box.
            if (submitConsumer.loadingState.value) {
                // align is available here because this call sits inside the Box's scope.
                CommonProgressComposable(Modifier.align(Alignment.Center), true, true)
            }
        }
    }
}
