package net.solroza.airtelsc

import android.app.Activity
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import net.solroza.airtelsc.ui.fnf.ManageFnfActivity
import net.solroza.airtelsc.ui.transfer_balance.TransferBalanceActivity
import net.solroza.airtelsc.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.Views

// The legacy screens by use (J01-J10): their launcher entry, sign-in, dashboard, More menu and home tab.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class LegacyAppTest : ByUse() {

    @Before
    fun appInUse() {
        Utils.isRapidClick() // a tap within 500 ms of the app's first use of Utils counts as a repeat tap; a device has used it long before
    }

    /** Signed in as [msisdn]: the legacy launcher entry, followed to the dashboard, once its home shows the balance. */
    private fun dashboard(msisdn: String): Activity {
        LegacyStart.signIn(msisdn)
        val dashboard = LegacyStart.open()
        while (shadowOf(dashboard).nextStartedActivity != null) Unit // the start's own hand-overs
        assertNotNull(Views.dump(), Views.waitFor("100.00"))
        return dashboard
    }

    /** The screen that [from] started, running. */
    private fun follow(from: Activity): Activity = Start.launch(Start.handOff(from).also { shadowOf(from).nextStartedActivity })

    /** J08: the dashboard's Menu opens the More page, whose menu lists MorePageMenuKey's entries by group; an entry opens its screen. */
    @Test
    fun menuOpensTheMorePageAndItsEntries() {
        val dashboard = dashboard("8801812035008")
        Views.clickDescribed("Menu")
        val more = follow(dashboard)
        Views.waitFor("SIM services")
        Views.click("Balance transfer", exact = true)
        assertEquals(TransferBalanceActivity::class.java, follow(more).javaClass)
    }

    /** J09: the home tab shows the sections the server lists: the balance (100.00 at the stand-in) and the quick links, which open their screens. */
    @Test
    fun homeShowsBalanceAndQuickLinks() {
        val dashboard = dashboard("8801812035009")
        Views.click("FnF", exact = true)
        assertEquals(ManageFnfActivity::class.java, follow(dashboard).javaClass)
    }
}
