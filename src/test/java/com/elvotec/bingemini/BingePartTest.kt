/*
 * Drives the video part's screens and data sources under Robolectric against the server reached
 * through TestServer.server. Activities are built with setup(), and fragments are added to a bare
 * FragmentActivity. Most tests then poll with awaitUntil until a server answer shows in an
 * adapter, a dialog or an observed LiveData. Shared state, such as the server's maintenance answer
 * or Constant.PRODUCT_ID, is set before the screen is built. The maintenance answer is cleared in
 * a finally block so that later tests see normal answers.
 */
package com.elvotec.bingemini

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.FragmentActivity
import com.elvotec.bingemini.model.genre.Genre
import com.elvotec.bingemini.model.movielist_category.Product
import com.elvotec.bingemini.model.tv_category.AllTvCategoryModel
import com.elvotec.bingemini.network.APIInterface
import com.elvotec.bingemini.network.Repository
import com.elvotec.bingemini.network.Result
import com.elvotec.bingemini.screen.LandingPage
import com.elvotec.bingemini.screen.bingeoriginal.BingeOriginalFragment
import com.elvotec.bingemini.screen.dashboard.DashBoard
import com.elvotec.bingemini.screen.live_tv.LiveTvFragment
import com.elvotec.bingemini.screen.more_products.MoreProductsActivity
import com.elvotec.bingemini.screen.movie_details.ActivityVodContentDetail
import com.elvotec.bingemini.screen.movie_details.ContentDetailRVAdapter
import com.elvotec.bingemini.screen.tv_details.ActivityTvPlayerClearKeyDrm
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
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.squareup.picasso.Picasso
import testsupport.TestServer
import testsupport.awaitUntil

