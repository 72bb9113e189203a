/*
 * Hosts the care locator screen: a tab bar with a single map page, a search widget with
 * suggestions, and the flow that obtains the device's current location. On start it checks
 * fine-location permission, and either requests it directly or shows a rationale first. Once
 * permission is held, it requests one high-accuracy fix, publishes it to currentLocationLiveData
 * and calls fetchNearestShop. If location services are off, it first asks Play services to resolve
 * the settings, falls back to the system settings page, and retries once when the user returns.
 * Search text goes to the view model, suggestions come back through searchSuggestionLiveData, and
 * a picked store is posted to viewSearchClickedPoint.
 */
package net.solroza.airtelsc.ui.airtel_sheba_locator

import net.solroza.airtelsc.core.setOrPostValue
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.analytics.AnalyticsTracker
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.widget.TextView
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.material.tabs.TabLayout
import net.solroza.airtelsc.databinding.ActivityAirtelShebaLocatorBinding
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.TabPagerAdapter
import net.solroza.airtelsc.core.showPopupDialog
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.setSelectedStyle
import net.solroza.airtelsc.extension.setUnselectedStyle
import net.solroza.airtelsc.model.shop_locator_search_model.Store
import net.solroza.airtelsc.ui.airtel_sheba_locator.map_view.ShebaLocatorMapFragment
import net.solroza.airtelsc.ui.airtel_sheba_locator.widget.WidgetLocatorSearchWithSuggestion
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import net.solroza.airtelsc.model.shop_locator.ShopLocatorSearchModel

