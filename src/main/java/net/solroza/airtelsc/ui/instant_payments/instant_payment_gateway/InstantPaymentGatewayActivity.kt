/*
 * Loads a checkout page from the intent into a WebView and checks every page start against a
 * callback URL; a matching redirect is read through its query parameters to set the activity
 * result and finish. The checkout purpose decides the result: linking returns a PaymentAccount,
 * payment returns the method, overall status and per-account details, and any other purpose just
 * closes. The fields set in initData are read by initObservers and getTitleText, so initData has
 * to run first.
 */
package net.solroza.airtelsc.ui.instant_payments.instant_payment_gateway

import net.solroza.airtelsc.ui.y_consent.ConsentWebViewClient
import net.solroza.airtelsc.extension.showToast
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import net.solroza.airtelsc.databinding.GatewayBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.core.showDoubleButtonPopUpDialog
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.model.instant_payments.PaymentAccount
import net.solroza.airtelsc.ui.recharge_payment.amount.PaymentDetail

/**PAYMENT GATEWAY WEB VIEW, if user needed to add payment method, we are doing linking in here
 * **/
class InstantPaymentGatewayActivity : CoreBaseWithBackActivity<EmptyViewModel, GatewayBinding>() {

    private var checkoutUrl: String = ""
    private var callbackUrl: String = ""
    /**
     * Defaults to payment when the extra is absent, which also makes the payment title and payment
     * result branch the default.
     */
    private var checkoutPurpose: String = ""
    private var paymentType: String = ""

    companion object {
        private const val GONE_VISIBILITY = View.GONE
    }

    override fun inflateBinding(): GatewayBinding {
        return GatewayBinding.inflate(layoutInflater)
    }

    override fun initData() {
        checkoutUrl = intent?.getStringExtra("KEY_CHECKOUT_URL") ?: ""
        callbackUrl = intent?.getStringExtra("KEY_CALLBACK_URL") ?: ""
        checkoutPurpose = intent?.getStringExtra("KEY_CHECKOUT_PURPOSE")
                ?: "PURPOSE_PAYMENT"
        paymentType = intent?.getStringExtra("SAVE_PAYMENT_TYPE") ?: ""
    }

    override fun initObservers() {
        setupWebView()

        if (checkoutUrl.isNotEmpty()) {
            binding.webView.loadUrl(checkoutUrl)
        } else {
            // With no checkout URL there is nothing to load, so the page is hidden and only an
            // error toast is shown; the screen stays open until the user leaves.
            binding.root.visibility = GONE_VISIBILITY
            showToast(getString(R.string.something_went_wrong))
        }
    }

    private fun getTitleText(): CharSequence {
        return when {
            // Payment purpose is checked first, so paymentType only affects the title for
            // non-payment purposes.
            checkoutPurpose == "PURPOSE_PAYMENT" -> getString(R.string.payment)
            (paymentType == "bkash" || paymentType == "nagad") -> {
                getString(R.string.add_payment_method_title)
            }
            else -> getString(R.string.instant_payments_title_quick_payments)
        }
    }

