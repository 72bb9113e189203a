package net.solroza.airtelsc.ui.fetch_location

/** A position found for the user (as text, the way the APIs take it) and the state it was found in. */
data class FetchedLocation(
    val latitude: String,
    val longitude: String,
    val accuracy: String,
    val altitude: String,
    val city: String = "",
    val isLocationPermitted: Boolean = false,
    val isGpsEnabled: Boolean = false
)
