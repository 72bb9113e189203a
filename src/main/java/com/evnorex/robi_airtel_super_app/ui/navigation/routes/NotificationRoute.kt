/*
 * Defines type-safe navigation routes for the notification screens, which kotlinx.serialization
 * encodes and decodes. The list route has no arguments. The bill-detail route carries three
 * strings and is also Parcelable, and its from() method rebuilds it from a back-stack entry.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.decodeArguments
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Keep
@Serializable
sealed class NotificationRoute : PrivateRoute{

    @Keep
    @Serializable
    data object NotificationListRoute

    @Keep
    @Serializable
    @Parcelize
    data class EBillDetailRoute(val billId:String, val month:String, val startDate:String):NotificationRoute(), Parcelable {
        companion object{
            /**
             * Decodes the route's arguments from the entry's bundle. It uses the destination's
             * declared argument types.
             */
            fun from(backStackEntry: NavBackStackEntry): EBillDetailRoute {
                // A missing bundle becomes an empty one, so the three required strings are absent
                // and decoding cannot succeed.
                val bundle = backStackEntry.arguments?: Bundle()
                // Maps each argument name to its NavType, so every value is read back with the
                // type it was stored under.
                return serializer<EBillDetailRoute>().decodeArguments(bundle=bundle,typeMap = backStackEntry.destination.arguments.toMap().mapValues { it.value.type })

            }
        }
    }


}
