/*
 * Family graph key that, unlike the other graph objects, also implements PrivateRoute.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import kotlinx.serialization.Serializable

@Serializable
object MyFamilyGraph : PrivateRoute
