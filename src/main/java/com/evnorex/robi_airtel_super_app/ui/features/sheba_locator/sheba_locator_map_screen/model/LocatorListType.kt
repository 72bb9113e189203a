package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.model

// How the service points are shown: on the map or as a list.
enum class LocatorListType { map, list }
