/*
 * Robolectric tests that open content pages in DetailsActivity and PodcastActivity, or bind their
 * adapters directly, against TestServer. They check item counts, where taps lead, clipboard text
 * and retry behaviour. Before each test, signIn blocks until Noor.authNoor answers. Lists fill
 * asynchronously, so awaitUntil polls until they have items. Each RecyclerView is then measured
 * and laid out at 1080x1920 before its view holders are looked up. Some tests change state that
 * other steps depend on: TestServer.server.down, the private lastSafeClick tap timer, and the
 * clipboard. The first two are put back in place within the test that changes them.
 */
package com.zenvotor.noorlibrary

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zenvotor.noorlibrary.ui.activity.DetailsActivity
import com.zenvotor.noorlibrary.ui.activity.podcast.PodcastActivity
import com.zenvotor.noorlibrary.ui.fragments.common.subcontent.SubContentFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer
import testsupport.awaitUntil

// The Islamic content part's Hajj & Umrah home, Islamic events and podcast pages, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class NoorContentTest {
    /**
     * Runs before each test. The server is read first, so it exists before any request is made,
     * and the test thread then polls until sign-in answers.
     */
    @Before
    fun signIn() {
        TestServer.server
        // Both callbacks set done, so a failed sign-in also ends the wait. The tests run whichever
        // way sign-in went.
        var done = false
        Noor.authNoor(ApplicationProvider.getApplicationContext(), "8801812345630", object : NoorAuthCallback {
            override fun onAuthSuccess() { done = true }
            override fun onAuthFailed() { done = true }
        })
        awaitUntil { done }
    }

    /**
     * Builds DetailsActivity with the page name as the "page" extra and runs it through setup(),
     * so the returned activity is already created, started and resumed.
     */
    private fun open(page: String): DetailsActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), DetailsActivity::class.java).putExtra("page", page)
        return Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
    }

    /**
     * Yields 0 while no adapter is attached, so awaitUntil predicates can poll a list before it
     * has been given its adapter.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    /** Lays the list out and taps its row at [position]. */
    private fun RecyclerView.tap(position: Int) {
        // Without a measure and layout pass, no view holders are bound.
        // findViewHolderForAdapterPosition then returns null and the !! throws. Only rows that fit
        // in the first 1920 pixels can be tapped this way.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The cards of the sub-category page that a tap opened. */
    private fun cardsOpenedIn(details: DetailsActivity): RecyclerView {
        // The page is added by a fragment transaction, so the wait covers both its attachment and
        // its view creation. If several SubContentFragments exist, the first in the manager's list
        // is used.
        awaitUntil { details.supportFragmentManager.fragments.any { it is SubContentFragment && it.view != null } }
        val page = details.supportFragmentManager.fragments.first { it is SubContentFragment }
        val cards = page.requireView().findViewById<RecyclerView>(R.id.contentList)
        awaitUntil { cards.count() > 0 }
        return cards
    }

    @Test
    fun hajjHomeMenuOpensTheSubCategoryCards() {
        val details = open("Hajj and Umrah")
        val patches = details.findViewById<RecyclerView>(R.id.listView)
        // The patches load from the server. Until they arrive, there is nothing to lay out.
        awaitUntil { patches.count() > 0 }
        // This layout pass creates the patch rows, and the menu patch among them starts building
        // its menu list.
        patches.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        patches.layout(0, 0, 1080, 1920)
        // the menu patch is inflated off the main thread, then its items are bound
        awaitUntil { details.findViewById<RecyclerView>(R.id.menuList)?.count() == 7 }

        details.findViewById<RecyclerView>(R.id.menuList).tap(0) // "Rules of Hajj": sub-category 3

        // The tapped menu item opens its sub-category page, where TestServer serves exactly two
        // cards.
        assertEquals(2, cardsOpenedIn(details).count())
    }

    @Test
    fun islamicEventOpensItsCards() {
        val details = open("Islamic Event")
        val events = details.findViewById<RecyclerView>(R.id.rvEvent)
        awaitUntil { events.count() > 0 }
        // TestServer serves two events, in this order: Shab-e-Barat, then Shab-e-Qadr.
        assertEquals(2, events.count())

        events.tap(0) // Shab-e-Barat

        // Shab-e-Barat's page has one card.
        assertEquals(1, cardsOpenedIn(details).count())

        // Back to the list, Shab-e-Qadr's page lists its content
        details.onBackPressed()
        // The wait is needed because cardsOpenedIn takes the first SubContentFragment it finds. If
        // the old page were still attached, the next call would return Shab-e-Barat's cards.
        awaitUntil { details.supportFragmentManager.fragments.none { it is SubContentFragment } }
        // The tap helper lays the event list out again, so the row for position 1 is bound even
        // after the back navigation.
        events.tap(1)
        val cards = cardsOpenedIn(details)
        // Both cards must be bound before their titles are read. Otherwise
        // findViewHolderForAdapterPosition returns null for a row that was never laid out.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        cards.layout(0, 0, 1080, 1920)
        assertEquals(listOf("The night of Shab-e-Qadr", "Deeds of Shab-e-Qadr"),
            (0 until cards.count()).map { cards.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.TextView>(R.id.contentTitle).text.toString() })
    }

    @Test
    fun podcastListsTheTalksOfItsTopic() {
        // A plain Activity is the launcher. Noor.openPodcast only needs something to start an
        // activity from.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Noor.openPodcast(host)
        // Robolectric records the started intent instead of launching it. The PodcastActivity is
        // then built from that exact intent.
        val started = shadowOf(host).nextStartedActivity
        val all = Robolectric.buildActivity(PodcastActivity::class.java, started).setup().get()
        val allTalks = all.findViewById<RecyclerView>(R.id.rvPodcast)
        awaitUntil { allTalks.count() > 0 }
        // With no "Podcast Tag" extra, all three talks are listed.
        assertEquals(3, allTalks.count())

        // The "t1" tag narrows the list to that topic's talks, two on TestServer.
        val topic = Robolectric.buildActivity(PodcastActivity::class.java, Intent(all, PodcastActivity::class.java).putExtra("Podcast Tag", "t1")).setup().get()
        val talks = topic.findViewById<RecyclerView>(R.id.rvPodcast)
        awaitUntil { talks.count() > 0 }
        assertEquals(2, talks.count())

        // the payment stand-ins answer unpaid: a tap leads to the subscription options
        talks.tap(0)
        // The tap's started intent is read from the topic activity's shadow. Its "page" extra
        // names the screen that DetailsActivity would show.
        assertEquals("Subscription Option List", shadowOf(topic).nextStartedActivity.getStringExtra("page"))
    }

    @Test
    fun homeCategoryOpensThePageItsTitleNames() {
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val opened = mutableListOf<String>()
        // Records what the adapters ask of their host. openCategory adds the id as is, and
        // showMessage adds a "message: " entry, so a tap answered with a message instead of a
        // category shows up in the compared list.
        val host = object : com.zenvotor.noorlibrary.callbacks.MainCallback {
            override fun openCategory(categoryId: String) { opened += categoryId }
            override fun showMessage(message: String) { opened += "message: $message" }
            override fun getColor(): Int = 0
            override fun navigate(page: String, hadithID: Int, sunnahID: Int, chapterName: String?) {}
        }
        // The list is built by hand rather than through a page, so only HomeCategoriesAdapter's
        // own click handling is under test.
        val menu = RecyclerView(home).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(home)
            adapter = com.zenvotor.noorlibrary.ui.adapter.HomeCategoriesAdapter(listOf(
                com.zenvotor.noorlibrary.model.BottomSheetItem(0, home.getString(R.string.cat_hadith)),
                com.zenvotor.noorlibrary.model.BottomSheetItem(0, home.getString(R.string.cat_islamic_event))), host)
        }
        home.setContentView(menu)
        // Gives the active network the internet capability before any tap, so nothing in the tap's
        // path finds the device without a connection.
        val network = home.getSystemService(android.net.ConnectivityManager::class.java)
        val online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, online)
        // taps count 600 ms apart; a new process has no last tap (an earlier test's is on its own, later clock)
        Class.forName("com.zenvotor.noorlibrary.util.ViewExtensionsKt").getDeclaredField("lastSafeClick").apply { isAccessible = true }.setLong(null, 0L)
        // Moving the main looper's clock on by 1000 ms puts the first tap beyond the 600 ms window
        // measured from 0.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        menu.tap(0)

        // The id passed to openCategory is the title text itself, "Hadith", rather than a number.
        assertEquals(listOf("Hadith"), opened)
        // the id is the page that shows the category
        assertEquals(true, com.zenvotor.noorlibrary.util.FragmentFactory.getFragment(opened[0]) is com.zenvotor.noorlibrary.ui.fragments.hadith.HadithChapterFragment)

        // the "more" sheet's rows do the same, then close the sheet
        var closed = false
        // Swapping the adapter on the same list reuses its layout manager. Only the row's
        // behaviour changes: it opens the category and then calls dismiss on the sheet callback.
        menu.adapter = com.zenvotor.noorlibrary.ui.adapter.BottomSheetAdapter(listOf(
            com.zenvotor.noorlibrary.model.BottomSheetItem(0, home.getString(R.string.cat_islamic_event))), host,
            object : com.zenvotor.noorlibrary.ui.fragments.tabs.MoreFragmentCallBack { override fun dismiss() { closed = true } })
        // Another 1000 ms puts this tap more than 600 ms after the previous one, so it is not
        // dropped as a repeat.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        menu.tap(0)
        // The new id is added after the first, so the list shows both taps in order.
        assertEquals(listOf("Hadith", "Islamic Event"), opened)
        assertEquals(true, closed)
    }

    @Test
    fun qurbaniCategoryShowsItsCardsAndCopiesOne() {
        // The "Hadith" page only provides a DetailsActivity. showFragment then puts the Qurbani
        // page in it.
        val details = open("Hadith")
        details.showFragment(com.zenvotor.noorlibrary.ui.fragments.qurbani.QurbaniCommonContentFragment.newInstance(
            com.zenvotor.noorlibrary.model.dashboard.Item(id = "q5", surahId = 5, itemTitle = "Rules of Qurbani"), "Rules of Qurbani"))
        awaitUntil { details.supportFragmentManager.fragments.any { it is com.zenvotor.noorlibrary.ui.fragments.qurbani.QurbaniCommonContentFragment && it.view != null } }
        val page = details.supportFragmentManager.fragments.first { it is com.zenvotor.noorlibrary.ui.fragments.qurbani.QurbaniCommonContentFragment }
        val cards = page.requireView().findViewById<RecyclerView>(R.id.contentList)
        awaitUntil { cards.count() > 0 }
        // TestServer serves three cards for item q5.
        assertEquals(3, cards.count())

        // a card's options: copy puts its title and parts, without markup, on the clipboard
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        cards.layout(0, 0, 1080, 1920)
        // contentMore on the first card opens the options dialog. ShadowDialog.getLatestDialog
        // returns the last dialog shown, which is that one.
        cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.contentMore).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val options = dialog.findViewById<RecyclerView>(R.id.optionList)
        // The height is AT_MOST, so the option list takes only its content height within the 1920
        // pixels.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        options.layout(0, 0, 1080, 1920)
        // The first option is copy.
        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val clip = details.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        // The expected text is the card's title, a blank line, then the part's heading and its
        // text on separate lines, with no markup left in.
        assertEquals("Who must give Qurbani\n\nNisab\nEvery adult Muslim who owns the nisab on the days of Eid.", clip)
    }

    @Test
    fun qurbaniItemShowsItsStepsPageByPage() {
        val details = open("Hadith")
        details.showFragment(com.zenvotor.noorlibrary.ui.fragments.qurbani.QurbaniDetailsFragment.newInstance(
            com.zenvotor.noorlibrary.model.dashboard.Item(id = "q5", surahId = 5, itemTitle = "Rules of Qurbani")))
        // The pager's adapter is set only once the steps have loaded, so a non-null adapter means
        // the pages are known.
        awaitUntil { details.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id._viewpager)?.adapter != null }
        val pager = details.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id._viewpager)
        // Item q5 has three steps.
        assertEquals(3, pager.adapter!!.itemCount)

        details.findViewById<View>(R.id.NextStep).performClick()
        // The page change and the enabling of prevStep may land on different turns of the looper,
        // so the wait checks both.
        awaitUntil { pager.currentItem == 1 && details.findViewById<View>(R.id.prevStep).isEnabled }
        // ViewPager2 pages are child fragments of the page that holds the pager. The search
        // therefore goes one level down, into every fragment's childFragmentManager, for the page
        // titled "The animal".
        awaitUntil { details.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it.view?.findViewById<android.widget.TextView>(R.id.contentTitle)?.text == "The animal" } }
    }

    @Test
    fun subCategoryPatchesOpenAndADuaShowsItsImage() {
        val details = open("Hadith")
        // The arguments are category "7" and the "PrayerLearning" kind, and TestServer answers
        // them with two patches.
        details.showFragment(com.zenvotor.noorlibrary.ui.fragments.common.subcatcardlist.SubCatPatchFragment.newInstance("7", "PrayerLearning"))
        awaitUntil { details.supportFragmentManager.fragments.any { it is com.zenvotor.noorlibrary.ui.fragments.common.subcatcardlist.SubCatPatchFragment && it.view != null } }
        val page = details.supportFragmentManager.fragments.first { it is com.zenvotor.noorlibrary.ui.fragments.common.subcatcardlist.SubCatPatchFragment }
        val patches = page.requireView().findViewById<RecyclerView>(R.id.listView)
        awaitUntil { patches.count() > 0 }
        assertEquals(2, patches.count()) // category 7's patches: Dua, Steps of wudu

        patches.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        patches.layout(0, 0, 1080, 1920)
        val dua = patches.findViewHolderForAdapterPosition(0)!!.itemView
        // Tapping the title of the first patch expands its contentDetails list.
        dua.findViewById<View>(R.id.contentTitle).performClick()
        val items = dua.findViewById<android.view.ViewGroup>(R.id.contentDetails)
        assertEquals(View.VISIBLE, items.visibility)
        items.getChildAt(1).performClick() // "Dua after wudu"
        // The popup is shown through the page's childFragmentManager under the tag
        // "ImageViewPopupDialog". Its "title" argument identifies the dua that was opened.
        awaitUntil { page.childFragmentManager.findFragmentByTag("ImageViewPopupDialog")?.arguments?.getString("title") == "Dua after wudu" }
    }

    @Test
    fun subCategoryPatchesThatFailedToLoadShowOnRetry() {
        val details = open("Hadith")
        // While down is true, the server refuses requests, so the patch request fails.
        TestServer.server.down = true
        // The try block's value is the page view. The finally block puts the server back up even
        // if a wait or assertion fails, so the rest of this test and later tests get a working
        // server.
        val page = try {
            details.showFragment(com.zenvotor.noorlibrary.ui.fragments.common.subcatcardlist.SubCatPatchFragment.newInstance("7", "PrayerLearning"))
            awaitUntil { details.supportFragmentManager.fragments.any { it is com.zenvotor.noorlibrary.ui.fragments.common.subcatcardlist.SubCatPatchFragment && it.view != null } }
            val page = details.supportFragmentManager.fragments.first { it is com.zenvotor.noorlibrary.ui.fragments.common.subcatcardlist.SubCatPatchFragment }.requireView()
            // the request fails: the progress goes, the retry layout shows
            awaitUntil { page.findViewById<View>(R.id.no_internet_layout).visibility == View.VISIBLE }
            assertEquals(View.GONE, page.findViewById<View>(R.id.progressLayout).visibility)
            page
        } finally {
            TestServer.server.down = false
        }

        // By now the server is up again, so the retried request succeeds.
        page.findViewById<View>(R.id.no_internet_layout).findViewById<View>(R.id.btnRetry).performClick()

        val patches = page.findViewById<RecyclerView>(R.id.listView)
        awaitUntil { patches.count() > 0 }
        assertEquals(2, patches.count())
        // After a successful load, the retry layout is hidden again.
        assertEquals(View.GONE, page.findViewById<View>(R.id.no_internet_layout).visibility)
    }

    @Test
    fun aPageOpenedBeforeARotationIsLeftByBack() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), DetailsActivity::class.java).putExtra("page", "Hadith")
        val controller = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup()
        controller.get().showFragment(com.zenvotor.noorlibrary.ui.fragments.common.subcatcardlist.SubCatPatchFragment.newInstance("7", "PrayerLearning"))
        awaitUntil { controller.get().supportFragmentManager.fragments.any { it is com.zenvotor.noorlibrary.ui.fragments.common.subcatcardlist.SubCatPatchFragment && it.view != null } }
        // Counts the pages in mainContainer before rotation, for comparison after it.
        val pagesBefore = controller.get().supportFragmentManager.fragments.count { it.id == R.id.mainContainer }

        // recreate() destroys the activity and builds a new instance from its saved state, and the
        // fragments are restored with it.
        controller.recreate()
        // controller.get() now returns the new instance. The reference held before the rotation
        // belongs to the destroyed activity.
        val details = controller.get()
        awaitUntil { details.supportFragmentManager.fragments.any { it is com.zenvotor.noorlibrary.ui.fragments.common.subcatcardlist.SubCatPatchFragment && it.view != null } }
        // the restored pages are all there is: no fresh start page is added over them
        assertEquals(pagesBefore, details.supportFragmentManager.fragments.count { it.id == R.id.mainContainer })

        // back leaves the deeper page and goes to the start page, it does not close the screen
        details.onBackPressed()
        awaitUntil { details.supportFragmentManager.fragments.none { it is com.zenvotor.noorlibrary.ui.fragments.common.subcatcardlist.SubCatPatchFragment } }
        // Back was handled by popping the deeper page, so the activity is not finishing.
        assertEquals(false, details.isFinishing)
        // Exactly one visible page remains in mainContainer: the start page.
        assertEquals(1, details.supportFragmentManager.fragments.count { it.id == R.id.mainContainer && !it.isHidden })
    }

    @Test
    fun pdfBookTheServerDoesNotHaveOffersRetry() {
        val details = open("Hadith")
        // The path names a book that TestServer does not have, so the download is refused.
        val url = TestServer.server.url("noor") + "books/no-such-book.pdf"
        details.showFragment(com.zenvotor.noorlibrary.ui.fragments.pdfviewer.PdfViewerFragment.newInstance("Book", pdfUrl = url))
        awaitUntil { details.supportFragmentManager.fragments.any { it is com.zenvotor.noorlibrary.ui.fragments.pdfviewer.PdfViewerFragment && it.view != null } }
        val page = details.supportFragmentManager.fragments.first { it is com.zenvotor.noorlibrary.ui.fragments.pdfviewer.PdfViewerFragment }.requireView()
        val progress = page.findViewById<View>(R.id.progressLayout)

        // the download is refused (no such book): the progress goes, the retry layout shows
        awaitUntil { progress.visibility == View.GONE }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.no_internet_layout).visibility)
        // listFiles() returns null when the downloads folder does not exist, and orEmpty() then
        // yields an empty array. Either way, a refused download must leave no .pdf file behind.
        val cached = java.io.File(details.cacheDir, "downloads").listFiles().orEmpty().filter { it.name.endsWith(".pdf") }
        assertEquals(0, cached.size)
    }

    @Test
    fun qurbaniOnlineHaatCardOpensInFull() {
        val details = open("Hadith")
        details.showFragment(com.zenvotor.noorlibrary.ui.fragments.qurbani.QurbaniOnlineHaatFragment.newInstance(
            com.zenvotor.noorlibrary.model.dashboard.Item(id = "q6", surahId = 6)))
        awaitUntil { details.supportFragmentManager.fragments.any { it is com.zenvotor.noorlibrary.ui.fragments.qurbani.QurbaniOnlineHaatFragment && it.view != null } }
        val page = details.supportFragmentManager.fragments.first { it is com.zenvotor.noorlibrary.ui.fragments.qurbani.QurbaniOnlineHaatFragment }
        // This page's list id is listview, in lower case, unlike the other pages' listView.
        val cards = page.requireView().findViewById<RecyclerView>(R.id.listview)
        awaitUntil { cards.count() > 0 }
        // Item q6 has one card.
        assertEquals(1, cards.count())

        cards.tap(0)

        // Tapping the card shows a DetailsFragment whose detailsText holds the card's full text.
        awaitUntil { details.supportFragmentManager.fragments.any { it is com.zenvotor.noorlibrary.ui.fragments.DetailsFragment && it.view != null } }
        val full = details.supportFragmentManager.fragments.first { it is com.zenvotor.noorlibrary.ui.fragments.DetailsFragment }.requireView()
        assertEquals("For the family, for relatives, for the poor.", full.findViewById<android.widget.TextView>(R.id.detailsText).text.toString())
    }

    @Test
    fun aPodcastCardReusedForTheNextTalkShowsItsTexts() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The first talk has only empty texts and the second has all of them, so the second bind
        // follows a bind that had nothing to show.
        val talks = listOf(
            com.zenvotor.noorlibrary.model.dashboard.Item(id = "1", itemTitle = "", itemSubTitle = "", itemMidContent = "", itemBtnText = ""),
            com.zenvotor.noorlibrary.model.dashboard.Item(id = "2", itemTitle = "Tafsir of Surah Al-Mulk", itemSubTitle = "Live now",
                itemMidContent = "Episode 3", itemBtnText = "Listen"))
        val adapter = com.zenvotor.noorlibrary.ui.adapter.podcast.LivePodcastRecentAdapter(talks)
        // The holder is created and bound by calling the adapter directly. The RecyclerView is
        // only a parent for inflation.
        val card = adapter.onCreateViewHolder(RecyclerView(host).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(host) }, 0)
        adapter.onBindViewHolder(card, 0)
        adapter.onBindViewHolder(card, 1) // the same card, recycled for the second talk

        // If a view hidden for the empty first talk stays hidden after binding the second, the
        // check fails.
        for (id in listOf(R.id.textContent, R.id.footer, R.id.subContent, R.id.midContent, R.id.mainBtn)) {
            assertEquals(View.VISIBLE, card.itemView.findViewById<View>(id).visibility)
        }
    }
}
