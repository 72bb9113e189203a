/*
 * Starts the GoonGoon SDK from the dashboard behind a data-charge warning.
 * showDataChargesAlertForGoonGoon logs a view event and shows a cancelable one-button popup. Only
 * that button calls setUpGoonGoonSDK, which builds a GoonGoonManager with the user's number and
 * the three callbacks below. The start callback shows the loader, and the loaded and exit
 * callbacks both dismiss it.
 */
package net.solroza.airtelsc.ui.dashboard.extensions

import net.solroza.airtelsc.analytics.AnalyticsTracker
import goongoon.GoonGoonManager
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.showSingleButtonPopUpDialog
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.logVerbose
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.events_logger.ViewEvent

fun DashboardActivity.onGoonGoonSDKExit() {
    logDebug("onGoonGoonSDKExit() called", TAG)
    dismissLoader()
}

fun DashboardActivity.onGoonGoonSDKLoaded() {
    logDebug("onGoonGoonSDKLoaded() called", TAG)
    dismissLoader()
}

fun DashboardActivity.onGoonGoonSDKStart() {
    logDebug("onGoonGoonSDKStart() called", TAG)
    showLoader(false)
}

/**
 * Private, and within this file called only from the warning popup's button.
 */
private fun DashboardActivity.setUpGoonGoonSDK() {
    logInfo("setUpGoonGoonSDK() called", TAG)
    GoonGoonManager(
        mobileNumber = GlobalVariable.pin,
        activity = this,
        onStartListener = { onGoonGoonSDKStart() },
        onLoadedListener = { onGoonGoonSDKLoaded() },
        onExitListener = { onGoonGoonSDKExit() })
        .start()
}

fun DashboardActivity.showDataChargesAlertForGoonGoon() {
    logVerbose("showDataChargesAlertForGoonGoon() called", TAG)

    // Register Event
    AnalyticsTracker.trackViewEvent(ViewEvent.GOON_GOON)

    val message = getString(R.string.goon_goon_alert_text)
    val positiveButtonText = getString(R.string.proceed)

    showSingleButtonPopUpDialog(
        title = null,
        description = message,
        buttonAction = { setUpGoonGoonSDK() },
        cancelable = true,
        buttonText = positiveButtonText,
    )
}
