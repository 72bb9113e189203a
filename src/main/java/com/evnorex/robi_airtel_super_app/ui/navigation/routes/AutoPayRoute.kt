/*
 * Defines the navigation destinations for the auto-pay flow as a sealed route hierarchy whose
 * argument-carrying variants are serialized by the navigation library. Model objects are marked
 * Transient, so they never enter the route itself. Instead, each is pre-rendered to a JSON string
 * field when the route is constructed, and that string travels as a plain argument. On arrival,
 * each variant's from(backStackEntry) decodes the route with toRoute and then rebuilds the objects
 * from those strings through the shared Gson-based fromJson helper.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import android.net.Uri
import android.os.Parcelable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.DropdownItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.Settlement
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.components.AutoPayItemCardUIModel
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

sealed class AutoPayRoute : PrivateRoute {

    /**
     * Carries a card UI model plus an invoice id and a success flag, and can also be turned into a
     * plain string route and back.
     */
    @Serializable
    @Parcelize
    data class AutoPayCompleteRoute(
        @Transient
        val autoPayUIModel: AutoPayItemCardUIModel? = null,
        private val rawJsonString: String = autoPayUIModel?.toJsonString() ?: "",
        val invoiceId: String = "",
        val isSuccess: Boolean = true

    ) : AutoPayRoute(), Parcelable {
            /**
             * Serializes the whole route to JSON and percent-encodes it so characters such as
             * slashes or braces cannot split the path segment. The result replaces the
             * placeholder, giving something like "autopay_success/%7B...%7D".
             */
            fun toStringRoute(): String {
                val encodedJson = Uri.encode(toJsonString())
                return "autopay_success/{rawJsonString}"
                    .replace("{rawJsonString}", encodedJson)
            }

        companion object {
            /**
             * toRoute restores only the serialized fields, so the transient model comes back as
             * its default null and must be rebuilt from rawJsonString; an empty string leaves it
             * null.
             */
            fun from(backStackEntry: NavBackStackEntry): AutoPayCompleteRoute {
                val route = backStackEntry.toRoute<AutoPayCompleteRoute>()
                val recoveredModel = if (route.rawJsonString.isNotEmpty() ) {
                    fromJson<AutoPayItemCardUIModel>(route.rawJsonString)
                } else {
                    route.autoPayUIModel
                }

                // copy keeps rawJsonString unchanged, since copy defaults to the current property
                // values rather than to the constructor's default expression.
                return route.copy(
                    autoPayUIModel = recoveredModel
                )
            }

            /**
             * Reverses toStringRoute by decoding first and then parsing the entire route. An empty
             * decoded string returns null without parsing, and malformed JSON also yields null
             * through fromJson.
             */
            fun fromStringRoute(rawJsonString: String): AutoPayCompleteRoute? {
                val decodedJson = Uri.decode(rawJsonString)
                return if (decodedJson.isNotEmpty()) {
                    fromJson<AutoPayCompleteRoute>(decodedJson)
                } else null
            }


        }
    }


    /**
     * Takes no arguments, so no recovery step is needed.
     */
    @Serializable
    data object AutoPayLandingRoute : AutoPayRoute()

    /**
     * Carries one AutoPayItem through its JSON string, using the same encode-then-recover pattern
     * as the complete route.
     */
    @Serializable
    @Parcelize
    data class AutoPayModifyRoute(
        @Transient
        val autoPayItem: AutoPayItem? = null,
        private val rawJsonString: String = autoPayItem?.toJsonString() ?: ""
    ) : AutoPayRoute(), Parcelable {
        companion object {
            fun from(backStackEntry: NavBackStackEntry): AutoPayModifyRoute {
                val route = backStackEntry.toRoute<AutoPayModifyRoute>()
                val recoveredItem = if (route.rawJsonString.isNotEmpty()) {
                    fromJson<AutoPayItem>(route.rawJsonString)
                } else {
                    route.autoPayItem
                }

                return route.copy(
                    autoPayItem = recoveredItem
                )
            }
        }
    }



    /**
     * Carries three optional objects, each with its own JSON string, alongside plain amount,
     * msisdn and modify-flag arguments.
     */
    @Serializable
    @Parcelize
    data class AutoPayPaymentSelectionRoute(
        @Transient
        val settlement: Settlement? = null,
        @Transient
        val dropdownItem: DropdownItem? = null,
        @Transient
        val autoPayItem: AutoPayItem? = null,
        val amount: String = "",
        val msisdn: String = "",
        val isModify: Boolean = false,
        private val settlementJsonString: String = settlement?.toJsonString()?:"",
        private val dropdownItemJsonString: String = dropdownItem?.toJsonString()?:"",
        private val autoPayItemJsonString: String = autoPayItem?.toJsonString()?:""
        ) : AutoPayRoute() , Parcelable{
            companion object {
                fun from(backStackEntry: NavBackStackEntry): AutoPayPaymentSelectionRoute {
                    val route = backStackEntry.toRoute<AutoPayPaymentSelectionRoute>()

                    // Each object is recovered independently, so a parse failure in one string
                    // nulls only that object and leaves the others intact.
                    val recoveredSettlement = if (route.settlementJsonString.isNotEmpty()) {
                        fromJson<Settlement>(route.settlementJsonString)
                    } else {
                        route.settlement
                    }

                    val recoveredDropdownItem = if (route.dropdownItemJsonString.isNotEmpty()) {
                        fromJson<DropdownItem>(route.dropdownItemJsonString)
                    } else {
                        route.dropdownItem
                    }

                    val recoveredAutoPayItem = if (route.autoPayItemJsonString.isNotEmpty()) {
                        fromJson<AutoPayItem>(route.autoPayItemJsonString)
                    } else {
                        route.autoPayItem
                    }

                    return route.copy(
                        settlement = recoveredSettlement,
                        dropdownItem = recoveredDropdownItem,
                        autoPayItem = recoveredAutoPayItem
                    )
                }
            }
    }

    @Serializable
    data object AutoPayConfigureRoute : AutoPayRoute()

    /**
     * Has the same shape as the modify route, reused for the configure screen when an existing
     * item is supplied.
     */
    @Serializable
    @Parcelize
    data class AutoPayConfigureWithDataRoute(
        @Transient
        val autoPayItem: AutoPayItem? = null,
        private val rawJsonString: String = autoPayItem?.toJsonString() ?: ""
    ) : AutoPayRoute() , Parcelable{
        companion object {
            fun from(backStackEntry: NavBackStackEntry): AutoPayConfigureWithDataRoute {
                val route = backStackEntry.toRoute<AutoPayConfigureWithDataRoute>()
                val recoveredItem = if (route.rawJsonString.isNotEmpty()) {
                    fromJson<AutoPayItem>(route.rawJsonString)
                } else {
                    route.autoPayItem
                }

                return route.copy(
                    autoPayItem = recoveredItem
                )
            }
        }
    }


    /**
     * Holds only a String, which the navigation serializer handles directly, so toRoute alone
     * rebuilds it.
     */
    @Serializable
    @Parcelize
    data class AutoPayDeleteSuccessRoute(
        val msisdn : String = ""
    ) : AutoPayRoute() , Parcelable {
        companion object {
            fun from(backStackEntry: NavBackStackEntry): AutoPayDeleteSuccessRoute {
                return backStackEntry.toRoute<AutoPayDeleteSuccessRoute>()
            }
        }
    }





    companion object {
        /**
         * The reified type lets the TypeToken capture the full generic type for Gson. Any parse
         * exception is logged and turned into null, so callers cannot tell a missing value from
         * broken JSON.
         */
        private inline fun <reified T> fromJson(json: String): T? {
            return try {
                val gson = Gson()
                val type = object : TypeToken<T>() {}.type
                gson.fromJson<T>(json, type)
            } catch (e: Exception) {
                logException(e)
                null
            }
        }
    }

}
