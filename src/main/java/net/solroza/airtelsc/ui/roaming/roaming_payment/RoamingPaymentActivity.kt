/*
 * Shows a payment page in a WebView and turns the gateway's return into a result for the calling
 * activity. initData reads the page URL, redirect URL and bill-payment flag from the intent, and
 * initObservers sets up and loads the WebView. When navigation reaches the redirect URL, a bill
 * payment is judged from the URL text alone. Any other payment asks RoamingPaymentViewModel for a
 * callback, and the LiveData answer ends the screen.
 */
package net.solroza.airtelsc.ui.roaming.roaming_payment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.lifecycle.Observer
import net.solroza.airtelsc.databinding.ActivityRoamingPaymentBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.getColorCompat

class RoamingPaymentActivity :
    CoreBaseWithBackActivity<RoamingPaymentViewModel, ActivityRoamingPaymentBinding>() {
    /**
     * Set from the intent by initData; if the extra is missing it stays null and no page is
     * loaded.
     */
    private var urlToLoad: String? = null
    /**
     * Matched as a substring of each navigated URL, not by equality.
     */
    private var redirectUrl: String? = null
    /**
     * True judges the outcome from the redirect URL; false asks the server instead.
     */
    private var fromBillPayment: Boolean = false

    override fun getPageBackgroundColor(): Int =
        getColorCompat(this, R.color.colorPrimary)

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.roaming_payment)
    }

    override fun setupObserver() {
        super.setupObserver()
        // Runs once for each callback result; it first dismisses the loader shown before the
        // request.
        viewModel.roamingPaymentLiveData.observe(this, Observer {
            dismissLoader()

            // Only exactly 200 is success, so an error reply or any other code, even 201, ends in
            // finishWithFailure.
            when (it.responseCode) {
                200 -> {
                    finishWithSuccess()
                }
                else -> {
                    finishWithFailure()
                }
            }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initObservers() {
        super.initObservers()
        with(binding) {
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.loadsImagesAutomatically = true

            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    // Runs after each finished page load, including later pages inside the
                    // gateway.
                    inProgress.visibility = View.GONE
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val url = request?.url?.toString()

                    // The gateway redirecting back to the redirect URL ends the payment flow
                    if (url?.contains(redirectUrl.orEmpty()) == true){
                        if (fromBillPayment){
                            // Example: a redirect URL with ACCEPTED anywhere in its path or query
                            // is success; anything else is failure.
                            if (url.contains("ACCEPTED")){
                                finishWithSuccess()
                            } else {
                                finishWithFailure()
                            }
                        }else{
                            showLoader()
                            viewModel.getCallBackRoaming()
                        }

                        // Returning true stops the WebView from loading the redirect page itself.
                        return true
                    } else {
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                }
            }
        }

        // Loads only if initData has already set urlToLoad.
        if (urlToLoad != null)
            binding.webView.loadUrl(urlToLoad!!)
    }

    override fun initData() {
        super.initData()
        this.urlToLoad = intent.getStringExtra("url_to_load")
        this.redirectUrl = intent.getStringExtra("redirect_url")
        this.fromBillPayment = intent.getBooleanExtra("is_from_bill_payment", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoamingPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun finishWithFailure() {
        val resultIntent = Intent()

        resultIntent.putExtra("extra_success", false)

        // Both outcomes return RESULT_OK, so callers must read the extra_success boolean to learn
        // the result.
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private fun finishWithSuccess() {
        val resultIntent = Intent()

        resultIntent.putExtra("extra_success", true)

        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun inflateBinding(): ActivityRoamingPaymentBinding {
        return ActivityRoamingPaymentBinding.inflate(layoutInflater)
    }

    companion object
}
