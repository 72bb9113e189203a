/*
 * Defines the navigation destinations for the roaming screens as serializable route classes,
 * grouped under one sealed interface. Navigation reads each route back from a back stack entry
 * through its companion's from method, which calls toRoute. Routes whose arguments are objects
 * also expose a typeMap, keyed by the KType from typeOf, that pairs the object type with a custom
 * nav type. The two pack and purchase routes keep their object out of serialization and carry a
 * JSON copy of it instead, which from turns back into the object.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import android.os.Parcelable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.transfer.TransferSuccessResponse
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.model.TransferItemUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.RouteMapper
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlin.reflect.typeOf

sealed interface RoamingRoute : PrivateRoute {
    /**
     * The default empty list means the route can be built with no country filter.
     */
    @Serializable
    data class RoamingOffersRoute(
        val filterCountries: List<String> = emptyList()
    ) : RoamingRoute

    @Serializable
    @Parcelize
    data class RoamingPackDetailsRoute(
        val id: String? = null,
        @Transient val pack: Offer? = null,
        private val rawJsonString: String = pack?.toJsonString() ?: ""
    ) : MyFamilyRoute(), Parcelable {
        companion object {
            /**
             * Pairs the Offer KType with customNavTypeParcelable, for navigation setups that pass
             * Offer as an argument type.
             */
            val typeMap = mapOf(
                typeOf<Offer>() to customNavTypeParcelable<Offer>()
            )

            /**
             * A route taken from the back stack always has pack null and only rawJsonString set.
             * The copy keeps that rawJsonString and fills pack from it.
             */
            fun from(backStackEntry: NavBackStackEntry): RoamingPackDetailsRoute {
                val route = backStackEntry.toRoute<RoamingPackDetailsRoute>()

                // The pack is not serialized into the route, so rebuild it from its JSON copy
                val pack = route.pack ?: try {
                    // The anonymous TypeToken subclass gives Gson the full Offer type to parse
                    // into.
                    Gson().fromJson<Offer>(route.rawJsonString, object : TypeToken<Offer>() {}.type)
                } catch (e: Exception) {
                    // A parse failure is only logged, so the returned route has a null pack and
                    // screens must handle that.
                    logException(e)
                    null
                }

                return route.copy(pack = pack)
            }
        }
    }

    @Serializable
    @Parcelize
    data class RoamingPackPurchaseSuccessFailedRoute(
        val isSuccess: Boolean?,
        val title: String? = null,
        val message: String? = null,
        @Transient val successResponse: PackagePurchaseSuccessResponse? = null,
        private val rawJsonString: String = successResponse?.toJsonString() ?: ""
    ) : MyFamilyRoute(), Parcelable {
        companion object {
            val typeMap = mapOf(
                typeOf<PackagePurchaseSuccessResponse>() to customNavTypeParcelable<PackagePurchaseSuccessResponse>()
            )

            /**
             * The flags and texts come straight from the route. Only successResponse is rebuilt
             * here, and it ends up null if parsing throws.
             */
            fun from(backStackEntry: NavBackStackEntry): RoamingPackPurchaseSuccessFailedRoute {
                val route = backStackEntry.toRoute<RoamingPackPurchaseSuccessFailedRoute>()

                // The response is not serialized into the route, so rebuild it from its JSON copy
                val response = route.successResponse ?: try {
                    Gson().fromJson<PackagePurchaseSuccessResponse>(
                        route.rawJsonString,
                        object : TypeToken<PackagePurchaseSuccessResponse>() {}.type
                    )
                } catch (e: Exception) {
                    logException(e)
                    null
                }

                return route.copy(successResponse = response)
            }
        }
    }

    @Serializable
    @Parcelize
    data class PassportInfoSubmissionRoute(
        val imageUri: String?
    ) : RoamingRoute, Parcelable {
        companion object {
            /**
             * No argument needs rebuilding, so this only wraps toRoute. imageUri travels as a
             * plain string.
             */
            fun from(backStackEntry: NavBackStackEntry): PassportInfoSubmissionRoute {
                val route = backStackEntry.toRoute<PassportInfoSubmissionRoute>()

                return route
            }
        }
    }

    /**
     * A data object is a single instance with no arguments, so the route serializes to its name
     * alone.
     */
    @Serializable
    data object PassportFetchRoute : RoamingRoute {

    }

    @Serializable
    data object RoamingLandingRoute : RoamingRoute {

    }

    @Serializable
    data object CountryPickerRoute {

    }

    /**
     * amount is a String that defaults to "0.00" when none is given.
     */
    @Serializable
    data class PaymentInitiatorRoute(
        val amount: String = "0.00"
    ) : RoamingRoute, RouteMapper

    sealed interface EmployeeRoute : RoamingRoute {
        @Serializable
        data class TransferSuccessRoute(
            val data: TransferSuccessResponse
        ): EmployeeRoute, RouteMapper {
            companion object {
                val typeMap = mapOf(
                    typeOf<TransferSuccessResponse>() to customNavType<TransferSuccessResponse>()
                )
            }
        }

        /**
         * The failed transfer's TransferItemUiModel goes along as an argument, converted through
         * the nav type in typeMap.
         */
        @Serializable
        data class TransferFailedRoute(
            val item: TransferItemUiModel
        ): EmployeeRoute, RouteMapper {
            companion object {
                val typeMap = mapOf(
                    typeOf<TransferItemUiModel>() to customNavType<TransferItemUiModel>()
                )
            }
        }

        @Serializable
        data object TransferLandingRoute: EmployeeRoute
    }

    /**
     * All three arguments are required, so navigating here needs the amount, unit and email
     * together.
     */
    @Serializable
    @Parcelize
    data class PaymentInitiatorForRoamingActivationRoute(
        val minimumPayableAmount: Int,
        val payableUnit: String,
        val email: String
    ) : RoamingRoute, Parcelable {

        companion object {
            fun from(backStackEntry: NavBackStackEntry): PaymentInitiatorForRoamingActivationRoute {
                val route = backStackEntry.toRoute<PaymentInitiatorForRoamingActivationRoute>()

                return route
            }
        }
    }

    /**
     * The OTP step carries the same amount, unit and email as the payment route, plus the
     * SendOtpResponse. That response is an object argument, so it needs the parcelable nav type in
     * typeMap.
     */
    @Serializable
    @Parcelize
    data class OtpForRoamingActivation(
        val email: String,
        val minimumPayableAmount: Int,
        val payableUnit: String,
        val otpResponse: SendOtpResponse
    ) : RoamingRoute, Parcelable {

        companion object {
            /**
             * Screens that register this route must pass this map, or the SendOtpResponse argument
             * cannot be decoded.
             */
            val typeMap = mapOf(
                typeOf<SendOtpResponse>() to customNavTypeParcelable<SendOtpResponse>()
            )

            fun from(backStackEntry: NavBackStackEntry): OtpForRoamingActivation {
                val route = backStackEntry.toRoute<OtpForRoamingActivation>()

                return route
            }
        }
    }

    @Serializable
    @Parcelize
    data class EmailForRoamingActivationRoute(
        val minimumPayableAmount: Int,
        val payableUnit: String
    ) : RoamingRoute, Parcelable {

        companion object {
            val typeMap = mapOf(
                typeOf<SendOtpResponse>() to customNavTypeParcelable<SendOtpResponse>()
            )

            fun from(backStackEntry: NavBackStackEntry): EmailForRoamingActivationRoute {
                val route = backStackEntry.toRoute<EmailForRoamingActivationRoute>()

                return route
            }
        }
    }

    /**
     * country is optional and defaults to null, so a screen reading it must handle a missing
     * country.
     */
    @Serializable
    @Parcelize
    data class RoamingCountryDetailsRoute(
        val country: String? = null,
    ) : MyFamilyRoute(), Parcelable {
        companion object {
            fun from(backStackEntry: NavBackStackEntry): RoamingCountryDetailsRoute {
                val route = backStackEntry.toRoute<RoamingCountryDetailsRoute>()

                return route
            }
        }
    }
}
