/*
 * Runs the menu screen, which has a back button, and reacts to event-bus messages for sign-out,
 * language change and menu item taps. It also reacts to the logout result from its view model. The
 * activity registers with the event bus in onCreate and unregisters in onDestroy, so the
 * @Subscribe handlers run only between those two calls. A successful logout unsubscribes from two
 * push topics, wipes global, session, API and preference state, and starts the login screen as a
 * new task; a failed logout shows a dialog. A language change reloads user info behind a loader
 * and then relaunches the dashboard.
 */
package net.solroza.airtelsc.ui.dashboard.more

import net.solroza.airtelsc.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.databinding.ActivityMoreBinding
import org.greenrobot.eventbus.Subscribe
import goongoon.GoonGoonManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showSingleButtonPopUpDialog
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.logVerbose
import net.solroza.airtelsc.extension.navigateTo
import net.solroza.airtelsc.extension.registerEventBus
import net.solroza.airtelsc.extension.unregisterEventBus
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.bus_model.LanguageShouldChangeBusModel
import net.solroza.airtelsc.model.bus_model.MorePageMenuItemClickBusModel
import net.solroza.airtelsc.model.bus_model.SignoutButtonTapBusModel
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.model.network_response.Status
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.revamp2024.ActivityLoginNew
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.LanguageHelper
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.events_logger.ViewEvent

class MoreActivity : CoreBaseWithBackActivity<MoreViewModel, ActivityMoreBinding>() {
    override fun inflateBinding(): ActivityMoreBinding = ActivityMoreBinding.inflate(
        layoutInflater
    )

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus()
    }

    override fun initViews() {
        // The activity is the lifecycle owner here, so results arrive only while it is at least
        // started, and the observer is removed when it is destroyed.
        viewModel.removeUserTokenLiveData.observe(this, removeUserTokenObserver)
    }

    override fun initObservers() {

    }

    /**
     * Kept as a field so that one observer instance is handed to observe.
     */
    private val removeUserTokenObserver =
        Observer<Resource<SuccessResponse>> { res -> handleLogoutResponse(res) }

    private fun handleLogoutResponse(resource: Resource<SuccessResponse>) {
        // SUCCESS and ERROR act on the result. Every other status is ignored.
        when (resource.status) {
            Status.SUCCESS -> {
                // The order is: hide the loader, drop both topic subscriptions, clear global,
                // session, API and preference state, and then open the login screen.
                dismissLoader()

                Utils.unsubscribeFromTopic("airtel-prepaid-android")
                Utils.unsubscribeFromTopic("airtel-postpaid-android")

                GlobalVariable.reset()
                ApiClient.clearSession()
                ApiManager.clearData()
                PreferenceManager.clearAll()

                val openActivity = Intent(this, ActivityLoginNew::class.java)
                // CLEAR_TASK together with NEW_TASK removes every activity already in the task, so
                // pressing back on the login screen cannot return to the signed-in screens.
                openActivity.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(openActivity)
            }

            Status.ERROR -> {
                dismissLoader()
                // A null or empty server message falls back to the generic error text; for
                // example, a message of "" shows something_went_wrong. The button action is empty,
                // so tapping it only closes the dialog.
                showSingleButtonPopUpDialog(
                    null,
                    resource.message?.takeIf { it.isNotEmpty() } ?: getString(R.string.something_went_wrong),
                    buttonAction = {},
                    buttonText = getString(android.R.string.ok),
                    cancelable = true
                )
            }

            else -> {

            }
        }
    }

    /**
     * The event bus calls this when a SignoutButtonTapBusModel is posted while this activity is
     * registered; the model's contents are not read.
     */
    @Subscribe
    fun onSignOutButtonClick(model: SignoutButtonTapBusModel) {
        handleSignOutButtonClick()
    }

    @Subscribe
    fun onLangeChangeSwitchClick(model: LanguageShouldChangeBusModel) {
        handleLanguageChangeClick(model)
    }

    /**
     * The new language is stored first. Then the session and cached API data are cleared, so the
     * user info is fetched again. The loader stays visible until that fetch calls back.
     */
    private fun handleLanguageChangeClick(model: LanguageShouldChangeBusModel) {
        logVerbose("handleLanguageChangeClick() called", TAG)

        LanguageHelper.setLanguage(this, model.language)
        ApiClient.clearSession()
        ApiManager.clearData()
        showLoader()
        // Reload the user info, then restart the dashboard on the main thread
        ApiManager.loadUserInfo {
            lifecycleScope.launch(Dispatchers.Main) {
                dismissLoader()
                // clearBackStack together with finish leaves the new dashboard without the screens
                // that were open before it.
                this@MoreActivity.navigateTo(DashboardActivity::class.java, clearBackStack = true)
                finish()
            }
        }
    }

    @Subscribe
    fun onMorePageMenuItemClick(model: MorePageMenuItemClickBusModel) {
        handleMorePageMenuItemClick(model)
    }

    /**
     * Logs the view event and asks for confirmation. The SDK starts only when the user taps
     * proceed; cancelling the dialog starts nothing.
     */
    fun showDataChargesAlertForGoonGoon() {
        logInfo("showDataChargesAlertForGoonGoon() called", TAG)

        AnalyticsTracker.logEvent(ViewEvent.GOON_GOON)

        val message = getString(R.string.goon_goon_alert_text)

        val leftBtnText = getString(R.string.proceed)

        showSingleButtonPopUpDialog(
            null,
            message,
            buttonAction = { setUpGoonGoonSDK() },
            buttonText = leftBtnText,
            cancelable = true
        )
    }

    private fun setUpGoonGoonSDK() {
        logDebug("setUpGoonGoonSDK() called", TAG)

        // GlobalVariable.pin is passed as the mobile number. The three callbacks show the loader
        // on start and hide it when loading finishes or when the user exits.
        GoonGoonManager(
            mobileNumber = GlobalVariable.pin,
            activity = this,
            onStartListener = ::onGoonGoonSDKStart,
            onLoadedListener = ::onGoonGoonSDKLoaded,
            onExitListener = ::onGoonGoonSDKExit
        ).start()
    }

    private fun onGoonGoonSDKStart() {
        logVerbose("onGoonGoonSDKStart() called", TAG)

        showLoader(false)
    }

    private fun onGoonGoonSDKLoaded() {
        logVerbose("onGoonGoonSDKLoaded() called", TAG)

        dismissLoader()
    }

    private fun onGoonGoonSDKExit() {
        logVerbose("onGoonGoonSDKExit() called", TAG)

        dismissLoader()
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy means no bus event reaches the activity once
        // teardown begins.
        unregisterEventBus()
        super.onDestroy()
    }

}
