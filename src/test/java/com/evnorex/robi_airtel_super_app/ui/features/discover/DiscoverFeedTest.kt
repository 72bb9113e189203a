/*
 * Renders DiscoverScreenContent with a single Community section whose link is an external-browser
 * URL, clicks the community text and checks that the URL reached a recording UriHandler.
 * Composition locals replace the root nav controller, the URI handler and the analytics manager.
 * The analytics services drop every event, and the remote config reports every feature off. The
 * theme view model is put into the activity's store before setContent, and locale() sets
 * LocaleProvider.instance before each test so that text lookups have a locale.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.LinkType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.discover.DiscoverItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.discover.DiscoverTypeResponse
import com.evnorex.robi_airtel_super_app.domain.remote_config.models.SdkConfig
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.LocalAnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AdjustAnalyticsService
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsService
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalRootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 99 (Discover feed): the feed lays out the server's sections; the community card opens its section link
// (an external link goes to the browser through the UriHandler).
@RunWith(RobolectricTestRunner::class)
class DiscoverFeedTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Drops every tracked event; it fills five of the AnalyticsManager's six service slots.
     */
    private val noSend = object : AnalyticsService {
        override fun trackEvent(event: String, analytics: List<AnalyticsType>, data: Bundle) {}
    }
    /**
     * Remote config for AdjustAnalyticsService: fetch reports no activation, every feature is
     * disabled, every kill switch is on, and the observed config is a single null.
     */
    private val remoteConfig = object : RemoteConfigRepository {
        override suspend fun fetchAndActivate() = false
        override fun isFeatureEnabled(sdkIdentifier: String) = false
        override fun isKillSwitchOn(eventIdentifier: String) = true
        override fun observeRemoteConfig() = flowOf<SdkConfig?>(null)
    }

    @Before
    fun locale() {
        // LocaleProvider.instance is shared static state, so each test sets it before any content
        // is composed.
        LocaleProvider.instance = LocaleProvider(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun communityCardOpensItsLink() {
        // Records URIs in call order, so the final assertion also fails if the click opened the
        // link twice or opened a different one.
        val opened = mutableListOf<String>()
        // Replaces the platform handler, so no browser is started and each opened URI is recorded
        // instead.
        val browser = object : UriHandler { override fun openUri(uri: String) { opened += uri } }
        // Only the name, display type and link are given; the other arguments keep their defaults.
        val community = SectionResponse<DiscoverItemResponse, DiscoverTypeResponse>(
            sectionName = "Community", displayType = DiscoverTypeResponse.Community,
            sectionLink = Link(type = LinkType.external_browser, url = "https://facebook.example/group"),
        )
        // The returned model is not used; creating it puts a ThemeViewModel into the activity's
        // store for the content to find.
        ViewModelProvider(compose.activity, viewModelFactory { initializer { ThemeViewModel(PreferenceStorage(context)) } })[ThemeViewModel::class.java]
        compose.setContent {
            // inspection mode: the namaz and goongoon sections' Hilt view models are not made (no such section here)
            CompositionLocalProvider(
                LocalInspectionMode provides true,
                LocalRootNavHostController provides rememberNavController(),
                LocalUriHandler provides browser,
                LocalAnalyticsManager provides AnalyticsManager(noSend, AdjustAnalyticsService(context, remoteConfig), noSend, noSend, noSend, noSend),
            ) {
                // Not loading, the default scroll target and no filters, so the list shows only
                // the community section.
                DiscoverScreenContent(
                    isLoading = false, scrollTo = DiscoverScreenScrollTo.Default,
                    data = ImmutableList(listOf(community)), filters = ImmutableList(emptyList()), listener = EventListener(),
                )
            }
        }
        // The text comes from the string resource, so the lookup follows whatever the current
        // locale resolves it to.
        compose.onNodeWithText(context.getString(R.string.join_our_fb_community)).performClick()
        // Lets the click's handling finish before opened is read.
        compose.waitForIdle()
        assertEquals(listOf("https://facebook.example/group"), opened)
    }
}
