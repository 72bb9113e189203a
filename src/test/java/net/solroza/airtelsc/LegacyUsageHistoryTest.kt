package net.solroza.airtelsc

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.usage_history.UsageHistoryActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.TestServer
import testsupport.awaitUntil

// Usage history (J28) against the stand-in server. Native graphics: the tab icons are vectors that the
// selected-tab gradient draws into bitmaps of their laid-out size.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegacyUsageHistoryTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Before
    fun signIn() {
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345611"))
        PreferenceManager.setUserMsisdnType("prepaid")
        GlobalVariable.pin = "1812345611"
        ApiClient.reset()
    }

    /** J28: a prepaid user gets the loan tab too; the voice tab lists the calls and filters the incoming ones. */
    @Test
    fun voiceTabListsCallsAndFiltersIncoming() {
        val intent = Intent(context, UsageHistoryActivity::class.java).putExtra(UsageHistoryActivity.TAB_INDEX_KEY, UsageHistoryActivity.TAB_VOICE)
        val screen = Robolectric.buildActivity(UsageHistoryActivity::class.java, intent).setup().visible().get()
        assertEquals(8, screen.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)

        val calls = screen.findViewById<View>(R.id.groupVoiceList).rootView.findViewById<RecyclerView>(R.id.recyclerView)
        awaitUntil { (calls.adapter?.itemCount ?: 0) == 3 }

        val filter = calls.rootView.findViewById<TabLayout>(R.id.switchFilter)
        filter.getTabAt(1)!!.select()
        awaitUntil { calls.adapter!!.itemCount == 1 }
    }
}
