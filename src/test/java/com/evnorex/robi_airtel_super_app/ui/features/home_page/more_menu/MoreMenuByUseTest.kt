package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu

import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.MoreMenu
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.Ui

// The More menu by use: from the signed-in home's More icon, the server's sections and entries show, and an entry
// opens its screen through the app link it carries.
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
}
