/*
 * One Robolectric test of RateCutterPurchaseActivity given a BundleItem in PURCHASE_PARAMETERS. It
 * checks the pack name, taps Activate and expects an ACTION_DIAL intent carrying the item's
 * rechargeDialer code. The only setup is AppManager.init; no server token is set.
 */
package net.solroza.airtelsc

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.model.bundle_model.BundleItem
import net.solroza.airtelsc.ui.rate_cutter_purchase.RateCutterPurchaseActivity
import net.solroza.airtelsc.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Rate-cutter activation (J12).
@RunWith(RobolectricTestRunner::class)
class LegacyRateCutterTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** J12: a rate cutter with its own dial code shows its rates and is activated by dialling that code. */
    @Test
    fun activationDialsTheRateCutterCode() {
        AppManager.init(context)
        val item = BundleItem(bundleId = "RC7", productName = "Rate cutter 7", onNet = "0.5", offNet = "0.7", pulse = "1s",
            rechargeAmount = "19", validityText = "7 days", rechargeDialer = "*123*19#")
        val intent = Intent(context, RateCutterPurchaseActivity::class.java).putExtra("PURCHASE_PARAMETERS", item)
        val screen = Robolectric.buildActivity(RateCutterPurchaseActivity::class.java, intent).setup().get()

        assertEquals("Rate cutter 7", screen.findViewById<TextView>(R.id.tvPackName).text.toString())
        // This call becomes the last tap, so after the sleep the Activate tap falls outside the
        // window whatever earlier tests left behind.
        Utils.isRapidClick()
        Thread.sleep(600) // Utils.isRapidClick ignores a tap within 500 ms of the last one
        screen.findViewById<TextView>(R.id.btnActivate).performClick()

        // The test does not wait, so the dial intent must already be queued when performClick
        // returns.
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // In the tel: URI the # of *123*19# is percent-encoded as %23, while the * signs stay as
        // they are.
        assertEquals("tel:*123*19%23", dial.dataString)
    }
}
