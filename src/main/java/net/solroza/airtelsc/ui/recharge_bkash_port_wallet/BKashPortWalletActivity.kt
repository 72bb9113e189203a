/*
 * Runs a payment page in a WebView and decides when the payment is done by checking each URL that
 * starts loading. initData picks one of three flows from the intent and, for Port Wallet, reads
 * the invoice id from the start URL. createWebView loads that URL and sends every page start to
 * the handler for the current flow. The bKash and roaming flows return RESULT_OK as soon as a
 * success URL appears. The Port Wallet flow instead asks the view model to verify the invoice and
 * acts on the LiveData result. Error popups close the screen from either button.
 */
package net.solroza.airtelsc.ui.recharge_bkash_port_wallet

import net.solroza.airtelsc.ui.y_consent.ConsentWebViewClient
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.webkit.WebSettings
import android.widget.TextView
import androidx.lifecycle.Observer
import net.solroza.airtelsc.databinding.ActivityBkashPortWalletBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showErrorPopUpDialog
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.logSuccess
import net.solroza.airtelsc.extension.logVerbose
import net.solroza.airtelsc.extension.logVerificationSuccess
import net.solroza.airtelsc.model.PortWalletInvoiceVerificationResponse
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.model.network_response.Status

class BKashPortWalletActivity : CoreBaseWithBackActivity<BKashPortWalletViewModel, ActivityBkashPortWalletBinding>() {

    /**
     * Becomes "" when the extra is missing, so the WebView is then asked to load an empty URL.
     */
    private lateinit var urlToLoad: String
    /**
     * Assigned in initData only when the extra equals one of the three flow keys, and read by
     * onPageStarted on every page start.
     */
    private lateinit var rechargeWith: String
    /**
     * Assigned only in the roaming flow, and read only by that flow's handler.
     */
    private lateinit var redirectUrl: String

    /**
     * Stays null unless the start URL has an "invoice" query parameter; while it is null, a Port
     * Wallet success URL never triggers verification.
     */
    private var invoiceId: String? = null

