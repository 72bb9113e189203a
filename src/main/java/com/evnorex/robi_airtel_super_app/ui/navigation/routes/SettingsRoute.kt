/*
 * Defines the type-safe navigation destinations for the settings screens. Each destination is
 * @Serializable, so Navigation can build its route from the class and its constructor arguments.
 * Destinations without arguments are data objects. The three that carry a whole object each supply
 * a typeMap: a NavType that turns the object into a URL-safe JSON string inside the route and back
 * again, and stores or reads it as a Parcelable in a Bundle. Each from helper rebuilds its route
 * from a back stack entry.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavType
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AddAccountRequestModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.DeletionType
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.KType
import kotlin.reflect.typeOf

@Serializable
sealed class SettingsRoute : PrivateRoute {
    @Serializable
    data object PhoneNumberPromptRoute : SettingsRoute()

    @Serializable
    data class AddAccountSuccessRoute(val mobile: String) : SettingsRoute() {
        companion object {
            /**
             * toRoute reads the entry's arguments back into the data class, so the argument name
             * must stay `mobile`.
             */
            fun from(backStackEntry: NavBackStackEntry): AddAccountSuccessRoute {
                return backStackEntry.toRoute<AddAccountSuccessRoute>()
            }
        }
    }

    @Serializable
    data object SelectPaymentMethodRoute : SettingsRoute()

    @Serializable
    data object PaymentMethodLandingRoute : SettingsRoute()


    @Serializable
    @Parcelize
    data class DeleteAccountOtpRoute(val otpResponse: SendOtpResponse) : SettingsRoute(), Parcelable {
        companion object {
            fun from(backStackEntry: NavBackStackEntry): DeleteAccountOtpRoute {
                return backStackEntry.toRoute<DeleteAccountOtpRoute>()
            }

            /**
             * Pass this map when registering the destination. Without it, toRoute has no NavType
             * for SendOtpResponse and cannot rebuild the route.
             */
            val typeMap = mapOf(
                typeOf<SendOtpResponse>() to object : NavType<SendOtpResponse>(isNullableAllowed = false) {
                    // API 33 and later use the typed getParcelable, and older versions fall back
                    // to the deprecated untyped call. Both give null when the key is missing.
                    override fun get(bundle: Bundle, key: String): SendOtpResponse? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, SendOtpResponse::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            bundle.getParcelable(key)
                        }

                    // Navigation has already URL-decoded the value, so only the JSON is parsed.
                    // Bad JSON throws a serialization exception.
                    override fun parseValue(value: String): SendOtpResponse {
                        return Json.decodeFromString(
                            SendOtpResponse.serializer(),
                            value
                        )
                    }

                    // The Bundle keeps the Parcelable object itself, so no JSON round trip happens
                    // here.
                    override fun put(bundle: Bundle, key: String, value: SendOtpResponse) =
                        bundle.putParcelable(key, value)

                    // The JSON is placed inside the route URI, so its braces, quotes and colons
                    // are percent-encoded. For example {"a":1} becomes %7B%22a%22%3A1%7D.
                    // Navigation decodes it before parseValue.
                    override fun serializeAsValue(value: SendOtpResponse): String {
                        return Uri.encode(Json.encodeToString(SendOtpResponse.serializer(), value))
                    }
                }
            )
        }
    }

    @Serializable
    @Parcelize
    data class ReconsiderDeletionRoute(val deletionType: DeletionType) : SettingsRoute(), Parcelable {
        companion object {
            fun from(backStackEntry: NavBackStackEntry): ReconsiderDeletionRoute {
                return backStackEntry.toRoute<ReconsiderDeletionRoute>()
            }

            /**
             * Register this map with the destination so that from can decode the deletionType
             * argument.
             */
            val typeMap = mapOf(
                typeOf<DeletionType>() to object : NavType<DeletionType>(isNullableAllowed = false) {
                    override fun get(bundle: Bundle, key: String): DeletionType? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, DeletionType::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            bundle.getParcelable(key)
                        }

                    // The value is URL-decoded before parsing, so it must come from
                    // serializeAsValue below. Malformed JSON throws during decoding.
                    override fun parseValue(value: String): DeletionType {
                        return Json.decodeFromString(
                            DeletionType.serializer(),
                            URLDecoder.decode(value, "UTF-8")
                        )
                    }

                    override fun put(bundle: Bundle, key: String, value: DeletionType) =
                        bundle.putParcelable(key, value)

                    // URLEncoder percent-encodes the JSON punctuation and turns a space into "+".
                    // For example, {"a":"b c"} becomes %7B%22a%22%3A%22b+c%22%7D, and URLDecoder
                    // in parseValue turns "+" back into a space.
                    override fun serializeAsValue(value: DeletionType): String {
                        return URLEncoder.encode(Json.encodeToString(DeletionType.serializer(), value), "UTF-8")
                    }
                }
            )
        }
    }

    /**
     * Despite its name, otpResponse holds an AddAccountRequestModel. Because toRoute matches
     * arguments by name, renaming it changes the route's argument key.
     */
    @Serializable
    @Parcelize
    data class OtpForAddAccountRoute(val otpResponse: AddAccountRequestModel) :
        SettingsRoute(), Parcelable {
        companion object {
            fun from(backStackEntry: NavBackStackEntry): OtpForAddAccountRoute {
                return backStackEntry.toRoute<OtpForAddAccountRoute>()
            }

            /**
             * This has the same role as the other typeMaps. The destination must be registered
             * with it for the AddAccountRequestModel argument to resolve.
             */
            val typeMap =
                mapOf(
                    typeOf<AddAccountRequestModel>() to object :
                        NavType<AddAccountRequestModel>(isNullableAllowed = false) {

                        override fun get(bundle: Bundle, key: String): AddAccountRequestModel? =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                bundle.getParcelable(key, AddAccountRequestModel::class.java)
                            } else {
                                @Suppress("DEPRECATION")
                                bundle.getParcelable(key)
                            }

                        // This is the inverse of serializeAsValue: first URL-decode, then parse
                        // JSON with the model's generated serializer.
                        override fun parseValue(value: String): AddAccountRequestModel {
                            return Json.decodeFromString(
                                AddAccountRequestModel.serializer(),
                                URLDecoder.decode(value, "UTF-8")
                            )
                        }

                        override fun put(
                            bundle: Bundle,
                            key: String,
                            value: AddAccountRequestModel
                        ) =
                            bundle.putParcelable(key, value)

                        // Encoding keeps characters such as "/", "?" and "&" in the JSON from
                        // breaking the route's structure.
                        override fun serializeAsValue(value: AddAccountRequestModel): String {
                            return URLEncoder.encode(
                                Json.encodeToString(AddAccountRequestModel.serializer(), value),
                                "UTF-8"
                            )
                        }
                    }
                )
        }
    }

    /**
     * This destination takes no arguments, so navigating to it needs no typeMap.
     */
    @Serializable
    data object DeleteAccountLandingRoute : SettingsRoute()
}
