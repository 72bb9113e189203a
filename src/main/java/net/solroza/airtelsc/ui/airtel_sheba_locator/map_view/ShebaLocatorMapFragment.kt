/*
 * Shows the user's position and nearby shops as markers on a Google map. setupUI requests the map
 * asynchronously, and the observers on viewModel2 turn the current location, nearest-shop results
 * and a clicked search point into marker and camera calls. Those calls do nothing while googleMap
 * is null, so onMapReady sets up the map and then replays the stored location and shops. Each shop
 * marker carries its Store as its tag so that an info-window click can open that location in maps.
 * Clicking a marker or a search point moves the camera north of it by a zoom-dependent latitude
 * offset.
 */
package net.solroza.airtelsc.ui.airtel_sheba_locator.map_view

import android.annotation.SuppressLint
import android.location.Location
import androidx.fragment.app.activityViewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.MapStyleOptions
import kotlin.math.pow
import net.solroza.airtelsc.databinding.ShebaLocatorMapBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.extension.printLog
import net.solroza.airtelsc.model.nearest_shop_model.NearestShopModel
import net.solroza.airtelsc.model.nearest_shop_model.Store
import net.solroza.airtelsc.ui.airtel_sheba_locator.AirtelShebaLocatorViewModel
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils

class ShebaLocatorMapFragment : CoreBaseFragment<EmptyViewModel, ShebaLocatorMapBinding>(),
    OnMapReadyCallback {
    /**
     * Scoped to the host activity rather than to this fragment.
     */
    private val viewModel2 by activityViewModels<AirtelShebaLocatorViewModel>()
    /**
     * Null until onMapReady, and every map call goes through ?. so it is skipped until then.
     */
    private var googleMap: GoogleMap? = null
    /**
     * The single green marker for the user's position, replaced on each location update.
     */
    private var myLocationMarker: Marker? = null

    override fun setupObserver() {
        super.setupObserver()
        viewModel2.currentLocationLiveData.observe(this) { location ->
            if (location != null) {
                showMyLocation(location)
            }
        }
        viewModel2.nearestShopModelLiveData.observe(this) {
            val data = it.response
            if (data is NearestShopModel) {
                printLog("setupObserver shopmodels", "ShebaLocatorMapFragment")
                // createMarker adds nothing while googleMap is null, so shops delivered before
                // onMapReady are added there from the stored value.
                data.embedded?.stores?.forEach { store ->
                    createMarker(store)
                }
            }
        }
        // Builds a Store from the clicked point, zooms in on it and opens its marker's info
        // window.
        viewModel2.viewSearchClickedPoint.observe(this,
            { it ->
                if (it != null) {
                    val store = Store(
                        it.address,
                        it.latitude,
                        it.longitude,
                        it.storeType,
                        it.name,
                        it.openingHours
                    )
                    // The offset at zoom 18 is about 0.000365 degrees of latitude. A missing
                    // latitude falls back to 0.0, but in that case createMarker adds no marker.
                    googleMap?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                (store.latitude ?: 0.0) + getMetersPerPixel(18.0f),
                                store.longitude ?: 0.0
                            ),
                            18.0f
                        )
                    )

                    (createMarker(store))?.showInfoWindow()
                    // Resetting to null stops the same point from being handled again, and the
                    // null check above ignores the resulting callback.
                    viewModel2.viewSearchClickedPoint.value = null
                }
            })
    }

    /**
     * Returns null when either coordinate is missing or the map is not ready yet.
     */
    private fun createMarker(store: Store): Marker? {
        if (store.latitude != null && store.longitude != null) {
            val latLng = LatLng(store.latitude, store.longitude)
            val markerOption = MarkerOptions()
            markerOption.position(latLng)
            val marker = googleMap?.addMarker(markerOption)
            // The tag is read back in onInfoWindowClick.
            marker?.tag = store
            return marker
        }
        return null
    }

    private fun showMyLocation(location: Location) {
        googleMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(location.latitude, location.longitude),
                15f
            )
        )
        // Removing the old marker first keeps at most one location marker on the map.
        myLocationMarker?.remove()
        myLocationMarker = null
        myLocationMarker = googleMap?.addMarker(
            MarkerOptions()
                .position(LatLng(location.latitude, location.longitude))
                .title(getString(R.string.my_location))
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))
        )
        myLocationMarker?.showInfoWindow()
    }

    /**
     * Applies to the isMyLocationEnabled setter, which here only turns the layer off.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        printLog("onMapReady ready?", "ShebaLocatorMapFragment")
        // A fresh map starts with no location marker, and showMyLocation below adds one.
        myLocationMarker = null
        this.googleMap = googleMap

        if (PreferenceManager.isDarkModeOn()) {
            this.googleMap?.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    R.raw.google_map_dark
                )
            )
        }

        // The built-in location layer is off because the green marker from showMyLocation marks
        // the user's position instead.
        this.googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        this.googleMap?.uiSettings?.isZoomControlsEnabled = false
        this.googleMap?.isMyLocationEnabled = false

        this.googleMap?.setInfoWindowAdapter(CustomInfoWindowAdapter(requireContext()))
        this.googleMap?.setOnMarkerClickListener {
            onMarkerClick(it)
        }
        this.googleMap?.setOnInfoWindowClickListener {
            onInfoWindowClick(it)
        }
        // Replays values that arrived before the map was ready, when the observers could not draw
        // them.
        val location = viewModel2.currentLocationLiveData.value
        if (location != null) {
            showMyLocation(location)
        }
        val shops = viewModel2.nearestShopModelLiveData.value?.response
        if (shops is NearestShopModel) {
            shops.embedded?.stores?.forEach { store ->
                createMarker(store)
            }
        }
    }

    /**
     * Handles a click on the info window.
     */
    private fun onInfoWindowClick(marker: Marker) {
        // The location marker has no Store tag, so clicking its info window does nothing.
        val store = marker.tag as? Store
        if (store != null) {
            Utils.openLocationInMaps(requireContext(), store.latitude, store.longitude)
        }
    }

    /**
     * Handles a click on the marker.
     */
    private fun onMarkerClick(marker: Marker): Boolean {
        googleMap?.let {
            // Falls back to zoom 15 when no camera position is available, which gives an offset of
            // about 0.00292 degrees.
            val metersPerPixel =
                getMetersPerPixel(googleMap?.cameraPosition?.zoom ?: 15f) // latitude offset for the current zoom
            it.animateCamera(
                CameraUpdateFactory.newLatLng(
                    LatLng(
                        marker.position.latitude + metersPerPixel,
                        marker.position.longitude
                    )
                )
            )
        }
        marker.showInfoWindow()
        // Returning true consumes the click, so the map's default centring and info-window
        // handling do not run and the custom camera shift is kept.
        return true
    }

    override fun setupUI() {
        // The hard cast throws if the layout holds no SupportMapFragment with this id.
        val mapFragment = childFragmentManager.findFragmentById(
            R.id.mapShebaLocator
        ) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    /**
     * Gets the latitude offset in degrees that shifts the camera above a marker at the given zoom.
     */
    private fun getMetersPerPixel(zoom: Float): Double {
        // Evaluates to 136·180/(256·2^zoom) degrees, which halves with each zoom step. For
        // example, zoom 18 gives 24480/67108864, about 0.000365.
        return 1 / (256 * 2.0.pow(zoom.toDouble()) / 180) * 136
    }


    override fun createBinding(): ShebaLocatorMapBinding {
        return ShebaLocatorMapBinding.inflate(layoutInflater)
    }
}
