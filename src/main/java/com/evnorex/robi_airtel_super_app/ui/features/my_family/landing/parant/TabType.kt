package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant

/** The parent landing's pages; the name is what the tab analytics report. */
enum class TabType {
    buy,
    share,
    manage,
}
