/*
 * Puts an English and a Bangla landing-image catalogue on TestServer.server and gives
 * GuestLandingViewModel a MainRepository proxy whose getMainConfig returns the cards service's
 * landing images; every other method answers null. The test records each banner list the view
 * model emits, waits for the English titles, switches the language to "bn" and waits for the
 * Bangla ones. forget removes both catalogue entries after each test, so tests run later do not
 * get these banners.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.services.CardsApiService
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.login.guest_home.GuestLandingViewModel
import com.google.gson.JsonParser
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil
import java.lang.reflect.Proxy

// Job 27 (guest landing): the banners come from the server's login-landing images, in English, and
// switching the language to Bangla shows the Bangla banners.
@RunWith(RobolectricTestRunner::class)
class GuestLandingTest {
    @After
    fun forget() {
        TestServer.server.state.catalogues.remove("items")
        TestServer.server.state.catalogues.remove("itemsBn")
    }

    @Test
    fun bannersFollowTheLanguage() {
        val state = TestServer.server.state
        state.catalogues["items"] = JsonParser.parseString("""{"paths": ["login_landing_images"], "items": [{"title": "Welcome"}]}""").asJsonObject
        state.catalogues["itemsBn"] = JsonParser.parseString("""{"paths": ["login_landing_images"], "items": [{"title": "Swagatam"}]}""").asJsonObject
        val cards = OperatorApi.service(CardsApiService::class.java)
        // The main repository's landing config is the cards service's landing images.
        val main = Proxy.newProxyInstance(MainRepository::class.java.classLoader, arrayOf(MainRepository::class.java)) { _, method, _ ->
            if (method.name == "getMainConfig") runBlocking { cards.getLoginLandingImages()?.data } else null
        } as MainRepository
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Built after the proxy and the catalogues exist, so its first load already sees the
        // English catalogue.
        val viewModel = GuestLandingViewModel(main, context)
        // Every emission is appended, so lastOrNull is always the latest list the view model
        // produced.
        val titles = mutableListOf<List<String?>>()
        // The collector runs on MainScope; it is cancelled once the Bangla list arrives so it does
        // not outlive the test.
        val watching = MainScope().launch { viewModel.bannerList.collect { list -> titles += list.map { it.title } } }

        awaitUntil { titles.lastOrNull() == listOf("Welcome") }
        // Each getMainConfig call makes a new cards-service request, so a reload after the
        // language change can bring the Bangla catalogue.
        viewModel.updateLanguage(context, "bn")
        awaitUntil { titles.lastOrNull() == listOf("Swagatam") }
        watching.cancel()
        // Repeats the last wait's condition as an explicit assertion once the collector has been
        // stopped.
        assertEquals(listOf("Swagatam"), titles.last())
    }
}
