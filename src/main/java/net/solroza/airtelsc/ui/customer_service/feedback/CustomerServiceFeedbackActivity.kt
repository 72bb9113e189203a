/*
 * Shows a feedback form and, from a clickable part of its description, opens a support chat in a
 * web view with device, location and cell data attached. Submitting hands the validated text to
 * the view model, and its feedbackLiveData result picks a thank-you or a failure dialog. The chat
 * path first needs a location: it asks for location permission and provider, then fetches a
 * location through LocationDataFetchViewModel, and the navigateToChatBotPending flag lets the
 * location observer resume the chat once a location arrives. Before opening, hasRobiOrAirtelSim
 * checks for an active SIM, readCellInfo fills the shared cell fields, and openChatWebView turns
 * them into query parameters and then clears them.
 */
package net.solroza.airtelsc.ui.customer_service.feedback

import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.analytics.AnalyticsTracker
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION_CODES
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import net.solroza.airtelsc.databinding.CustomerServiceFeedbackBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.PopUpDialogButtonType
import net.solroza.airtelsc.core.setPhoneStateGranted
import net.solroza.airtelsc.core.showPopUpDialog
import net.solroza.airtelsc.core.showSingleButtonPopUpDialog
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logVerbose
import net.solroza.airtelsc.extension.openAppSystemSettings
import net.solroza.airtelsc.extension.spannableWithClick
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.ui.airtel_webview.WebViewActivity
import net.solroza.airtelsc.ui.fetch_location.FetchedLocation
import net.solroza.airtelsc.ui.fetch_location.LocationDataFetchViewModel
import net.solroza.airtelsc.utils.FusedLocationHelper
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PermissionUtils
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import net.solroza.robisc.model.customer_service.CustomerFeedbackResponse

