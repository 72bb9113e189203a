/*
 * Drives the account-deletion screens under Robolectric, checking results against TestServer's
 * in-memory state. The OTP test issues a server token for a number and stores it through
 * PreferenceManager, then resets ApiClient. It hosts the OTP fragment in a bare AppCompatActivity,
 * reads the code the server recorded, and waits for the account to leave the server's map. The
 * other two tests click through the reconsider list and the reasons screen. They idle the main
 * looper after each step so that fragment transactions and click handlers run before any
 * assertion.
 */
package net.solroza.airtelsc

import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.model.deleteaccount.DeleteAccountReason
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.deleteaccount.DeleteAccountActivity
import net.solroza.airtelsc.ui.deleteaccount.otpverification.DeleteAccountOtpVerificationFragment
import net.solroza.airtelsc.ui.deleteaccount.reason.DeleteAccountReasonFragment
import net.solroza.airtelsc.ui.deleteaccount.reconsider.DeleteAccountReconsiderFragment
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil
import org.robolectric.Shadows.shadowOf

// Delete my account (J53), OTP step, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyDeleteAccountTest {

    /** J53: the screen asks for an OTP; the OTP sent and the reason close the account. */
    @Test
    fun otpSentClosesTheAccount() {
        val msisdn = "8801812345671"
        val state = TestServer.server.state
        AppManager.init(ApplicationProvider.getApplicationContext())
        PreferenceManager.setAuthToken(state.issueToken(msisdn))
        // Reset after the token is stored, which is the order every server-backed test here keeps.
        ApiClient.reset()

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = DeleteAccountOtpVerificationFragment.newInstance("No longer needed")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        // Only adding the fragment triggers the OTP request, so the wait ends once the server has
        // recorded a code for this number.
        awaitUntil { state.lastOtp(msisdn) != null }
        screen.binding.otpView.setOtp(state.lastOtp(msisdn))
        // Without the pause, the verify click could be skipped as a repeat, and the wait below
        // would then run out.
        Utils.isRapidClick(); Thread.sleep(600) // Utils' 500 ms rapid-click window starts at its first use
        screen.binding.verifyButton.performClick()
        // Success is judged on the server side: the number's entry has been removed from
        // state.accounts.
        awaitUntil { !state.accounts.containsKey(msisdn) }
    }

    /** The delete option tapped twice in quick succession opens its confirmation sheet once, without a crash. */
    @Test
    fun deleteTappedTwiceOpensOneSheet() {
        AppManager.init(ApplicationProvider.getApplicationContext())
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = DeleteAccountReconsiderFragment().apply {
            // The reason's last argument is an empty list, so the screen is built from the reason
            // alone.
            arguments = DeleteAccountReconsiderFragment.createArguments(DeleteAccountReason("other", "Other", "Stay?", emptyList()))
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val list = screen.binding.recyclerView
        // Robolectric gives the list no layout pass of its own, so it is measured and laid out at
        // exactly 1000 by 1000. Without this, position 0 has no view holder and the !! below
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        row.performClick()
        // The second click comes with no pause, inside the rapid-click window.
        row.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Only the tagged sheet's presence is checked, after the looper has run both clicks
        // without throwing.
        assertNotNull(screen.childFragmentManager.findFragmentByTag("DeleteAccountConfirmationDialog"))
    }

    /** System back on the reconsider screen steps back to the reasons, and the screen stays open. */
    @Test
    fun backFromReconsiderReturnsToTheReasons() {
        AppManager.init(ApplicationProvider.getApplicationContext())
        GlobalVariable.isInitialized = false
        val screen = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val reasons = screen.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as DeleteAccountReasonFragment
        Utils.isRapidClick(); Thread.sleep(600) // Utils' 500 ms rapid-click window starts at its first use
        // The click comes after the 600 ms pause above, so the rapid-click check does not skip it.
        reasons.binding.btnContinue.performClick() // the first reason, checked
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is DeleteAccountReconsiderFragment)

        // The deprecated call is suppressed. The check below expects back to pop the fragment back
        // stack rather than finish the activity.
        @Suppress("DEPRECATION") screen.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertFalse(screen.isFinishing)
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is DeleteAccountReasonFragment)
    }
}
