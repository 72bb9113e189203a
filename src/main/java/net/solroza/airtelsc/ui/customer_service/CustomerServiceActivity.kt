/*
 * Runs the customer-service screen. On start it loads support-contact entries, saves three of them
 * in preferences and shows the contact section, and it wires buttons to the ticket list, feedback,
 * live chat, the locator and support helpers. Registering a complaint is a chain: a token request,
 * then a location fetch (asking for location permission or the provider when needed), then a SIM
 * operator check that may ask for phone-state permission, then a scan of registered cells, and
 * finally a web page opened with a URL built from those values. The token, the last accepted
 * location and the cell fields are activity state shared by these steps, and the cell fields are
 * cleared after each URL is built.
 */
package net.solroza.airtelsc.ui.customer_service

import net.solroza.airtelsc.core.isValidResponse
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.analytics.AnalyticsTracker
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import net.solroza.airtelsc.model.support.AirtelShebaInfoResponse
import net.solroza.airtelsc.databinding.ActivityCustomerServiceBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.setPhoneStateGranted
import net.solroza.airtelsc.core.showInfoPopUpDialog
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.launchActivity
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.openAppSystemSettings
import net.solroza.airtelsc.extension.urlEncode
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.RegisterComplainUrlTokenResponse
import net.solroza.airtelsc.ui.airtel_sheba_locator.AirtelShebaLocatorActivity
import net.solroza.airtelsc.ui.airtel_webview.WebViewActivity
import net.solroza.airtelsc.ui.customer_service.customer_ticket_list.CustomerTicketListActivity
import net.solroza.airtelsc.ui.customer_service.feedback.CustomerServiceFeedbackActivity
import net.solroza.airtelsc.ui.fetch_location.FetchedLocation
import net.solroza.airtelsc.ui.fetch_location.LocationDataFetchViewModel
import net.solroza.airtelsc.utils.AppFeature
import net.solroza.airtelsc.utils.FusedLocationHelper
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PermissionUtils
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.events_logger.ViewEvent

/**
 * Implements the hooks of CoreBaseWithBackActivity; the screen's view model is reached through
 * viewModel and its layout through binding.
 */
class CustomerServiceActivity : CoreBaseWithBackActivity<CustomerServiceViewModel, ActivityCustomerServiceBinding>() {

    override fun inflateBinding(): ActivityCustomerServiceBinding {
        return ActivityCustomerServiceBinding.inflate(layoutInflater)
    }

