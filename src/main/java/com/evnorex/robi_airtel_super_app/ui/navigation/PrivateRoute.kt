package com.evnorex.robi_airtel_super_app.ui.navigation

/** A destination that needs a signed-in user; GuestRoute destinations don't. */
interface PrivateRoute : Route
