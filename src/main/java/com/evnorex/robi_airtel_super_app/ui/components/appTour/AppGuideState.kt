package com.evnorex.robi_airtel_super_app.ui.components.appTour

/**
 * Where the app tour stands: not decided yet, an anchor showing, or nothing left to show.
 */
enum class AppGuideState {
    Loading,
    AppGuideShowing,
    NoAppGuide,
}
