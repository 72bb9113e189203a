package com.elvotec.bingemini.screen.subscription.bkash_payment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.elvotec.bingemini.R
import com.elvotec.bingemini.screen.subscription.base.BasePaymentWebViewHostActivity
import com.elvotec.bingemini.screen.subscription.base.BaseWebViewHostActivity
import com.elvotec.bingemini.uitility.BKashPaymentStatus
import com.elvotec.bingemini.uitility.Constant
import com.elvotec.bingemini.uitility.UiUtils

/**
 * bKash payment WebView activity.
 *
 * Loads the bKash URL passed in the "bkash_url" extra. When a page of the Binge domain
 * finishes loading, the WebView is hidden; if the URL contains the SUCCEEDED status the
 * customer information is fetched, otherwise a failure dialog is shown once and the
 * activity finishes after it is acknowledged.
 *
 * @see BasePaymentWebViewHostActivity for payment handling
 * @see BaseWebViewHostActivity for WebView integration
 * @see BKashPaymentStatus for payment status constants
 */
class BkashWebViewHostActivity : BasePaymentWebViewHostActivity(),
    BaseWebViewHostActivity.OnWebPageFinishedCallback {

    private val TAG by lazy {
        this::class.java.name
    }

    /**
     * Ensures the failure dialog is displayed only once even if several pages finish loading.
     */
    private var isFailedDialogShownOnce = false

    /**
     * bKash payment URL taken from the "bkash_url" Intent extra.
     */
    private var redirectionUrl: String? = null

    // ==================== INITIALIZATION ====================

    /**
     * Reads the bKash payment URL from the "bkash_url" Intent extra.
     */
    private fun initBundleVariable() {
        // This is a separate private function from the base class's one of the same name. The base
        // version runs inside super.onCreate and this one runs explicitly below, so both extras
        // are read.
        intent?.let { intent ->
            if (intent.hasExtra("bkash_url")) {
                val redirectionUrlBundle = intent.extras
                redirectionUrl = redirectionUrlBundle?.getString("bkash_url")
            }
        }
    }

    // ==================== WEBVIEW INITIALIZATION ====================

    /**
     * Loads the bKash payment URL in the WebView if one was provided.
     */
    private fun handleBkashUrlRedirection() {
        // Without a "bkash_url" extra nothing is loaded, and the WebView stays empty.
        redirectionUrl?.let { bkashUrl ->
            // Load bKash payment gateway in WebView
            webView.loadUrl(bkashUrl)
        }
    }

    // ==================== LIFECYCLE ====================

    /**
     * Sets the toolbar title, reads the bKash URL from the Intent and loads it.
     *
     * @param savedInstanceState Bundle with previous state from Android framework
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first so the base class reads "max_api_call" before the payment page can finish
        // loading and trigger fetchCustomerInfo().
        super.onCreate(savedInstanceState)

        // Configure toolbar title
        val actTitle = "${getString(R.string.binge_bKash_payment)}"
        // The content view must contain toolbar_layout. Otherwise findViewById returns null and
        // the chained call throws.
        setCenterToolbarTitleText(
            actTitle,
            findViewById<View>(R.id.toolbar_layout).findViewById<TextView>(R.id.titleText)
        )

        // Extract bKash payment gateway URL from launching Intent
        initBundleVariable()

        // Load bKash payment gateway in WebView
        handleBkashUrlRedirection()
    }

    // ==================== WEB PAGE EVENT CALLBACKS ====================

    /**
     * Called when a page has finished loading.
     *
     * Only URLs containing Constant.BINGE_DOMAIN are handled: the WebView is hidden, and
     * a URL containing BKashPaymentStatus.SUCCEEDED triggers fetchCustomerInfo(); any other
     * such URL shows a failure dialog once, which finishes the activity when acknowledged.
     *
     * @param verificationUrl The URL of the finished page
     */
    override fun onPageFinished(verificationUrl: String) {
        // Only process URLs from Binge domain
        if (verificationUrl.contains(Constant.BINGE_DOMAIN)) {

            // Hide WebView whether success or failure
            webView.visibility = View.INVISIBLE

            // Determine payment outcome from the redirect URL
            when {
                // Success URL: bKash redirected with SUCCEEDED status
                verificationUrl.contains(BKashPaymentStatus.SUCCEEDED.toString()) -> {
                    // Check the subscription status through the customer info API
                    fetchCustomerInfo()
                }

                // Any other Binge URL is treated as a failure
                else -> {
                    // Show failure dialog only once to prevent duplicate messages
                    if (!isFailedDialogShownOnce) {
                        // The flag is set before the dialog opens, so further Binge pages that
                        // finish while the dialog is shown do not open a second one.
                        isFailedDialogShownOnce = true

                        // Any Binge page whose URL lacks the SUCCEEDED text reaches here,
                        // including one that loads after a success page. The activity closes only
                        // through this dialog's action.
                        UiUtils.showMessageDialog(
                            this,
                            getString(R.string.error),
                            getString(R.string.subscription_failed_msg)
                        ) {
                            // Close the payment screen after the user acknowledges the dialog
                            finish()
                        }
                    }
                }
            }
        }
    }
}