class CustomerServiceFeedbackActivity :
    CoreBaseWithBackActivity<CustomerServiceFeedbackViewModel, CustomerServiceFeedbackBinding>() {

    /**
     * Cell fields shared between readCellInfo, which fills them from a matching registered cell,
     * and openChatWebView, which appends each non-null one to the chat URL; resetCellInfo sets all
     * of them back to null.
     */
    private var cellActive: String? = null
    private var rsrq: String? = null
    private var rsrp: String? = null
    private var rssi: String? = null
    private var cellId: String? = null
    private var signalStrength: String? = null
    private var technology: String? = null
    private lateinit var linkHelper: FusedLocationHelper
    /**
     * Set when the chat was requested but a location still has to be obtained;
     * handleFetchedLocation checks it to continue to the chat once a location arrives.
     */
    private var navigateToChatBotPending = false
    /**
     * Last accepted location; once set, later chat requests skip the permission and fetch steps.
     */
    private var fetchedLocation: FetchedLocation? = null
    /**
     * Network codes compared against cell and SIM MNC values; both the cell scan and the SIM check
     * accept only these two.
     */
    private val robiMnc = 2
    private val airtelMnc = 7

    override fun getPageBackgroundColor(): Int = getColorCompat(R.color.page_bg_purple_light)

    override fun inflateBinding(): CustomerServiceFeedbackBinding {
        return CustomerServiceFeedbackBinding.inflate(layoutInflater)
    }

    override fun setupUI() {
        linkHelper = FusedLocationHelper()

        /* Clickable part of the description opens the chat bot */
        binding.layoutDescription.tvDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.layoutDescription.tvDescription.text = spannableWithClick(
            allCapsText = getString(R.string.feedback_description), partToMakeUnderline = getString(R.string.feedback_description_part),
            color = getColorCompat(R.color.primary_color_text)
        ) {
            // When GlobalVariable.isInitialized is true only an informational popup is shown, and
            // no location or SIM check starts.
            if (GlobalVariable.isInitialized) {
                showPopUpDialog(title = null, description = getString(R.string.live_chat_is_not_available_for_secondary_accounts))
            } else {
                checkLocationPermissionAndNavigateToChatBot()
            }
        }


        // The input reports its validity, so the submit button is enabled only while the text
        // passes its checks.
        binding.feedbackInput.setValidityListener { isEnabled ->
            binding.btnSubmit.isEnabled = isEnabled
        }

        binding.btnSubmit.setOnClickListener {
            // The loader stays up until feedbackObserver receives the result and dismisses it.
            showLoader()
            binding.feedbackInput.prepareForSubmit()
            // A null from getTheInputIfValid becomes an empty string, so sendFeedback always gets
            // a non-null value.
            viewModel.sendFeedback(binding.feedbackInput.getTheInputIfValid().orEmpty())
        }
    }

    override fun initViews() {
        super.initViews()
        // Both observers are tied to this activity's lifecycle, so LiveData delivers results only
        // while the activity is started.
        viewModel.feedbackLiveData.observe(this, feedbackObserver)
        locationViewModel.fetchLocationLiveData.observe(this, locationObserver)
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.title_feedback)
    }

    override fun setupAfterContent() {
        AnalyticsTracker.trackEvent(ViewEvent.FEEDBACK_VIEW)
    }

    private val feedbackObserver = Observer<LiveDataModel> { liveDataModel ->
        onFeedbackLiveDataResponse(liveDataModel)
    }


    /**
     * Always dismisses the loader first. The thank-you dialog appears only when the call succeeded
     * and the response is a CustomerFeedbackResponse, and both its button and its dismissal finish
     * the activity. A success with a null or other response type shows the same failure dialog as
     * an unsuccessful call.
     */
    private fun onFeedbackLiveDataResponse(liveDataModel: LiveDataModel) {

        dismissLoader()
        if (liveDataModel.success) {
            if (liveDataModel.response != null && liveDataModel.response is CustomerFeedbackResponse) {
                showSingleButtonPopUpDialog(
                    title = getString(R.string.title_thank_you), description = getString(R.string.feedback_success),
                    buttonType = PopUpDialogButtonType.NONE,
                    buttonText = getString(R.string.btn_return_to_home), buttonAction = { finish() }, dismissCallback = { finish() },
                    imageResId = R.drawable.img_illustration_customer_service_feedback
                )
            } else {
                showPopUpDialog(
                    title = getString(R.string.title_oops),
                    description = getString(R.string.feedback_failure), buttonType = PopUpDialogButtonType.NONE, imageDrawableResId = R.drawable.img_illustrations_general_error
                )
            }
        } else {
            showPopUpDialog(
                title = getString(R.string.title_oops), description = getString(R.string.feedback_failure),
                buttonType = PopUpDialogButtonType.NONE, imageDrawableResId = R.drawable.img_illustrations_general_error
            )
        }
    }

    /**
     * Created lazily on first use and scoped to this activity through ViewModelProvider.
     */
    private val locationViewModel: LocationDataFetchViewModel by lazy {
        ViewModelProvider(this)[LocationDataFetchViewModel::class.java]
    }

    private val locationObserver = Observer<FetchedLocation> { fetchedLocation ->
        handleFetchedLocation(fetchedLocation)
    }

    /**
     * Dismisses the loader, then drops the result if it equals the fixed coordinate pair below, or
     * if location is off or not permitted at that moment; only then is it cached. If the chat was
     * waiting, the SIM check runs and, when it passes, cell data is read and the chat opened. A
     * failed SIM check still leaves the location cached, so the next tap goes straight to the SIM
     * check.
     */
    private fun handleFetchedLocation(fetchedLocation: FetchedLocation) {
        dismissLoader()
        // Compares the strings exactly, so only these literal values count as the default pair.
        val isDefaultLocation = fetchedLocation.latitude == "23.8103" && fetchedLocation.longitude == "90.4125" // dhaka
        if (!isDefaultLocation) {
            if (PermissionUtils.isLocationEnabled(this) && PermissionUtils.hasLocationPermission(this)) {
                this.fetchedLocation = fetchedLocation
                if (navigateToChatBotPending) {
                    dismissLoader()
                    if (hasRobiOrAirtelSim()) {
                        readCellInfo()
                        openChatWebView()
                    }
                }
            }
        }
    }

    /**
     * Registered as a property so it exists before the activity starts, as the result API
     * requires. A grant is only recorded through setPhoneStateGranted; nothing here reopens the
     * chat, so the user has to tap the link again.
     */
    private val readPhoneStatePermissionLauncher = registerForActivityResult(RequestPermission()) { isGranted ->
        if (isGranted) {
            setPhoneStateGranted(this, true)
        } else {
            logDebug("Read phone state permission is required", TAG)
            showRationaleDialogForReadPhoneState()
        }
    }

    /**
     * Single-button dialog whose action opens this app's system settings, where the phone-state
     * permission can be granted by hand.
     */
    private fun showRationaleDialogForReadPhoneState() {
        showSingleButtonPopUpDialog(
            title = getString(R.string.read_phone_state_permission_required_msg),
            description = "",
            buttonAction = this::openAppSystemSettings
        )
    }


    /**
     * Handles the location permission result. Any grant is stored as "granted", and a location
     * fetch starts only if the provider is also on. A refusal is stored as "denied", which makes
     * checkLocationPermissionAndNavigateToChatBot show the settings dialog next time instead of
     * asking again; here that dialog appears only when the system says a rationale should be
     * shown. If permission is granted but the provider is off, the location settings request is
     * offered.
     */
    private val requestLocationPermissionsLauncher = registerForActivityResult(RequestMultiplePermissions()) {
        if (PermissionUtils.hasLocationPermission(this)) {
            PreferenceManager.setLocPermission("granted")
        }
        if (PermissionUtils.hasLocationPermission(this) && PermissionUtils.isLocationEnabled(AppManager.instance)) {
            showLoader()
            locationViewModel.fetchLocation()
        } else if (!PermissionUtils.hasLocationPermission(this)) {
            PreferenceManager.setLocPermission("denied")
            if (PermissionUtils.shouldShowLocationRationale(this)) {
                showPopUpDialog(
                    title = getString(R.string.turn_on_location_permission),
                    description = null,
                    buttonAction = this::openAppSystemSettings
                )
            }
        } else if (!PermissionUtils.isLocationEnabled(this)) {
            showPopUpDialog(
                title = getString(R.string.please_enable_location_provider),
                description = null,
                buttonAction = { PermissionUtils.checkAndRequestGpsAccess(this, locationSettingsLauncher) }
            )
        }
    }

    /**
     * Receives the outcome of the location settings resolution; a fetch starts only when the user
     * accepted and the provider is actually on afterwards.
     */
    private val locationSettingsLauncher = registerForActivityResult(StartIntentSenderForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (PermissionUtils.isLocationEnabled(this)) {
                showLoader()
                locationViewModel.fetchLocation()
            }
        }
    }

    @SuppressLint("MissingPermission", "NewApi")
    private fun readCellInfo() {
        try {
            // Cells are read only with fine location granted; otherwise nothing is scanned.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return

                telephonyManager.allCellInfo?.let { cellInfoList ->
                    if (cellInfoList.isNotEmpty()) {
                        for (cellInfo in cellInfoList) {
                            // Unregistered cells are skipped without touching the fields.
                            if (cellInfo.isRegistered) {
                                this.cellActive = "1"

                                var mnc: Int? = null
                                // The lowercased text form is logged and, for CDMA, searched for
                                // the MNC.
                                val data = cellInfo.toString().lowercase()
                                logDebug(data, TAG)

                                if (cellInfo is CellInfoGsm) {
                                    this.technology = "2G"
                                    val cellIdentity = cellInfo.cellIdentity
                                    this.cellId = cellIdentity.cid.toString()
                                    this.signalStrength = cellInfo.cellSignalStrength.dbm.toString()

                                    // Below API P the integer mnc getter is used; from P on the
                                    // string form is parsed, and a null string leaves mnc null, so
                                    // the cell does not match.
                                    mnc = if (Build.VERSION.SDK_INT < VERSION_CODES.P) {
                                        cellIdentity.mnc
                                    } else {
                                        cellIdentity.mncString?.toInt()
                                    }
                                } else if (cellInfo is CellInfoCdma) {
                                    this.technology = "2G-3G"
                                    val cellIdentity = cellInfo.cellIdentity
                                    this.cellId = cellIdentity.basestationId.toString()
                                    this.signalStrength = cellInfo.cellSignalStrength.dbm.toString()

                                    // CellIdentityCdma offers no MNC, so the code looks for
                                    // "mnc=02" or "mnc=07" in the text form; with neither, mnc
                                    // stays null.
                                    if (data.contains("mnc=02")) {
                                        mnc = robiMnc
                                    } else if (data.contains("mnc=07")) {
                                        mnc = airtelMnc
                                    }

                                } else if (cellInfo is CellInfoWcdma) {
                                    this.technology = "3G"
                                    val cellIdentity = cellInfo.cellIdentity
                                    this.cellId = cellIdentity.cid.toString()
                                    this.signalStrength = cellInfo.cellSignalStrength.dbm.toString()
                                    mnc = if (Build.VERSION.SDK_INT < VERSION_CODES.P) {
                                        cellIdentity.mnc
                                    } else {
                                        cellIdentity.mncString?.toInt()
                                    }
                                } else if (cellInfo is CellInfoLte) {
                                    this.technology = "4G"
                                    val cellIdentity = cellInfo.cellIdentity
                                    this.cellId = cellIdentity.ci.toString()
                                    this.signalStrength = cellInfo.cellSignalStrength.dbm.toString()
                                    mnc = if (Build.VERSION.SDK_INT >= VERSION_CODES.P) {
                                        cellIdentity.mncString?.toInt()
                                    } else {
                                        cellIdentity.mnc
                                    }
                                    // RSSI needs API Q, and RSRP and RSRQ need API O; on older
                                    // versions they stay null and are later left out of the URL.
                                    this.rssi = if (Build.VERSION.SDK_INT >= VERSION_CODES.Q) {
                                        cellInfo.cellSignalStrength.rssi.toString()
                                    } else null
                                    this.rsrp = if (Build.VERSION.SDK_INT >= VERSION_CODES.O) {
                                        cellInfo.cellSignalStrength.rsrp.toString()
                                    } else null
                                    this.rsrq = if (Build.VERSION.SDK_INT >= VERSION_CODES.O) {
                                        cellInfo.cellSignalStrength.rsrq.toString()
                                    } else null
                                }

                                // Keep the cell info only for a Robi or Airtel network
                                if (mnc == robiMnc || mnc == airtelMnc) {
                                    logDebug("MNC *****************************: $mnc", TAG)
                                    break
                                }
                                // A registered cell with another or unknown MNC is cleared here,
                                // and the scan continues with the next cell.
                                resetCellInfo()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logDebug("getCellId() " + e.localizedMessage, TAG)
        }
    }

    /**
     * Returns true only when READ_PHONE_STATE is granted and a suitable SIM is present; every
     * false path either shows the operator-required popup or launches the permission request. From
     * API 22 a subscription matches only if its MNC equals one of the two codes and its lowercased
     * carrier name also contains the matching operator name; for example, MNC 7 with an unrelated
     * carrier name does not pass. Before API 22 any non-empty network operator passes.
     */
    private fun hasRobiOrAirtelSim(): Boolean {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                val subscriptionManager = getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
                val subscriptionCount = subscriptionManager.activeSubscriptionInfoCount
                logDebug("SUBSCRIPTION COUNT: $subscriptionCount", TAG)
                if (subscriptionCount > 0) {
                    var isMnoSimFound = false
                    for (simInfo in subscriptionManager.activeSubscriptionInfoList) {
                        val mnc: Int? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // From API Q the string MNC is parsed; older versions use the integer
                            // getter.
                            simInfo.mncString?.toInt()
                        } else {
                            simInfo.mnc
                        }
                        val carrierName = simInfo.carrierName.toString().lowercase()
                        logDebug("CARRIER NAME : $carrierName, MNC: $mnc", TAG)
                        if ((mnc == robiMnc && carrierName.contains("robi")) || (mnc == airtelMnc && carrierName.contains("airtel"))) {
                            isMnoSimFound = true
                            break
                        }
                    }
                    if (!isMnoSimFound) {
                        logDebug("No active robi or airtel operator found", TAG)
                        showRobiAirtelRequired()
                        return false
                    }
                } else {
                    logDebug("No subscription (SIM) found", TAG)
                    showRobiAirtelRequired()
                    return false
                }

            } else {
                val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val networkOperator = telephonyManager.networkOperator
                logDebug("Network Operator: $networkOperator", TAG)
                if (networkOperator.isNullOrEmpty()) {
                    logDebug("No subscription (SIM) found", TAG)
                    showRobiAirtelRequired()
                    return false
                }
            }
        } else {
            // Either way the permission request is launched and false is returned at once, so the
            // chat does not open in this call.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                readPhoneStatePermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
            } else {
                readPhoneStatePermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
            }
            return false
        }
        return true
    }

    /**
     * Cancelable popup with no button action, shown on every SIM-related refusal.
     */
    private fun showRobiAirtelRequired() {
        showPopUpDialog(
            title = getString(R.string.robi_airtel_operator_required_msg),
            description = null,
            buttonAction = null,
            isCancelable = true
        )
    }


    /**
     * Entry point from the description link. A cached location skips straight to the SIM check,
     * cell read and chat. Otherwise the pending flag is set and the first unmet condition is
     * handled. With permission and provider on, a fetch starts. Without permission, the system
     * request is used only if no outcome was ever stored; otherwise the settings dialog is shown.
     * With the provider off, the location settings request is offered.
     */
    private fun checkLocationPermissionAndNavigateToChatBot() {
        logVerbose("checkLocationPermissionAndNavigateToChatBot ?", "CustomerServiceFeedbackActivity")
        if (fetchedLocation != null) {
            if (hasRobiOrAirtelSim()) {
                readCellInfo()
                openChatWebView()
            }
        } else {
            val hasLocationPermission = PermissionUtils.hasLocationPermission(this)
            if (hasLocationPermission && PermissionUtils.isLocationEnabled(this)) {
                navigateToChatBotPending = true
                showLoader()
                locationViewModel.fetchLocation()
            } else if (!PermissionUtils.hasLocationPermission(this)) {
                navigateToChatBotPending = true
                if (PreferenceManager.getLocPermission().isEmpty()) {
                    PermissionUtils.requestLocationPermissions(requestLocationPermissionsLauncher)
                } else {
                    showPopUpDialog(
                        title = getString(R.string.turn_on_location_permission),
                        description = null,
                        buttonAction = this::openAppSystemSettings,
                        isCancelable = true
                    )
                }
            } else if (!PermissionUtils.isLocationEnabled(this)) {
                navigateToChatBotPending = true
                showPopUpDialog(
                    title = getString(R.string.please_enable_location_provider),
                    description = null,
                    buttonAction = { PermissionUtils.checkAndRequestGpsAccess(this, locationSettingsLauncher) },
                    isCancelable = true
                )
            }
        }
    }


    /**
     * Builds the chat URL from the stored number, the optional location, the manufacturer, a fixed
     * OS label and each non-null cell field. For example, a matching 4G cell on API 29 adds
     * CellID, Tech=4G, SS, RSSI, RSRP, RSRQ and isActive=1. The cell fields are cleared before the
     * activity starts, so each chat opening needs a fresh readCellInfo.
     */
    private fun openChatWebView() {
        val mobileNumber = GlobalVariable.pin
        val deviceManufacturer = Build.MANUFACTURER
        val androidVersion = "Android"

        val stringBuilder = StringBuilder()
        stringBuilder.append("https://chat.support.example/SingleAppV2/Chat?")
        stringBuilder.append("mobile=$mobileNumber")
        fetchedLocation?.let {
            stringBuilder.append("&latitude=${it.latitude}")
            stringBuilder.append("&longitude=${it.longitude}")
        }
        stringBuilder.append("&deviceManufacturer=$deviceManufacturer")
        stringBuilder.append("&OS=$androidVersion")
        if (cellId != null) stringBuilder.append("&CellID=$cellId")
        if (technology != null) stringBuilder.append("&Tech=$technology")
        if (signalStrength != null) stringBuilder.append("&SS=$signalStrength")
        if (rssi != null) stringBuilder.append("&RSSI=$rssi")
        if (rsrp != null) stringBuilder.append("&RSRP=$rsrp")
        if (rsrq != null) stringBuilder.append("&RSRQ=$rsrq")
        if (cellActive != null) stringBuilder.append("&isActive=$cellActive")

        resetCellInfo()
        val webUrl = stringBuilder.toString()
        logDebug(webUrl, TAG)

        // When isActive is false the URL is discarded and only a toast is shown.
        if (isActive) {
            val webViewIntent = Intent(this, WebViewActivity::class.java)
            webViewIntent.putExtra("ARG_WEB_PAGE_TITLE", getString(R.string.create_complaint))
            webViewIntent.putExtra("WebUrl", stringBuilder.toString())
            startActivity(webViewIntent)
        } else {
            showToast(getString(R.string.internet_connection_check))
        }
    }

    /**
     * Called after each non-matching cell and after building the URL, so values from an earlier
     * scan never reach a later chat URL.
     */
    private fun resetCellInfo() {
        technology = null
        cellId = null
        signalStrength = null
        rssi = null
        rsrp = null
        rsrq = null
        cellActive = null
    }
}
