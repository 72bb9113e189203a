package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.model

// Sort order of the service-point list: by name, or by distance from the user.
enum class LocatorSortType { AtoZ, NEAREST }
