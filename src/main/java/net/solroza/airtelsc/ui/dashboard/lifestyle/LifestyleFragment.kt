/*
 * Shows a user-filterable list of lifestyle sections (news, sports, sports videos, custom
 * sections, weather and namaz timings) in a RecyclerView and loads each section's data. setupData
 * requests the features list. onFeaturesResponse keeps the sections with allowed filter keys and
 * restores which ones are selected. setupRecyclerView builds the adapter's parallel key and name
 * lists. fetchSectionData then starts one request per shown section, and each observer hands its
 * result to the adapter. pendingRequests drives the pull-to-refresh spinner, while
 * locationPending, weatherEnabled and namazTimingEnabled let one location fetch feed both weather
 * and namaz. sharedPref is assigned in setupListeners and must be set before onFeaturesResponse or
 * saveSectionSelection reads it.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle

import net.solroza.airtelsc.extension.showToast

import net.solroza.airtelsc.core.shouldProceedToSuccess

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import net.solroza.airtelsc.analytics.AnalyticsTracker
import androidx.core.content.ContextCompat
import net.solroza.airtelsc.databinding.LifestyleBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.BaseFragment
import net.solroza.airtelsc.core.DialogUtils
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.logMessage
import net.solroza.airtelsc.extension.logVerbose
import net.solroza.airtelsc.extension.logWarning
import net.solroza.airtelsc.extension.navigateToBinge
import net.solroza.airtelsc.extension.openLocationSettings
import net.solroza.airtelsc.extension.startActivityWithBundle
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.NewsResponse
import net.solroza.airtelsc.model.lifestyle_custom_section.CustomSection
import net.solroza.airtelsc.model.lifestyle_custom_section.LifestyleCustomSectionResponse
import net.solroza.airtelsc.model.lifestyle_features.FeaturesResponse
import net.solroza.airtelsc.model.lifestyle_features.Section
import net.solroza.robisc.model.lifestyle_namaz_timing.NamazTimingWithSingleAppModel
import net.solroza.airtelsc.model.weather_info.current_weather.CurrentWeatherResponse
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.airtel_webview.WebViewActivity
import net.solroza.airtelsc.ui.dashboard.DashboardViewModel
import net.solroza.airtelsc.ui.fetch_location.FetchedLocation
import net.solroza.airtelsc.ui.fetch_location.LocationDataFetchViewModel
import net.solroza.airtelsc.ui.rabbithole.showRabbitholeConsentDialog
import net.solroza.airtelsc.ui.sports.SportsSubscriptionActivity
import net.solroza.airtelsc.ui.sports_video_web_view.SportsVideoWebViewActivity
import net.solroza.airtelsc.ui.t_sports.showTSportsConsentDialog
import net.solroza.airtelsc.ui.win.showWinConsentDialog
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PermissionUtils
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.SectionFilters
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import net.solroza.airtelsc.model.sports.SportsSubscriptionResponse
import net.solroza.airtelsc.model.sports.SportsVideoSectionResponse

/**
 * The adapter, the layout manager and the location observer are created once per fragment instance
 * and reused when the view is recreated; the section lists are rebuilt on every setupRecyclerView
 * call.
 */
class LifestyleFragment : BaseFragment<LifestyleViewModel, LifestyleBinding>() {

    /**
     * Tells setupRecyclerView whether lifestyleAdapter has been built; after that, later calls
     * only re-attach the adapter or push new sections into it.
     */
    private var adapterInitialized = false
    private lateinit var sharedPref: SharedPreferences
    /**
     * Video chosen in onSportsVideoItemClick, kept here so the subscription check and the
     * subscription screen's result can play it later.
     */
    private var selectedVideoUrl: String? = null
    private var locationRequested = false
    /**
     * True from startLocationFetch until onLocationFetched; while set, fetchSectionData does not
     * start a second fetch for namaz after weather has started one.
     */
    private var locationPending = false
    /**
     * Set by fetchSectionData from the current filter keys and read in onLocationFetched to decide
     * which location-based requests to send.
     */
    private var weatherEnabled = false
    private var namazTimingEnabled = false
    private lateinit var lifestyleRecyclerViewLayoutManager: LinearLayoutManager
    private val locationViewModel by viewModels<LocationDataFetchViewModel>()
    /**
     * Registered in setupRecyclerView against the fragment's own lifecycle rather than the view's,
     * so it stays active across view recreation.
     */
    private val fetchLocationObserver = Observer<FetchedLocation> {
        onLocationFetched(it)
    }

    /**
     * Number of section requests still unanswered. fetchSectionData and onLocationFetched add one
     * per request, and the news, sports, sports video, custom and namaz handlers each subtract one
     * and keep the spinner on while it stays above zero. For example, news plus custom gives 2,
     * the first reply leaves 1 and the spinner stays on, and the second reply gives 0 and hides
     * it.
     */
    private var pendingRequests = 0
    private val dashboardViewModel: DashboardViewModel by activityViewModels()

