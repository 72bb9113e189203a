/*
 * Registers the success destination in the navigation graph and turns the
 * BillingAddressUpdateResponse carried by the route into strings for
 * BillingAddressUpdateSuccessContent. Every nullable field, including the whole address, falls
 * back to an empty string, which lets the content drop missing rows. All navigation goes through
 * the current NavHostController. The top bar, system back, and the home button pop this screen,
 * and edit pushes the update route with the returned address.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.success

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.BillingAddressUpdateResponse
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.BillingAddressNavArg
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute

fun NavGraphBuilder.billingAddressUpdateSuccessScreen() {
    // The typeMap must be given here so the route's response argument, which is not a basic type,
    // can be decoded. from(it) then rebuilds the route from the back stack entry to reach that
    // response.
    composable<EBillRoute.BillingAddressUpdateSuccessRoute>(typeMap = EBillRoute.BillingAddressUpdateSuccessRoute.typeMap) {
        BillingAddressUpdateSuccessScreen(
            EBillRoute.BillingAddressUpdateSuccessRoute.from(it).billingAddressUpdateResponse
        )
    }
}

@Composable
fun BillingAddressUpdateSuccessScreen(
    billingAddressUpdateResponse: BillingAddressUpdateResponse,
) {
    // One controller is read per composition, and the top bar, back handler, and both content
    // callbacks all use it.
    val navigation = currentNavHostController()
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.bill_address),
                backgroundPainter = TopAppBars.backgroundPainter(),
                onNavigate = { navigation.popBackStack() }
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets
            .union(WindowInsets.systemBars)
    ) { contentPadding ->
        // Handle system back press.
        BackHandler {
            navigation.popBackStack()
        }
        val billingAddressResponse = billingAddressUpdateResponse
        // A null title or message gives an empty Text, not a missing one. Division, district, and
        // thana come from the title of their nested objects, so a null object or a null title both
        // give an empty string.
        val title = billingAddressResponse.title ?: ""
        val description = billingAddressResponse.message ?: ""
        val houseText = billingAddressResponse.address?.house ?: ""
        val roadText = billingAddressResponse.address?.road ?: ""
        val divisionText = billingAddressResponse.address?.division?.title ?: ""
        val districtText = billingAddressResponse.address?.district?.title ?: ""
        val thanaText = billingAddressResponse.address?.thana?.title ?: ""
        val postalCodeText = billingAddressResponse.address?.postalCode ?: ""

        // Edit opens the update screen with the returned address. Back to home, the
        // top bar and system back each only pop this screen.
        BillingAddressUpdateSuccessContent(
            modifier = Modifier.padding(contentPadding),
            title = title,
            description = description,
            house = houseText,
            road = roadText,
            division = divisionText,
            district = districtText,
            thana = thanaText,
            postalCode = postalCodeText,
            navigateBack = {
                navigation.popBackStack()
            },
            onEditClick = {
                navigation.navigate(
                    EBillRoute.BillingAddressUpdateRoute(BillingAddressNavArg(billingAddressUpdateResponse.address))
                )
            }
        )
    }
}
