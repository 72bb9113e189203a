/*
 * Opens a section of the Noor library from any CoreBaseActivity, authenticating with Noor first
 * unless an earlier success in this process has already set GlobalVariable.isShownAlert.
 * navigateToNoor records a view event, then either shows a loader and calls Noor.authNoor,
 * dispatching to the destination only on success, or dispatches straight away. The local goToPage
 * maps four menu keys to dedicated Noor screens; any other key gets a data-charge dialog before
 * the Noor home screen opens.
 */
package net.solroza.airtelsc.ui.dashboard.extensions

import net.solroza.airtelsc.analytics.AnalyticsTracker
import com.zenvotor.noorlibrary.Noor
import com.zenvotor.noorlibrary.NoorAuthCallback
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseActivity
import net.solroza.airtelsc.core.showSingleButtonPopUpDialog
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.ui.dashboard.more.MorePageMenuKey
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.events_logger.ViewEvent

fun CoreBaseActivity<*, *>.navigateToNoor(destination: MorePageMenuKey) {
    logDebug("showDataChargesAlertForNoor() called", TAG)

    AnalyticsTracker.trackViewEvent(ViewEvent.NOOR)

    val message = getString(R.string.noor_data_charge_alert)
    val proceedButton = getString(R.string.proceed)

    // Declared locally so it captures the message and proceedButton strings resolved above, and
    // can be called from both the auth callback and the already-authenticated branch.
    fun goToPage(page: MorePageMenuKey) {
        when (page) {
            // Read Quran
            MorePageMenuKey.PAGE_READ_QURAN -> {
                Noor.openQuran(this)
            }

            // Hajj Registration
            MorePageMenuKey.PAGE_HAJJ_REGISTRATION -> {
                Noor.openHajjPreRegistration(this)
            }

            // Ramadan Times
            MorePageMenuKey.PAGE_RAMADAN_TIMING -> {
                Noor.openRamadan(this)
            }

            // Islamic Podcast
            MorePageMenuKey.PAGE_ISLAMIC_PODCAST -> {
                Noor.openPodcast(this)
            }

            else -> {
                // The data-charge alert appears only for keys without a dedicated screen, and Noor
                // home opens only if the user taps the button; dismissing the cancelable dialog
                // opens nothing.
                showSingleButtonPopUpDialog(
                    title = null,
                    description = message,
                    buttonText = proceedButton,
                    buttonAction = {
                        Noor.openHome(this)
                    },
                    cancelable = true
                )
            }
        }
    }

    // The flag is set only in onAuthSuccess, so a failed attempt leaves it false and the next call
    // authenticates again, while after one success every later call skips authNoor.
    if (!GlobalVariable.isShownAlert) {
        showLoader()

        // The identifier sent is the pin with "88" in front, so a pin of "123" is sent as "88123".
        Noor.authNoor(this, "88" + GlobalVariable.pin, object : NoorAuthCallback {
            override fun onAuthSuccess() {
                this@navigateToNoor.dismissLoader()

                GlobalVariable.isShownAlert = true

                goToPage(destination)
            }

            // On failure the loader is hidden and only a debug log is written; the destination is
            // not opened and the user sees no message.
            override fun onAuthFailed() {
                this@navigateToNoor.dismissLoader()

                logDebug("onAuthFailed Noor Auth Failed", "NOOR")
            }
        })
    } else {
        goToPage(destination)
    }
}
