/*
 * Shows the day's five prayer times for one city, marks the waqt before the next one and counts
 * down to the next prayer every second. onCreateView binds the views. onViewCreated asks for
 * location, picks the request city and the shown name from the saved state, creates the
 * repository-backed view models and requests today's times. Today's result triggers the request
 * for tomorrow's, and only tomorrow's result draws the screen, works out the upcoming prayer and
 * starts a Handler ticker that onStop cancels and onResume restarts. Tapping the Namazer Daak card
 * loads a literature list whose entry titled with the next waqt is shown in a dialog and can be
 * shared as an image.
 */
package com.zenvotor.noorlibrary.ui.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.zenvotor.noorlibrary.DrawableIds
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.StringIds
import com.zenvotor.noorlibrary.StyleIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.callbacks.EmptyState
import com.zenvotor.noorlibrary.callbacks.LoadingState
import com.zenvotor.noorlibrary.callbacks.PrayerTimesUiState
import com.zenvotor.noorlibrary.data.di.DiContainer
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.repository.PrayerTimesRepository
import com.zenvotor.noorlibrary.data.rest.Resource
import com.zenvotor.noorlibrary.data.rest.Status
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.model.ImageFromOnline
import com.zenvotor.noorlibrary.model.UpCommingPrayer
import com.zenvotor.noorlibrary.model.literature.Literature
import com.zenvotor.noorlibrary.model.literature.LiteratureListResponse
import com.zenvotor.noorlibrary.model.prayertimes.PrayerTimesResponse
import com.zenvotor.noorlibrary.model.roza.StateModel
import com.zenvotor.noorlibrary.util.DateFormatter
import com.zenvotor.noorlibrary.util.ImageLoader
import com.zenvotor.noorlibrary.util.PrayerTimeCalculator
import com.zenvotor.noorlibrary.util.RepositoryProvider
import com.zenvotor.noorlibrary.util.SubscriptionHelper
import com.zenvotor.noorlibrary.util.TimeUtils
import com.zenvotor.noorlibrary.util.formatTime
import com.zenvotor.noorlibrary.util.getStateList
import com.zenvotor.noorlibrary.util.hide
import com.zenvotor.noorlibrary.util.normalizeTime
import com.zenvotor.noorlibrary.util.runSafely
import com.zenvotor.noorlibrary.util.saveBitmap
import com.zenvotor.noorlibrary.util.setOnClick
import com.zenvotor.noorlibrary.util.shareImage
import com.zenvotor.noorlibrary.util.show
import com.zenvotor.noorlibrary.util.toBengaliDigits
import com.zenvotor.noorlibrary.viewModel.AddUserTrackigViewModel
import com.zenvotor.noorlibrary.viewModel.HomeViewModel
import com.zenvotor.noorlibrary.viewModel.LiteratureViewModel
import com.zenvotor.noorlibrary.viewModel.PrayerTimesViewModel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import helper.ScreenHelper
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import location.LocationHelper

internal class NamazTimingFragment : Fragment() {

    /**
     * Both are null while no ticker runs. startTicker sets them together and stopTicker clears
     * them together, so only one tick chain is posted at a time.
     */
    private var tickRunnable: Runnable? = null
    private var handler: Handler? = null

