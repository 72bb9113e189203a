/*
 * Shows a map of seven fixed points, each with a scaled marker icon, linked in order by colored
 * geodesic segments. Tapping a marker opens a bottom dialog whose title and text come from string
 * arrays at that marker's index. onViewCreated builds the point list and titles, attaches the
 * destination spinner listener and adds a child map fragment; its onMapReady callback places the
 * camera and draws everything. Picking a destination replaces the overview with one line from the
 * spinnerFrom choice to the spinnerTo choice. stepList, trackerTitles, the details array and
 * marker tags are all keyed by the same index.
 */
package com.zenvotor.noorlibrary.ui.fragments.hajj

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.rest.Status
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.util.RepositoryProvider
import com.zenvotor.noorlibrary.viewModel.AddUserTrackigViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import kotlinx.coroutines.launch

/**
 * Implements OnMapReadyCallback so addMapFragment can pass this fragment to getMapAsync.
 */
internal class HajjMapFragment : Fragment(), OnMapReadyCallback {
    companion object {
        @JvmStatic
        fun create(): HajjMapFragment {
            return HajjMapFragment()
        }
    }

        private lateinit var spinnerTo: Spinner

        /**
         * Attached only to spinnerTo; position is used directly as an index into stepList and
         * trackerTitles. Skipping the first event keeps the initial selection the spinner reports
         * after layout from wiping the full overview.
         */
        private val spinnerListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Skip the first selection event; draw the route on later ones.
                if (!skipFirstSelection) drawRoute(position) else skipFirstSelection = false
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        private lateinit var spinnerFrom: Spinner

        /**
         * Null until onMapReady and reset in onDestroyView; addMarkers, drawPolylines and
         * drawRoute dereference it with !!, so they must run only after the map is ready.
         */
        private var map: GoogleMap? = null

        private var callback: DetailsCallBack? = null

        /**
         * The order here fixes each point's marker tag, segment color and title/details index.
         */
        private lateinit var stepList: ArrayList<LatLng>

        /**
         * Set back to true in setupSpinnerListener each time a view is built, because the field
         * outlives a destroyed view.
         */
        private var skipFirstSelection: Boolean = true

