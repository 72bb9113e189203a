package com.elvotec.bingemini.screen.subscription.base

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.elvotec.bingemini.R
import com.elvotec.bingemini.network.Result
import com.elvotec.bingemini.screen.movie_details.AppViewModelFactory
import com.elvotec.bingemini.uitility.Constant
import com.elvotec.bingemini.uitility.UiUtils
import com.elvotec.bingemini.uitility.Utility

/**
 * Abstract base activity for payment-related WebView activities.
 *
 * Fetches customer information after a payment, marks the user as Prime when the
 * subscription is active (status id 2) and requests the customer information again
 * while the subscription is still pending, up to the number of calls given by the
 * "max_api_call" intent extra.
 *
 * @see BaseWebViewHostActivity for WebView integration
 * @see BasePaymentViewModel for customer info API access
 */
abstract class BasePaymentWebViewHostActivity : BaseWebViewHostActivity() {

    private val TAG by lazy {
        this::class.java.name
    }

    /**
     * Created on first use, so repository and preferences from the parent are read then rather
     * than when the activity is constructed.
     */
    private val basePaymentViewModel by lazy {
        val factory = AppViewModelFactory(repository, preferences)
        ViewModelProvider(this, factory)[BasePaymentViewModel::class.java]
    }

    // ==================== RETRY LOGIC MANAGEMENT ====================

    /**
     * Counter of customer info calls. Starts at 1 and is incremented on every
     * successful response; compared against maxApiCall to decide whether to call again.
     */
    private var apiCallCounter: Int = 1

    /**
     * Maximum number of customer info calls, read from the "max_api_call" intent extra.
     * Defaults to 1.
     */
    private var maxApiCall: Int = 1

    /**
     * Ensures the subscription success dialog is shown only once.
     */
    private var isApiCallExecutedOnce = false

    /**
     * Ensures the failure message is shown only once after maxApiCall is exceeded.
     */
    private var isFailedDialogShownOnceInsideApi = false

    // ==================== INITIALIZATION ====================

    /**
     * Reads the "max_api_call" extra from the launching Intent into maxApiCall.
     */
    private fun initBundleVariable() {
        // Without the extra, maxApiCall stays 1, and the first pending response already shows the
        // failure toast.
        intent?.let {
            if (it.hasExtra("max_api_call"))
                maxApiCall = it.getIntExtra("max_api_call", 1)
        }
    }

    // ==================== CUSTOMER INFORMATION FETCHING ====================

    /**
     * Fetches customer information and checks the subscription status.
     *
     * - Status id 2: the user is stored as Prime and the success dialog is shown once.
     * - Status id 0 or 1: the request is repeated while apiCallCounter <= maxApiCall,
     *   otherwise a failure toast is shown once.
     * - Unsuccessful response: the message from the response is shown as a toast.
     * - Error: an unsuccessful result dialog is shown, with 401 passed on.
     */
    fun fetchCustomerInfo() {
        // Each call registers another observer on customerInfo with this activity as owner.
        // Observers registered earlier stay attached until the activity is destroyed.
        basePaymentViewModel.customerInfo.observe(this,
            androidx.lifecycle.Observer { result ->
                when (result.status) {
                    // The progress bar is left as it is while loading.
                    Result.Status.LOADING -> {
                    }

                    // A successful response whose status id is not 0, 1 or 2 ends here with no
                    // further call and no message. A SUCCESS result with null data shows nothing.
                    Result.Status.SUCCESS -> {
                        // Hide loading indicator once the response arrives
                        progressBar.visibility = View.GONE

                        // Only responses with is_success true advance apiCallCounter. Unsuccessful
                        // responses and errors never count toward maxApiCall.
                        if (result.data?.is_success == true) {
                            // Tracks the number of successful calls made so far
                            apiCallCounter++

                            // statusId == 2 indicates an active subscription
                            if (result.data?.customer?.status_id == 2) {
                                // Subscription active: Mark user as Prime member
                                Utility.editInPreference(this, Constant.prime_KEY, Constant.prime)

                                progressBar.visibility = View.GONE

                                // Show success dialog only once per activity instance
                                if (!isApiCallExecutedOnce) {
                                    // The flag is set before the dialog is shown, so a later
                                    // status-2 response observed again does not open the dialog a
                                    // second time.
                                    isApiCallExecutedOnce = true
                                    UiUtils.showSubscriptionSuccessDialog(this)
                                }
                            } // Subscription not yet active, may need to retry
                            else if (result.data?.customer?.status_id == 0 ||
                                result.data?.customer?.status_id == 1
                            ) {
                                // Check if we should retry based on max call limit
                                if (apiCallCounter <= maxApiCall) {
                                    // The counter starts at 1 and is incremented before this
                                    // check. With maxApiCall = 3, the first two pending responses
                                    // (counter 2, 3) lead to another call, and the third (counter
                                    // 4) shows the failure toast.
                                    fetchCustomerInfo()
                                } // Max retry attempts reached, stop retrying
                                else if (apiCallCounter > maxApiCall) {
                                    progressBar.visibility = View.GONE
                                    // Show failure message only once
                                    if (!isFailedDialogShownOnceInsideApi) {
                                        isFailedDialogShownOnceInsideApi = true
                                        UiUtils.showToast(
                                            this,
                                            getString(R.string.subscription_failed_message),
                                            Toast.LENGTH_LONG
                                        )
                                    }
                                }
                            }
                        } // API returned an unsuccessful response
                        else if (result.data != null) {
                            // Show error message from API or generic error message
                            UiUtils.showToast(
                                this,
                                "${result.data?.message ?: "Subscription Unsuccessful"}",
                                Toast.LENGTH_LONG
                            )
                        }
                    }

                    Result.Status.ERROR -> {
                        // Hide loading indicator when error occurs
                        progressBar.visibility = View.GONE

                        // Only 401 is passed to the dialog. Every other error code gets the
                        // default dialog.
                        if (result.errorCode == 401) {
                            showUnSuccessfulResultDialog(401)
                        } else {
                            showUnSuccessfulResultDialog()
                        }
                    }
                }
            })
    }

    // ==================== LIFECYCLE ====================

    /**
     * Reads the payment configuration from the Intent extras after the parent initialization.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // maxApiCall is read here, before a subclass's onCreate continues past super and can start
        // the payment flow.
        super.onCreate(savedInstanceState)

        // Extract payment activity configuration from intent extras
        initBundleVariable()
    }
}