    /**
     * Observers are held as fields so each LiveData always receives the same instance, even when
     * setupObservers runs again for a new view.
     */
    private val featuresObserver: Observer<LiveDataModel> = Observer {
        onFeaturesResponse(it)
    }
    private val newsObserver: Observer<LiveDataModel> = Observer {
        onNewsResponse(it)
    }
    private val sportsObserver: Observer<LiveDataModel> = Observer {
        onSportsListResponse(it)
    }
    private val sportsVideosObserver: Observer<LiveDataModel> = Observer {
        onSportsVideosListResponse(it)
    }
    private val sportsVideosSubscribedObserver: Observer<LiveDataModel> = Observer {
        onSportsVideosSubscribedResponse(it)
    }

    private val customSectionObserver: Observer<LiveDataModel> = Observer {
        onCustomSectionResponse(it)
    }

    private val currentWeatherObserver: Observer<LiveDataModel> = Observer {
        onCurrentWeatherResponse(it)
    }
    private val sportsUpdateSubscribeObserver: Observer<LiveDataModel> = Observer {
        onSportsUpdateSubscribeResponse(it)
    }
    private val sportsUpdateUnsubscribeObserver: Observer<LiveDataModel> = Observer {
        onSportsUnsubscribeResponse(it)
    }
    private val sportsSubscriptionStatusObserver: Observer<LiveDataModel> = Observer {
        onSportsSubscriptionStatusResponse(it)
    }

    private var namazTimingObserver: Observer<LiveDataModel> = Observer {
        onNamazTimingResponse(it)
    }

    /**
     * Sections from the last features response whose filter key is non-null and allowed by
     * SectionFilters; positions in this list are the indices stored in selectedIndices.
     */
    private var sections = mutableListOf<Section>()
    private lateinit var lifestyleAdapter: LifestyleAdapter
    /**
     * Subset of sections actually shown. filterKeys and sectionNames hold one entry per shown
     * section in the same order, so an index in them is an adapter position.
     */
    private var selectedSections = mutableListOf<Section>()
    private var filterKeys = mutableListOf<String>()
    private var sectionNames = mutableListOf<String>()
    /**
     * Maps adapter position to section key, used to place custom-section data at the right row;
     * positions whose section has no key are absent.
     */
    private var sectionKeysByIndex = mutableMapOf<Int, String>()
    /**
     * Positions in sections that the user chose to show; an empty list means every section is
     * shown.
     */
    private var selectedIndices = mutableListOf<Int>()

    private var locationObserverAdded = false

    /**
     * Starts at construction time, so a pull-to-refresh within 10 seconds of the fragment being
     * created is ignored as well.
     */
    private var lastRefreshTime = System.currentTimeMillis()