        private lateinit var trackerTitles: Array<String>
        private lateinit var modelUserTracking: AddUserTrackigViewModel
        private lateinit var repository: RestRepository

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Throws ClassCastException if the host activity does not implement DetailsCallBack.
            callback = requireActivity() as DetailsCallBack
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val view = inflater.inflate(R.layout.fragment_hajj_map, container, false)
            // init spinners
            spinnerTo = view.findViewById(R.id.spinner_to)
            spinnerFrom = view.findViewById(R.id.spinner_from)
            return view
        }

        override fun onDestroyView() {
            // Restores the category title that onViewCreated replaced with the map title.
            callback?.setTitle(resources.getString(R.string.cat_hajj))
            super.onDestroyView()
            map = null
        }

        override fun onMapReady(googleMap: GoogleMap) {
            map = googleMap
            // Centers first without animation, then animates the zoom to level 11.
            map?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(21.383845775184625, 39.898824869751024)))
            map?.animateCamera(CameraUpdateFactory.zoomTo(11f))
            map?.mapType = GoogleMap.MAP_TYPE_NORMAL
            // Relies on stepList and trackerTitles, which onViewCreated sets before it requests
            // the map.
            addMarkers()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            callback?.setTitle(requireContext().getString(R.string.hajj_map_title))
            // These three calls must come before addMapFragment, since map readiness leads to
            // addMarkers reading both lists.
            initStepList()
            trackerTitles = requireContext().resources.getStringArray(R.array.hajj_tracker_places)
            setupSpinnerListener()
            addMapFragment()

        // Runs in the fragment's lifecycle scope; join suspends until the child coroutine has
        // assigned repository, so the lateinit is set before the factory reads it.
        lifecycleScope.launch {
            // The repository has to be loaded before the view model is created.
            val job = launch {
                repository = RepositoryProvider.getRepository()
            }
            job.join()
            // Scoped to the fragment, so the same view model is returned if the view is rebuilt
            // while the fragment lives.
            modelUserTracking = ViewModelProvider(this@HajjMapFragment,AddUserTrackigViewModel.FACTORY(repository))[AddUserTrackigViewModel::class.java]

            // A tracking entry is recorded only when a user id is stored.
            AppPreference.userId?.let { modelUserTracking.addTrackDataUser(it, "Hajj Map") }
            // Observed with the view lifecycle, so the observer is removed with the view; every
            // branch is empty, so the result is not acted on.
            modelUserTracking.trackUser.observe(viewLifecycleOwner){
                when (it.status) {
                    Status.Success -> {}
                    Status.Error -> {}
                    Status.Loading -> {}

                    else -> {}
                }
            }
        }

        }

    /**
     * Animates to the point at zoom 11 with no completion callback; does nothing while map is
     * null.
     */
    private fun moveCamera(latLng: LatLng) {
            CameraPosition.Builder().target(latLng).zoom(11f).build().let {
                map?.animateCamera(CameraUpdateFactory.newCameraPosition(it), null)
            }
        }

        @SuppressLint("InflateParams")
        private fun addMarkers() {
            // Each resource id is turned into its entry name, resolved back to an id in
            // loadScaledBitmap, decoded and scaled to 100 by 100 pixels.
            val iconArray = arrayOf(
                    BitmapDescriptorFactory.fromBitmap(loadScaledBitmap(resources.getResourceEntryName(R.drawable.ic_hajj_map_marker_a), 100, 100)),
                    BitmapDescriptorFactory.fromBitmap(loadScaledBitmap(resources.getResourceEntryName(R.drawable.ic_hajj_map_marker_b), 100, 100)),
                    BitmapDescriptorFactory.fromBitmap(loadScaledBitmap(resources.getResourceEntryName(R.drawable.ic_hajj_map_marker_c), 100, 100)),
                    BitmapDescriptorFactory.fromBitmap(loadScaledBitmap(resources.getResourceEntryName(R.drawable.ic_hajj_map_marker_d), 100, 100)),
                    BitmapDescriptorFactory.fromBitmap(loadScaledBitmap(resources.getResourceEntryName(R.drawable.ic_hajj_map_marker_e), 100, 100)),
                    BitmapDescriptorFactory.fromBitmap(loadScaledBitmap(resources.getResourceEntryName(R.drawable.ic_hajj_map_marker_f), 100, 100)),
                    BitmapDescriptorFactory.fromBitmap(loadScaledBitmap(resources.getResourceEntryName(R.drawable.ic_hajj_map_marker_g), 100, 100))
            )
            // Uses indices 0 to 6, so stepList and trackerTitles must each hold at least seven
            // entries or this throws.
            val addMarker = map!!.addMarker(MarkerOptions().apply { position(stepList[0]); title(trackerTitles[0]); icon(iconArray[0]) })

            val addMarker1 = map!!.addMarker(MarkerOptions().apply { position(stepList[1]); title(trackerTitles[1]); icon(iconArray[1]) })

            val addMarker2 = map!!.addMarker(MarkerOptions().apply { position(stepList[2]); title(trackerTitles[2]); icon(iconArray[2]) })

            val addMarker3 = map!!.addMarker(MarkerOptions().apply { position(stepList[3]); title(trackerTitles[3]); icon(iconArray[3]) })

            val addMarker4 = map!!.addMarker(MarkerOptions().apply { position(stepList[4]); title(trackerTitles[4]); icon(iconArray[4]) })

            val addMarker5 = map!!.addMarker(MarkerOptions().apply { position(stepList[5]); title(trackerTitles[5]); icon(iconArray[5]) })

            val addMarker6 = map!!.addMarker(MarkerOptions().apply { position(stepList[6]); title(trackerTitles[6]); icon(iconArray[6]) })

            // The tag stores the point index so the click listener can find its title and details;
            // addMarker may return null, hence the safe calls.
            addMarker?.tag = 0
            addMarker1?.tag = 1
            addMarker2?.tag = 2
            addMarker3?.tag = 3
            addMarker4?.tag = 4
            addMarker5?.tag = 5
            addMarker6?.tag = 6

            // Returning false keeps the map's default marker behavior (centering and info window)
            // alongside the dialog.
            map?.setOnMarkerClickListener { mMarker ->
                showDetailsDialog(mMarker.tag as Int)
                false
            }
            drawPolylines(stepList)
        }

        /**
         * itemIndex selects from both trackerTitles and hajjDetailsText, so those arrays must
         * follow stepList's order.
         */
        private fun showDetailsDialog(itemIndex: Int) {
            val dayDetails = requireContext().resources.getStringArray(R.array.hajjDetailsText)
            val detailsDialog = Dialog(requireActivity(), R.style.DialogSlideAnim)
            val inflater = layoutInflater
            val dialogLayout = inflater.inflate(R.layout.layout_marker_details_dialog, null)

            detailsDialog.setContentView(dialogLayout)
            // A transparent window background lets the inflated layout's own background show.
            detailsDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val closeIC = dialogLayout.findViewById<ImageView>(R.id.ic_close)
            val textTitle = dialogLayout.findViewById<AppCompatTextView>(R.id.hajjDayTitle)
            val textDetails = dialogLayout.findViewById<AppCompatTextView>(R.id.hajjDetails)

            detailsDialog.window?.let {
                // Full width and anchored to the bottom, so the dialog appears as a bottom sheet.
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                it.setGravity(Gravity.BOTTOM)
            }

            closeIC.setOnClickListener {
                detailsDialog.dismiss()
            }
            textTitle.text = trackerTitles[itemIndex]
            textDetails.text = dayDetails[itemIndex]
            detailsDialog.show()
        }

        /**
         * Draws one segment per consecutive pair and colors segment i with colors[i]. With seven
         * points i runs 0 to 5, so six segments use the first six colors; one or zero points give
         * an empty range and draw nothing.
         */
        private fun drawPolylines(stepList: ArrayList<LatLng>) {
            val colors = intArrayOf(
                    ContextCompat.getColor(requireContext(), R.color.red),
                    ContextCompat.getColor(requireContext(), R.color.blue),
                    ContextCompat.getColor(requireContext(), R.color.green),
                    ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                    ContextCompat.getColor(requireContext(), R.color.accent),
                    ContextCompat.getColor(requireContext(), R.color.orange),
                    ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
            )
            for (i in 0 until stepList.size - 1) {
                val lathLng1 = stepList[i]
                val lathLng2 = stepList[i + 1]
                val polyline = map!!.addPolyline(PolylineOptions().add(lathLng1).add(lathLng2))
                val color = colors[i]
                polyline.width = 10f
                // Geodesic makes each segment follow the Earth's curvature instead of a straight
                // screen line.
                polyline.isGeodesic = true
                polyline.color = color
            }
        }

        /**
         * Resolves the drawable by name in this package, decodes it and scales it without
         * filtering to the requested pixel size.
         */
        private fun loadScaledBitmap(iconName: String, newWidth: Int, newHeight: Int): Bitmap {
            val imageResource = resources.getIdentifier(iconName, "drawable", requireContext().packageName)
            val imageBitmap = BitmapFactory.decodeResource(resources, imageResource)
            return Bitmap.createScaledBitmap(imageBitmap, newWidth, newHeight, false)
        }

        private fun addMapFragment() {
            GoogleMapOptions().apply {
                compassEnabled(true)
                mapToolbarEnabled(true)
            }
            // Places a new map fragment into the flMap container through the child manager;
            // getMapAsync later calls onMapReady on this fragment.
            val mapFr = SupportMapFragment.newInstance()
            childFragmentManager.beginTransaction().replace(R.id.flMap, mapFr).commit()
            mapFr.getMapAsync(this)
        }

        /**
         * Seven fixed coordinates, indexed 0 to 6 as the inline comments show.
         */
        private fun initStepList() {
            stepList = arrayListOf(
                LatLng(21.42558, 39.82612), // 0
                LatLng(21.42207, 39.8953),  // 1
                LatLng(21.3548, 39.98398),  // 2
                LatLng(21.38587, 39.91187),  // 3
                LatLng(21.42079, 39.87283),  // 4
                LatLng(21.41887, 39.82475),  // 5
                LatLng(21.41487, 39.88758)   // 6
            )
        }

        private fun setupSpinnerListener() {
            skipFirstSelection = true
            spinnerTo.onItemSelectedListener = spinnerListener
        }

        /**
         * Called with the spinnerTo position and reads the spinnerFrom position at that moment,
         * since spinnerFrom has no listener of its own. Example: from 2 to 5 clears all seven
         * markers and segments, adds generic markers at stepList[2] and stepList[5], moves the
         * camera to stepList[2] and joins the two with a width-20 line in colorPrimary.
         */
        private fun drawRoute(destinationIndex: Int) {
            map?.clear()
            val startIndex = spinnerFrom.selectedItemPosition
            // Refills the points only when the list exists but is empty; both spinner positions
            // must stay within its seven entries.
            if(stepList.isEmpty()) { initStepList() }
            val startPosition = stepList[startIndex]
            val destinationPosition = stepList[destinationIndex]
            val markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_hajj_map_marker)
            map!!.addMarker(MarkerOptions().apply { position(startPosition); title(trackerTitles[startIndex]); icon(markerIcon) })
            map!!.addMarker(MarkerOptions().apply { position(destinationPosition); title(trackerTitles[destinationIndex]); icon(markerIcon) })
            moveCamera(startPosition)
            val polyline = map?.addPolyline(PolylineOptions().add(startPosition).add(destinationPosition))
            polyline?.width = 20f
            polyline!!.color = ContextCompat.getColor( requireContext(),R.color.colorPrimary)
            // Replaces the listener set in addMarkers, so tapping a route marker no longer opens
            // the details dialog.
            map?.setOnMarkerClickListener {
                false
            }
        }

}
