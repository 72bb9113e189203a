package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import android.net.Uri
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
interface RootRoute : PrivateRoute {

@Serializable data object MoreMenuRoute: AuthRoute()

sealed class OffersRoutes{
    @Serializable data object RateCutter : OffersRoutes()
    @Serializable data object Bundle : OffersRoutes()
    @Serializable data object EntertainmentOffer : OffersRoutes()
    @Serializable data object Internet : OffersRoutes()
    @Serializable data object NewSimOffer : OffersRoutes()
    @Serializable data object RechargeOffer : OffersRoutes()
    @Serializable data object NewSimOfferRewards : OffersRoutes()
    @Serializable data object MyOfferScreen: AuthRoute()
    /**
     * Serialized under the key "tab", so route arguments must use that name rather than
     * selectedTabId. Empty defaults let the route be built without a tab or subtab.
     */
    @Serializable data class OffersScreen(
        @SerialName("tab") val selectedTabId: String = "",
        val subtab: String = "",
    ): AuthRoute(){
        companion object{
            /**
             * DeepLinksProvider.instance must be set before this is called, or the !! throws
             * NullPointerException.
             */
            fun buildDeeplink(
                tab: String = "",
                subtab: String = ""
            ): Uri? = DeepLinksProvider.instance!!.buildDealsUri(tab, subtab)
        }
    }
}
}