    /**
     * Activity-result launchers are created in field initializers because registration must happen
     * before the fragment reaches the created state.
     */
    private val subscriptionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A successful return from the subscription screen plays the video that was chosen
            // before it opened.
            if (it.resultCode == Activity.RESULT_OK) {
                logDebug(
                    "subscriptionPackListActivity Success!",
                    TAG
                )
                playSelectedVideo()

            } else {
                logWarning(
                    "subscriptionPackListActivity: Error!",
                    TAG
                )
            }
        }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 1 is handled here; results from the launchers below arrive in their
        // own callbacks instead.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationViewModel.fetchLocation(true, true)
            } else {
                showToast(getString(R.string.location_permission_required_msg))
            }
        }
    }

    /**
     * Callback for the system location-permission prompt. The outcome is stored as "granted" or
     * "denied" so that requestLocationPermission and onResume can tell an earlier answer apart
     * from none.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (PermissionUtils.hasLocationPermission(requireContext())) {

                PreferenceManager.setLocPermission("granted")

                // The location cache is cleared before the forced fetch so the fetch is not served
                // a location read before permission existed.
                ApiManager.clearLocationCache()

                locationViewModel.fetchLocation(true, true)
            } else {
                PreferenceManager.setLocPermission("denied")
            }
        }

    /**
     * Receives the result of the GPS-enable prompt. A fresh fetch is made only if the user
     * accepted and location services really are on now.
     */
    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (PermissionUtils.isLocationEnabled(requireContext())) {

                    ApiManager.clearLocationCache()

                    locationViewModel.fetchLocation(true, true)
                }
            }
        }

    override fun createBinding() = LifestyleBinding.inflate(layoutInflater)

    /**
     * Starts the whole load chain: the spinner turns on, and onFeaturesResponse builds the list
     * when the features arrive.
     */
    override fun setupData() {
        binding.swipeRefreshLayout.isRefreshing = true
        viewModel.fetchFeaturesList()
    }

    override fun setupObservers() {
        super.setupObservers()
        viewModel.featuresListLiveData.observe(viewLifecycleOwner, featuresObserver)
        viewModel.newsListLiveData.observe(viewLifecycleOwner, newsObserver)
        viewModel.sportsListLiveData.observe(viewLifecycleOwner, sportsObserver)
        viewModel.sportsVideosListLiveData.observe(viewLifecycleOwner, sportsVideosObserver)
        viewModel.sportsVideosSubscribedLiveData.observe(
            viewLifecycleOwner, sportsVideosSubscribedObserver
        )
        viewModel.customSectionLiveData.observe(viewLifecycleOwner, customSectionObserver)
        viewModel.currentWeatherLiveData.observe(viewLifecycleOwner, currentWeatherObserver)
        viewModel.sportsUpdateSubscribeLiveData.observe(
            viewLifecycleOwner, sportsUpdateSubscribeObserver
        )
        viewModel.sportsUpdateUnsubscribeLiveData.observe(
            viewLifecycleOwner, sportsUpdateUnsubscribeObserver
        )
        viewModel.sportsUpdateSubscriptionStatusLiveData.observe(
            viewLifecycleOwner, sportsSubscriptionStatusObserver
        )
        viewModel.namazTimingLiveData.observe(
            viewLifecycleOwner,
            namazTimingObserver
        )

        // Observe the filter click event from the shared DashboardViewModel
        dashboardViewModel.filterClickLiveData.observe(viewLifecycleOwner) {
            // The flag is consumed before opening the dialog, so a value redelivered to a new view
            // owner does not reopen it.
            if (dashboardViewModel.filterClicked) {
                dashboardViewModel.filterClicked = false
                showFilterDialog()
            }
        }

    }

    override fun setupListeners() {

        // Without a context this step is skipped and sharedPref stays unassigned.
        context?.let { ctx ->

            sharedPref = ctx.getSharedPreferences("myairtelpref", Context.MODE_PRIVATE)

            // The marker key means this default seeding runs once per install; after that, saved
            // choices are never overwritten here.
            if (!sharedPref.contains("isSelectedItemStored")) {
                sharedPref.edit(commit = true) {
                    putBoolean("weather", true)
                    putBoolean("news", true)
                    putBoolean("robi_club", true)
                    putBoolean("sports", true)
                    putBoolean("sports_videos", true)
                    putBoolean("namaz_timings", true)
                    putBoolean("isSelectedItemStored", true)
                    apply()
                }
            }

        }

    }

    /**
     * Rebuilds the shown-section lists from sections and selectedIndices, attaches or updates the
     * adapter, and then starts data requests for the new set.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        // Filter Selected Sections
        filterSelectedSections()

        filterKeys = mutableListOf()
        sectionNames = mutableListOf()
        sectionKeysByIndex = mutableMapOf()

        // Get Adapter Items
        for (i in selectedSections.indices) {
            // Every entry in sections already has a non-null filter key (onFeaturesResponse
            // ensures it), so i stays equal to the adapter position used in sectionKeysByIndex.
            selectedSections[i].filterKey?.let {
                filterKeys.add(it)
                val name = selectedSections[i].name ?: ""
                sectionNames.add(name)
                val key = selectedSections[i].sectionKey
                if (key != null) sectionKeysByIndex[i] = key
            }
        }

        if (!adapterInitialized) {
            // The adapter receives these list instances at creation; later rebuilds pass fresh
            // lists through updateSections instead.
            lifestyleAdapter =
                LifestyleAdapter(
                    filterKeys = filterKeys,
                    sectionNames = sectionNames,
                    fragmentManager = activity?.supportFragmentManager,
                )

            lifestyleRecyclerViewLayoutManager = LinearLayoutManager(context)

            binding.lifestyleRecyclerView.apply {
                layoutManager = lifestyleRecyclerViewLayoutManager
                adapter = lifestyleAdapter
                // A cache of 50 item views keeps section rows bound while scrolling, so their
                // loaded content is not rebound each time.
                setItemViewCacheSize(50)
            }
            lifestyleAdapter.notifyDataSetChanged()
            adapterInitialized = true
        } else {
            // A recreated view has a new list that has not been given the adapter yet.
            if (binding.lifestyleRecyclerView.adapter !== lifestyleAdapter) {
                lifestyleRecyclerViewLayoutManager = LinearLayoutManager(context)
                binding.lifestyleRecyclerView.apply {
                    layoutManager = lifestyleRecyclerViewLayoutManager
                    adapter = lifestyleAdapter
                    setItemViewCacheSize(50)
                }
            }
            lifestyleAdapter.updateSections(filterKeys, sectionNames)
        }

        // Guarded so the location LiveData gets a single observer for the fragment's lifetime,
        // however often the list is rebuilt.
        if (!locationObserverAdded) {
            locationViewModel.fetchLocationLiveData.observe(this, fetchLocationObserver)
            locationObserverAdded = true
        }

        fetchSectionData()

    }

    /**
     * Persists the current selection once more so choices survive the fragment being destroyed.
     */
    override fun onDestroy() {
        saveSectionSelection()  // Save to SharedPreferences
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Before the first features response there is no adapter, so nothing is refreshed here.
        if (adapterInitialized) {
            // Update existing adapter instead of creating new one
            val location = lifestyleAdapter.currentLocation()
                ?.takeIf { it.longitude.isNotEmpty() && it.latitude.isNotEmpty() }
                ?: FetchedLocation(
                    "", "", "", "",
                    isLocationPermitted = PermissionUtils.hasLocationPermission(requireContext()),
                    isGpsEnabled = PermissionUtils.isLocationEnabled(requireContext())
                )
            // Keeps the adapter's last location only if it has both coordinates. Otherwise it
            // sends an empty location carrying the current permission and GPS state, so the row
            // can show what is missing.
            lifestyleAdapter.updateLocation(location)

            if (PermissionUtils.hasLocationPermission(requireContext())) {

                // Permission is granted now but was not recorded as granted, which means it was
                // granted outside the in-app prompt (for example from system settings). Section
                // data is reloaded once, and only if GPS is on, and the new state is stored so
                // this runs only once.
                if (PreferenceManager.getLocPermission() != "granted") {

                    if (PermissionUtils.isLocationEnabled(requireContext())) {
                        fetchSectionData()
                    }

                    PreferenceManager.setLocPermission("granted")
                }


            }
        }
    }




    /**
     * Issues one request per shown section key. Weather and namaz do not request data directly;
     * they start a location fetch, and onLocationFetched sends their requests. Scrolling to a
     * requested section comes first, so it is scheduled against the current filterKeys.
     */
    private fun fetchSectionData() {
        // Automatically Scroll to a Section that Passed via Arguments
        scrollToSectionFromArguments()

        if (filterKeys.contains("news")) {
            viewModel.fetchNewsList()
            pendingRequests++
        }

        if (filterKeys.contains("sports")) {
            viewModel.fetchSportsUpdateSubscriptionStatus()
            pendingRequests++
        }
        if (filterKeys.contains("sports_videos")) {
            viewModel.fetchSportsVideosList()
            pendingRequests++
        }
        if (filterKeys.contains("custom")) {
            viewModel.fetchCustomSection()
            pendingRequests++
        }
        if (filterKeys.contains("robi_club")) {
            logInfo("call community api")
        }

        if (filterKeys.contains("weather")) {
            weatherEnabled = true
            // startLocationFetch sets locationPending, so when weather and namaz are both shown
            // only one fetch starts; onLocationFetched then serves both.
            if (!locationPending) {
                startLocationFetch()
            }
        } else {
            weatherEnabled = false
        }

        if (filterKeys.contains("namaz_timings")) {
            namazTimingEnabled = true
            if (!locationPending) {
                startLocationFetch()
            }
        } else {
            namazTimingEnabled = false
        }


    }

    /**
     * With no arguments (as from newInstance), the list jumps to the top. Otherwise the INNER_ARG
     * value picks a section key, and after 500 ms the list scrolls to that key's position in
     * filterKeys, giving the list time to lay out. Unknown values leave the position unchanged.
     */
    private fun scrollToSectionFromArguments() {

        arguments ?: run {
            lifestyleRecyclerViewLayoutManager.scrollToPositionWithOffset(0, 0)
            return
        }

        when {
            requireArguments().getString("INNER_ARG") == "INNER_SECTION_SPORTS" -> {
                lifecycleScope.launch {
                    delay(500)
                    val index = filterKeys.indexOf("sports")
                    lifestyleRecyclerViewLayoutManager.scrollToPositionWithOffset(index, 0)
                }
            }

            requireArguments().getString("INNER_ARG") == "INNER_SECTION_SPORTS_VIDEOS" -> {
                lifecycleScope.launch {
                    delay(500)
                    val index = filterKeys.indexOf("sports_videos")
                    lifestyleRecyclerViewLayoutManager.scrollToPositionWithOffset(index, 0)
                }
            }

            requireArguments().getString("INNER_ARG") == "INNER_SECTION_WEATHER" -> {
                lifecycleScope.launch {
                    delay(500)
                    val index = filterKeys.indexOf("weather")
                    lifestyleRecyclerViewLayoutManager.scrollToPositionWithOffset(index, 0)
                }
            }

            requireArguments().getString("INNER_ARG") == "INNER_SECTION_NEWS" -> {
                lifecycleScope.launch {
                    delay(500)
                    val index = filterKeys.indexOf("news")
                    lifestyleRecyclerViewLayoutManager.scrollToPositionWithOffset(index, 0)
                }
            }

            requireArguments().getString("INNER_ARG") == "INNER_SECTION_NAMAZ_TIMING" -> {
                lifecycleScope.launch {
                    delay(500)
                    val index = filterKeys.indexOf("namaz_timings")
                    lifestyleRecyclerViewLayoutManager.scrollToPositionWithOffset(index, 0)
                }
            }

            requireArguments().getString("INNER_ARG") == "INNER_SECTION_ROBI_CLUB" -> {
                lifecycleScope.launch {
                    delay(500)
                    val index = filterKeys.indexOf("robi_club")
                    lifestyleRecyclerViewLayoutManager.scrollToPositionWithOffset(index, 0)
                }
            }
        }
    }

    private fun showFilterDialog() {
        // The dialog's result replaces the selection, saves it, and rebuilds the list, which also
        // refetches data for the new set.
        SectionFilterDialog.show(this, sections, selectedIndices) { newSelection ->
            selectedIndices.clear()
            selectedIndices.addAll(newSelection)
            saveSectionSelection()  // Save to SharedPreferences
            setupRecyclerView()
        }
    }


    /**
     * Successful responses with sections replace sections and selectedIndices and rebuild the
     * list. An empty or missing section list only stops the spinner and keeps what is already
     * shown. Failures show an error dialog with the server message or a generic one.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onFeaturesResponse(liveDataModel: LiveDataModel) {
        if (liveDataModel.success) {

            val featuresResponse = liveDataModel.response as FeaturesResponse?
            val lifestyleSections = featuresResponse?.lifestyle?.sections

            if (lifestyleSections.isNullOrEmpty()) {
                binding.swipeRefreshLayout.isRefreshing = false
                return
            }

            sections.clear()
            selectedIndices.clear()


            for (section in lifestyleSections) {
                val key = section.filterKey
                // Sections with no filter key or a key outside SectionFilters.allowedKeys() are
                // dropped, so the adapter never receives a section type it has no key for.
                if (key != null && SectionFilters.allowedKeys().contains(key)) {
                    sections.add(section)
                }
            }


            // A stored preference overrides the server's default selected flag. Example: news
            // stored true, weather stored false, and a third section with no stored value but
            // selected=true gives selectedIndices [0, 2].
            for (i in sections.indices) {

                // IF ITEM STORED BEFORE IN SHARED PREF
                if (sharedPref.contains(sections[i].sectionKey)) {
                    if (sharedPref.getBoolean(sections[i].sectionKey, false)) {
                        selectedIndices.add(i)
                    }
                } else {
                    if (sections[i].selected == true) {
                        selectedIndices.add(i)
                    }

                }

            }

            setupRecyclerView()
            // The refresh listener is set only after a successful load, so a failed first load
            // leaves pull-to-refresh without a listener.
            setupSwipeRefresh()

        } else if (!liveDataModel.success) {
            binding.swipeRefreshLayout.isRefreshing = false
            val error = liveDataModel.errorMessage ?: getString(R.string.something_went_wrong)
            DialogUtils.showErrorDialog(
                this,
                error,
            )
        }
    }

    /**
     * Called from the adapter's location row. Without permission, the system prompt appears only
     * while no outcome is stored; after a "granted" or "denied" result, a dialog offers the app
     * settings instead. With permission but GPS off, the GPS-enable prompt is shown.
     */
    private fun requestLocationPermission(permissionGranted: Boolean) {

        locationRequested = true

        if (!permissionGranted) {

            if (PreferenceManager.getLocPermission() == "") {
                PermissionUtils.requestLocationPermissions(permissionLauncher)
            } else {
                DialogUtils.showErrorDialog(
                    activity = this,
                    message = getString(R.string.turn_on_location_permission),
                    positiveButtonCallback = { openLocationSettings(requireActivity()) }
                )
            }

        } else {

            if (!PermissionUtils.isLocationEnabled(requireContext())) {
                PermissionUtils.checkAndRequestGpsAccess(requireContext(), locationSettingsLauncher)
            }
        }
    }

    /**
     * Pulls less than 10 seconds after the last accepted refresh are ignored. Example: last
     * refresh at 0 s, a pull at 4 s is dropped, and a pull at 12 s runs and becomes the new
     * reference time. An accepted refresh clears the cached features and reloads the whole chain.
     */
    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastRefreshTime < 10000) { // 10 seconds
                binding.swipeRefreshLayout.isRefreshing = false
                return@setOnRefreshListener
            }
            lastRefreshTime = currentTime
            viewModel.clearFeaturesList()
            binding.swipeRefreshLayout.isRefreshing = true
            viewModel.fetchFeaturesList()
        }
    }

    /**
     * The location is pushed into the adapter and, through the callback, captured for the location
     * row's next tap. Weather is not counted in pendingRequests, so its reply never turns the
     * spinner off; only the namaz request is counted.
     */
    private fun onLocationFetched(location: FetchedLocation) {

        logMessage("onFetchLocation called $location", "LifeStyleFragment")
        locationPending = false
        lifestyleAdapter.updateLocation(location)

        lifestyleAdapter.setLocationRequestCallback {
            requestLocationPermission(location.isLocationPermitted)
        }

        if (weatherEnabled) {
            viewModel.fetchCurrentWeather(location.latitude, location.longitude)
        }

        if (namazTimingEnabled) {
            viewModel.fetchNamazTiming(location.latitude, location.longitude)
            pendingRequests++
        }
    }

    /**
     * Failures without an error message are ignored silently.
     */
    private fun onCurrentWeatherResponse(liveDataModel: LiveDataModel) {
        if (liveDataModel.success) {
            dismissLoader()
            val currentWeatherResponse = liveDataModel.response as CurrentWeatherResponse? ?: return
            lifestyleAdapter.setCurrentWeather(currentWeatherResponse)
        } else if (!liveDataModel.success && liveDataModel.errorMessage != null) {
            dismissLoader()
            val error = liveDataModel.errorMessage ?: getString(R.string.something_went_wrong)
            DialogUtils.showErrorDialog(this, error)
        }
    }

    private fun onNewsResponse(liveDataModel: LiveDataModel) {
        // The counter is updated before the result is checked, so failed replies still let the
        // spinner stop. An empty news list leaves the adapter's previous news in place.
        pendingRequests--
        binding.swipeRefreshLayout.isRefreshing = pendingRequests > 0
        if (!shouldProceedToSuccess(liveDataModel)) return

        val newsResponse = liveDataModel.response as NewsResponse?
        if (newsResponse?.embedded?.news.isNullOrEmpty()) return
        lifestyleAdapter.setNews(newsResponse?.embedded?.news?.filterNotNull() ?: emptyList())
    }

    private fun onSportsListResponse(liveDataModel: LiveDataModel) {
        pendingRequests--
        binding.swipeRefreshLayout.isRefreshing = pendingRequests > 0
        if (liveDataModel.success) {
            dismissLoader()
            // The list is passed on untyped, and an empty list leaves the adapter unchanged.
            val sportsResponse = liveDataModel.response as List<*>? ?: return
            if (sportsResponse.isEmpty()) return
            logWarning("Get Sports List", "SportsList")
            lifestyleAdapter.setSportsList(sportsResponse)
        } else if (!liveDataModel.success && liveDataModel.errorMessage != null) {
            dismissLoader()
            val error = liveDataModel.errorMessage ?: getString(R.string.something_went_wrong)
            DialogUtils.showErrorDialog(this, error)
        }
    }

    private fun onSportsVideosListResponse(liveDataModel: LiveDataModel) {
        pendingRequests--
        binding.swipeRefreshLayout.isRefreshing = pendingRequests > 0

        if (liveDataModel.success) {
            dismissLoader()
            // A missing response or missing contents leaves the adapter unchanged; the click
            // handler passed along sends taps back to onSportsVideoItemClick.
            val sportsVideosListResponse = liveDataModel.response as SportsVideoSectionResponse?
            val sportsVideosList = sportsVideosListResponse?.contents ?: return
            lifestyleAdapter.setSportsVideos(sportsVideosList, ::onSportsVideoItemClick)
        } else if (!liveDataModel.success && liveDataModel.errorMessage != null) {
            dismissLoader()
            val error = liveDataModel.errorMessage ?: getString(R.string.something_went_wrong)
            DialogUtils.showErrorDialog(this, error)
        }
    }

    /**
     * Reply to the premium check from onSportsVideoItemClick, and not counted in pendingRequests.
     * A subscribed user plays selectedVideoUrl at once; otherwise the subscription screen opens
     * and its RESULT_OK plays the same video.
     */
    private fun onSportsVideosSubscribedResponse(liveDataModel: LiveDataModel) {
        if (liveDataModel.success) {
            dismissLoader()
            val sportsVideosSubscribedResponse =
                liveDataModel.response as SportsSubscriptionResponse? ?: return

            // A missing subscription flag counts as not subscribed.
            val isSubscribed = sportsVideosSubscribedResponse.isSubscribed ?: false
            if (isSubscribed) {
                playSelectedVideo()
            } else {
                openSportsSubscription(sportsVideosSubscribedResponse)
            }

        } else if (!liveDataModel.success && liveDataModel.errorMessage != null) {
            dismissLoader()
            val error = liveDataModel.errorMessage ?: getString(R.string.something_went_wrong)
            DialogUtils.showErrorDialog(this, error)
        }
    }

    private fun onCustomSectionResponse(liveDataModel: LiveDataModel) {
        pendingRequests--
        binding.swipeRefreshLayout.isRefreshing = pendingRequests > 0
        if (liveDataModel.success) {
            dismissLoader()
            val response = liveDataModel.response as LifestyleCustomSectionResponse? ?: return
            val sections = response.sections
            if (sections.isNullOrEmpty()) return
            // Each shown position that has a section key gets the custom section with the same
            // key, or null if none matches. Example: sectionKeysByIndex {3: "KEY_A"} and a
            // response section keyed "key_a" give {3: that section}. The local sections shadows
            // the field of the same name.
            val byPosition = mutableMapOf<Int, CustomSection?>()
            for ((index, key) in sectionKeysByIndex) {
                byPosition[index] = findCustomSection(key, sections)
            }
            lifestyleAdapter.setCustomSections(byPosition, ::onCustomItemClicked)
        } else if (!liveDataModel.success && liveDataModel.errorMessage != null) {
            dismissLoader()
            val error = liveDataModel.errorMessage ?: getString(R.string.something_went_wrong)
            DialogUtils.showErrorDialog(this, error)
        }
    }

    /**
     * The key comparison ignores case, and when several sections share a key the first one wins.
     */
    private fun findCustomSection(sectionKey: String, list: List<CustomSection>): CustomSection? {
        val filtered = list.filter { it.sectionKey.equals(sectionKey, ignoreCase = true) }
        return filtered.getOrNull(0)
    }

    /**
     * Routes by URL substring in a fixed order, and the first match wins. A URL containing
     * GlobalVariable.tariffName goes to navigateToBinge before any host check. Two fixed hosts and
     * GlobalVariable.mainTitle or subTitle open their consent dialogs. One more host is handed to
     * the system as ACTION_VIEW. Anything else opens in WebViewActivity under the "WebUrl" key.
     */
    private fun onCustomItemClicked(itemUrl: String, sectionKey: String?, itemKey: String?) {
        AnalyticsTracker.logViewEvent(ViewEvent.LIFESTYLE, sectionKey, itemKey)
        sendLogToServer(sectionKey, itemKey)
        logDebug("onCustomItemClicked() called with: url = $itemUrl", TAG)
        when {
            itemUrl.contains(GlobalVariable.tariffName) -> {
                context?.let { ctx ->
                    navigateToBinge(ctx, itemUrl)
                }
            }

            itemUrl.contains("www.rabbitholebd.com") -> showRabbitholeConsentDialog(
                itemUrl
            )

            itemUrl.contains(GlobalVariable.mainTitle) -> showTSportsConsentDialog(
                itemUrl
            )

            itemUrl.contains(GlobalVariable.subTitle) || itemUrl.contains("https://win2gain.com") -> showWinConsentDialog(
                itemUrl
            )

            // Catching Exception also covers ActivityNotFoundException, so a link with no app to
            // handle it only prints a stack trace.
            itemUrl.contains("app-links.example") -> try {
                val i = Intent(Intent.ACTION_VIEW)
                i.setData(Uri.parse(itemUrl))
                startActivity(i)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            else -> context?.let { ctx ->
                val bundle = Bundle()
                bundle.putString("WebUrl", itemUrl)
                ctx.startActivityWithBundle(
                    WebViewActivity::class.java, bundle, false
                )
            }
        }
    }

    private fun sendLogToServer(sectionKey: String?, itemKey: String?) {
        logDebug("sendLogToServer() called with: sectionKey = $sectionKey, itemKey = $itemKey", TAG)
    }

    /**
     * The URL is stored before branching because playback may happen later, after the subscription
     * check or the subscription screen returns. A missing URL is stored as an empty string.
     * Premium content is blocked with a dialog when GlobalVariable.isInitialized is true;
     * otherwise the subscription state is fetched first.
     */
    private fun onSportsVideoItemClick(content: SportsVideoSectionResponse.Content?) {
        if (content != null) {
            logVerbose("onSportsVideoItemClick() content = $content", TAG)
            val isPremium = content.isPremium ?: false
            selectedVideoUrl = content.url ?: ""
            if (isPremium) {
                if (GlobalVariable.isInitialized) {
                    DialogUtils.showErrorDialog(
                        this,
                        getString(R.string.my_sports_premium_content_is_not_available_for_secondary_account),
                    )
                } else {
                    viewModel.fetchSportsVideosSubscribed()
                }
            } else {
                playSelectedVideo()
            }
        } else {
            logWarning("onSportsVideoItemClick() content null", TAG)
        }
    }

    /**
     * Always plays whatever selectedVideoUrl holds at call time, so it relies on
     * onSportsVideoItemClick having run first.
     */
    private fun playSelectedVideo() {
        logInfo(
            "playSelectedVideo() selectedVideoItemUrl: $selectedVideoUrl", TAG
        )

        val i = Intent(context, SportsVideoWebViewActivity::class.java)
        i.putExtra("ARG_VIDEO_URL", selectedVideoUrl)
        startActivity(i)
    }

    /**
     * This and the two handlers below only close the loader on success or show the error message;
     * they do not touch the adapter or pendingRequests.
     */
    private fun onSportsUpdateSubscribeResponse(liveDataModel: LiveDataModel) {
        if (liveDataModel.success) {
            dismissLoader()

        } else if (!liveDataModel.success && liveDataModel.errorMessage != null) {
            dismissLoader()
            val error = liveDataModel.errorMessage ?: getString(R.string.something_went_wrong)
            DialogUtils.showErrorDialog(this, error)
        }
    }

    private fun onSportsUnsubscribeResponse(liveDataModel: LiveDataModel) {
        if (liveDataModel.success) {
            dismissLoader()

        } else if (!liveDataModel.success && liveDataModel.errorMessage != null) {
            dismissLoader()
            val error = liveDataModel.errorMessage ?: getString(R.string.something_went_wrong)
            DialogUtils.showErrorDialog(this, error)
        }
    }

    private fun onSportsSubscriptionStatusResponse(liveDataModel: LiveDataModel) {
        if (liveDataModel.success) {
            dismissLoader()

        } else if (!liveDataModel.success && liveDataModel.errorMessage != null) {
            dismissLoader()
            val error = liveDataModel.errorMessage ?: getString(R.string.something_went_wrong)
            DialogUtils.showErrorDialog(this, error)
        }
    }

    private fun onNamazTimingResponse(liveDataModel: LiveDataModel) {

        pendingRequests--
        binding.swipeRefreshLayout.isRefreshing = pendingRequests > 0

        logInfo("onFetchNamazTimingResonse() called", TAG)
        if (liveDataModel.success) {
            // The response is cast without a check to a list of timing models and handed to the
            // adapter; failed replies only lower the counter.
            val namazTimingResponse = liveDataModel.response as List<NamazTimingWithSingleAppModel>
            lifestyleAdapter.setNamazTimings(namazTimingResponse)
        }
    }

    /**
     * Writes true or false for every section that has a key, and sections without a key are
     * skipped. An empty selection therefore saves every key as false, which reloads as an empty
     * selection, which filterSelectedSections shows as all sections.
     */
    private fun saveSectionSelection() {
        sharedPref.edit(commit = true) {
            for (i in sections.indices) {
                val key = sections[i].sectionKey ?: continue
                if (selectedIndices.contains(i)) {
                    putBoolean(key, true)
                } else {
                    putBoolean(key, false)
                }
            }
            apply()
        }
    }

    private fun openSportsSubscription(sportsVideosSubscribedResponse: SportsSubscriptionResponse) {
        // The packs are cast to ArrayList because putParcelableArrayListExtra needs that type.
        // Launching through subscriptionLauncher routes the result back to it.
        val packs = sportsVideosSubscribedResponse.packs as ArrayList<SportsSubscriptionResponse.Pack>

        val i = Intent(activity, SportsSubscriptionActivity::class.java)
        i.putParcelableArrayListExtra("ARG_PACK_LIST", packs)
        subscriptionLauncher.launch(i)
    }

    /**
     * An empty selectedIndices shows every section, so a user can never end up with an empty list.
     */
    private fun filterSelectedSections() {
        selectedSections = mutableListOf()

        if (selectedIndices.isEmpty()) {
            selectedSections.addAll(sections)
            return
        }

        for (i in sections.indices) {
            if (selectedIndices.contains(i)) {
                selectedSections.add(sections[i])
            }
        }
    }

    /**
     * fetchLocation is called right away, even when the coarse-location check fails and the
     * permission prompt is shown. The permission callback sends a second forced fetch once access
     * is granted. Without an attached activity, locationPending is still set but no fetch is made.
     */
    private fun startLocationFetch() {

        locationPending = true

        val ctx = activity ?: return

        if (ContextCompat.checkSelfPermission(
                ctx,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionUtils.requestLocationPermissions(permissionLauncher)
        }
        locationViewModel.fetchLocation(true, true)
    }

    companion object {

        /**
         * Creates the fragment with no arguments, so scrollToSectionFromArguments always starts it
         * at the top of the list.
         */
        fun newInstance() = LifestyleFragment()
    }
}
