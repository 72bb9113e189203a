package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu

import android.app.Activity
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.MoreMenu
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.Ui

// The More menu by use: from the signed-in home's More icon, the server's sections and entries show, and an entry
// opens its screen through the app link it carries; the language pill switches the app's language.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class MoreMenuByUseTest : ByUse() {
    @Test
    fun menuShowsTheServersSectionsAndAnEntryOpensItsScreen() {
        Start.signIn("8801812034001")
        val menu = MoreMenu.open(Start.home())
        for (shown in listOf("Account and bills", "My Family", "e-Bill", "My SIMs")) assertNotNull(shown, Ui.find(menu, shown, exact = true))
        val screen = MoreMenu.tap(menu, "My SIMs")
        check(Ui.waitFor { Ui.find(screen, "This NID is used for registration of") != null }) { Ui.dump(screen) }
    }

    // The menu's language pill tapped stores the other language as the app's and the screen comes up anew in it.
    @Test
    fun languageSwitchStoresTheOtherLanguage() {
        Start.signIn("8801815204101")
        val menu = MoreMenu.open(Start.home())
        val other = if (LocaleHelper.getAppLocale(menu) == "en") "bn" else "en"
        // Robolectric's recreate asks the new window for focus before its first frame and throws (LoginTest); the new screen still comes up.
        runCatching { Ui.click(menu, "EN", exact = true) }
        var a: Activity = menu
        check(Ui.waitFor(30_000) {
            a = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).last()
            a !== menu && Ui.find(a, "Language switch") != null
        }) { Ui.dump(menu) }
        assertEquals(other, LocaleHelper.getAppLocale(a))
    }
}
