/*
 * Maps an integer action id to one navigation step on the given NavHostController, so the object
 * can be passed wherever a plain () -> Unit callback is expected. Calling it runs the branch for
 * actionId: popping the back stack, opening the roaming offers, roaming landing, country
 * selection, shop brand or stop-all-service route, following an offers deeplink, or going home as
 * guest or user. Branches written with !! throw NullPointerException when navController is null,
 * while branches written with ?. do nothing in that case.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.list

import android.net.Uri
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateTo
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToGuest
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToHome
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasRoute

/**
 * actionId is a val, so an instance always performs the same step, and several ids share one
 * destination; for example 3, 4 and 5 all open RoamingOffersRoute, and 10 and 11 both open
 * CountrySelectionRoute.
 */
class RoamingBillsNavAction(private val navController: NavHostController?, val actionId: Int) : () -> Unit {
   override fun invoke(){
       when(actionId){

           0->{
               navController!!.popBackStack()
           }
           1->{
               navController?.popBackStack()
           }
           2->{
              // buildDeeplink returns a nullable Uri, and a null result means no navigation
              // happens.
              val s: Uri? =
                  RootRoute.OffersRoutes.OffersScreen.buildDeeplink(
                      "roaming",
                  )
              s?.let { navController?.navigate(it) }
           }
           3->{
               navController?.navigate(RoamingRoute.RoamingOffersRoute())
           }
           4->{
               navController?.navigate(RoamingRoute.RoamingOffersRoute())
           }
           5->{
               navController?.navigate(RoamingRoute.RoamingOffersRoute())
           }
           6->{
               navController!!.popBackStack()
           }
           // Ids 7, 24 and 25 make the same navigateToGuest call with HomeRoute.
           7->navController!!.navigateToGuest(RootRoute.HomeRoute)
           8->{
               // popUpTo with inclusive = false clears entries above HomeRoute but keeps
               // HomeRoute, so going back from the roaming landing screen reaches home.
               navController!!.navigate(RoamingRoute.RoamingLandingRoute) { popUpTo(RootRoute.HomeRoute) { inclusive = false } }
           }
           9->{
               RootRoute.OffersRoutes.OffersScreen.buildDeeplink(
                   "roaming",
               )?.let { navController!!.navigate(it) }
           }
           10->{
               navController!!.navigate(RootRoute.CountrySelectionRoute())
           }
           11->{
               navController!!.navigate(RootRoute.CountrySelectionRoute())
           }
           12->{
               navController?.navigate(RootRoute.ShopBrandRoute)

           }
           13->{
               navController!!.popBackStack()
           }
           14->{
               navController!!.popBackStack()
           }
           15->{
               navController!!.popBackStack()
           }
           16->{
               navController!!.navigateTo(RootRoute.HomeRoute)
           }

           17->{
               navController!!.popBackStack()
           }
           18->{
               navController!!.navigateToHome()
           }
           19->{
               navController!!.popBackStack()
           }
           20->{
               navController?.navigateToHome()
           }
           21->{
               navController?.navigate(VasRoute.StopAllServiceRoute)
           }
           22->{
               navController?.popBackStack()
           }

           23->{
               navController?.popBackStack()
           }
           24->{
               navController!!.navigateToGuest(RootRoute.HomeRoute)
           }
           25->{
               navController!!.navigateToGuest(RootRoute.HomeRoute)
           }
           26->{
               navController!!.popBackStack()
           }
           else->{
               // Any id outside 0 to 26, negatives included, falls back to popping the back stack.
               navController!!.popBackStack()
           }
       }
   }
}