    /**
     * Sent with the location permission request and checked in onRequestPermissionsResult; results
     * carrying any other code are ignored there.
     */
    private val permissionRequestCode = 143
    /**
     * Sent as the city with both prayer-time requests. It stays at this default unless the saved
     * state matches no known state.
     */
    private var city = "Dhaka"
    /**
     * Fixed when the fragment object is built, in dd/MM/yyyy with English digits, so a fragment
     * kept past midnight keeps asking for the same day.
     */
    private val todayDate = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())
    /**
     * Set in onViewCreated with the same pattern. It must be set before today's result arrives,
     * because onPrayerTimesResult sends it.
     */
    private lateinit var tomorrowDate: String

    /**
     * Null until today's first Loaded result. The tomorrow handler returns early while it is null.
     */
    private var todayPrayerTimes: PrayerTimesResponse? = null
    private var tomorrowPrayerTimes: PrayerTimesResponse? = null
    /**
     * Set only once both days are loaded. onResume checks isInitialized before restarting the
     * ticker, and the dialog uses its waqt name.
     */
    private lateinit var upcomingPrayer: UpCommingPrayer

    private lateinit var fajrTime: AppCompatTextView
    private lateinit var johurTime: AppCompatTextView
    private lateinit var asrTime: AppCompatTextView
    private lateinit var magribTime: AppCompatTextView
    private lateinit var eshaTime: AppCompatTextView
    private lateinit var namazDakCard: MaterialCardView

    private lateinit var dateHeader: AppCompatTextView
    private lateinit var timeLeft: AppCompatTextView

    private lateinit var fajrLayout: ConstraintLayout
    private lateinit var johurLayout: ConstraintLayout
    private lateinit var asrLayout: ConstraintLayout
    private lateinit var magribLayout: ConstraintLayout
    private lateinit var eshaLayout: ConstraintLayout
    private lateinit var nextWaqtText: AppCompatTextView
    private lateinit var parentImage: AppCompatImageView
    private lateinit var fajrIcon: AppCompatImageView
    private lateinit var dhuhrIcon: AppCompatImageView
    private lateinit var asrIcon: AppCompatImageView
    private lateinit var maghribIcon: AppCompatImageView
    private lateinit var ishaIcon: AppCompatImageView
    private lateinit var globeImage: AppCompatImageView
    private lateinit var progressLayout: ConstraintLayout
    private lateinit var currentLocationText: AppCompatTextView
    private lateinit var arabicDateText: AppCompatTextView
    private lateinit var calculator: PrayerTimeCalculator
    private lateinit var prayerTimesViewModel: PrayerTimesViewModel
    private lateinit var literatureViewModel: LiteratureViewModel
    private lateinit var locationHelper: LocationHelper
    /**
     * Holds the last list from the literature view model; the dialog searches it by title.
     */
    private var literatures: List<Literature> = mutableListOf()
    /**
     * Set on a card tap and cleared when a list arrives, so only a requested load opens the
     * dialog.
     */
    private var namazDakRequested = false
    private lateinit var userTrackingViewModel: AddUserTrackigViewModel
    /**
     * Shown in currentLocationText: the matched state's stateValue, or the raw saved name when no
     * state matches.
     */
    private var stateName: String = "Dhaka"
    private lateinit var repository: RestRepository
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var imageLoader: coil.ImageLoader
    /**
     * Created once per fragment object with a SupervisorJob and not tied to the lifecycle, so one
     * failed share does not cancel later ones.
     */
    private lateinit var downloadScope: CoroutineScope
    /**
     * Filled from a Calendar in onViewCreated. month is zero-based, as Calendar.MONTH returns it.
     */
    private var year = 0
    private var month = 0
    private var day = 0
    private lateinit var calendar: Calendar

    /**
     * Builds a PrayerTimesViewModel over the given repository for any requested class. The
     * unchecked cast holds only when PrayerTimesViewModel is requested, as onCreate does.
     */
    inner class ViewModelFactory(
        prayerTimesRepository: PrayerTimesRepository
    ) : ViewModelProvider.Factory {

        private val repository = prayerTimesRepository

        override fun <T : ViewModel> create(
            modelClass: Class<T>
        ): T {
            @Suppress("UNCHECKED_CAST")
            return PrayerTimesViewModel(
                repository
            ) as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new service and repository are built on every onCreate, even when the activity-scoped
        // view model below already exists.
        val api = DiContainer().retrofit().deenService()
        val repo = PrayerTimesRepository(api)
        // The view model is scoped to the activity, so an existing instance is reused and the
        // factory is used only when none exists yet.
        prayerTimesViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory(repo)
        )[PrayerTimesViewModel::class.java]

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // One granted permission, fine or coarse, is enough to fetch location. If both are denied,
        // nothing is fetched and the saved or default state stays in use.
        if (requestCode == permissionRequestCode &&
            grantResults.any { it == PackageManager.PERMISSION_GRANTED }
        ) {
            locationHelper.fetchLocation {
                fetchAdminLocationDetails()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Views are looked up once here; every lateinit view field must be set before
        // onViewCreated and the ticker use them.
        val root = inflater.inflate(LayoutIds.namaz_timing_v2, container, false)
        locationHelper = LocationHelper(requireContext()) // Create the instance
        fajrTime = root.findViewById(ViewIds.tvFajrTime)
        johurTime = root.findViewById(ViewIds.tvJohurTime)
        asrTime = root.findViewById(ViewIds.tvAsrTime)
        magribTime = root.findViewById(ViewIds.tvMagribTime)
        eshaTime = root.findViewById(ViewIds.tvEshaTime)
        dateHeader = root.findViewById(ViewIds.tvDateHeader)
        timeLeft = root.findViewById(ViewIds.tvTimeLeft)
        nextWaqtText = root.findViewById(ViewIds.tvNextWaqt)
        namazDakCard = root.findViewById(ViewIds.mcvNamazDak)
        fajrLayout = root.findViewById(ViewIds.rlFajr)
        johurLayout = root.findViewById(ViewIds.rlJohur)
        asrLayout = root.findViewById(ViewIds.rlAsr)
        magribLayout = root.findViewById(ViewIds.rlMagrib)
        eshaLayout = root.findViewById(ViewIds.rlEsha)
        parentImage = root.findViewById(ViewIds.ivParent)
        fajrIcon = root.findViewById(ViewIds.ic_fajr)
        dhuhrIcon = root.findViewById(ViewIds.ic_dhuhr)
        asrIcon = root.findViewById(ViewIds.ic_asr)
        maghribIcon = root.findViewById(ViewIds.ic_maghrib)
        ishaIcon = root.findViewById(ViewIds.ic_isha)
        progressLayout = root.findViewById(ViewIds.progressLayout)
        globeImage = root.findViewById(ViewIds.imgGlobe)
        currentLocationText = root.findViewById(ViewIds.tvCurrentLocation)
        arabicDateText = root.findViewById(ViewIds.tvDateArabic)

        // Built here so it exists before any result handler calls getUpcomingPrayer.
        calculator = PrayerTimeCalculator(requireContext())

        return root
    }

    override fun onResume() {
        super.onResume()
        // Restart the countdown only if both days were already loaded. Before that, upcomingPrayer
        // is unset and the tomorrow handler starts the ticker itself.
        if (this::upcomingPrayer.isInitialized) {
            startTicker()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping here keeps the one-second Handler from updating views while the screen is not
        // visible.
        stopTicker()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The state that the location fetch stores is read by the match below, which does not wait
        // for the fetch, so a new location normally changes the name on a later view creation.
        if (hasLocationPermission(requireContext())) {
            locationHelper.fetchLocation {
                fetchAdminLocationDetails()
            }
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                permissionRequestCode
            )
        }

        // Match the saved state against the known states by English or Bangla name (none saved
        // yet, as before the first location is found: the default city's)
        val savedState = AppPreference.state ?: city
        // Matching is by substring after lowercasing, and the first entry in list order wins. For
        // example, a saved "Foo Division" becomes "foo division" and matches a listed state "Foo".
        val statename = savedState.toString().lowercase()
        val state: StateModel? = getStateList().firstOrNull { it ->
            statename.contains(it.state.lowercase()) || statename.contains(it.statebn.lowercase())
        }
        // Only an unmatched name replaces the request city; a match changes just the shown name,
        // through stateValue.
        if (state == null) {
            city = savedState.toString()
        }
        if (state != null) {
            stateName = state.stateValue
        } else {
            stateName = savedState.toString()
        }


        ScreenHelper().instance().attach(this, requireContext(), true, requireContext())




        // TimeUtils.nextDay gives the date sent for tomorrow's times, in the same pattern as
        // todayDate.
        tomorrowDate = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(TimeUtils.nextDay(Date()))
        ImageLoader.load(parentImage,ImageFromOnline("ic_bg_namaz_time_v2.png").fullImageUrl)

        // Runs on the main thread. The calendar fields and download scope are set first, then the
        // coroutine waits for the repository before it creates the three view models and registers
        // the observers.
        lifecycleScope.launch {
            calendar = Calendar.getInstance()
            imageLoader = Coil.imageLoader(requireContext())
            // The check keeps one download scope across repeated view creations of the same
            // fragment object.
            if (!this@NamazTimingFragment::downloadScope.isInitialized) {
                downloadScope = CoroutineScope(SupervisorJob())
            }

            try {
                calendar.time = Date()
                year = calendar.get(Calendar.YEAR)
                month = calendar.get(Calendar.MONTH)
                day = calendar.get(Calendar.DAY_OF_MONTH)

            } catch (e: Exception) {
                e.printStackTrace()
            }

            // launch followed by join waits for the repository, so the factories below never read
            // an unset lateinit.
            val repositoryJob = launch { repository = RepositoryProvider.getRepository() }
            repositoryJob.join()
            // These three view models are scoped to the fragment, unlike the activity-scoped
            // prayer-times view model.
            homeViewModel = ViewModelProvider(
                this@NamazTimingFragment,
                HomeViewModel.FACTORY(repository)
            )[HomeViewModel::class.java]
            literatureViewModel = ViewModelProvider(
                this@NamazTimingFragment,
                LiteratureViewModel.FACTORY(repository)
            )[LiteratureViewModel::class.java]
            userTrackingViewModel = ViewModelProvider(
                this@NamazTimingFragment,
                AddUserTrackigViewModel.FACTORY(repository)
            )[AddUserTrackigViewModel::class.java]


            // The observers use viewLifecycleOwner, so they are dropped when the view is destroyed
            // and added again on the next onViewCreated.
            observeViewModels()

        }
        // Runs as soon as the launch above returns, not after its body finishes.
        loadPrayerTimes()
        ScreenHelper().instance().start()



    }

    private fun loadPrayerTimes() {
        // The spinner shown here is hidden by updateIndicator once the screen is drawn, or by an
        // error result.
        progressLayout.show()

        lifecycleScope.launch {
            // AppPreference.token must be set; a null token throws at the !!. The prayerTimes
            // observer, onPrayerTimesResult, handles the outcome.
            prayerTimesViewModel.getPrayerTimes(city, AppPreference.token!!, todayDate)
        }
    }

    private fun fetchAdminLocationDetails() {
        // Runs on the IO dispatcher because the synchronous getFromLocation below blocks. Both
        // paths switch to the main thread before they store the result.
        lifecycleScope.launch(Dispatchers.IO) {
            val geocoder = Geocoder(requireContext(), Locale.ENGLISH)
            // The coordinates are read from AppPreference; a null lat or lng throws at the !!.
            val lat = AppPreference.getUserLocation().lat!!
            val lng = AppPreference.getUserLocation().lng!!
            // The listener form of getFromLocation exists from API 33; older versions use the
            // synchronous form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder.getFromLocation(
                    lat,
                    lng,
                    1,
                    object : Geocoder.GeocodeListener {
                       override fun onError(errorMessage: String?) {
                           super.onError(errorMessage)
                       }
                        override fun onGeocode(addresses: MutableList<Address?>) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                runSafely {
                                    val address = addresses.getOrNull(0)
                                    if (address != null) {

                                        val country = address.countryName
                                        // Only the first address is used. Its subAdminArea, or
                                        // adminArea when that is null, becomes the saved state.
                                        val state = address.subAdminArea ?: address.adminArea
                                        AppPreference.state = state
                                    }

                                }
                            }
                        }
                    }
                )
            } else {
                // An IOException from the geocoder is swallowed and leaves the saved state
                // unchanged.
                try {

                    val addressList = geocoder.getFromLocation(lat, lng, 1) as List<Address>?
                    if (addressList != null && addressList.isNotEmpty()) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            runSafely {
                                val address = addressList.getOrNull(0)
                                if (address != null) {

                                    val country = address.countryName
                                    val state = address.subAdminArea ?: address.adminArea

                                    AppPreference.state = state

                                }
                            }
                        }
                    }
                } catch (e: IOException) {
                }
            }
        }
    }

    /**
     * This is where the screen is first drawn, once todayPrayerTimes is set.
     */
    private fun onPrayerTimesTomorrowResult(state: PrayerTimesUiState) {
        when (state) {

            is PrayerTimesUiState.Loaded -> {
                // Tomorrow's times are stored even when today's are still missing.
                tomorrowPrayerTimes = state.data
                // an answer for an earlier request may come before today's times: today's answer
                // asks for tomorrow's again and draws the screen then
                if (todayPrayerTimes == null) return
                // Example: today's Loaded sets todayPrayerTimes and requests tomorrow. When
                // tomorrow's Loaded arrives here, both are non-null, so the rows, the indicator
                // and the countdown are drawn.
                showPrayerTimes(todayPrayerTimes)

                upcomingPrayer = calculator.getUpcomingPrayer(
                    todayPrayerTimes!!,
                    tomorrowPrayerTimes!!
                )

                updateIndicator(upcomingPrayer.nextWaqtName)
                // startTicker first cancels any earlier chain, so a repeated Loaded does not add a
                // second chain.
                startTicker()         // create handler + post

            }

            // Here both Loading and Error hide the spinner; the today handler is the one that
            // shows it on Loading.
            LoadingState -> progressLayout.hide()
            PrayerTimesUiState.Error -> progressLayout.hide()
            EmptyState -> {}
        }
    }

    private fun onPrayerTimesResult(state: PrayerTimesUiState) {
        when (state) {


            is PrayerTimesUiState.Loaded -> {
                todayPrayerTimes = state.data
                // Tomorrow is requested only after today's times are stored, which gives the order
                // the tomorrow handler relies on. It uses the same city and token, so a null token
                // throws here too.
                prayerTimesViewModel.getPrayerTimesBdTomorrow(
                    city,
                    AppPreference.token!!,
                    tomorrowDate
                )

            }

            LoadingState -> progressLayout.show()
            PrayerTimesUiState.Error -> progressLayout.hide()
            EmptyState -> {}
        }
    }

    /**
     * Must run after all three fragment view models exist; it is called only from the
     * onViewCreated coroutine, after they are created.
     */
    private fun observeViewModels() {
        literatureViewModel.literatureListData.observe(viewLifecycleOwner) {
            onLiteratureResult(it)
        }

        userTrackingViewModel.trackUser.observe(viewLifecycleOwner) {
            onTrackUserResult(it)
        }

        prayerTimesViewModel.prayerTimes.observe(viewLifecycleOwner) {
            onPrayerTimesResult(it)
        }

        prayerTimesViewModel.getPrayerTimesTomorrow().observe(viewLifecycleOwner) {
            onPrayerTimesTomorrowResult(it)
        }
    }

    /**
     * True when either fine or coarse location is granted, the same one-grant rule as in
     * onRequestPermissionsResult.
     */
    private fun hasLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Clears all five row backgrounds, then highlights the row of the waqt before the next one and
     * loads that waqt's globe image. For example, a next waqt of Asr highlights the Dhuhr row and
     * loads the Dhuhr indicator, and a next waqt of Fajr highlights Isha. A name that matches no
     * string, or a null context, leaves every row plain and the globe unchanged.
     */
    private fun updateIndicator(nextWaqt: String) {
        // Remove backgrounds
        fajrLayout.background = null
        johurLayout.background = null
        asrLayout.background = null
        magribLayout.background = null
        eshaLayout.background = null

        when (nextWaqt) {
            context?.getString(StringIds.txt_fajr) -> {
                eshaLayout.background =
                    ResourcesCompat.getDrawable(resources, DrawableIds.bg_v2, null)
                val fajr = ImageFromOnline("ic_isha_indicator.webp")
                ImageLoader.load(globeImage, fajr.fullImageUrl)



            }

            context?.getString(StringIds.txt_johr) -> {
                fajrLayout.background =
                    ResourcesCompat.getDrawable(resources, DrawableIds.bg_v2, null)
                val fajr = ImageFromOnline("ic_fajr_indicator.webp")
                ImageLoader.load(globeImage, fajr.fullImageUrl)
            }

            context?.getString(StringIds.txt_asr) -> {
                johurLayout.background =
                    ResourcesCompat.getDrawable(resources, DrawableIds.bg_v2, null)
                val fajr = ImageFromOnline("ic_dhur_indicator.webp")
                ImageLoader.load(globeImage, fajr.fullImageUrl)
            }

            context?.getString(StringIds.txt_magrib) -> {
                asrLayout.background =
                    ResourcesCompat.getDrawable(resources, DrawableIds.bg_v2, null)
                val fajr = ImageFromOnline("ic_asr_indicator.webp")
                ImageLoader.load(globeImage, fajr.fullImageUrl)
            }

            context?.getString(StringIds.txt_esha) -> {
                magribLayout.background =
                    ResourcesCompat.getDrawable(resources, DrawableIds.bg_v2, null)
                val fajr = ImageFromOnline("ic_magrib_indicator.webp")
                ImageLoader.load(globeImage, fajr.fullImageUrl)
            }
        }

        // Reached after the first full draw and again each time the ticker sees the waqt name
        // change.
        progressLayout.hide()
    }

    @SuppressLint("SetTextI18n")
    private fun showPrayerTimes(prayerData: PrayerTimesResponse?) {


        currentLocationText.text=stateName


        // Built from the calendar fields set in onViewCreated, with digits localized by TimeUtils.
        // month stays zero-based, so January is passed to monthName as 0.
        dateHeader.text = "${TimeUtils.localizeDigits(day.toString())} ${
            context?.let {
                TimeUtils.monthName(month, it)
            }
        } ${TimeUtils.localizeDigits(year.toString())}"
        arabicDateText.text = prayerData?.data?.islamicDate


        // The English header and the Islamic date are saved through DateFormatter; a missing
        // islamicDate throws at the !!.
        DateFormatter.saveEnglishDate(dateHeader.text.toString())
        DateFormatter.saveIslamicDate(prayerData?.data?.islamicDate!!)


        // Each time is normalized, cut to 12-hour hh:mm and turned into Bengali digits, with the
        // AM or PM label on a new line. Fajr always gets AM, and Asr, Maghrib and Isha always get
        // PM. Only Dhuhr's label is worked out by TimeUtils.amPm from its formatted time.
        fajrTime.text =
            "${prayerData?.data?.fajr?.normalizeTime()?.formatTime("hh:mm")?.toBengaliDigits()} \n${
                getString(
                    StringIds.txt_am
                )
            }"
        johurTime.text =
            "${prayerData?.data?.juhr?.normalizeTime()?.formatTime("hh:mm")?.toBengaliDigits()} \n${
                TimeUtils.amPm(
                    prayerData?.data?.juhr?.normalizeTime()?.formatTime("hh:mm")!!,
                    requireContext()
                )
            }"
        asrTime.text =
            "${prayerData?.data?.asr?.normalizeTime()?.formatTime("hh:mm")?.toBengaliDigits()} \n${
                getString(
                    StringIds.txt_pm
                )
            }"
        magribTime.text =
            "${prayerData?.data?.magrib?.normalizeTime()?.formatTime("hh:mm")?.toBengaliDigits()} \n${
                getString(
                    StringIds.txt_pm
                )
            }"
        eshaTime.text =
            "${prayerData?.data?.isha?.normalizeTime()?.formatTime("hh:mm")?.toBengaliDigits()} \n${
                getString(
                    StringIds.txt_pm
                )
            }"

        // The listener is set again on every draw. Each tap logs a tracking event when a user id
        // is saved, then asks for the Namazer Daak list.
        namazDakCard.setOnClick {
            lifecycleScope.launch {
                AppPreference.userId?.let {
                    userTrackingViewModel.addTrackDataUser(it, "Namazer Daak")
                }

                val id = getString(StringIds.namaz_dak_id)
                val catname ="undefined"

                // Set before the load so that onLiteratureResult opens the dialog when this list
                // arrives.
                namazDakRequested = true
                literatureViewModel.loadImageBasedLiteratureListBySubCategory(
                    id,catname, "1"
                )

            }
        }

    }

    // ---------------------------------------------------
    // NAMAZER DAK DIALOG
    // ---------------------------------------------------
    private fun showNamazerDakDialog(waqtName: String) {
        // Holds the first literature whose trimmed title equals waqtName. With no match, no image
        // is loaded and Share only dismisses the dialog.
        var url: Literature? = null
        val dialog = MaterialAlertDialogBuilder(
            requireActivity(),
            StyleIds.MaterialAlertDialog_rounded
        )

        val view = LayoutInflater.from(requireActivity())
            .inflate(LayoutIds.dialog_namazer_dak, null, false)
        dialog.setView(view)

        val img = view.findViewById<AppCompatImageView>(ViewIds.ivNamazDak)
        val loader = view.findViewById<ProgressBar>(ViewIds.progressBar)


        val alertDialog = dialog.create()
        // The window exists after create(), so its size and gravity are set between create() and
        // show().
        alertDialog.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        for (it in literatures) {
            if (it.title?.trim() == waqtName) {
                // The dialog's progress bar is handed to ImageLoader along with the image view.
                ImageLoader.load(img, it.fullImageUrl, loader)
                url = it
                break
            }
        }

        alertDialog.window?.setGravity(Gravity.CENTER)
        alertDialog.setCancelable(true)
        alertDialog.show()

        // CLOSE
        view.findViewById<View>(ViewIds.imgClose).setOnClick {
            alertDialog.dismiss()
        }

        // SHARE
        view.findViewById<View>(ViewIds.btnShare).setOnClick {
            // The download runs in downloadScope, so dismissing right away does not stop the
            // share.
            url?.fullImageUrl?.let { shareBitmap(it) }
            alertDialog.dismiss()
        }
    }

    // ---------------------------------------------------
    // LIVE COUNTDOWN
    // ---------------------------------------------------
    private fun startTicker() {
        // Cancels any earlier chain first, so only one runnable repeats. The no-argument Handler
        // binds to the calling thread's looper; both callers run on the main thread, so the
        // runnable may touch views.
        stopTicker()
        handler = Handler()

        tickRunnable = object : Runnable {
            override fun run() {

                // Each tick recomputes from both days. The indicator is redrawn only when the next
                // waqt name changes, so the globe image is not reloaded every second.
                val previousWaqt = upcomingPrayer.nextWaqtName
                upcomingPrayer = calculator.getUpcomingPrayer(
                    todayPrayerTimes!!,
                    tomorrowPrayerTimes!!
                )
                if (upcomingPrayer.nextWaqtName != previousWaqt) {
                    updateIndicator(upcomingPrayer.nextWaqtName)
                }

                // Errors while setting the text are swallowed so that the repost below still
                // happens.
                try {
                    nextWaqtText.text = upcomingPrayer.nextWaqtName
                    timeLeft.text = "(-${TimeUtils.localizeDigits(upcomingPrayer.timeLeft)})"
                } catch (e: Exception) {
                }

                // Reposts itself every 1000 ms until stopTicker removes it.
                handler?.postDelayed(this, 1000)
            }
        }

        handler?.post(tickRunnable!!)
    }

    private fun stopTicker() {
        // On the first call both fields are null. The !! then throws, the catch ignores it and the
        // fields stay null.
        try {
            handler?.removeCallbacks(tickRunnable!!)
            tickRunnable = null
            handler = null
        } catch (e: Exception) {}
    }

    /**
     * Downloads the image with Coil, writes it through saveBitmap and hands the returned uri to
     * shareImage. It runs on Dispatchers.Default because downloadScope names no dispatcher. Any
     * failure, such as a result that is not a BitmapDrawable, is swallowed and nothing is shared.
     */
    private fun shareBitmap(bitmapURL: String) {
        // bitmap loader
        downloadScope.launch {
            // Returns without sharing when the fragment is detached by the time the coroutine
            // starts.
            val context = this@NamazTimingFragment.context ?: return@launch
            val request = ImageRequest.Builder(context)
                .data(bitmapURL)
                .build()

            try {
                val loader = imageLoader
                val result = loader.execute(request)
                val bitmap = (result.drawable as BitmapDrawable).bitmap

                val uri = saveBitmap(bitmap, requireContext())
                activity?.let { shareImage(it,uri) }
            } catch (e: Exception) {
            }
        }

    }

    // ---------------------------------------------------
// LITERATURE RESULT HANDLER
// ---------------------------------------------------
    private fun onLiteratureResult(res: Resource<*>) {
        when (res.status) {

            // Loading shows a SubscriptionHelper message with an empty title and text; Success and
            // Error both hide it.
            Status.Loading -> SubscriptionHelper.showMessage(
                context,
                "",
                ""
            )

            Status.Success -> {
                SubscriptionHelper.hideLoading()
                // Every success replaces literatures; a null response or null data throws at the
                // !!.
                literatures = (res.data as LiteratureListResponse?)?.data!!
                // Only a list requested by a card tap opens the dialog, and the dialog searches it
                // for the current next waqt name.
                if (namazDakRequested) {
                    namazDakRequested = false
                    showNamazerDakDialog(upcomingPrayer.nextWaqtName)
                }
            }

            Status.Error -> {
                SubscriptionHelper.hideLoading()
            }
        }
    }

    // ---------------------------------------------------
// TRACK USER RESULT HANDLER
// ---------------------------------------------------
    private fun onTrackUserResult(res: Resource<*>) {
        // Tracking results are observed, but every status is ignored.
        when (res.status) {

            Status.Loading -> {
            }

            Status.Success -> {
            }

            Status.Error -> {
            }
        }
    }


}
