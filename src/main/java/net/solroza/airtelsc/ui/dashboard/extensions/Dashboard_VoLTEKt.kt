/*
 * Drives the dashboard's VoLTE prompts as extension functions on DashboardActivity. A status
 * response picks the activation popup or the already-enjoying popup after a short delay. Accepting
 * activation calls provisionVoLTE, which shows a loader and asks the view model to provision.
 * onProvisionVoLTELiveDataResponse handles the provisioning result: it hides the loader and, on
 * success, shows the congratulations dialog. The congratulations and enjoying dialogs offer the
 * same two actions: the system network operator settings and the voice offers page.
 */
package net.solroza.airtelsc.ui.dashboard.extensions

import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.showCustomPopUpDialog
import net.solroza.airtelsc.core.isResponseValid
import net.solroza.airtelsc.extension.hasInternetConnection
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.bus_model.OffersInnerPage
import net.solroza.airtelsc.model.volte.VoLTEStatusResponse
import net.solroza.airtelsc.model.volte.shouldShowVoLTEActivationPopup
import net.solroza.airtelsc.model.volte.shouldShowVoLTEEnjoyingPopup
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.utils.PreferenceManager

/**
 * Requests VoLTE provisioning when an internet connection is available.
 */
internal fun DashboardActivity.provisionVoLTE() {
    // With no connection it returns before showing the loader, so nothing is left spinning and no
    // request is made.
    if (this.hasInternetConnection().not()) {
        return
    }

    this.showLoader()

    viewModel.provisionToVoLTE()
}

/**
 * Handles the VoLTE provisioning response.
 */
internal fun DashboardActivity.onProvisionVoLTELiveDataResponse(data: LiveDataModel) {
    // Dismissed before the validity check, so the loader also disappears for invalid or failed
    // responses.
    this.dismissLoader()

    if (isResponseValid(data)) {
        // A null response makes the receiver null, so the safe-call check below fails and nothing
        // further happens.
        with(data.response as SuccessResponse?) {
            if (this?.success == true) {
                this@onProvisionVoLTELiveDataResponse.showVoLTECongratulationsDialog()
                this@onProvisionVoLTELiveDataResponse.onCurrentAppVersionResponse2()
                // Persisted only when provisioning reports success.
                PreferenceManager.shouldShowVolteEnjoyingPopup = true
            }
        }
    }
}

/**
 * Decides, after a short delay, whether to show the VoLTE activation popup
 * or the VoLTE enjoying popup for the given status.
 */
internal fun DashboardActivity.onVoLTEStatusResponse(response: VoLTEStatusResponse?) {
    // This check runs before the delay, so a change in update state during the 500 ms wait is not
    // seen.
    if (isAppUpdateRequired()) {
        return
    }

    // Because the coroutine is tied to the activity's lifecycleScope, destroying the activity
    // during the delay cancels it and no popup is shown.
    lifecycleScope.launch {
        delay(500L)

        // Activation is checked first and wins if both checks would pass; a null response matches
        // neither branch, and voltepopupShouldCheck is cleared only when one of the two popups is
        // actually shown.
        if (response?.shouldShowVoLTEActivationPopup() == true) {
            showVoLTEActivationPopup()

            PreferenceManager.voltepopupShouldCheck = false
        } else if (response?.shouldShowVoLTEEnjoyingPopup() == true) {
            logDebug("onVoLTEStatusResponse volte eh?", "kl")
            showVoLTEEnjoyingPopup()
            onCurrentAppVersionResponse2()
            PreferenceManager.voltepopupShouldCheck = false
        }
    }
}

/**
 * The first button has no callback; only the second one starts provisioning, whose successful
 * result leads to the congratulations dialog.
 */
internal fun DashboardActivity.showVoLTEActivationPopup() {
    showCustomPopUpDialog(
        title = getString(R.string.volte_enable_title),
        message = getString(R.string.volte_enable_message),
        firstButtonText = getString(R.string.maybe_later),
        secondButtonText = getString(R.string.volte_activate),
        imageRes = R.drawable.img_illustrations_volte_eligible,
        secondButtonCallback = {
            provisionVoLTE()
        }
    )
}

/**
 * First button opens the system network operator settings screen; second button opens the voice
 * page of the offers section.
 */
internal fun DashboardActivity.showVoLTECongratulationsDialog() {
    showCustomPopUpDialog(
        title = getString(R.string.congrats_title),
        message = getString(R.string.volte_popup_success_message),
        imageRes = R.drawable.success_animation,
        secondButtonText = getString(R.string.volte_minute_offers),
        firstButtonText = getString(R.string.volte_network_settings),
        firstButtonCallback = {
            logDebug("onProvisionVoLTELiveDataResponse handset?", "VoLTEActivity")
            startActivity(Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS))
        },
        secondButtonCallback = {
            openOffers(
                OffersInnerPage.VOICE
            )
        },
    )
}

/**
 * Offers the same two actions as the congratulations dialog, but with different title, message and
 * image and a primary-coloured first button.
 */
internal fun DashboardActivity.showVoLTEEnjoyingPopup() {
    showCustomPopUpDialog(
        title = getString(R.string.enjoying_volte_title),
        message = getString(R.string.volte_popup_success_message_2),
        imageRes = R.drawable.img_illustrations_volte_eligible,
        secondButtonText = getString(R.string.volte_minute_offers),
        firstButtonText = getString(R.string.volte_network_settings),
        firstButtonTextColor = R.color.colorPrimary,
        firstButtonCallback = {
            logDebug("onProvisionVoLTELiveDataResponse handset?", "VoLTEActivity")
            startActivity(Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS))
        },
        secondButtonCallback = {
            openOffers(
                OffersInnerPage.VOICE
            )
        },
    )
}
