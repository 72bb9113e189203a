package com.evnorex.robi_airtel_super_app.ui.features

import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.Ui

// Jobs 99-103 by use: the home's Discover and Shop tabs with the server's sections and category filters.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class HomeTabsByUseTest : ByUse() {
    // 99-101: the discover feed keeps the sections whose filter is on: lifestyle, prayer times, GoonGoon (news is off)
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
}
