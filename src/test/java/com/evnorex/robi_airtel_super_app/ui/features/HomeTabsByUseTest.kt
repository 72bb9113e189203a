package com.evnorex.robi_airtel_super_app.ui.features

import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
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
import testsupport.Ui
import testsupport.Views

// Jobs 99-103 by use: the home's Discover and Shop tabs with the server's sections and category filters.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class HomeTabsByUseTest : ByUse() {
    // 99: the discover feed keeps the sections whose filter is on: lifestyle, prayer times, GoonGoon (news is off)
    @Test
    fun discoverFeed() {
        Start.signIn("8801812034030")
        val home = Start.home()
        Ui.click(home, "Discover", exact = true)
        check(Ui.waitFor { Ui.find(home, "Prayer times") != null }) { Ui.dump(home) }
        checkNotNull(Ui.find(home, "Lifestyle", exact = true))
    }

    // 102: the shop's partner products by category
    @Test
    fun shop() {
        Start.signIn("8801812034031")
        val home = Start.home()
        Ui.click(home, "Shop", exact = true)
        check(Ui.waitFor { Ui.find(home, "Brand A") != null }) { Ui.dump(home) }
        for (shown in listOf("Phones", "Brands")) checkNotNull(Ui.find(home, shown, exact = true)) { shown }
    }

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

    // 103: the shop's brands: the Brands section's View all opens the brand page
    @Test
    fun shopByBrand() {
        Start.signIn("8801812034532")
        val home = Start.home()
        Ui.click(home, "Shop", exact = true)
        check(Ui.waitFor { Ui.find(home, "Brand A") != null }) { Ui.dump(home) }
        Ui.click(home, "View all", exact = true)
        check(Ui.waitFor { Ui.find(home, "Phone brands") != null }) { Ui.dump(home) }
        for (brand in listOf("Brand A", "Brand B")) checkNotNull(Ui.find(home, brand, exact = true)) { brand }
    }

    private companion object {
        const val PRE_BUY = "com.vallevel.rbtsdkui.activities.PreBuyActivity"
    }
}
