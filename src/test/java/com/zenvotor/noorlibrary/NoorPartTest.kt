/*
 * Robolectric tests that open DetailsActivity pages by their page name, and one
 * VideoPlayerHomeActivity, against TestServer. They check that lists, pagers and texts are filled.
 * signIn blocks each test until Noor.authNoor answers either way. page then builds the activity,
 * with the Ramadan page reached through Noor.openRamadan, and polls until the requested view
 * exists. Tests poll item counts on the returned view and reach the activity through the view's
 * context.
 */
package com.zenvotor.noorlibrary

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.zenvotor.noorlibrary.ui.activity.DetailsActivity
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

// The Islamic content part's pages, opened as Noor.open* opens them, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class NoorPartTest {
    @Before
    fun signIn() {
        TestServer.server
        // Either callback ends the wait, so the tests run even if sign-in failed.
        var done = false
        Noor.authNoor(ApplicationProvider.getApplicationContext(), "8801812345620", object : NoorAuthCallback {
            override fun onAuthSuccess() { done = true }
            override fun onAuthFailed() { done = true }
        })
        awaitUntil { done }
    }

    /** The view [id] of the page that Noor.open* (or a page that opens another) starts in DetailsActivity. */
    private fun <T : View> page(name: String, id: Int): T {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The Ramadan page is opened through Noor.openRamadan, and the intent it starts is
        // captured from the host's shadow. Every other page gets a hand-made intent with the
        // "page" extra.
        val intent = if (name == Noor.PAGE_RAMADAN) { Noor.openRamadan(host); shadowOf(host).nextStartedActivity }
        else Intent(ApplicationProvider.getApplicationContext(), DetailsActivity::class.java).putExtra("page", name)
        val details = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
        // The view may belong to a fragment added after setup() returns, so the wait is for it to
        // appear.
        awaitUntil { details.findViewById<T>(id) != null }
        // The result is cast to the caller's T. A view of another type fails with a
        // ClassCastException at the call site.
        return details.findViewById(id)
    }

    /**
     * Yields 0 while no adapter is attached yet.
     */
    private fun itemsOf(list: RecyclerView) = list.adapter?.itemCount ?: 0

    @Test
    fun ramadanShowsTheDivisionsFastTimes() {
        val list = page<RecyclerView>(Noor.PAGE_RAMADAN, R.id.rvRozaInfo)

        // Only a non-empty list is required here, not an exact count.
        awaitUntil { itemsOf(list) > 0 }
    }

    @Test
    fun umrahListsThePackages() {
        val list = page<RecyclerView>("Umrah Hajj", R.id.umrah_pack)

        awaitUntil { itemsOf(list) > 0 }
        // TestServer serves two Umrah packages.
        assertEquals(2, itemsOf(list))
    }

    @Test
    fun zakatListsTheSavedCalculations() {
        val list = page<RecyclerView>("Jakat New Calculation", R.id.listZakat)

        awaitUntil { itemsOf(list) > 0 }
        // TestServer serves two saved zakat calculations.
        assertEquals(2, itemsOf(list))
    }

    @Test
    fun hadithListsTheBooks() {
        val list = page<RecyclerView>("Hadith", R.id.listView)

        awaitUntil { itemsOf(list) > 0 }
    }

    @Test
    fun hajjPreRegistrationShowsItsSteps() {
        val pager = page<ViewPager>(Noor.PAGE_HAJJ_PRE_REGISTRATION, R.id.viewPager)

        // The count is read right after page returns, without polling, so the steps must already
        // be in the pager by then.
        assertTrue((pager.adapter?.count ?: 0) > 0)
    }

    @Test
    fun umrahPackageOpensItsDetails() {
        val list = page<RecyclerView>("Umrah Hajj", R.id.umrah_pack)
        awaitUntil { itemsOf(list) > 0 }
        // A layout pass is needed before the first row's holder exists to be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The cast relies on the list's context being the DetailsActivity itself.
        val details = list.context as DetailsActivity
        awaitUntil { details.supportFragmentManager.fragments.any { it is com.zenvotor.noorlibrary.ui.fragments.hajj.umrah_hajj.UmrahDetailsFragment } }
    }

    @Test
    fun prayerLearningStepsMoveWithNext() {
        val pager = page<androidx.viewpager2.widget.ViewPager2>("Prayer Learning", R.id.viewPager)
        // More than one step is required so that there is a page 1 to move to.
        awaitUntil { (pager.adapter?.itemCount ?: 0) > 1 }
        val details = pager.context as DetailsActivity
        details.findViewById<View>(R.id.NextStep).performClick()

        // Checked straight after the click, with no wait, so the move to page 1 happens during the
        // click.
        assertEquals(1, pager.currentItem)
        assertTrue(details.findViewById<View>(R.id.prevStep).isEnabled)
    }

    @Test
    fun prayerTimesShowTheDayAndTheNextWaqt() {
        com.zenvotor.noorlibrary.data.prefs.AppPreference.state = "Dhaka" // where the user was last located
        val fajr = page<android.widget.TextView>("Prayer Time", R.id.tvFajrTime)
        val details = fajr.context as DetailsActivity
        val next = details.findViewById<android.widget.TextView>(R.id.tvNextWaqt)

        // today's times come in, then tomorrow's, then the next waqt is worked out from both
        awaitUntil { next.text.isNotBlank() }
        assertTrue(fajr.text.isNotBlank())
        val waqts = listOf(R.string.txt_fajr, R.string.txt_johr, R.string.txt_asr, R.string.txt_magrib, R.string.txt_esha)
        // The next waqt must be the name of one of the five prayers as the activity's strings give
        // it.
        assertTrue(next.text.toString() in waqts.map(details::getString))
    }

    @Test
    fun videoPlayerShowsTheVideoAndListsItsCategory() {
        // The video is passed whole in the intent under "VideoData", with category 5 and
        // sub-category 12 given separately.
        val video = com.zenvotor.noorlibrary.model.video.category.Data(id = "v1", contenTtitle = "Tafsir of Surah Al-Fatiha",
            contentBaseUrl = "http://127.0.0.1/media", contentUrl = "tafsir-fatiha.mp4")
        val intent = Intent(ApplicationProvider.getApplicationContext(), com.zenvotor.noorlibrary.ui.activity.VideoPlayerHomeActivity::class.java)
            .putExtra("VideoData", video).putExtra("VideoCatId", "5").putExtra("VideoSubCatId", "12")
        val player = Robolectric.buildActivity(com.zenvotor.noorlibrary.ui.activity.VideoPlayerHomeActivity::class.java, intent).setup().get()
        val list = player.findViewById<RecyclerView>(R.id.rvVideoList)

        awaitUntil { itemsOf(list) > 0 }
        // The category list holds three videos, and the title shown comes from the video passed
        // in.
        assertEquals(3, itemsOf(list))
        assertEquals("Tafsir of Surah Al-Fatiha", player.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())
    }
}
