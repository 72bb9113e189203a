/*
 * Hosts a ticket-buying web page. It checks that the feature is available, prepares the WebView
 * and checks the network, then asks the view model for a token response whose redirect URL the
 * observer loads. When the feature is off or there is no connection, the content is hidden and no
 * request is made. The inner WebView client only hides the progress bar, on finish or on error.
 */
package net.solroza.airtelsc.ui.bd_tickets

import net.solroza.airtelsc.core.isValidResponse
import net.solroza.airtelsc.extension.showToast
import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.lifecycle.Observer
import net.solroza.airtelsc.analytics.AnalyticsTracker
import net.solroza.airtelsc.databinding.BdTicketsBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.model.bd_tickets.BdTicketInitResponseModel
import net.solroza.airtelsc.utils.AppFeature
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.events_logger.ViewEvent

class BdTicketsActivity : CoreBaseWithBackActivity<BdTicketsViewModel, BdTicketsBinding>() {

    override fun inflateBinding(): BdTicketsBinding {
        return BdTicketsBinding.inflate(layoutInflater)
    }

    override fun setupUI() {
        if (!checkServiceAvailable(AppFeature.BD_TICKETS.featureKey)) {
            binding.root.visibility = View.GONE
            return
        }

        setupWebView()

        // A network type of 0 ends setup with the connection message; the WebView is already
        // configured by this point.
        if (Utils.getNetworkType() == 0) {
            binding.root.visibility = View.GONE
            showToast(getString(R.string.connection_check_message))
            return
        }

        viewModel.initBdTickets()
    }

    override fun setupObserver() {
        viewModel.initBdTicketLiveData.observe(this, Observer {
            if (isValidResponse(it).not()) {
                binding.root.visibility = View.GONE
            }
            // A missing response, data or redirectUrl collapses to an empty string, which shows
            // the generic error toast instead of loading.
            val url = (it.response as BdTicketInitResponseModel?)?.data?.redirectUrl.orEmpty()
            if (url.isNotEmpty()) binding.webView.loadUrl(url)
            else showToast(getString(R.string.something_went_wrong))
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Passing true clears the disk cache as well as memory, and together with clearHistory
        // each visit starts from a fresh page.
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        // Fully transparent, so the page background colour shows through until the page paints.
        binding.webView.setBackgroundColor(0x00000000)
        binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = WebClient()
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.buy_tickets)
    }

    override fun getPageBackgroundColor(): Int =
        getColorCompat(R.color.colorPrimary)

    override fun setupAfterContent() {
        AnalyticsTracker.trackScreen(ViewEvent.BUY_TICKETS)
    }

    private inner class WebClient: WebViewClient() {

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Hiding the bar on error as well stops it from spinning when a page fails.
            binding.progressBar.visibility = View.GONE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            binding.progressBar.visibility = View.GONE
        }

    }

}