    override fun getPageBackgroundColor(): Int {
        return getColorCompat(this, R.color.colorPrimary)
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.make_payment)
    }

    override fun inflateBinding(): ActivityBkashPortWalletBinding = ActivityBkashPortWalletBinding.inflate(layoutInflater)

    override fun initData() {
        urlToLoad = intent.getStringExtra(KEY_BUNDLE_URL_TO_LOAD) ?: ""
        // This local shadows the field, so the field is set only inside a matching branch.
        val rechargeWith = intent.getStringExtra(KEY_RECHARGE_WITH) ?: ""

        when (rechargeWith) {
            KEY_RECHARGE_WITH_BKASH -> {
                this.rechargeWith = KEY_RECHARGE_WITH_BKASH
            }
            KEY_RECHARGE_WITH_PORT_WALLET -> {
                this.rechargeWith = KEY_RECHARGE_WITH_PORT_WALLET
                // For example, a start URL ending in "?invoice=A1" gives invoiceId "A1".
                parseInvoiceFromUrl(urlToLoad)
            }
            KEY_RECHARGE_WITH_PORT_WALLET_FOR_ROAMING -> {
                this.rechargeWith = KEY_RECHARGE_WITH_PORT_WALLET_FOR_ROAMING
                redirectUrl = intent.getStringExtra(KEY_REDIRECT_URL) ?: ""
            }
        }
    }

    override fun initViews() {
        viewModel.portWalletInvoiceVerificationLiveData.observe(
            this, resourceObserver
        )
    }

    override fun initObservers() {
        createWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun createWebView() {
        // Clearing cache and history together with LOAD_NO_CACHE makes each session fetch the
        // payment pages fresh instead of reusing stored copies.
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // Every String the client hands to onPageStarted is compared with the callback paths, so
        // the result is detected before the page finishes loading.
        binding.webView.webViewClient = ConsentWebViewClient(
            pageStarted = ::onPageStarted,
            pageFinished = ::onPageFinished
        )
        binding.webView.loadUrl(this.urlToLoad)

        // The loader stays up until onPageFinished dismisses it.
        showLoader()
    }

    private fun onPageFinished() {
        logInfo("onPageFinished() called", TAG)
        dismissLoader()
    }


    private fun onPageStarted(it: String) {
        logDebug("onPageStarted() called with: it = $it", TAG)
        // A string that matches no flow key leaves the page running with no reaction.
        when (rechargeWith) {
            KEY_RECHARGE_WITH_BKASH -> {
                handleBkashResult(it)
            }
            KEY_RECHARGE_WITH_PORT_WALLET -> {
                handlePortWalletResult(it)
            }
            KEY_RECHARGE_WITH_PORT_WALLET_FOR_ROAMING -> {
                handlePortWalletForRoaming2(it)
            }
        }
    }

    private fun handleBkashResult(it: String) {
        if (it.contains(BKASH_CALLBACK_SUCCESS, true)) {
            logSuccess("handleBkash() called. Bkash Success", TAG)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun handlePortWalletResult(it: String) {
        // "/api/v1/callbacks" is a prefix of the Port Wallet path, so the second check alone
        // accepts any URL containing it. Each matching page start sends a new verification
        // request.
        if (it.contains(PORT_WALLET_CALLBACK_SUCCESS, true) || it.contains(PORT_WALLET_ROAMING_CALLBACK_SUCCESS, true)) {
            logSuccess("handlePortWallet() called. Port Wallet Success", TAG)
            invoiceId?.let {
                viewModel.verifyPortWalletInvoiceId(it)
            }
        }
    }


    private fun handlePortWalletForRoaming2(it: String) {
        // Unlike the other handlers this match is case-sensitive, and an empty redirectUrl never
        // matches.
        if (redirectUrl.isNotEmpty() && it.contains(redirectUrl)) {
            logSuccess("handlePortWalletForRoaming() called. Roaming Success", TAG)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun parseInvoiceFromUrl(paymentUrl: String) {
        logDebug("getInvoiceFromUrl() paymentUrl = $paymentUrl", TAG)
        try {
            val uri = Uri.parse(paymentUrl)
            invoiceId = uri.getQueryParameter(QUERY_INVOICE)

            logInfo("getInvoiceFromUrl() invoice = $invoiceId", TAG)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }


    /**
     * Built as a property so it exists during construction, before initViews registers it.
     */
    private val resourceObserver =
        Observer<Resource<PortWalletInvoiceVerificationResponse>> {
            handleVerificationResult(it)
        }

    private fun handleVerificationResult(it: Resource<PortWalletInvoiceVerificationResponse>) {
        when (it.status) {
            Status.LOADING -> {
                showLoader(false)
            }

            Status.SUCCESS -> {
                dismissLoader()

                val model = it.data
                logVerbose("onPortWalletInvoiceVerification() model = $model", TAG)

                // Without a verification status there is nothing to show, so the screen is left
                model?.status?.let { status ->
                    if (status == "success") {
                        logVerificationSuccess("onPortWalletInvoiceVerification() Verification Success", TAG)

                        setResult(Activity.RESULT_OK)
                        leaveActivity()
                    } else {
                        // The ?: "" means this argument is never null, and an empty message closes
                        // the screen without a popup.
                        handleErrorMessageFromServer(model.msg ?: "")
                    }
                } ?: leaveActivity()
            }

            Status.ERROR -> {
                dismissLoader()
                // The view model's exception path sends "", so a thrown request closes the screen
                // silently.
                handleErrorMessageFromServer(it.message ?: "")
            }

            else -> {
                /* Do nothing */
            }
        }
    }


    private fun handleErrorMessageFromServer(message: String?) {
        // The callers shown always pass a non-null value. A null would leave the screen open.
        message?.let {
            if (it.isNotEmpty()) {
                showErrorPopUpDialog(
                    getString(R.string.error),
                    message,
                    processTermination = ::leaveActivity,
                    onDismissClicked = ::leaveActivity
                )
            } else {
                leaveActivity()
            }
        }

    }

    /**
     * Sets no result. A successful path must call setResult before calling this.
     */
    private fun leaveActivity() {
        finish()
    }

    companion object {
        /**
         * These public keys let a caller build the intent extras this screen reads in initData.
         */
        const val KEY_BUNDLE_URL_TO_LOAD = "KEY_URL_TO_LOAD"
        const val KEY_RECHARGE_WITH = "KEY_RECHARGE_WITH"
        const val KEY_RECHARGE_WITH_PORT_WALLET = "PORT_WALLET"
        const val KEY_RECHARGE_WITH_PORT_WALLET_FOR_ROAMING = "PORT_WALLET_FOR_ROAMING"
        const val KEY_RECHARGE_WITH_BKASH = "BKASH"
        const val KEY_REDIRECT_URL = "REDIRECT_URL"

        private const val QUERY_INVOICE = "invoice"

        private const val BKASH_CALLBACK_SUCCESS = "/api/v1/callbacks/bkash_success"
        private const val PORT_WALLET_CALLBACK_SUCCESS = "/api/v1/callbacks/portwallet"
        private const val PORT_WALLET_ROAMING_CALLBACK_SUCCESS = "/api/v1/callbacks"
    }
}