    override fun getPageBackgroundColor(): Int {
        return getColorCompat(this, R.color.page_bg_purple_light)
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.customer_service)
    }

    /*
     * --------------------
     * Live Data Variables
     * --------------------
     * */
    private val locationViewModel: LocationDataFetchViewModel by lazy {
        // Created on first access and scoped to this activity, so the same instance is returned
        // while the activity lives, including across configuration changes.
        ViewModelProvider(this).get(LocationDataFetchViewModel::class.java)
    }
    /**
     * The observers are kept as fields so that initViews registers these exact instances; each one
     * only forwards to its handler.
     */
    private val airtelShebaObserver = Observer<LiveDataModel> { onAirtelShebaChanged(it) }
    private val locationObserver = Observer<FetchedLocation> { onLocationChanged(it) }
    private val tokenObserver = Observer<LiveDataModel> { onTokenChanged(it) }

    /*
     * --------------------
     * App Variables
     * --------------------
     * */
    private var adapter: FusedLocationHelper? = null
    /**
     * The cell fields from here to cellActive are filled by fetchCellId and appended to the chat
     * URL only when non-null. clearCellInfo resets them after each URL is built, so a later
     * complaint never reuses old cell data.
     */
    private var cellId: String? = null
    private var technology: String? = null
    private var signalStrength: String? = null
    private var rssi: String? = null
    private var rsrp: String? = null
    private var rsrq: String? = null
    private var cellActive: String? = null
    /**
     * Set by every branch of checkLocationPermissionAndNavigateToChatBot. onLocationReceived
     * continues to the chat page only while it is true; otherwise it just stores the location.
     */
    private var locationRequested = false
    /**
     * The last accepted location. Once it is set, later complaint attempts skip fetching and go
     * straight to the operator check.
     */
    private var location: FetchedLocation? = null
    /**
     * Both checkSimAndOperator and fetchCellId compare MNC values with these. In
     * checkSimAndOperator, 2 must also pair with a carrier name containing "robi", and 7 with one
     * containing "airtel".
     */
    private val robiMnc = 2
    private val airtelMnc = 7
    /**
     * Set from the token response before the location step starts, and appended last in the chat
     * URL.
     */
    private var complaintToken: String = ""


    /*
     * --------------------
     * Permission Launcher
     * --------------------
     * */
    private val phoneStatePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) setPhoneStateGranted(this, true)
        else {
            // On a grant, only the stored flag is updated and the complaint flow is not resumed,
            // so the user taps again. On a denial, a dialog whose button opens the app's system
            // settings is shown.
            logDebug(
                "Read phone state permission is required",
                TAG
            )
            showRationaleDialogForReadPhoneState()
        }
    }

    /**
     * The result map is ignored and permission is re-checked directly. The stored "granted" or
     * "denied" value later decides whether checkLocationPermissionAndNavigateToChatBot asks the
     * system again (empty value) or points to settings.
     */
    private val requestLocationPermissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (PermissionUtils.hasLocationPermission(this)) {
            PreferenceManager.setLocPermission("granted")
        }

        // The branches are tried in order. With permission and the provider on, a fetch starts.
        // With permission missing, the settings dialog appears only when a rationale should be
        // shown. With permission present but the provider off, a dialog asks for GPS access
        // through settingsLauncher.
        if (PermissionUtils.hasLocationPermission(this) && PermissionUtils.isLocationEnabled(AppManager.getInstance())) {
            //Has all the permissions
            showLoader()
            // The result arrives through locationObserver. locationRequested was already set by
            // the caller, so the result carries on into the chat flow.
            locationViewModel.fetchLocation()
        } else if (!PermissionUtils.hasLocationPermission(this)) {
            PreferenceManager.setLocPermission("denied")
            if (PermissionUtils.shouldShowLocationRationale(this)) {
                showInfoPopUpDialog(
                    getString(R.string.turn_on_location_permission),
                    null,
                    onPositiveClick = this::openAppSystemSettings
                )
            }
        } else if (!PermissionUtils.isLocationEnabled(this)) {
            showInfoPopUpDialog(
                getString(R.string.please_enable_location_provider),
                null,
                onPositiveClick = {
                    PermissionUtils.checkAndRequestGpsAccess(
                        this,
                        settingsLauncher
                    )
                }
            )
        }
    }

    /**
     * Handles the outcome of the GPS-access request. A fetch starts only on RESULT_OK with the
     * provider now enabled; any other outcome does nothing.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (PermissionUtils.isLocationEnabled(this)) {
                    showLoader()
                    locationViewModel.fetchLocation()
                }
            }
        }


    /**
     * This activity is the lifecycle owner, so callbacks arrive only while it is at least started,
     * and the observers are removed when it is destroyed.
     */
    override fun initViews() {
        super.initViews()
        viewModel.airtelShebaInfoLiveData.observe(this, airtelShebaObserver)
        locationViewModel.fetchLocationLiveData.observe(this, locationObserver)
        viewModel.registerComplaintToken.observe(this, tokenObserver)
    }

    private fun setClickListeners() {
        // These four bottom buttons have no rapid-click guard, unlike the complaint, ticket and
        // feedback buttons.
        binding.btnCall.setOnClickListener(this::onCallButtonClick)
        binding.btnLiveChat.setOnClickListener(this::onLiveChatClick)
        binding.btnLocator.setOnClickListener(this::onShebaLocatorClick)
        binding.btnEmail.setOnClickListener(this::onSupportButtonClick)
    }


    /**
     * Besides setting listeners, this hides the contact section until data arrives, logs the view
     * event and starts the info request. The loader shown here is dismissed in
     * onAirtelShebaInfoResponse.
     */
    override fun initObservers() {
        adapter = FusedLocationHelper()
        //Click Listeners
        binding.llCustomer.btnComplain.setOnClickListener(this::onComplaintClick)

        binding.llCustomer.tvAllTickets.setOnClickListener(this::onTicketListClick)

        binding.llCustomer.btnFeedback.setOnClickListener(this::onFeedbackClick)

        setClickListeners()

        binding.includeAirtelSheba.visibility = View.GONE
        AnalyticsTracker.trackView(ViewEvent.CUSTOMER_SERVICE)
        showLoader()
        viewModel.fetchAirtelShebaInfo()
    }

    private fun onComplaintClick(view: View) {
        // Rapid taps, or a false result from checkServiceAvailable for the feature key, stop here.
        // When GlobalVariable.isInitialized is true, a dialog is shown instead of starting the
        // complaint chain.
        if (Utils.isRapidClick()) return

        if (!checkServiceAvailable(AppFeature.CUSTOMER_SERVICE_COMPLAIN_REGISTER.featureKey))
            return

        if (GlobalVariable.isInitialized) {
            showInfoPopUpDialog(
                null,
                getString(R.string.live_chat_is_not_available_for_secondary_accounts_v2)
            )
        } else {
            showLoader()
            // The response comes back through tokenObserver into onComplaintTokenResponse, which
            // dismisses this loader.
            viewModel.fetchRegisterComplaintUrlToken()
        }
    }

    private fun onTicketListClick(view: View) {
        if (Utils.isRapidClick()) return
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing CustomerTicketListActivity in the task is
        // brought forward and the activities above it are closed, instead of a second copy being
        // stacked.
        val newIntent = Intent(this, CustomerTicketListActivity::class.java)
        // The flag is set on newIntent.
        newIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(newIntent)
    }

    private fun onFeedbackClick(view: View) {
        if (Utils.isRapidClick()) return

        if (!checkServiceAvailable(AppFeature.CUSTOMER_SERVICE_FEEDBACK_AND_SUGGESTION.featureKey))
            return

        launchActivity(CustomerServiceFeedbackActivity::class.java)
    }

    private fun checkLocationPermissionAndNavigateToChatBot() {
        // With a cached location, the flow goes straight to the operator check, the cell scan and
        // the chat page. Otherwise it starts or requests a location, and each branch sets
        // locationRequested so that a later result resumes the chain.
        if (location != null) {
            if (checkSimAndOperator()) {
                fetchCellId()
                openChatWebView()
            }
            return
        }

        if (PermissionUtils.hasLocationPermission(this) && PermissionUtils.isLocationEnabled(this)) {
            locationRequested = true
            showLoader()
            locationViewModel.fetchLocation()
        } else if (!PermissionUtils.hasLocationPermission(this)) {
            locationRequested = true
            // An empty stored value means the launcher has never recorded "granted" or "denied",
            // so the system prompt is shown. After that, only a dialog pointing to system settings
            // appears.
            if (PreferenceManager.getLocPermission().isEmpty()) {
                PermissionUtils.requestLocationPermissions(requestLocationPermissionsLauncher)
            } else {
                showInfoPopUpDialog(
                    getString(R.string.turn_on_location_permission),
                    null,
                    onPositiveClick = this::openAppSystemSettings,
                    cancellable = true
                )
            }

        } else if (!PermissionUtils.isLocationEnabled(this)) {
            locationRequested = true
            showInfoPopUpDialog(
                getString(R.string.please_enable_location_provider),
                null,
                onPositiveClick = {
                    PermissionUtils.checkAndRequestGpsAccess(this, settingsLauncher)
                },
                cancellable = true
            )
        }
    }

    /**
     * Returns true only when phone-state permission is granted and a SIM passes. From API 22,
     * active subscriptions are scanned. Below that, any non-empty network operator string passes,
     * whichever operator it is. A failure shows the operator dialog and returns false.
     */
    private fun checkSimAndOperator(): Boolean {
        val permissionGranted = ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED

        if (permissionGranted) {
            //Read all SIM Info
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                val subscriptionManager =
                    getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
                val subscriptionCount = subscriptionManager.activeSubscriptionInfoCount

                logDebug("SUBSCRIPTION COUNT: $subscriptionCount", TAG)
                if (subscriptionCount > 0) {
                    val subscriptionList = subscriptionManager.activeSubscriptionInfoList
                    var operatorAllowed = false

                    // The loop stops at the first matching subscription. For example, mncString
                    // "07" with carrier name "Airtel" becomes 7 and "airtel", which passes the
                    // check.
                    for (subscription in subscriptionList) {
                        val mnc: Int? =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                                // From Q, the string MNC is parsed, so "02" becomes 2 and equals
                                // robiMnc. A null mncString gives null, which matches neither
                                // value.
                                subscription.mncString?.toInt()
                            else
                                subscription.mnc

                        val carrierName = subscription.carrierName.toString().lowercase()
                        logDebug("CARRIER NAME : $carrierName, MNC: $mnc", TAG)

                        if ((mnc == robiMnc && carrierName.contains("robi")) ||
                            (mnc == airtelMnc && carrierName.contains("airtel"))
                        ) {
                            operatorAllowed = true
                            break
                        }
                    }
                    if (!operatorAllowed) {
                        logDebug( "No active northwind or contoso operator found", TAG)
                        showOperatorRequiredDialog()
                        return false
                    }

                    return true
                } else {
                    logDebug( "No subscription (SIM) found", TAG)
                    showOperatorRequiredDialog()
                    return false
                }
            } else {
                val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val operator = telephonyManager.networkOperator

                logDebug( "Network Operator: $operator", TAG)
                if (operator.isNullOrEmpty()) {
                    logDebug( "No subscription (SIM) found", TAG)
                    showOperatorRequiredDialog()
                    return false
                } else {
                    return true
                }
            }
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                phoneStatePermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
            } else {
                phoneStatePermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
            }

            // Without permission, the request is launched and this attempt ends with false. The
            // grant callback does not re-run the check.
            return false
        }
    }

    /*
     * -------------
     * Live Data On Event Response Listener
     * -------------
     * */

    private fun onLocationReceived(data: FetchedLocation) {
        /*
         * Add the current location and proceed to next activity
         * */
        if ((data.latitude != "23.8103") || (data.longitude != "90.4125")) {
            // A location whose latitude and longitude both equal the fixed strings above is
            // dropped; one differing value is enough to keep it. Permission and the provider are
            // checked again before the location is stored. The chain continues, and the loader is
            // dismissed, only when locationRequested is set.
            if (PermissionUtils.isLocationEnabled(this) && PermissionUtils.hasLocationPermission(this)) {
                location = data

                if (locationRequested) {
                    dismissLoader()

                    if (checkSimAndOperator()) {
                        fetchCellId()
                        openChatWebView()
                    }
                }
            }
        }
    }

    private fun onComplaintTokenResponse(data: LiveDataModel) {
        // The loader is dismissed first so that every outcome hides it. The safe cast turns
        // another response type into null, and only a non-null token is stored and moves on to the
        // location step.
        dismissLoader()
        if (!isValidResponse(data)) return

        try {
            val response = data.response as? RegisterComplainUrlTokenResponse
            val token = response?.token
            if (token != null) {
                complaintToken = token
                checkLocationPermissionAndNavigateToChatBot()
            }
        } catch (e: java.lang.Exception) {
            showToast(getString(R.string.something_went_wrong))
        }
    }

    private fun onAirtelShebaInfoResponse(data: LiveDataModel) {
        dismissLoader()
        if (!isValidResponse(data)) return

        if (data.success) {
            val response = data.response as AirtelShebaInfoResponse?
            val shebaModel = response?.data?.items ?: return

            // The section is shown only when the items list is non-null. An empty list still shows
            // it while storing nothing.
            binding.includeAirtelSheba.visibility = View.VISIBLE

            for (item in shebaModel) {
                "${item.key}: ${item.value}".logInfo()

                // Only these three keys are saved to preferences; other keys are just logged.
                when (item.key) {
                    "email_robi_sheba" -> {
                        PreferenceManager.setRoboShebaEmail(item.value!!)
                    }
                    "sms_robi_sheba" -> {
                        PreferenceManager.setRoboShebaSMSNumber(item.value!!)
                    }
                    "call_robi_sheba" -> {
                        PreferenceManager.setRoboShebaPhoneNumber(item.value!!)
                    }
                }
            }
        } else if (data.errorMessage != null) {
            // On a failure that carries an error message, the contact section stays hidden.
            binding.includeAirtelSheba.visibility = View.GONE
            data.errorMessage ?: getString(R.string.something_went_wrong)
        }
    }


    private fun openChatWebView() {
        // The URL carries the encoded pin, or an empty value when encoding returns null. It adds
        // the coordinates when a location is cached, then the manufacturer and "Android", each
        // cell field only when non-null, and the token last. For example, an LTE cell with ci 1234
        // and -95 dBm adds "&CellID=1234&Tech=4G&SS=-95" before the RSSI, RSRP, RSRQ, isActive and
        // token parts.
        val pin = GlobalVariable.pin.urlEncode() ?: ""
        val deviceManufacturer: String = Build.MANUFACTURER
        val os = "Android"

        val url = buildString {
            append("https://chat.northwind.example/SingleAppV2/Chat?")
            append("mobile=$pin")
            location?.let {
                append("&latitude=${it.latitude}")
                append("&longitude=${it.longitude}")
            }
            append("&deviceManufacturer=$deviceManufacturer")
            append("&OS=$os")
            if (cellId != null) {
                append("&CellID=$cellId")
            }
            if (technology != null) {
                append("&Tech=$technology")
            }
            if (signalStrength != null) {
                append("&SS=$signalStrength")
            }
            if (rssi != null) {
                append("&RSSI=$rssi")
            }
            if (rsrp != null) {
                append("&RSRP=$rsrp")
            }
            if (rsrq != null) {
                append("&RSRQ=$rsrq")
            }
            if (cellActive != null) {
                append("&isActive=$cellActive")
            }

            append("&token=$complaintToken")
        }

        // Cleared right after the URL is built. Both callers run fetchCellId just before this
        // method, so each attempt starts from a fresh scan.
        clearCellInfo()

        // The complaint token is kept out of the log
        logDebug(url.substringBefore("&token="), TAG)

        // This reads the base activity's network flag, not the cellActive cell field declared above; a false
        // result shows the connection toast instead of opening the page.
        if (this.isActive) {
            val intent = Intent(this, WebViewActivity::class.java)
            // onLiveChatClick uses the same extra keys, with an empty URL plus the "isAppBot"
            // flag.
            intent.putExtra(
                "ARG_WEB_PAGE_TITLE",
                getString(R.string.create_complaint)
            )
            intent.putExtra("WebUrl", url)
            startActivity(intent)
        } else {
            showToast(getString(R.string.internet_connection_check))
        }
    }

    /**
     * Needs fine-location permission; without it, nothing is filled. Only registered cells are
     * considered. Each one fills the fields by cell type, and the first with MNC 2 or 7 is kept. A
     * non-matching cell is cleared before the next is tried, so with no match every field stays
     * null. Any exception is logged and swallowed, which leaves whatever was set before it.
     */
    private fun fetchCellId() {
        try {
            val permissionGranted = ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            if (permissionGranted) {
                val telephonyManager = getSystemService(TELEPHONY_SERVICE) as? TelephonyManager ?: return
                val registeredCells = telephonyManager.allCellInfo

                if (!registeredCells.isNullOrEmpty()) {
                    for (cellInfo in registeredCells) {
                        if (cellInfo.isRegistered) {
                            cellActive = "1"

                            val infoStr = cellInfo.toString().lowercase()
                            logDebug(infoStr, TAG)
                            // Starts at 0, so a registered cell of a type the when does not cover
                            // ends with 0 and is cleared, even though cellActive was set.
                            var mncValue: Int? = 0

                            when (cellInfo) {
                                is CellInfoGsm -> {
                                    technology = "2G"
                                    val identityGsm = cellInfo.cellIdentity
                                    cellId = identityGsm.cid.toString()

                                    signalStrength = cellInfo.cellSignalStrength.dbm.toString()

                                    // Below P, the int getter is used. From P, the string is
                                    // parsed, so "07" gives 7.
                                    mncValue = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
                                        identityGsm.mnc
                                    else identityGsm.mncString?.toInt()
                                }
                                // CDMA cell identity has no MNC field, so it is read from the description
                                is CellInfoCdma -> {
                                    technology = "2G-3G"
                                    val identityCdma = cellInfo.cellIdentity
                                    cellId = identityCdma.basestationId.toString()
                                    signalStrength = cellInfo.cellSignalStrength.dbm.toString()

                                    // Matches the two-digit text in the lowercased description.
                                    // "mnc=07" gives 7, and anything else gives 0, which leads to
                                    // the cell being cleared.
                                    mncValue = when {
                                        infoStr.contains("mnc=02") -> robiMnc
                                        infoStr.contains("mnc=07") -> airtelMnc
                                        else -> 0
                                    }
                                }
                                is CellInfoWcdma -> {
                                    technology = "3G"
                                    val identityWcdma = cellInfo.cellIdentity
                                    cellId = identityWcdma.cid.toString()
                                    signalStrength = cellInfo.cellSignalStrength.dbm.toString()

                                    mncValue = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
                                        identityWcdma.mnc
                                    else
                                        identityWcdma.mncString?.toInt()
                                }
                                is CellInfoLte -> {
                                    technology = "4G"
                                    val identityLte = cellInfo.cellIdentity
                                    cellId = identityLte.ci.toString()
                                    signalStrength = cellInfo.cellSignalStrength.dbm.toString()

                                    mncValue = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
                                        identityLte.mnc else identityLte.mncString?.toInt()

                                    // RSSI is read only from Q, and RSRP and RSRQ only from O. On
                                    // older versions they are null and are left out of the URL.
                                    rssi =
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                                            cellInfo.cellSignalStrength.rssi.toString()
                                        else null

                                    rsrp =
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                            cellInfo.cellSignalStrength.rsrp.toString()
                                        else null

                                    rsrq =
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                            cellInfo.cellSignalStrength.rsrq.toString()
                                        else null
                                }
                            }

                            // `or` is the non-short-circuit Boolean operator; both sides test the
                            // same value. Breaking keeps this cell's fields for the URL.
                            if ((mncValue == robiMnc) or (mncValue == airtelMnc)) {
                                logDebug(
                                    "MNC *****************************: $mncValue",
                                    TAG
                                )
                                break
                            } else clearCellInfo()
                        }
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            logDebug("getCellId() ${e.localizedMessage}", TAG)
        }
    }

    /**
     * Resets every optional cell field that openChatWebView appends. fetchCellId also uses it to
     * discard a non-matching cell.
     */
    private fun clearCellInfo() {
        technology = null
        cellId = null
        signalStrength = null
        rssi = null
        rsrp = null
        rsrq = null
        cellActive = null
    }

    private fun showRationaleDialogForReadPhoneState() {
        showInfoPopUpDialog(
            getString(R.string.read_phone_state_permission_required_msg),
            "",
            onPositiveClick = this::openAppSystemSettings
        )
    }

    private fun showOperatorRequiredDialog() {
        // There is no positive action and the dialog can be cancelled, so it only informs; the
        // caller has already returned false.
        showInfoPopUpDialog(
            getString(R.string.robi_airtel_operator_required_msg),
            null,
            onPositiveClick = null,
            cancellable = true,
        )
    }

    /*
     * --------------------
     * Listener
     * --------------------
     * */

    private fun onCallButtonClick(view: View) {
        // The btnCall tap runs Utils.sendSupportEmail.
        Utils.sendSupportEmail(this)
    }

    private fun onSupportButtonClick(view: View) {
        // The btnEmail tap runs Utils.openMessenger.
        Utils.openMessenger(this)
    }

    private fun onLiveChatClick(view: View) {
        if (Utils.isRapidClick()) return

        // Uses the same GlobalVariable.isInitialized check as onComplaintClick. Otherwise
        // WebViewActivity opens with an empty URL and the isAppBot flag set.
        if (GlobalVariable.isInitialized) {
            showInfoPopUpDialog(
                null,
                getString(R.string.live_chat_is_not_available_for_secondary_accounts),
            )
        } else {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("WebUrl", "")
            intent.putExtra(
                "ARG_WEB_PAGE_TITLE",
                getString(R.string.my_airtel)
            )
            intent.putExtra("isAppBot", true)
            startActivity(intent)
        }
    }

    private fun onShebaLocatorClick(view: View) {
        launchActivity(AirtelShebaLocatorActivity::class.java)
    }

    /*
     * --------------------
     * LiveData Observer Listener
     * --------------------
     * */

    private fun onLocationChanged(response: FetchedLocation) {
        // These three handlers forward unchanged; the work is done in onLocationReceived,
        // onComplaintTokenResponse and onAirtelShebaInfoResponse.
        onLocationReceived(response)
    }

    private fun onTokenChanged(response: LiveDataModel) {
        onComplaintTokenResponse(response)
    }

    private fun onAirtelShebaChanged(response: LiveDataModel) {
        onAirtelShebaInfoResponse(response)
    }

}
