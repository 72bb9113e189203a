/*
 * Collects a billing address through a form, prefills it from the address in the navigation
 * arguments, and has the view model send an OTP before opening the OTP verification route. Child
 * accounts see only a permission dialog. Two action consumers drive the flow. One loads the
 * address mapper that fills the division list. The other runs the OTP request and exposes its
 * result, which a LaunchedEffect turns into navigation. Form values live in the view model's state
 * flows, which the screen collects, feeds to the form and reads again when it builds the update
 * payload.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.update_address

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.BillingAddressUpdatePayload
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.ui.components.BottomSheetLikeContainer
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.bottomsheets.SecondaryAccountPermissionNotAvailableDialog
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableTooManyAttemptsScreen
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.BillingAddressNavArg
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.BillingAddressViewModel
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.component.AddressConfirmationBottomBar
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.component.BillingAddressPromptContent
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute
import retrofit2.HttpException

/**
 * Shows the address update form for the account in the stored login response; navArgs.address,
 * when present, seeds the form once per saved state.
 */
@Composable
fun BillingAddressUpdateScreen(
    navArgs: BillingAddressNavArg,
    viewModel: BillingAddressViewModel = hiltViewModel()
) {

    val controller = rootNavHostController()
    // A missing login response counts as not a child account, so the form is shown.
    val isChildAccount = viewModel.preferenceStorage.getLoginResponse()?.isChildAccount == true

    if (isChildAccount) {

        SecondaryAccountPermissionNotAvailableDialog(
            true,
            onDismiss = { controller.navigateUp() }
        )

        // Leaves before any consumer or effect below is set up, so a child account never loads the
        // address mapper or sends an OTP.
        return
    }

    // Its loadingState drives the full-screen progress of the form container below.
    val addressMapperConsumer = autoUserActionConsumer<Unit>()

    // Keyed on Unit, so the mapper load is bound once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        addressMapperConsumer.bindAction {
            viewModel.loadAddressMapper()
        }
    }

    // The form's house, road and post code fields show the addressLine, houseNumber and road
    // flows, in that order.
    val number = viewModel.msisdn.collectAsStateWithLifecycle()
    val houseNo = viewModel.addressLine.collectAsStateWithLifecycle()
    val roadNo = viewModel.houseNumber.collectAsStateWithLifecycle()
    val postCode = viewModel.road.collectAsStateWithLifecycle()
    val divisions = viewModel.divisions.collectAsStateWithLifecycle()
    val divisionVm = viewModel.selectedDivision.collectAsStateWithLifecycle()
    val districts = viewModel.districts.collectAsStateWithLifecycle()
    val districtVm = viewModel.selectedDistrict.collectAsStateWithLifecycle()
    val thanas = viewModel.thanas.collectAsStateWithLifecycle()
    val thanasVm = viewModel.selectedThana.collectAsStateWithLifecycle()
    val isEnabledConfirmButton = viewModel.isConfirmEnabled.collectAsStateWithLifecycle()

    // Prefill the form once from the address passed in the nav args
    LaunchedEffect(divisions.value) {
        // Reruns each time the division list changes, because until the mapper delivers divisions
        // there is nothing to match the nav-arg keys against.
        if (divisions.value.isEmpty()) return@LaunchedEffect

        val addressData = navArgs.address
        // The flag lives in the SavedStateHandle, so it outlives recomposition and configuration
        // changes, and a later division update cannot overwrite what the user has since edited.
        val isPreselected = viewModel.savedStateHandle.get<Boolean>("preselect_done") == true

        // Rechecks the flow's current value rather than only the captured state that keyed this
        // effect.
        if (isPreselected || addressData == null || viewModel.divisions.value.isEmpty()) return@LaunchedEffect

        // The text fields are filled even if no division matches; null parts become empty strings.
        viewModel.updateHouseNo(addressData.house ?: "")
        viewModel.updateRoadNo(addressData.road ?: "")
        viewModel.updatePostCode(addressData.postalCode ?: "")


        // Matching is by key down the hierarchy: the division in the loaded list, then the
        // district inside that division, then the thana inside that district.
        viewModel.divisions.value.find { it.key == addressData.division?.key }?.let { division ->

            viewModel.selectDivision(division)

            division.districts?.find { it?.key == addressData.district?.key }?.let { district ->

                viewModel.selectDistrict(district)

                // When no thana key matches, this is null and selectThana still receives it.
                val thana = district.thanas?.find { it?.key == addressData.thana?.key }

                viewModel.selectThana(thana)

                // Set only when both division and district matched. For example, a nav-arg
                // district key absent from the matched division leaves the flag false, so the
                // prefill runs again on the next division list change.
                viewModel.savedStateHandle["preselect_done"] = true
            }
        }
    }

    // Its content lambda receives the callback (it) to which the OTP consumer's onError forwards
    // errors.
    ReusableTooManyAttemptsScreen(title = stringResource(id = R.string.billing_address_update_title)) {

        // Runs in viewModelScope, so the request is tied to the view model's lifetime rather than
        // this composition. onError casts the first value to HttpException, passing null if the
        // cast fails, and passes the second value unchanged.
        val updateBillingAddressConsumer = autoUserActionConsumer<SendOtpResponse>(
            exceptions = hashSetOf(HttpException::class),
            scope = viewModel.viewModelScope,
            onError = { first, second -> it(first as? HttpException, second) }
        )

        val updateBillingAddressState = updateBillingAddressConsumer.state

        // Fires when the OTP result changes; a null result means no response yet and does nothing.
        LaunchedEffect(updateBillingAddressState.value) {

            val result = updateBillingAddressState.value ?: return@LaunchedEffect
            // A missing msisdn or reference id becomes an empty string, while thanaId and
            // phoneNumber stay nullable in the payload.
            val mobileNumber = number.value ?: ""
            val referenceId = result.referenceId ?: ""

            // The payload reads the view model's current values at navigation time, not the
            // collected states. Division and district fall back to empty keys when nothing is
            // selected.
            controller.navigate(
                EBillRoute.OtpVerificationForBillingAddressRoute(
                    msisdn = mobileNumber,
                    otpResponse = result,
                    billingAddressUpdatePayload = BillingAddressUpdatePayload(
                        customerRefId = referenceId,
                        divisionId = viewModel.selectedDivision.value?.key ?: "",
                        districtId = viewModel.selectedDistrict.value?.key ?: "",
                        thanaId = viewModel.selectedThana.value?.key,
                        address = viewModel.addressLine.value ?: "",
                        street = viewModel.houseNumber.value ?: "",
                        phoneNumber = viewModel.road.value
                    )
                )
            )
        }

        Scaffold(
            topBar = {},
            contentWindowInsets = WindowInsets.safeDrawing,
            bottomBar = {
                BottomSheetLikeContainer(cornerRadius = 32.dp) {
                    // A null enabled state counts as disabled; a tap then does nothing.
                    val enabled = isEnabledConfirmButton.value == true

                    AddressConfirmationBottomBar(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 40.dp,
                                vertical = 20.dp
                            ),
                        onConfirm = {
                            if (enabled) {
                                // Each enabled tap binds a new action that sends the OTP through
                                // the view model.
                                updateBillingAddressConsumer.bindAction { viewModel.sendOtpForAddressUpdate() }
                            }
                        }
                    )
                }
            }
        ) { innerPadding ->

            CenterProgressContainer(
                modifier = Modifier.fillMaxSize(),
                isLoading = addressMapperConsumer.loadingState.value,
            ) {

                BillingAddressPromptContent(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .padding(horizontal = 26.dp),
                    houseNo = houseNo.value ?: "",
                    roadNo = roadNo.value ?: "",
                    divisions = divisions.value,
                    onDivisionSelected = viewModel::selectDivision,
                    postCode = postCode.value ?: "",
                    selectedDivision = divisionVm.value,
                    districts = districts.value,
                    selectedDistrict = districtVm.value,
                    thanas = thanas.value,
                    selectedThana = thanasVm.value,
                    onRoadNoChange = viewModel::updateRoadNo,
                    onHouseNoChange = viewModel::updateHouseNo,
                    onPostCodeChange = viewModel::updatePostCode,
                    onDistrictSelected = viewModel::selectDistrict,
                    onThanaSelected = viewModel::selectThana
                )

                // Drawn inside the container's content, so the centred spinner overlays the form
                // while the OTP request loads; the container's own isLoading covers only the
                // mapper load.
                if (updateBillingAddressConsumer.loadingState.value) {
                    CommonProgressComposable(
                        Modifier.align(
                            alignment = Alignment.Center
                        ),
                    )
                }
            }
        }
    }
}
