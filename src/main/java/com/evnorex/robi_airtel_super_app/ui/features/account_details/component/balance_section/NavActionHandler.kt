/*
 * Turns one untyped callback value into a navigation action, picked by an index fixed when the
 * handler is built. Each call checks caseIndex, casts the input to the type that case expects, and
 * navigates to the matching route with fields from that input. Case 7 is the exception: it does
 * not navigate but fills in a NavOptionsBuilder passed as the input. An input of the wrong type
 * throws ClassCastException at the cast.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayState
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.ComplaintUiModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactUiModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.RechargeLandingDataModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.findBackStackEntry
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingBillRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SimInfoRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasRoute

/**
 * Implements (Any) -> Unit, so one instance can be passed wherever a plain callback is expected.
 * Its branch is chosen by caseIndex at construction, not by the runtime type of the input, so each
 * caller must pair an index with the input type that branch casts to.
 */
class NavActionHandler(val navController: NavHostController, val caseIndex: Int): (Any) -> Unit {

    override fun invoke(input: Any) {
        when(caseIndex) {
            0 -> {
                // The country model's enum property is the only value passed to the country
                // details route.
                val model = input as CountryUiModel
                val info = model.enum
                navController.navigate(RoamingRoute.RoamingCountryDetailsRoute(info))
            }
            1 -> {
                val data = input as AutoPayItem
                // A MODIFY state opens payment selection prefilled from the existing settlement,
                // amount and number. Any other state opens the modify route with the whole item.
                if(data.autoPayState == AutoPayState.MODIFY) {
                    navController?.navigate(
                        AutoPayRoute.AutoPayPaymentSelectionRoute(
                            data.settlement,
                            data.settlement?.dropdownItem,
                            data,
                            data.rechargeAmount?.toString() ?: "",
                            data.rechargeMsisdn ?: "",
                            true
                        )
                    )
                } else {
                    navController?.navigate(AutoPayRoute.AutoPayModifyRoute(data))
                }
            }
            2 -> {
                val data = input as ComplaintUiModel
                navController.navigate(CustomerServiceRoute.ComplaintDetailRoute(data.id))
            }
            3 -> {
                val data = input as Bill
                // A missing id or title is sent as an empty string, so the detail route always
                // gets two non-null strings.
                navController.navigate(EBillRoute.EBillDetailRoute(data.id ?: "", data.title ?: ""))
            }
            4 -> {
                val data = input as ContactUiModel
                // Worked example for the timestamp below: a nextDeleteTimeStamp of 90 becomes
                // 90000.
                navController.navigate(
                    MyFamilyRoute.ManageMemberRoute(
                        data.contact.name ?: "",
                        data.contact.number ?: "",
                        data.contact.photoUri ?: "",
                        // seconds to milliseconds, now when no timestamp is known
                        data.nextDeleteTimeStamp?.toLong()?.times(1000) ?: System.currentTimeMillis()
                    )
                )
            }
            5 -> {
                val data = input as Offer

                navController?.navigate(
                    PackDetailsRoute.PackDetailsLandingPrivateRoute(
                        offer = data
                    )
                )
            }
            6 -> {
                val data = input as Offer

                navController?.navigate(
                    RoamingRoute.RoamingPackDetailsRoute(
                        pack = data
                    )
                )
            }
            7 -> {
                // Here the input is the options builder of a navigate call that is already under
                // way. This branch only adds popUpTo Home with saveState, so the screens above
                // Home are removed and their state is kept.
                val builder = input as NavOptionsBuilder
                val startDestinationRoute = RootRoute.HomeRoute
                val startDestinationId = navController.findBackStackEntry(startDestinationRoute, true)?.destination?.id

                // If Home is not on the back stack, the builder is left unchanged and that
                // navigation pops nothing.
                if (startDestinationId != null) {
                    builder.popUpTo(startDestinationId) {
                        saveState = true
                    }
                }
            }
            8 -> {
                // The route takes no argument, but a non-String input still throws at this cast.
                val data = input as String
                navController.navigate(SimInfoRoute.SimDetailRoute)
            }
            9 -> {
                val data = input as List<AccountInfoUiModel>
                // Each account's msisdn is collected in list order. An empty list gives an empty
                // multipleMsisdn.
                val model = RechargeLandingDataModel(
                    multipleMsisdn = data.map { it.msisdn }
                )
                navController.navigate(RechargeRoute.RechargeLandingRoute(model))
            }
            10 -> {
                val data = input as Offer

                navController.navigate(
                    RoamingRoute.RoamingPackDetailsRoute(
                        pack = data
                    )
                )
            }
            11 -> {
                val data = input as Bill
                navController.navigate(
                    RoamingBillRoute.BillDetailRoute(data.id ?: "", data.title ?: "")
                )
            }
            12 -> {
                val model = input as CountryUiModel
                navController?.navigate(
                    RoamingRoute.RoamingCountryDetailsRoute(
                        model.enum
                    )
                )
            }
            13 -> {
                // The Int input is passed unchanged as the account details route argument, the
                // same as in case 15.
                val data = input as Int
                navController.navigate(RootRoute.AccountDetailsRoute(data))
            }
            14 -> {
                val data = input as Offer

                navController?.navigate(
                    RoamingRoute.RoamingPackDetailsRoute(
                        pack = data
                    )
                )
            }
            15 -> {
                val data = input as Int
                navController.navigate(RootRoute.AccountDetailsRoute(data))
            }
            else -> {
                // Every caseIndex outside 0 to 15, including negative ones, ends up here. Because
                // of type erasure, the cast checks only that the input is a List and not its
                // element type.
                val data = input as List<Nothing>
                navController.navigate(VasRoute.SubscriptionListRoute(data))
            }
        }
    }
}