class AirtelShebaLocatorActivity :
    CoreBaseWithBackActivity<AirtelShebaLocatorViewModel, ActivityAirtelShebaLocatorBinding>() {

    /**
     * Created on first use, which is the first call to requestLocation.
     */
    private val fusedLocationClient by lazy { LocationServices.getFusedLocationProviderClient(this) }
    /**
     * Created in initViews before any location request; onDestroy uses it to cancel an outstanding
     * getCurrentLocation.
     */
    private lateinit var cancellationTokenSource: CancellationTokenSource

    override fun inflateBinding() = ActivityAirtelShebaLocatorBinding.inflate(layoutInflater)

    override fun getPageBackgroundColor() = getColorCompat(this, R.color.colorPrimary)

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.airtel_care_locator)
    }

    override fun setupAfterContent() {
        AnalyticsTracker.logViewEvent(ViewEvent.SHOP_LOCATOR)
    }

    override fun setupObserver() {
        super.setupObserver()

        // Setup observers
        this.viewModel.searchSuggestionLiveData.observe(this) {
            // A response of any other type, or no response, clears the suggestions by passing
            // null.
            val store = it.response as? ShopLocatorSearchModel
            if (store != null) {
                binding.searchWidget.showSuggestions(store.data?.stores)
            } else {
                binding.searchWidget.showSuggestions(null)
            }
        }
    }

    override fun initViews() {
        cancellationTokenSource = CancellationTokenSource()

        // The request starts here only when permission is already held; otherwise it starts from
        // onRequestPermissionsResult after the user grants it.
        if (checkLocationPermission()) {
            requestLocation(true)
        }

        with(binding) {
            // Tabs take their titles from the pager adapter, and the listener restyles tabs as the
            // selection changes.
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.addOnTabSelectedListener(TabSelectionListener())

            val adapter = TabPagerAdapter(supportFragmentManager)
            adapter.addFragment(ShebaLocatorMapFragment(), getString(R.string.text_map_view))
            viewPager.offscreenPageLimit = 1
            viewPager.adapter = adapter

            searchWidget.searchAction = object : WidgetLocatorSearchWithSuggestion.SearchActionListener {
                override fun onQueryChanged(query: String) {
                    // Single characters are not searched: "a" is ignored, while "ab" calls
                    // searchShop.
                    if (query.length > 1) {
                        viewModel.searchShop(query)
                    }
                }

                override fun onStorePicked(store: Store) {
                    searchWidget.hideSuggestions()

                    // Page 0 is the map fragment, the only page added above, so the picked store
                    // is handled on the map page.
                    if (viewPager.currentItem != 0) {
                        viewPager.currentItem = 0
                    }

                    viewModel.viewSearchClickedPoint.setOrPostValue(store)
                }

                override fun onClearRequested() {
                    hideKeyboard()
                    // Assigning the current value back re-notifies observers, so they run again
                    // with the last known location without a new fix.
                    viewModel.currentLocationLiveData.value = viewModel.currentLocationLiveData.value
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the first result is checked because only one permission is requested; an empty
        // array, which Android gives when the request is interrupted, counts as denied.
        if (requestCode == REQ_LOCATION_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Uses the default shouldResolveSettings of true, so a device with location turned
                // off gets the settings prompt.
                requestLocation()
            } else {
                showToast(getString(R.string.text_location_permission_reason))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQ_LOCATION_SETTINGS) {
            // Runs whatever the result code is, with false, so if location is still off the user
            // is not prompted again and cannot loop between dialogs.
            requestLocation(false)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Cancels an outstanding current-location request tied to this token.
        cancellationTokenSource.cancel()
        super.onDestroy()
    }

    /**
     * Check if location permission is granted or not. If permission is denied, requests for
     * permission on the fly or shows a rationale dialog before requesting it.
     */
    private fun checkLocationPermission(): Boolean {
        // Returns true only when permission is already granted; in both other branches the answer
        // arrives later through onRequestPermissionsResult.
        var isPermissionGranted = false

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // True when the user has denied the permission before without blocking further
            // requests; the reason is explained before asking again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                showLocationPermissionRationale()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    REQ_LOCATION_PERMISSION
                )
            }
        } else {
            isPermissionGranted = true
        }

        return isPermissionGranted
    }

    /**
     * Show a dialog explaining why location permission is needed; its action requests the permission
     */
    private fun showLocationPermissionRationale() {
        // The positive action sends the same request code, so the answer is handled in
        // onRequestPermissionsResult just like a direct request.
        showPopupDialog(
            getString(R.string.text_location_permission),
            getString(R.string.text_location_permission_reason),
            onPositiveAction = {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    REQ_LOCATION_PERMISSION
                )
            },
            isCancelable = false
        )
    }

    /**
     * Open the device location settings page.
     */
    private fun openLocationSettings() {
        // Starting the activity throws when no activity handles this settings action; in that case
        // a toast is shown instead.
        try {
            // Uses REQ_LOCATION_SETTINGS so that returning from the settings page retries the
            // location request through onActivityResult.
            startActivityForResult(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                REQ_LOCATION_SETTINGS
            )
        } catch (e: Exception) {
            showToast(getString(R.string.error_location_settings_not_available))
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocation(shouldResolveSettings: Boolean = true) {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (LocationManagerCompat.isLocationEnabled(locationManager)) {
            // The loader is dismissed in onCurrentLocationResult, which a complete listener calls
            // on success and on failure alike.
            showLoader()
            fusedLocationClient.getCurrentLocation(
                PRIORITY_HIGH_ACCURACY,
                cancellationTokenSource.token
            )
                .addOnCompleteListener {
                    onCurrentLocationResult(it)
                }
        } else {
            if (shouldResolveSettings) {
                // A default LocationRequest is enough to ask whether the location settings are
                // satisfied; any failure is handled in onLocationSettingsResult.
                LocationServices.getSettingsClient(this).checkLocationSettings(
                    LocationSettingsRequest.Builder()
                        .addLocationRequest(LocationRequest.create())
                        .build()
                ).addOnCompleteListener {
                    onLocationSettingsResult(it)
                }
            }
        }
    }

    private fun onLocationSettingsResult(task: Task<*>) {
        // A successful check needs no action; only a failed one leads to the resolution dialog or
        // the settings page.
        if (task.exception != null) {
            val exception = task.exception
            if (exception is ResolvableApiException) {
                try {
                    // Shows Play services' dialog to turn location on; its outcome arrives in
                    // onActivityResult with REQ_LOCATION_SETTINGS.
                    exception.startResolutionForResult(this, REQ_LOCATION_SETTINGS)
                } catch (sendEx: IntentSender.SendIntentException) {
                    sendEx.printStackTrace()
                    // If the dialog cannot be launched, the system settings page is the fallback,
                    // the same as for errors that cannot be resolved.
                    openLocationSettings()
                }
            } else {
                exception?.printStackTrace()
                openLocationSettings()
            }
        }
    }

    private fun onCurrentLocationResult(task: Task<Location>) {
        dismissLoader()

        // A successful task may still hold a null location. In that case null is posted, the
        // non-null assertion throws, and the catch prints the error, so no nearest-shop lookup
        // runs.
        if (task.isSuccessful) {
            try {
                viewModel.currentLocationLiveData.setOrPostValue(task.result)
                viewModel.fetchNearestShop(task.result!!.latitude, task.result!!.longitude)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            task.exception?.printStackTrace()
        }
    }

    /**
     * A nested class with no access to the activity; it only restyles tabs, so reselection needs
     * no handling.
     */
    private class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                setSelectedStyle(it)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.let {
                setUnselectedStyle(it)
            }
        }
    }

    companion object {
        /**
         * The two request codes only need to differ from each other and from any other codes this
         * activity receives, so permission and settings results can be told apart.
         */
        private const val REQ_LOCATION_PERMISSION = 999
        private const val REQ_LOCATION_SETTINGS = 888
        /**
         * Passed to getCurrentLocation as its priority.
         */
        private const val PRIORITY_HIGH_ACCURACY = 100
    }
}
