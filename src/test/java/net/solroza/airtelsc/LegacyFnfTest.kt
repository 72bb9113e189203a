/*
 * Opens ManageFnfActivity against the server with a freshly issued token. It taps the list's
 * trailing add row, fills the number field of the AddFnfDialog that opens, and confirms. A valid
 * number is then looked for in the server profile and in a newly opened list. An invalid one must
 * leave the dialog attached.
 */
package net.solroza.airtelsc

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.fnf.AddFnfDialog
import net.solroza.airtelsc.ui.fnf.ManageFnfActivity
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer
import testsupport.awaitUntil

// FnF numbers (J33) against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyFnfTest {

    /**
     * Each call starts a new activity, so the second call in the first test shows the list as
     * loaded again from the server.
     */
    private fun openList(): RecyclerView {
        val screen = Robolectric.buildActivity(ManageFnfActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvFnf)
        awaitUntil { list.adapter != null }
        // A measure spec of 0 is UNSPECIFIED. The 1080 by 4000 layout is tall enough for every row
        // to become a child, which the getChildAt(itemCount - 1) lookups rely on.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    /** J33: a number added in the add dialog reaches the server, and the list shows it when the screen opens again. */
    @Test
    fun addedNumberIsListed() {
        val msisdn = "8801812345621"
        val state = TestServer.server.state
        AppManager.init(ApplicationProvider.getApplicationContext())
        PreferenceManager.setAuthToken(state.issueToken(msisdn))
        ApiClient.reset()

        val list = openList()
        Utils.isRapidClick(); Thread.sleep(600) // Utils' 500 ms rapid-click window starts at its first use
        // This assumes the add row is the last adapter item and is attached at that child index.
        list.getChildAt(list.adapter!!.itemCount - 1).performClick() // the trailing "add" row
        val fragment = (list.context as ManageFnfActivity).supportFragmentManager.findFragmentByTag("fnf")!!
        // The dialog is shown asynchronously in the "fnf" fragment's child manager, so the lookup
        // polls until it is added.
        awaitUntil { fragment.childFragmentManager.findFragmentByTag("AddFnfDialog")?.isAdded == true }
        val dialog = fragment.childFragmentManager.findFragmentByTag("AddFnfDialog") as AddFnfDialog
        dialog.getDialogBinding().mobileNumberInput.setMobileNumber("01812345622") // the field is filled from the contact picker
        dialog.getDialogBinding().btnConfirm.performClick()

        // Matched without the leading 0: "01812345622" and a stored "8801812345622" both contain
        // "1812345622".
        awaitUntil { state.account(msisdn).profile.toString().contains("1812345622") }
        val again = openList()
        val shown = (0 until again.childCount).map { again.getChildAt(it).findViewById<TextView>(R.id.msisdnText)?.text?.toString() }
        // Digits are kept and only the ending is compared, so spaces or a country prefix in the
        // row's text do not matter.
        assertTrue(shown.toString(), shown.any { it != null && it.filter(Char::isDigit).endsWith("1812345622") })
    }

    /** An invalid number keeps the add dialog open, with its error, instead of closing it. */
    @Test
    fun invalidNumberKeepsDialogOpen() {
        AppManager.init(ApplicationProvider.getApplicationContext())
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345623"))
        ApiClient.reset()

        val list = openList()
        Utils.isRapidClick(); Thread.sleep(600)
        list.getChildAt(list.adapter!!.itemCount - 1).performClick()
        val fragment = (list.context as ManageFnfActivity).supportFragmentManager.findFragmentByTag("fnf")!!
        awaitUntil { fragment.childFragmentManager.findFragmentByTag("AddFnfDialog")?.isAdded == true }
        val dialog = fragment.childFragmentManager.findFragmentByTag("AddFnfDialog") as AddFnfDialog
        // Four digits, far short of an 11-digit local number.
        dialog.getDialogBinding().mobileNumberInput.setMobileNumber("0181")
        dialog.getDialogBinding().btnConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Idling runs the confirm handler. The dialog still being added means it was not
        // dismissed.
        assertTrue(dialog.isAdded)
    }
}
