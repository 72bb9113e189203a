package com.evnorex.robi_airtel_super_app.ui.features.home_page

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.compose.rememberNavController
import com.evnorex.robi_airtel_super_app.data.api.services.AccountApiService
import com.evnorex.robi_airtel_super_app.data.api.services.CustomerSpecificApiService
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.CustomerSpecificRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.LocationRepository
import com.evnorex.robi_airtel_super_app.data.repository.NewSimOfferRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.LocalAnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AdjustAnalyticsService
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsService
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.location.GetCountryFromLatLonUseCase
import com.evnorex.robi_airtel_super_app.domain.remote_config.models.SdkConfig
import com.evnorex.robi_airtel_super_app.domain.usecase.GetNewSimOfferUseCase
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoSection
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.CsoUiModel
import com.evnorex.robi_airtel_super_app.ui.features.new_sim_offer.DismissNewSimOfferAlertForAirtelUseCase
import com.evnorex.robi_airtel_super_app.ui.features.new_sim_offer.GetShouldShowNewSimOfferCardUseCase
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalRootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeContent
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeViewModel
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer

// Job 35: the home tab's CSO section shows the personalised cards the stand-in server lists.
@RunWith(RobolectricTestRunner::class)
class CsoSectionTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val noSend = object : AnalyticsService {
        override fun trackEvent(event: String, analytics: List<AnalyticsType>, data: Bundle) {}
    }
    private val remoteConfig = object : RemoteConfigRepository {
        override suspend fun fetchAndActivate() = false
        override fun isFeatureEnabled(sdkIdentifier: String) = false
        override fun isKillSwitchOn(eventIdentifier: String) = true
        override fun observeRemoteConfig() = flowOf<SdkConfig?>(null)
    }

    private inline fun <reified T : ViewModel> put(noinline make: () -> T) =
        ViewModelProvider(compose.activity, viewModelFactory { initializer { make() } })[T::class.java]

    @After
    fun dropTheCards() {
        TestServer.server.state.catalogues.remove("contextual_cards")
    }

    @Test
    fun theServersCardsAreShown() {
        TestServer.server.state.catalogues["contextual_cards"] = JsonParser.parseString(
            """{"paths": ["contextual_cards"], "items": [
                {"id": 71, "type": "offer", "title": "Double data today", "description": "2 GB for 49 Tk"},
                {"id": 72, "type": "offer", "title": "Weekend minutes", "description": "100 Min for 39 Tk"}]}"""
        ).asJsonObject
        OperatorApi.signIn("01812345631")
        val context = compose.activity
        val preferences = PreferenceStorage(context)
        val profile = OperatorApi.profileRepository()
        runBlocking { profile.getProfile(true) }
        val cache = OkHttpCacheManager(OkHttpClient())
        val newSim = NewSimOfferRepositoryImpl(OperatorApi.service(AccountApiService::class.java), preferences, profile, cache)
        val analytics = AnalyticsManager(noSend, AdjustAnalyticsService(context, remoteConfig), noSend, noSend, noSend, noSend)
        // kept in the activity's store, so closing the activity at the end cancels its work
        val model = put {
            CsoViewModel(
                context, dashboardRepository(), OperatorApi.accountRepository(), preferences, profile,
                CustomerSpecificRepositoryImpl(OperatorApi.service(CustomerSpecificApiService::class.java), preferences), cache, newSim,
                GetNewSimOfferUseCase(newSim, profile), GetShouldShowNewSimOfferCardUseCase(profile, preferences),
                DismissNewSimOfferAlertForAirtelUseCase(profile, preferences), GetCountryFromLatLonUseCase(LocationRepository(context, Dispatchers.IO)),
                analytics,
            )
        }
        put { ThemeViewModel(PreferenceStorage(context)) }

        compose.setContent {
            CompositionLocalProvider(LocalRootNavHostController provides rememberNavController(), LocalAnalyticsManager provides analytics) {
                ThemeContent { CsoSection(model, Modifier) }
            }
        }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Double data today").fetchSemanticsNodes().isNotEmpty() }
        // both cards are in the pager
        assertEquals(listOf("Double data today", "Weekend minutes"), (model.csoFlow.value as CsoUiModel.CsoList).items.map { it.title })
    }
}
