package com.elvotec.bingemini

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.elvotec.bingemini.model.tv_category.AllTvCategoryModel
import com.elvotec.bingemini.network.Repository
import com.elvotec.bingemini.screen.LandingPage
import com.elvotec.bingemini.screen.dashboard.DashBoard
import com.elvotec.bingemini.screen.subscription.PackageSubscriptionActivity
import com.elvotec.bingemini.uitility.Constant
import com.elvotec.bingemini.uitility.Utility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer
import testsupport.awaitUntil

// The video part, opened as the super app opens it, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class BingePartTest {
    @Before
    fun server() {
        TestServer.server
    }

    @Test
    fun landingKeepsTheNumberAndOpensTheDashboard() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LandingPage::class.java)
            .putExtra(Constant.MSISDN, "8801812345678")
        val landing = Robolectric.buildActivity(LandingPage::class.java, intent).setup().get()

        assertEquals("8801812345678", Utility.getMSISDNFromPrefer(landing))
        assertEquals(DashBoard::class.java.name, shadowOf(landing).nextStartedActivity.component!!.className)
        assertTrue(landing.isFinishing)
    }

    @Test
    fun dashboardShowsTheSportsFeedFromTheServer() {
        val dashboard = Robolectric.buildActivity(DashBoard::class.java).setup().get()
        val feed = dashboard.findViewById<RecyclerView>(R.id.recyclerViewParent)

        awaitUntil { (feed.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun liveTvCategoriesComeFromTheServer() {
        val categories = Repository.getTvChannelCategory(ApplicationProvider.getApplicationContext())
        var value: AllTvCategoryModel? = null
        categories.observeForever { value = it }

        awaitUntil { value != null }
    }

    @Test
    fun subscriptionListsThePacksFromTheServer() {
        val screen = Robolectric.buildActivity(PackageSubscriptionActivity::class.java).setup().get()
        val packs = screen.findViewById<RecyclerView>(R.id.packListRv)

        awaitUntil { (packs.adapter?.itemCount ?: 0) > 0 }
    }
}
