package com.evnorex.robi_airtel_super_app.ui.features

import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import com.evnorex.robi_airtel_super_app.byuse.home
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.TestServer
import testsupport.Ui
import testsupport.Views

// Jobs 99-103 by use: the home's Discover and Shop tabs with the server's sections and category filters, kept at the server.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class HomeTabsByUseTest : ByUse() {
    // 99: the discover feed keeps the sections whose filter is on: lifestyle, prayer times, GoonGoon (news is off); its
    // filter (the top bar's icon, which shows nothing) with Lifestyle turned off is kept, and the feed drops the section
    @Test
    fun discoverFeed() {
        val home = home("8801812034030")
        Ui.click(home, "Discover", exact = true)
        check(Ui.waitFor { Ui.find(home, "Prayer times") != null }) { Ui.dump(home) }
        checkNotNull(Ui.find(home, "Lifestyle", exact = true))
        // the top bar's navigation icon (it shows nothing), under its back arrow and title, opens the category filter
        val nodes = Ui.nodes(home)
        nodes.drop(nodes.indexOfFirst { Ui.text(it) == "Back" }).first { it.config.contains(SemanticsActions.OnClick) && Ui.text(it).isEmpty() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        untick(home, "Lifestyle", "See result")
        check(Ui.waitFor { Ui.find(home, "Lifestyle", exact = true) == null && Ui.find(home, "Prayer times") != null }) { Ui.dump(home) }
        assertEquals("[\"namaz\",\"goongoon\"]", preference("8801812034030", "discover"))
    }

    // 102: the shop's partner products by category; the search narrows them at the server, and a category turned off in
    // the filter (the top bar's icon) is kept and left out
    @Test
    fun shop() {
        val home = home("8801812034031")
        Ui.click(home, "Shop", exact = true)
        check(Ui.waitFor { Ui.find(home, "Brand A") != null }) { Ui.dump(home) }
        for (shown in listOf("Phones", "Brands")) checkNotNull(Ui.find(home, shown, exact = true)) { shown }
        Ui.type(home, "Brand B")
        check(Ui.waitFor { Ui.find(home, "Brand A") == null && Ui.find(home, "Phones", exact = true) == null }) { Ui.dump(home) }
        Ui.type(home, "")
        check(Ui.waitFor { Ui.find(home, "Brand A") != null && Ui.find(home, "Phones", exact = true) != null }) { Ui.dump(home) }
        // the top bar's second "Back" (below its back arrow) opens the category filter
        Ui.nodes(home).last { Ui.text(it) == "Back" }.config[SemanticsActions.OnClick].action!!.invoke()
        untick(home, "Phones", "Apply")
        check(Ui.waitFor { Ui.find(home, "Phones", exact = true) == null && Ui.find(home, "Brand A") != null }) { Ui.dump(home) }
        assertEquals("[\"brands\"]", preference("8801812034031", "shop"))
    }

    /** In the filter sheet just opened, turns off the category [title] (its check box beside it), then confirms with [confirm]. */
    private fun untick(a: Activity, title: String, confirm: String) {
        check(Ui.waitFor { Ui.find(a, confirm, exact = true) != null }) { Ui.dump(a) }
        val nodes = Ui.nodes(a) // the sheet's window comes after the screen's
        nodes.drop(nodes.indexOfLast { Ui.text(it) == title }).first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        Ui.idle()
        Ui.click(a, confirm, exact = true)
    }

    private fun preference(msisdn: String, kind: String) = TestServer.server.state.account(msisdn).profile.get("preference_$kind")?.toString()

    // 100: the day's prayer times from the server; the bell under Fajr sets its azan (an alarm at its time)
    @Test
    fun prayerTimesAndAzan() {
        Start.signIn("8801812034530")
        val home = Start.home()
        Ui.click(home, "Discover", exact = true)
        check(Ui.waitFor { Ui.find(home, "৫:০০", exact = true) != null }) { Ui.dump(home) } // Fajr at 05:00
        val bell = Ui.nodes(home).dropWhile { Ui.text(it) != "Fajr" }.first { it.config.contains(SemanticsActions.OnClick) }
        bell.config[SemanticsActions.OnClick].action!!.invoke()
        // exact alarms need the user's leave: the app sends them to the system's setting and reads it on return
        Ui.click(home, "Yes please", exact = true)
        val settings = shadowOf(home).nextStartedActivityForResult
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        shadowOf(home).receiveResult(settings.intent, Activity.RESULT_OK, null)
        Ui.click(home, "Full Azan", exact = true)
        Ui.click(home, "Apply Azan", exact = true)
        val alarms = shadowOf(home.getSystemService(AlarmManager::class.java))
        check(Ui.waitFor { alarms.scheduledAlarms.isNotEmpty() }) { Ui.dump(home) }
    }

    // 101: the GoonGoon section lists the tune chart of the ring-back-tone part; a tune opens in that part
    @Test
    fun goonGoonTune() {
        Start.signIn("8801812034531")
        val home = Start.home()
        Ui.click(home, "Discover", exact = true)
        check(Ui.waitFor { Ui.find(home, "Prayer times") != null }) { Ui.dump(home) }
        val feed = Ui.nodes(home).last { it.config.contains(SemanticsProperties.VerticalScrollAxisRange) }.config[SemanticsActions.ScrollBy].action!!
        check(Ui.waitFor { (Ui.find(home, "Morning Raga") != null).also { if (!it) feed(0f, 300f) } }) { Ui.dump(home) }
        Ui.click(home, "Morning Raga")
        var preBuy: Intent? = null
        Ui.waitFor { while (preBuy == null) { val i = shadowOf(home).nextStartedActivity ?: break; if (i.component?.className == PRE_BUY) preBuy = i }; preBuy != null }
        assertEquals("T1", checkNotNull(preBuy) { "the tune opened nothing" }.getStringExtra("key:ring-back-tone-id"))
        Start.launch(preBuy!!)
        checkNotNull(Views.waitFor("Morning Raga")) { Views.dump() }
    }

    // 103: the shop's brands: the Brands section's View all opens the brand page; its search narrows the brands at the
    // server, and a category turned off in its filter is kept and left out
    @Test
    fun shopByBrand() {
        val home = home("8801812034532")
        Ui.click(home, "Shop", exact = true)
        check(Ui.waitFor { Ui.find(home, "Brand A") != null }) { Ui.dump(home) }
        Ui.click(home, "View all", exact = true)
        check(Ui.waitFor { Ui.find(home, "Phone brands") != null && Ui.find(home, "Laptop brands") != null }) { Ui.dump(home) }
        for (brand in listOf("Brand A", "Brand B", "Brand C")) checkNotNull(Ui.find(home, brand, exact = true)) { brand }
        Ui.type(home, "Brand B")
        check(Ui.waitFor { Ui.find(home, "Brand A") == null && Ui.find(home, "Laptop brands") == null }) { Ui.dump(home) }
        Ui.type(home, "")
        check(Ui.waitFor { Ui.find(home, "Brand C") != null }) { Ui.dump(home) }
        Ui.click(home, "Filter", exact = true)
        untick(home, "Phone brands", "Apply")
        check(Ui.waitFor { Ui.find(home, "Phone brands") == null && Ui.find(home, "Brand C") != null }) { Ui.dump(home) }
        assertEquals("[\"laptops\"]", preference("8801812034532", "brand"))
    }

    private companion object {
        const val PRE_BUY = "com.vallevel.rbtsdkui.activities.PreBuyActivity"
    }
}
