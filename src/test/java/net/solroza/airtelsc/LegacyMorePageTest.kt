package net.solroza.airtelsc

import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.model.bus_model.MorePageMenuItemClickBusModel
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.more.MoreActivity
import net.solroza.airtelsc.ui.dashboard.more.MoreFragment
import net.solroza.airtelsc.ui.dashboard.more.MorePageMenuKey
import net.solroza.airtelsc.ui.dashboard.more.morePageMenuGroups
import net.solroza.airtelsc.ui.fnf.ManageFnfActivity
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.TestServer
import testsupport.awaitUntil

// More page (J75), against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyMorePageTest {

    /** J75: the More page shows its rows; a menu entry tapped opens its screen (FnF numbers here). */
    @Test
    fun menuEntryOpensItsScreen() {
        AppManager.init(ApplicationProvider.getApplicationContext())
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345691"))
        ApiClient.reset()
        ApiManager.clearData() // as after a sign-in: no cached lists, no load left running by an earlier test

        val more = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        val page = more.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().first()
        awaitUntil { page.binding.recyclerView.adapter!!.itemCount == morePageMenuGroups.size + 3 } // its rows: the menu's groups, apps, language, about
        Utils.isRapidClick(); Thread.sleep(600) // Utils' 500 ms rapid-click window starts at its first use
        EventBus.getDefault().post(MorePageMenuItemClickBusModel(MorePageMenuKey.PAGE_FNF))
        ShadowLooper.idleMainLooper()
        assertEquals(ManageFnfActivity::class.java.name, shadowOf(more).nextStartedActivity?.component?.className)
    }
}
