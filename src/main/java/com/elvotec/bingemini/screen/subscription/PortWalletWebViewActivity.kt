/*
 * Payment page screen. It titles the toolbar with the pack name, or the subscription string when
 * none is given, and loads the page URL from the intent into the base web view. On each finished
 * page it checks whether the browser has come back to the Binge domain. If so, it hides the web
 * view and asks for the customer's info.
 */
package com.elvotec.bingemini.screen.subscription

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.elvotec.bingemini.R
import com.elvotec.bingemini.screen.subscription.base.BasePaymentWebViewHostActivity
import com.elvotec.bingemini.screen.subscription.base.BaseWebViewHostActivity
import com.elvotec.bingemini.uitility.Constant

/**
 * Pays an invoice on its payment page (extra Constant.PORTWALLET_URL). When the page comes back
 * to the Binge domain, the customer's subscription is checked.
 */
class PortWalletWebViewActivity : BasePaymentWebViewHostActivity(),
    BaseWebViewHostActivity.OnWebPageFinishedCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCenterToolbarTitleText(
            intent.getStringExtra(Constant.DATA_PACK_NAME) ?: getString(R.string.subscription),
            findViewById<View>(R.id.toolbar_layout)!!.findViewById<TextView>(R.id.titleText)!!
        )
        intent.getStringExtra(Constant.PORTWALLET_URL)?.let { webView.loadUrl(it) }
    }

    override fun onPageFinished(verificationUrl: String) {
        // The start URL itself is excluded, so a start page on the Binge domain doesn't end the
        // flow at once.
        if (verificationUrl.contains(Constant.BINGE_DOMAIN) &&
            verificationUrl != intent.getStringExtra(Constant.PORTWALLET_URL)) {
            webView.visibility = View.INVISIBLE
            fetchCustomerInfo()
        }
    }
}
