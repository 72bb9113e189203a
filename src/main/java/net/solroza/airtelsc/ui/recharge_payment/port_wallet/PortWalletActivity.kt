/*
 * Hosts a checkout page in a WebView and reports whether the payment went through. initData reads
 * the checkout and callback URLs from the launching intent and takes the invoice id from the
 * checkout URL's query. initViews then sets up the WebView and loads the checkout URL. When a page
 * whose URL contains the callback URL starts loading, the invoice is sent to PortWalletVM for
 * verification, and the result returns through setupObserver. A "success" status finishes with
 * RESULT_OK, while a failure message is shown in a dialog that closes the screen when dismissed.
 */
package net.solroza.airtelsc.ui.recharge_payment.port_wallet

import net.solroza.airtelsc.ui.y_consent.ConsentWebViewClient
import net.solroza.airtelsc.extension.showToast
import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import net.solroza.airtelsc.databinding.ActivityPortWalletBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showMessageDialog
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logWarning
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.PortWalletInvoiceVerificationResponse

class PortWalletActivity :
    CoreBaseWithBackActivity<PortWalletVM, ActivityPortWalletBinding>() {

    /**
     * Null until initData runs, and set to an empty string when the extras lack a checkout URL.
     */
    private var checkoutUrl: String? = null
    /**
     * Null when absent or empty, which turns off callback detection in onPageStarted.
     */
    private var callbackUrl: String? = null
    private var invoiceId: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Clearing cache and history keeps pages from an earlier checkout from being served again
        // or reached with back navigation.
        binding.webView.clearCache(true)

        with(binding.webView) {
            clearHistory()
            setBackgroundColor(Color.TRANSPARENT)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            webViewClient = ConsentWebViewClient(::onPageStarted, ::onPageFinished)
        }
    }

    override fun initViews() {
        setupWebView()
        // Nothing loads unless initData has already set checkoutUrl.
        checkoutUrl?.let {
            binding.webView.loadUrl(it)
        }
    }

    override fun initData() {
        intent?.extras?.let { bundle ->
            checkoutUrl = bundle.getString("KEY_CHECKOUT_URL").orEmpty()
            callbackUrl = bundle.getString("KEY_CALLBACK_URL")?.takeIf { it.isNotEmpty() }
            parseInvoiceId(checkoutUrl)
        } ?: kotlin.run {
            showToast(getString(R.string.something_went_wrong))
        }
    }

    private fun parseInvoiceId(url: String?) {
        if (url.isNullOrEmpty()) return
        try {
            val uri = Uri.parse(url)
            invoiceId = uri.getQueryParameter("invoice").orEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onPageFinished() {
        logWarning("onPageFinished() called", TAG)
        binding.progressBar.visibility = View.INVISIBLE
    }

    // Once the gateway redirects to the callback URL, the invoice is verified on the server.
    private fun onPageStarted(url: String) {
        logDebug("onPageStarted() called with: it = $url", TAG)
        // The match is a case-insensitive substring test, so every page start whose URL matches
        // sends another verification request.
        if (callbackUrl != null && url.contains(callbackUrl!!, true)) {
            invoiceId?.let { invoiceId ->
                showLoader()
                viewModel.verifyPortWalletInvoice(invoiceId)
            }
        }
    }

    private fun onPortWalletVerifyInvoice(response: LiveDataModel) {
        dismissLoader()
        if (!shouldProceedToSuccess(response)) return

        try {
            val verificationResponse = response.response as? PortWalletInvoiceVerificationResponse
            val status = verificationResponse?.status.orEmpty()
            // Only the exact lowercase "success" counts. A missing or non-matching body gives an
            // empty status, and a failed response with no msg leaves the screen open with nothing
            // shown.
            if (status == "success") {
                setResult(RESULT_OK)
                closeScreen()
            } else if (verificationResponse != null) {
                verificationResponse.msg?.let {
                    showMessageDialog(title = null, message = it,
                        onDismissCallback = { closeScreen() })
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun setupObserver() {
        viewModel.verifyInvoiceLiveData.observe(this) { onPortWalletVerifyInvoice(it) }
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.payment)
    }

    private fun closeScreen() = finish()

    companion object {}

    override fun inflateBinding(): ActivityPortWalletBinding {
        return ActivityPortWalletBinding.inflate(layoutInflater)
    }
}
