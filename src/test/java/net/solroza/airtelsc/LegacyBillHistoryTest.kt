package net.solroza.airtelsc

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.pay_bill.bill_history.BillHistoryActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.TestServer
import testsupport.awaitUntil

// Postpaid bill history (J29) against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyBillHistoryTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** J29: the screen asks the server for the bill summary and sets up its list from the answer. */
    @Test
    fun billSummaryAnswerSetsUpTheList() {
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345688"))
        GlobalVariable.token = "postpaid"
        ApiClient.reset()
        val cm = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })

        val screen = Robolectric.buildActivity(BillHistoryActivity::class.java).setup().get()

        val bills = screen.findViewById<RecyclerView>(R.id.rvBillHistory)
        awaitUntil { bills.adapter != null }
    }
}
