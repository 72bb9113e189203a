package com.evnorex.robi_airtel_super_app.ui.features.vas

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.platform.app.InstrumentationRegistry
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import com.evnorex.robi_airtel_super_app.byuse.Scroll
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.TestServer
import testsupport.Ui

// Jobs 80-83 (VAS landing, subscribe, manage, unsubscribe and stop all), signed in, from the app's manage_vas link.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class VasByUseTest : ByUse() {
    private val state get() = TestServer.server.state

    private fun vas(msisdn: String): Activity {
        Start.signIn(msisdn)
        val home = Start.home()
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, Intent(Intent.ACTION_VIEW, Uri.parse("robiairtel://manage_vas")))
        assertTrue(Ui.dump(home), Ui.waitFor(20_000) { Ui.find(home, "Daily horoscope") != null })
        // the app asks for a rating after some starts: "Later" puts it off
        if (Ui.find(home, "Rate us") != null) Ui.click(home, "Later")
        return home
    }

    /** Taps the first clickable node that follows the last node showing [text] (an unlabelled row or choice). */
    private fun clickAfter(a: Activity, text: String) {
        val nodes = Ui.nodes(a)
        val at = nodes.indexOfLast { Ui.text(it).contains(text) }
        nodes.drop(at + 1).first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        Ui.idle()
    }

    // Job 80: the landing's tab lists the services of the server's catalogue; from "View all" a row's button opens
    // the service's details.
    @Test
    fun theLandingListsTheServices() {
        val a = vas("8801812033401")
        assertTrue(Ui.find(a, "Cricket alerts weekly") != null)
        assertTrue(Ui.find(a, "Your horoscope by SMS every morning") != null)
        Ui.click(a, "View all")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Subscriptions") != null && Ui.find(a, "Subscribe", exact = true) != null })
        Ui.click(a, "Subscribe", exact = true)
        // the first row's service (101) alone, with its plan, once the list has left the screen
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Available plan list") != null && Ui.find(a, "Cricket alerts weekly") != null && Ui.find(a, "Daily horoscope") == null })
    }

    // Jobs 80-81: from "View all", Daily news (121: its key, S2, is not its id) opens with its plan and price and subscribes.
    @Test
    fun aServiceOfViewAllIsSubscribed() {
        val a = vas("8801812033404")
        Ui.click(a, "View all")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Subscriptions") != null && Ui.find(a, "Headlines by SMS") != null })
        clickAfter(a, "Headlines by SMS")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Available plan list") != null && Ui.find(a, "Daily horoscope") == null })
        assertTrue(Ui.dump(a), Ui.find(a, "Daily news") != null && Ui.find(a, "1 Day") != null && Ui.find(a, "১", exact = true) != null)
        clickAfter(a, "Available plan list")
        Ui.click(a, "Balance")
        Ui.click(a, "Proceed now")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Purchase successful") != null })
        val account = state.account("8801812033404")
        assertTrue("${account.packs}", synchronized(TestServer.server) { account.packs.any { it.get("id").asString == "121" } })
        assertEquals(99.0, account.balance, 0.01)
    }

    // Job 81: a service's plan paid from the balance subscribes the account; its price leaves the balance.
    @Test
    fun aServiceIsSubscribedFromTheBalance() {
        val a = vas("8801812033402")
        Ui.click(a, "Daily horoscope")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Available plan list") != null })
        clickAfter(a, "Available plan list")
        Ui.click(a, "Balance")
        Ui.click(a, "Proceed now")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Purchase successful") != null })
        val account = state.account("8801812033402")
        assertTrue(account.packs.any { it.get("id").asString == "131" })
        assertEquals(98.0, account.balance, 0.01)
    }

    // Job 82: a subscribed service (S1, id 111: its VAS id is not its id) is listed under Manage and unsubscribed with a
    // reason; it leaves the list. Held, the landing still lists the catalogue.
    @Test
    fun aSubscribedServiceIsUnsubscribed() {
        val account = state.account("8801812033403")
        account.packs.add(state.catalogues["vas"]!!.getAsJsonArray("items").map { it.asJsonObject }.first { it.get("id").asString == "111" }.deepCopy())
        val a = vas("8801812033403")
        Ui.click(a, "Manage services")
        Ui.click(a, "Unsubscribe")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "It costs too much") != null })
        Ui.click(a, "It costs too much")
        Ui.click(a, "Yes, unsubscribe")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { account.packs.none { it.get("id").asString == "111" } })
        // the success page, then back on Manage services the service is no longer listed
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Active More") != null })
        Ui.click(a, "Active More")
        Ui.click(a, "Manage services")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "You have no active services") != null })
    }

    // Job 83: below the subscribed services, Stop all VAS asks to confirm; confirmed, the server stops every service.
    @Test
    fun allServicesAreStopped() {
        val account = state.account("8801812056983")
        for (id in listOf("131", "101")) account.packs.add(state.catalogues["vas"]!!.getAsJsonArray("items").map { it.asJsonObject }.first { it.get("id").asString == id }.deepCopy())
        val a = vas("8801812056983")
        Ui.click(a, "Manage services")
        assertTrue(Ui.dump(a), Scroll.to(a, "Stop all VAS"))
        Ui.click(a, "Stop all VAS")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Are you sure") != null })
        Ui.click(a, "Stop all service", exact = true)
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "All your services have been stopped") != null })
        assertTrue("${account.packs}", account.packs.none { it.has("serviceId") })
    }
}
