package net.solroza.airtelsc

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.core.loadFeatureWiseFeedback
import net.solroza.airtelsc.core.showFeatureRatingDialog
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.feature_rating.FeatureRatingDialog
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// Feature rating sheet (J74) against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyFeatureRatingTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** J74: a feature the server asks about gets the sheet; "good" sends the rating and thanks. */
    @Test
    fun ratedFeatureIsSentAndThanked() {
        val msisdn = "8801812345633"
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken(msisdn))
        TestServer.server.state.account(msisdn).profile.add("feedback_configs", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("feature_type", "recharge")
                addProperty("title_en", "Recharge")
                addProperty("title_bn", "Recharge")
            })
        })
        ApiClient.reset()

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.showFeatureRatingDialog(FeatureRatingDialog.Feature.RECHARGE)
        host.loadFeatureWiseFeedback()

        lateinit var sheet: FeatureRatingDialog
        awaitUntil {
            (host.supportFragmentManager.findFragmentByTag("ShowFeatureRatingDialog") as FeatureRatingDialog?)
                ?.also { sheet = it }?.view != null
        }
        val title = sheet.requireView().findViewById<TextView>(R.id.tvTitle)
        awaitUntil { title.text.toString() == "Recharge" }
        sheet.requireView().findViewById<TextView>(R.id.btnPositive).performClick()
        awaitUntil { title.text.toString() == host.getString(R.string.thanks_for_your_feedback) }
    }
}
