/*
 * Shows a shop web page inside a WebView and decides which navigations leave the app. initViews
 * configures the WebView before loading the start URL, so the settings and MyWebViewClient are in
 * place for the first request. The client hides the progress view when a page finishes or an error
 * arrives. It also sends each navigation through handleUrl, whose return value tells the WebView
 * whether to load the URL itself.
 */
package net.solroza.airtelsc.ui.dashboard.shop

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.databinding.FragmentShopBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.BaseFragment
import net.solroza.airtelsc.core.EmptyViewModel

class ShopFragment : BaseFragment<EmptyViewModel, FragmentShopBinding>() {

    companion object {
        fun newInstance() = ShopFragment()
    }

    override fun initViews() {
        configureWebView()
        binding.wvShop.loadUrl("https://shop.example/?utm_source=sale&utm_medium=singleapp&utm_campaign=Shop%20App")
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView() {
        // Clearing cache and history first means the page is fetched fresh each time the views are
        // set up, and back navigation starts empty.
        binding.wvShop.clearCache(true)
        binding.wvShop.clearHistory()
        binding.wvShop.setBackgroundColor(Color.TRANSPARENT)
        binding.wvShop.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        binding.wvShop.settings.javaScriptEnabled = true
        binding.wvShop.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.wvShop.settings.loadsImagesAutomatically = true
        binding.wvShop.settings.domStorageEnabled = true
        binding.wvShop.webViewClient = MyWebViewClient()
    }

    inner class MyWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            try {
                // The progress view is hidden from inside the lifecycle scope, and onReceivedError
                // does the same, so the indicator clears whether loading succeeds or fails.
                lifecycleScope.launch {
                    binding.progress.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // When there is no request, request?.url.toString() gives the string "null" rather
            // than null, so that case reaches the host check in handleUrl and returns false.
            return handleUrl(request?.url.toString())
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            try {
                lifecycleScope.launch {
                    binding.progress.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Opens dynamic links externally; any other URL stays in the WebView
        fun handleUrl(url: String?): Boolean {
            if (url != null) {
                if (url.contains("your-app-id.app.goo.gl")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        // Checking resolveActivity first avoids calling startActivity with no
                        // handler, which would throw ActivityNotFoundException.
                        if (intent.resolveActivity(requireContext().packageManager) != null)
                            startActivity(intent)
                        else
                            showToast(getString(R.string.invalid_link))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // True is returned even when nothing resolved the intent or starting it
                    // failed, so a matching URL is never loaded inside the WebView.
                    return true
                }
                // False lets the WebView load every other URL itself.
                return false
            }

            // A null URL is reported as handled, so the WebView does not load it.
            return true
        }
    }

    override fun createBinding(): FragmentShopBinding {
        return FragmentShopBinding.inflate(layoutInflater, null, false)
    }
}
