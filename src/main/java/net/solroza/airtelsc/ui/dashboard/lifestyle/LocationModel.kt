package net.solroza.airtelsc.ui.dashboard.lifestyle

/** Where the lifestyle page's weather is for: coordinates, city and the location permission/service state. */
data class LocationModel(
    val latitude: String,
    val longitude: String,
    val cityName: String,
    val isPermissionGranted: Boolean,
    val isLocationEnabled: Boolean
)
