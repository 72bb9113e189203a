package net.solroza.airtelsc

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import net.solroza.airtelsc.ui.otp.DialogOtpVerify
import org.junit.Assert.assertEquals
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import net.solroza.airtelsc.LegacyTaps.freshProcess
import net.solroza.airtelsc.LegacyTaps.follow
import net.solroza.airtelsc.LegacyTaps.offersPage
import net.solroza.airtelsc.LegacyTaps.open
import net.solroza.airtelsc.LegacyTaps.tapIn
import com.evnorex.robi_airtel_super_app.Start
import org.robolectric.Shadows.shadowOf
import net.solroza.airtelsc.LegacyTaps.tab
import net.solroza.airtelsc.LegacyTaps.tap
import net.solroza.airtelsc.LegacyTaps.texts
import net.solroza.airtelsc.utils.GlobalVariable
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.TestServer
import testsupport.Ui
import testsupport.Views

/** The legacy More page's recharge, account details, VAS and smart plan (J20, J24, J27, J35), from the legacy launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class, qualifiers = "w360dp-h1600dp")
class LegacyServicesByUseTest : ByUse() {
    private fun account(msisdn: String) = TestServer.server.state.account(msisdn)

    /** The legacy dashboard, signed in as [msisdn]. */
    private fun dashboard(msisdn: String): Activity {
        freshProcess()
        LegacyStart.signIn(msisdn)
        return LegacyStart.open()
    }

    /** The More page's entry [entry], opened from the dashboard's Menu. */
    private fun menu(entry: String): Activity {
        Views.clickDescribed("Menu")
        follow()
        Views.waitFor("SIM services")
        return open(entry, exact = true)
    }

    /** J20: Recharge and bill pay shows the payment methods and the packs to recharge for. */
    @Test
    fun rechargeShowsMethodsAndPacks() {
        dashboard("8801812036020")
        val recharge = menu("Recharge and bill pay")
        assertTrue(texts(recharge).toString(), Ui.waitFor { texts(recharge).containsAll(listOf("BKash", "Nagad", "1 GB", "30 GB")) })
    }

    /** J27: Account details shows the balances from the server. */
    @Test
    fun accountDetailsShowTheBalances() {
        account("8801812036027").balance = 75.5
        dashboard("8801812036027")
        val details = menu("Account details")
        assertTrue(texts(details).toString(), Ui.waitFor { texts(details).any { it.contains("৳75.50") } })
        assertTrue(texts(details).containsAll(listOf("Main balance", "Internet balance", "Minute balance", "SMS balance")))
    }

    /** J35: the VAS home lists the server's services, featured and trending. */
    @Test
    fun vasHomeListsTheServices() {
        dashboard("8801812036035")
        val vas = menu("Airtel services VAS")
        assertTrue(texts(vas).toString(), Ui.waitFor { texts(vas).contains("Live cricket score by SMS") })
        assertTrue(texts(vas).containsAll(listOf("Headlines by SMS", "Featured", "Trending")))
    }

    /** J24: the smart plan builder offers the plan against the balance. */
    @Test
    fun smartPlanBuilderShowsTheBalance() {
        dashboard("8801812036024")
        val plan = menu("Smart plan")
        assertTrue(texts(plan).toString(), Ui.waitFor { texts(plan).contains("Buy now") })
        assertTrue(texts(plan).toString(), texts(plan).contains("Balance ১০০"))
    }
}
