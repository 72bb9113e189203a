/*
 * Two tests of the in-app browser. The first puts an open_external_browser catalogue on
 * TestServer.server, loads the settings through SettingsRepositoryImpl and checks that
 * InAppWebViewModel treats a host from that list as external and an unlisted host as not. The
 * second builds a WebView with createCustomWebView and one injectable header, then reads
 * Robolectric's shadow for the URL and headers it loaded and checks JavaScript is on.
 */
package com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sso.InjectableHeader
import com.evnorex.robi_airtel_super_app.data.api.interceptor.SettingsHashInterceptor
import com.evnorex.robi_airtel_super_app.data.api.services.GeneralApiService
import com.evnorex.robi_airtel_super_app.data.repository.SettingsRepositoryImpl
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.extension.createCustomWebView
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer

// Job 19 (in-app browser): hosts the settings name open outside the app; a page opens with the
// partner headers (SSO) sent along.
@RunWith(RobolectricTestRunner::class)
class InAppBrowserTest {
    @Test
    fun externalHostsComeFromTheSettings() {
        // Set before the settings are fetched, so the settings answer carries these URLs.
        TestServer.server.state.catalogues["open_external_browser"] = JsonParser.parseString(
            """{"paths": ["settings"], "items": ["https://www.facebook.com/robi", "https://m.me/robi"]}"""
        ).asJsonObject
        val settings = SettingsRepositoryImpl(
            OperatorApi.service(GeneralApiService::class.java), SettingsHashInterceptor(), OkHttpCacheManager(OkHttpClient()),
        )
        // Fetched to completion before the view model is built; the view model is given only the
        // repository.
        runBlocking { settings.getSettings(true) }
        val viewModel = InAppWebViewModel(settings)

        // Bare hosts are passed while the listed items are full URLs, so the test expects the
        // match to be made on the host part.
        assertTrue(viewModel.isExternalDeeplink("www.facebook.com"))
        assertFalse(viewModel.isExternalDeeplink("www.robi.com.bd"))
    }

    @Test
    fun thePageLoadsWithTheInjectedHeaders() {
        val url = TestServer.server.url() + "partner/home"
        val webView = WebView(ApplicationProvider.getApplicationContext()).createCustomWebView(
            WebViewClient(), WebChromeClient(), url, BrowserConfig(), null, listOf(InjectableHeader("X-Partner-Token", "abc")),
        )

        // The shadow records the URL and extra headers of the last load; no page is actually
        // fetched.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertEquals("abc", shadowOf(webView).lastAdditionalHttpHeaders?.get("X-Partner-Token"))
        assertTrue(webView.settings.javaScriptEnabled)
    }
}
