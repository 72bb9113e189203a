/*
 * Base for payment web view screens. onCreate sets the layout and enables JavaScript. It hooks a
 * client that shows the progress bar while a page loads and passes each finished page's URL to the
 * activity when it implements OnWebPageFinishedCallback. Subclasses must call super.onCreate
 * before touching webView or progressBar, which are lateinit. The repository and preferences are
 * built lazily on first use.
 */
package com.elvotec.bingemini.screen.subscription.base

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elvotec.bingemini.AppDataSource
import com.elvotec.bingemini.AppDataSourceRepository
import com.elvotec.bingemini.R
import com.elvotec.bingemini.network.APIInterface
import com.elvotec.bingemini.uitility.Constant
import com.elvotec.bingemini.uitility.UiUtils
import com.google.gson.Gson

/**
 * A screen that shows a payment page in a web view. When the screen implements
 * OnWebPageFinishedCallback it is told each finished page's URL.
 */
abstract class BaseWebViewHostActivity : AppCompatActivity() {

    interface OnWebPageFinishedCallback {
        fun onPageFinished(verificationUrl: String)
    }

    val preferences: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(this) }
    val repository: AppDataSourceRepository by lazy {
        // The same preferences object fills both preference parameters.
        AppDataSourceRepository(AppDataSource(APIInterface.create()), preferences, Gson(), preferences)
    }
    lateinit var webView: WebView
    lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_web_view)
        webView = findViewById<WebView>(R.id.webView)!!
        progressBar = findViewById<ProgressBar>(R.id.progressBar)!!
        // Turned on before any page loads, since subclasses load their URL only after
        // super.onCreate.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                progressBar.visibility = View.VISIBLE
            }

            // Hides the bar, then passes the URL on; the safe cast skips a screen without the
            // callback interface.
            override fun onPageFinished(view: WebView, url: String) {
                progressBar.visibility = View.GONE
                (this@BaseWebViewHostActivity as? OnWebPageFinishedCallback)?.onPageFinished(url)
            }
        }
    }

    fun setCenterToolbarTitleText(title: String, titleTextView: TextView) {
        titleTextView.text = title
    }

    fun onClickToolbarBackArrowImageView(view: View?) {
        finish()
    }

    /** 401: the session ended; otherwise the general error. OK closes the screen. */
    fun showUnSuccessfulResultDialog(errorCode: Int = 0) {
        // Only 401 gets the session message; 0, the default, and any other code show the general
        // error.
        val message = if (errorCode == 401) "Your session has expired. Please log in again." else Constant.ERROR_DESCRIPTION
        UiUtils.showMessageDialog(this, Constant.ERROR_HEADER, message) { finish() }
    }
}