// The video part, opened as the super app opens it, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class BingePartTest {
    @Before
    fun server() {
        // Reading the property is enough to get the server in place; its value is not used.
        TestServer.server
        // what Picasso's content provider does at start
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(ApplicationProvider.getApplicationContext()).build()) }
    }

    @Test
    fun landingKeepsTheNumberAndOpensTheDashboard() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LandingPage::class.java)
            .putExtra(Constant.MSISDN, "8801812345678")
        val landing = Robolectric.buildActivity(LandingPage::class.java, intent).setup().get()

        // The landing's start has three effects checked here: the number is kept and read back
        // through Utility.getMSISDNFromPrefer, DashBoard is started by an explicit intent (so
        // component is set), and the landing finishes.
        assertEquals("8801812345678", Utility.getMSISDNFromPrefer(landing))
        assertEquals(DashBoard::class.java.name, shadowOf(landing).nextStartedActivity.component!!.className)
        assertTrue(landing.isFinishing)
    }

    @Test
    fun liveTvCategoriesComeFromTheServer() {
        val categories = Repository.getTvChannelCategory(ApplicationProvider.getApplicationContext())
        var value: AllTvCategoryModel? = null
        // observeForever needs no lifecycle owner, so the value arrives as soon as the repository
        // delivers it. Any non-null model ends the wait, whatever it holds.
        categories.observeForever { value = it }

        awaitUntil { value != null }
    }

    @Test
    fun liveTvShowsTheErrorDialogWhenItsCategoriesFail() {
        net.solroza.airtelsc.LegacyGo.online()
        TestServer.server.maintenance = com.google.gson.JsonObject() // every request, the categories too, answered 419
        // The finally resets the maintenance answer even when the wait times out, so the 419
        // answers do not reach later tests.
        try {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // commitNow attaches the fragment synchronously, so its views exist before the wait
            // starts.
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, LiveTvFragment()).commitNow()

            awaitUntil { testsupport.Views.find(Constant.ERROR_HEADER, exact = true) != null }
        } finally {
            TestServer.server.maintenance = null
        }
    }

    @Test
    fun subscriptionListsThePacksFromTheServer() {
        val screen = Robolectric.buildActivity(PackageSubscriptionActivity::class.java).setup().get()
        val packs = screen.findViewById<RecyclerView>(R.id.packListRv)

        // An adapter that is not yet set counts as zero items, so the wait goes on instead of
        // failing on null. Any pack row ends it.
        awaitUntil { (packs.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun originalsShowTheBannersAndTheFirstCategorysProducts() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val originals = BingeOriginalFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, originals).commitNow()

        // The product list is awaited first. The banner list's adapter is then only checked for
        // being set, not for its size.
        awaitUntil { (originals.allContentList.adapter?.itemCount ?: 0) > 0 }
        assertTrue(originals.featureContentList.adapter != null)
    }

    @Test
    fun seeAllPagesTheCategorysProducts() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MoreProductsActivity::class.java)
            .putExtra("CATEGORY_ID", 1).putExtra("CATEGORY_TYPE", "vod").putExtra("CATEGORY_NAME", "Drama")
        val screen = Robolectric.buildActivity(MoreProductsActivity::class.java, intent).setup().get()

        awaitUntil { screen.adapter.itemCount > 0 }
    }

    @Test
    fun vodDetailShowsTheProductFromTheServer() {
        // The product id is a shared global rather than an intent extra, so it must be set before
        // the activity is built. The server answers id 101 with the name checked below.
        Constant.PRODUCT_ID = "101"
        val detail = Robolectric.buildActivity(ActivityVodContentDetail::class.java).setup().get()
        val list = detail.findViewById<RecyclerView>(R.id.recyclerView)

        awaitUntil { list.adapter != null }
        assertEquals("River Days", (list.adapter as ContentDetailRVAdapter).contentDetails.product.name)
    }

    @Test
    fun tvPlayerShowsTheChannelAndTheCategories() {
        // The channel travels as Gson JSON in the product extra. Its title is checked right after
        // setup, with no wait, while the server-fed category list is awaited.
        val channel = Product(id = 102, name = "News 24", content_type = "tv_channel", hlsLink = "tv/102/index.m3u8")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ActivityTvPlayerClearKeyDrm::class.java)
            .putExtra("product", Gson().toJson(channel))
        val screen = Robolectric.buildActivity(ActivityTvPlayerClearKeyDrm::class.java, intent).setup()
        val player = screen.get()

        assertEquals("News 24", player.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        awaitUntil { player.findViewById<RecyclerView>(R.id.recyler_view).adapter != null }

        // sent to the background and back, the channel plays again
        screen.pause().stop().start().resume()
        // Playing again is judged only by player_view holding a player after the stop/start round.
        assertTrue(player.findViewById<com.google.android.exoplayer2.ui.PlayerView>(R.id.player_view).player != null)
    }

    @Test
    fun aPremiumTitleAsksANonSubscriberToSubscribe() {
        Constant.PRODUCT_ID = "102" // free_or_premium 2 on the server
        val detail = Robolectric.buildActivity(ActivityVodContentDetail::class.java).setup().get()

        // While the dialog shows, the detail list has no adapter at all.
        awaitUntil { detail.subscriptionDialog.isShowing }
        assertEquals(null, detail.findViewById<RecyclerView>(R.id.recyclerView).adapter)
    }

    @Test
    fun relatedGenresEndOnTheirResultsNotOnLoading() {
        // Mode 0 is MODE_PRIVATE. The same preferences object fills both preference parameters of
        // the repository.
        val prefs = ApplicationProvider.getApplicationContext<android.content.Context>().getSharedPreferences("binge", 0)
        val repository = AppDataSourceRepository(AppDataSource(APIInterface.create()), prefs, Gson(), prefs)
        val genres = MutableLiveData<Result<Genre>>()
        val seen = mutableListOf<Result.Status>()
        genres.observeForever { seen += it.status }

        // RelatedGenreLoader runs on an IO coroutine and is given the launch's own scope. Each
        // status set on genres is appended to seen by the observer above.
        val load = CoroutineScope(Dispatchers.IO).launch { RelatedGenreLoader(listOf(Genre(1, "Drama")), repository, genres).run(this) }
        // The job's end alone is not enough, because statuses reach the observer through the
        // LiveData after they are set. The wait also needs two recorded, for example LOADING then
        // SUCCESS.
        awaitUntil { load.isCompleted && seen.size == 2 }

        assertEquals(Result.Status.LOADING, seen.first())
        // A run that ended on loading, for example seen = [LOADING, LOADING], fails here with the
        // list as the message.
        assertTrue(seen.toString(), seen.last() != Result.Status.LOADING)
    }
}
