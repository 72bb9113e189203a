/*
 * Resolves a device location and publishes it to observers through fetchLocationLiveData as a
 * FetchedLocation. When permission and GPS are available, or GPS is not required, a
 * FusedLocationHelper delivers fixes; each fix is optionally reverse-geocoded to a city on the IO
 * dispatcher, saved to PreferenceManager and posted. Otherwise the stored coordinates are posted,
 * with a city looked up only when none is stored and one was requested. The helper is the only
 * state kept between calls, and onCleared stops it.
 */
package net.solroza.airtelsc.ui.fetch_location

import android.location.Geocoder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.debugLog
import net.solroza.airtelsc.utils.FusedLocationHelper
import net.solroza.airtelsc.utils.PermissionUtils
import net.solroza.airtelsc.utils.PreferenceManager

class LocationDataFetchViewModel : BaseViewModel() {

    private var ssFusedLocationProviderClient: FusedLocationHelper? = null
    /**
     * Values are posted from IO threads, so postValue is used; observers receive them on the main
     * thread.
     */
    val fetchLocationLiveData: MutableLiveData<FetchedLocation> by lazy { MutableLiveData<FetchedLocation>() }

    /**
     * includeCity turns on reverse geocoding; requireGps set to false skips the permission and GPS
     * check entirely.
     */
    fun fetchLocation(includeCity: Boolean = false, requireGps: Boolean = true) {
        debugLog("fetchLocation CALLED?", TAG)

        // Last stored location, with defaults when nothing has been saved yet
        val currentLat = PreferenceManager.lastLatitude.ifEmpty { "23.8103" }
        val currentLon = PreferenceManager.lastLongitude.ifEmpty { "90.4125" }
        val oldCity = PreferenceManager.lastCity.ifEmpty { "Dhaka" }

        val isPermissionGranted = PermissionUtils.hasLocationPermission(AppManager.appContextProvider.context)
        val isGpsEnabled = PermissionUtils.isLocationEnabled(AppManager.appContextProvider.context)

        debugLog("fetchLocation $isPermissionGranted $isGpsEnabled", TAG)

        // Since && binds tighter than ||, requireGps = false enters this branch even with
        // permission denied and GPS off, while requireGps = true needs both to be true.
        if (isPermissionGranted && isGpsEnabled || requireGps.not()) {
            // A new helper replaces the previous one on every call; the previous one is stopped
            // first, and onCleared stops the latest.
            ssFusedLocationProviderClient?.stopUpdates()
            ssFusedLocationProviderClient = FusedLocationHelper()
            // Every fix the helper reports runs this callback, so each one launches its own
            // geocode and post.
            ssFusedLocationProviderClient?.getLocation { lat, lon, accuracy, altitude ->

                viewModelScope.launch {
                    // Geocoder lookups block, so they run off the main thread.
                    withContext(Dispatchers.IO) {
                        var cityVal: String? = null
                        if (includeCity) {
                            val geocoder = Geocoder(AppManager.appContextProvider.context, Locale.getDefault())
                            try {
                                // Asks for at most two addresses, and the city is taken from the
                                // last one returned.
                                val addresses = geocoder.getFromLocation(
                                    lat.toDouble(),
                                    lon.toDouble(),
                                    2
                                )

                                debugLog("line ${addresses?.isEmpty().takeIf { it == false }?.let { addresses }
                                    ?.last()?.locality}", TAG)

                                // A null or empty list leaves cityVal null, which keeps the stored
                                // town and posts the fallback name.
                                cityVal = addresses?.isEmpty()?.takeIf { it == false }?.let { addresses }?.last()?.locality
                            } catch (e: Exception) {
                                // A failed lookup is swallowed; cityVal stays null, so the
                                // coordinates are still saved and posted.
                                e.localizedMessage
                            }
                        }
                        // Coordinates are saved on every fix, even when no city was found.
                        PreferenceManager.lastLat = lat
                        PreferenceManager.lastLon = lon
                        cityVal?.let {
                            PreferenceManager.lastTown = cityVal
                        }
                        fetchLocationLiveData.postValue(
                            FetchedLocation(
                                lat,
                                lon,
                                accuracy,
                                altitude,
                                cityVal ?: "Dhaka",
                                isLocationPermitted = true,
                                isGpsEnabled = true
                            )
                        )
                    }
                }
            }
        } else {
            // With a city already stored, or none requested, no lookup runs and the stored values
            // are posted at once.
            if (PreferenceManager.lastCity.isEmpty() && includeCity) {
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        val geocoder = Geocoder(AppManager.appContextProvider.context, Locale.getDefault())
                        var cityVal: String? = null
                        try {
                            val addresses = geocoder
                                .getFromLocation(currentLat.toDouble(), currentLon.toDouble(), 1)

                            debugLog("line${addresses?.get(0)?.locality ?: ""}", TAG)

                            // An empty list makes get(0) throw, which the catch absorbs. A result
                            // with no locality becomes "", which is stored and posted as-is,
                            // because the ?: fallback below only replaces null.
                            cityVal = addresses?.get(0)?.locality ?: ""
                        } catch (e: Exception) {
                            e.localizedMessage
                        }

                        cityVal?.let {
                            PreferenceManager.lastTown = cityVal
                        }
                        // Accuracy and altitude are empty strings because no new fix was taken.
                        fetchLocationLiveData.postValue(
                            FetchedLocation(
                                currentLat,
                                currentLon,
                                "",
                                "",
                                city = cityVal ?: "Dhaka",
                                isLocationPermitted = isPermissionGranted,
                                isGpsEnabled = isGpsEnabled
                            )
                        )
                    }
                }
            } else {
                // The real permission and GPS states are reported here, as in the branch above; the
                // fresh-fix branch always reports true.
                fetchLocationLiveData.postValue(
                    FetchedLocation(
                        currentLat,
                        currentLon,
                        "",
                        "",
                        city = oldCity,
                        isLocationPermitted = isPermissionGranted,
                        isGpsEnabled = isGpsEnabled
                    )
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stopping updates here keeps the helper from invoking its callback after viewModelScope
        // has been cancelled.
        ssFusedLocationProviderClient?.stopUpdates()
        ssFusedLocationProviderClient = null
    }

    companion object {
        private const val TAG = "LocationDataFetchViewModel"
    }
}
