/*
 * Shows a consent web page in a WebView and closes the screen once a loaded URL reports success.
 * initData reads the URL and consent type from intent extras. setupUI needs both already set,
 * because it reads the lateinit urlToLoad. It loads the page behind a loader, and the WebView
 * client calls back into onPageStarted and onPageFinished. Each page start checks the URL against
 * the consent type: the mobile type finishes with RESULT_OK, and the wifi type also requires the
 * user's own msisdn in the URL.
 */
package net.solroza.airtelsc.ui.y_consent

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.widget.TextView

import net.solroza.airtelsc.databinding.ActivityYConsentBinding

import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.extension.dTag
import net.solroza.airtelsc.extension.eTag
import net.solroza.airtelsc.extension.formatMsisdn
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.iTag
import net.solroza.airtelsc.extension.wTag
import net.solroza.airtelsc.utils.GlobalVariable

class YConsentActivity : CoreBaseWithBackActivity<EmptyViewModel, ActivityYConsentBinding>() {

  /**
   * Keys for the intent extras, plus the two values that ARG_CONSENT_TYPE may hold; any other
   * consent type makes onPageStarted ignore every URL.
   */
  companion object {
    const val ARG_TITLE = "ARG_TITLE"
    const val ARG_URL_TO_LOAD = "ARG_URL_TO_LOAD"
    const val ARG_CONSENT_TYPE = "ARG_CONSENT_TYPE"
    const val CONSENT_TYPE_MOBILE = "CONSENT_TYPE_MOBILE"
    const val CONSENT_TYPE_WIFI = "CONSENT_TYPE_WIFI"
  }

  /**
   * Both are filled in initData and fall back to an empty string when the extra is absent.
   */
  private lateinit var urlToLoad: String
  private lateinit var yConsentType: String

  override fun getPageBackgroundColor(): Int = getColorCompat(R.color.page_bg_purple_light)

  override fun inflateBinding(): ActivityYConsentBinding = ActivityYConsentBinding.inflate(layoutInflater)

  /**
   * An extra that is present but null gives an empty title; only a missing extra falls back to the
   * app name.
   */
  override fun initTitleView(titleView: TextView) {
    if (intent.hasExtra(ARG_TITLE)) {
      titleView.text = intent.getStringExtra(ARG_TITLE).orEmpty()
    }
    else {
      titleView.text = getString(R.string.app_name)
    }
  }

  override fun initData() {
    urlToLoad = intent.getStringExtra(ARG_URL_TO_LOAD).orEmpty()
    yConsentType = intent.getStringExtra(ARG_CONSENT_TYPE).orEmpty()
    ("initializeData() yConsentType: $yConsentType").dTag(TAG)
  }

  @SuppressLint("SetJavaScriptEnabled")
  override fun setupUI() {
    binding.webView.apply {
      // Cache and history are cleared before loading, so the consent page is fetched fresh.
      clearCache(true)
      clearHistory()
      setBackgroundColor(Color.TRANSPARENT)
      settings.javaScriptEnabled = true
      settings.javaScriptCanOpenWindowsAutomatically = true
      // Page start and finish events are passed as method references to the private handlers
      // below.
      webViewClient = ConsentWebViewClient(
        pageStarted = this@YConsentActivity::onPageStarted,
        pageFinished = this@YConsentActivity::onPageFinished
      )
    }

    binding.webView.loadUrl(urlToLoad)

    // The loader stays up until onPageFinished dismisses it.
    showLoader()
  }

  private fun onPageFinished() {
    "onPageFinished() called".eTag(TAG)

    dismissLoader()
  }

  /**
   * Success is found by substring matching on each started URL; the salt is the literal
   * "msisdn=88" followed by the formatted global pin.
   */
  private fun onPageStarted(url: String) {
    "onPageStarted() called with: it = $url".iTag(TAG)

    val salt = "msisdn=88${GlobalVariable.instance.pin.formatMsisdn()}"

    when {
      yConsentType == CONSENT_TYPE_MOBILE -> {
        if (url.contains("resultCode=0")) {
          "onPageStarted() yConsentType = $yConsentType SUCCESS".wTag(TAG)

          setResult(Activity.RESULT_OK)
          finish()
        }
      }

      // The arm that also requires the salt must come first, or every success would fall into the
      // other-number arm.
      yConsentType == CONSENT_TYPE_WIFI -> {
        when {
          url.contains("resultCode=0") && url.contains(salt) -> {
            "onPageStarted() yConsentType = $yConsentType SUCCESS".wTag(TAG)

            setResult(Activity.RESULT_OK)
            finish()
          }

          // A success for a different number finishes without calling setResult, so the caller
          // receives the default canceled result.
          url.contains("resultCode=0") -> {
            "onPageStarted() yConsentType = $yConsentType Success for other number!".dTag(TAG)
            finish()
          }
        }
      }
    }
  }

}
