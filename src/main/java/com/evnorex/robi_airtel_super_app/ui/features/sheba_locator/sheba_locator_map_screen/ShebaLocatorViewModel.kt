/*
 * Holds the user's current location and a loading flag as read-only state flows, and builds
 * locator searches from the stored location. The search uses whatever location was stored last, so
 * updateUserLocation has to finish first for a request to carry coordinates.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.evnorex.robi_airtel_super_app.data.api.dto.request.sheba_locator.ShebaLocatorSearchRequest
import com.evnorex.robi_airtel_super_app.data.repository.ShebaLocatorRepository
import com.evnorex.robi_airtel_super_app.ui.components.getCurrentLocation
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ShebaLocatorViewModel @Inject constructor(
    private val repository: ShebaLocatorRepository,
    @ApplicationContext private val context: Context
): ViewModel() {
    private val _userLocation = MutableStateFlow<LatLng?>(null)
    val userLocation = _userLocation.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    /**
     * Copies the request with the stored latitude and longitude. If no location has been stored
     * yet, both are null. A null request stays null and is passed to the repository as null.
     */
    suspend fun search(request: ShebaLocatorSearchRequest?) =
        repository.getShebaLocatorList(request?.copy(lat = userLocation.value?.latitude, lng = userLocation.value?.longitude))

    /**
     * The loading flag is set only around the location lookup. If no location comes back, the
     * previously stored location is kept.
     */
    suspend fun updateUserLocation() {
        _loading.value = true
        // The pair's first value is used as latitude and the second as longitude, matching the
        // order of the LatLng constructor.
        context.getCurrentLocation(true)?.let { location ->
            _userLocation.value = LatLng(location.first, location.second)
        }
        _loading.value = false
    }
}
