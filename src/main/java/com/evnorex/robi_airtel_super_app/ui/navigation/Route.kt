package com.evnorex.robi_airtel_super_app.ui.navigation

/** A destination of the app's navigation graphs. */
interface Route