    private fun handleCallbackUrl(url: String) {
        // Detect payment callback URL
        if (callbackUrl.isNotEmpty() && isCallbackUrl(url)) {
            try {
                val uri = Uri.parse(url)
                val status = uri.getQueryParameter("status")?.lowercase() ?: ""

                // A missing status becomes "", and status is lowercased, so "SUCCESS" counts as
                // success while an absent one shows the error dialog; the dialog's positive button
                // returns RESULT_CANCELED.
                if (status != "success") {
                    showDoubleButtonPopUpDialog(
                            null,
                            uri.getQueryParameter("message"),
                            positiveAction = {
                                setResult(Activity.RESULT_CANCELED)
                                closeScreen()
                            }
                    )
                } else if (checkoutPurpose == "PURPOSE_LINK_ACCOUNT") {
                    val bkashAccount = uri.getQueryParameter("account_no") ?: ""
                    val bkashMethod = uri.getQueryParameter("method") ?: ""
                    val bkashAccountModel = PaymentAccount(bkashAccount, bkashMethod)

                    // The account is added to this activity's own launching intent, so the
                    // returned data also carries every extra the screen was started with.
                    setResult(Activity.RESULT_OK, intent.putExtra("account", bkashAccountModel))
                    closeScreen()
                } else if (checkoutPurpose == "PURPOSE_PAYMENT"){
                    val redirectResultIntent = Intent()

                    try {
                        var paymentMethod = ""
                        var success = false
                        val detailsMap = HashMap<String, PaymentDetail>()
                        val parameterNames: Set<String> = uri.queryParameterNames

                        for (key in parameterNames) {
                            val value = uri.getQueryParameter(key)
                            if (!value.isNullOrEmpty()) {
                                when (key.lowercase()) {
                                    "method" -> paymentMethod = value

                                    "status" -> success = value.lowercase() == "success"
                                    else -> {
                                        // For a key like "details[A][amount]", splitting on "["
                                        // and "]" gives ["details", "A", "", "amount", ""], five
                                        // parts, with the account at index 1 and the field name at
                                        // index 3.
                                        val parts = key.split("[", "]")
                                        if (parts.size == 5 && parts.firstOrNull() == "details") {
                                            val paymentAccountBkashNo = parts.getOrNull(1)

                                            if (paymentAccountBkashNo != null) {
                                                // Several query keys refer to the same account, so
                                                // an existing entry is reused and filled field by
                                                // field.
                                                val detail = detailsMap[paymentAccountBkashNo] ?: PaymentDetail()
                                                val detailKey = parts.getOrNull(3)

                                                detail.key = paymentAccountBkashNo
                                                // A non-numeric amount throws here; the catch below
                                                // swallows it, and the result is still RESULT_OK but
                                                // without method, status or details extras, since
                                                // those are put only after the loop.
                                                if (detailKey == "amount") detail.amount = value.toDouble()
                                                if (detailKey == "status") detail.success = value.lowercase() == "success"
                                                if (detailKey == "message") detail.message = value

                                                detailsMap[paymentAccountBkashNo] = detail
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        val details = ArrayList<PaymentDetail>(detailsMap.values)
                        redirectResultIntent.putExtra("method", paymentMethod)
                        redirectResultIntent.putExtra("status", success)
                        redirectResultIntent.putParcelableArrayListExtra("details", details)
                    } catch (e: Throwable) { }
                    setResult(Activity.RESULT_OK, redirectResultIntent)
                    closeScreen()
                } else {
                    closeScreen()
                }

                return
            } catch (e: Exception) {
                // A parse failure is only logged; no result is set and the page keeps loading.
                e.printStackTrace()
            }
        }
    }

    private fun isCallbackUrl(url: String): Boolean {
        val target = Uri.parse(url)
        val callback = Uri.parse(callbackUrl)
        val callbackScheme = callback.scheme
        if (callbackScheme != null && !callbackScheme.equals(target.scheme, ignoreCase = true)) return false
        val callbackAuthority = callback.authority
        if (callbackAuthority != null && !callbackAuthority.equals(target.authority, ignoreCase = true)) return false
        return target.path.orEmpty().startsWith(callback.path.orEmpty())
    }

    private fun onPageFinished() {
        logDebug("onPageFinished() called", TAG)
        // The progress bar is hidden on the first finished page and is not shown again for later
        // pages.
        binding.progressBar.visibility = GONE_VISIBILITY
    }

    private fun onPageStarted(url: String) {
        logInfo("onPageStarted() called with: it = $url", TAG)

        // The URL is checked as a page starts, so a callback redirect is handled before its page
        // is shown.
        handleCallbackUrl(url)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Cache and history are cleared so that no earlier checkout page is shown or reachable by
        // going back.
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        // The client is given method references, so page events call back into this activity's
        // handlers above.
        binding.webView.webViewClient = ConsentWebViewClient(
                pageStarted = ::onPageStarted,
                pageFinished = ::onPageFinished
        )
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getTitleText()
    }

    override fun getPageBackgroundColor(): Int {
        return getColorCompat(R.color.colorPrimary)
    }

    private fun closeScreen() { finish() }
}
