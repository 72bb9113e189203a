package com.evnorex.robi_airtel_super_app.ui.features.discover

/** The Discover section a deep link scrolls to: news, namaz timings, or none (Default). */
enum class DiscoverScreenScrollTo {
    Default,
    News,
    Namaz,
}
