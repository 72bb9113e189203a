/*
 * Robolectric tests that build the SDK client through its builder, then either ask it for content
 * directly or launch its screens with intents and drive them through their views and menu
 * handlers. Each test calls client() first so the SDK is set up before any activity is built.
 * Checks that depend on the server poll with awaitUntil, because responses arrive asynchronously;
 * checks on screens alone assert right after setup or after idling the main looper.
 */
package com.vallevel.rbtsdkui

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.vallevel.rbtsdkui.activities.FeedbackActivity
import com.vallevel.rbtsdkui.activities.HomeActivity
import com.vallevel.rbtsdkui.activities.MusicLanguageActivity
import com.vallevel.rbtsdkui.activities.PreBuyActivity
import com.vallevel.rbtsdkui.activities.RBTSDKSearchActivity
import com.vallevel.rbtsdkui.fragment.FragmentPreBuyAudio
import com.vallevel.rbtsdkui.activities.MusicShuffleSeeAllActivity
import com.vallevel.rbtsdkui.activities.StoreSeeAllActivity
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt
import com.vallevel.rbtsdkui.fragment.FragmentStoreSeeAll
import org.robolectric.fakes.RoboMenuItem
import com.vallevel.rbtsdkui.activities.WebViewActivity
import com.vallevel.rbtsdkui.util.AppConstant
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.vallevel.rbtsdkui.fragment.FragmentHomeTrending
import com.vallevel.rbtsdkui.fragment.FragmentMusicShuffle
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO
import com.vallevel.rbtsdkui.model.ListItem
import com.vallevel.rbtsdk.dto.MsisdnType
import com.vallevel.rbtsdkui.sdkexception.IContentResponseHandler
import com.vallevel.rbtsdkui.sdkexception.IRBTSDKEventlistener
import com.vallevel.rbtsdkui.sdkexception.RbtSdkInitialisationException
import com.vallevel.rbtsdkui.sdkexception.SDKConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer
import testsupport.awaitUntil

// The ring-back-tone part, opened as the super app opens it (GoongoonBody), against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class RbtPartTest {
    /**
     * A getter rather than a stored value, so the context is fetched when used, after Robolectric
     * has prepared the application for the running test.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Holds the last error reported through onFailed, as code then message; stays null while none
     * is reported.
     */
    private var failure: String? = null
    /**
     * Passed to the builder's init; start and exit events are ignored.
     */
    private val events = object : IRBTSDKEventlistener {
        override fun onStart(params: Bundle?) {}
        override fun onExitSDK(params: Bundle?) {}
        override fun onFailed(errorCode: Int, errorMessage: String?) { failure = "$errorCode $errorMessage" }
    }

    /**
     * Only the access to TestServer.server matters here; its value is not kept, so whatever it
     * sets up happens before each test.
     */
    @Before
    fun server() {
        TestServer.server
    }

    /**
     * The default number has 13 digits; passing a shorter one, as aShortNumberIsRefused does with
     * "12345", makes build throw RbtSdkInitialisationException.
     */
    private fun client(msisdn: String? = "8801812345678") = RbtSdkClient.Builder()
        .init(context, "Data", "bn", events)
        .setMsisdn(msisdn)
        .setMsisdnType(MsisdnType.PRIMARY)
        .setOperator("YWlydGVs")
        .setUpEnvironment(Environment.PRODUCTION)
        .build()

    @Test
    fun hostGetsTheTrendingTunesFromTheServer() {
        // Stays null until one callback fires, which is what awaitUntil waits for.
        var result: Any? = null
        client().getContentList(SDKConstants.ETYPE.TRENDING, null, object : IContentResponseHandler {
            override fun onResponseSuccess(o: Any?) { result = o }
            // An error is stored as text, so the assertion message shows code and message when the
            // result is not a List.
            override fun onResponseError(message: String?, code: Int) { result = "error $code $message" }
        })

        awaitUntil { result != null }
        assertTrue("$result", result is List<*>)
    }

    @Test
    fun aShortNumberIsRefused() {
        // exceptionOrNull gives null when nothing is thrown, and null is not an
        // RbtSdkInitialisationException, so the test then fails.
        val error = runCatching { client("12345") }.exceptionOrNull()
        assertTrue(error is RbtSdkInitialisationException)
    }

    @Test
    fun shuffleListShowsTheShufflesItWasGiven() {
        // The client is discarded; it is built only so the SDK is initialised before the screen
        // opens.
        client()
        val shuffle = RingBackToneDTO().apply { id = "S1"; name = "Evening shuffle"; type = "shuffle" }
        val intent = Intent(context, MusicShuffleSeeAllActivity::class.java)
            .putExtra("key:data-list-item", ListItem(null, arrayListOf(shuffle)))
        val screen = Robolectric.buildActivity(MusicShuffleSeeAllActivity::class.java, intent).setup().get()
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<FragmentMusicShuffle>().single()

        assertEquals(1, fragment.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun feedbackWithAWrongEmailIsNotSent() {
        client()
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        screen.nameInput.setText("Rahim")
        screen.msisdnInput.setText("8801812345678")
        // The subject field gets text that is not an email address, and the test expects nothing
        // to be sent: no feedbackHandler and the screen still open.
        screen.subjectInput.setText("not-an-email")
        screen.messageInput.setText("Hello")
        screen.sendButton.performClick()

        // Runs work posted to the main looper for up to one second before checking.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(null, screen.feedbackHandler)
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun languageScreenKeepsTheUserUntilALanguageIsChosen() {
        client()
        val screen = Robolectric.buildActivity(MusicLanguageActivity::class.java).setup().get()
        // Cleared after setup, so the Done handler sees no language chosen and must leave the flag
        // false and the screen open.
        SharedPrefProviderKt.putBoolean("is_language_selected", false)

        screen.onOptionsItemSelected(RoboMenuItem(R.id.menuDone))

        assertTrue(!SharedPrefProviderKt.getBoolean("is_language_selected", false))
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun chartSeeAllLoadsTheChartsTunesFromTheServer() {
        client()
        val chart = RingBackToneDTO().apply { id = "C1"; name = "Top tunes"; type = "chart" }
        // The chart is the header with an empty list and load-more on, so any non-null row can
        // only come from a later fetch.
        val intent = Intent(context, StoreSeeAllActivity::class.java)
            .putExtra("key:data-list-item", ListItem(chart, ArrayList<RingBackToneDTO>()))
            .putExtra("key:load-more-supported", true)
        val screen = Robolectric.buildActivity(StoreSeeAllActivity::class.java, intent).setup().get()
        val list = screen.supportFragmentManager.fragments.filterIsInstance<FragmentStoreSeeAll>().single()

        // awaitUntil is the only check; no assertion follows.
        awaitUntil { list.items.any { it != null } }
    }

    @Test
    fun searchAsksTheServerOnlyFromThreeLettersAndShowsItsGroups() {
        client()
        val screen = Robolectric.buildActivity(RBTSDKSearchActivity::class.java).setup().get()
        // Two letters must not start a search, so the fragment's query stays empty.
        screen.performSearch("ab")
        assertTrue(screen.searchContentFragment.query.isEmpty())

        screen.performSearch("river ")
        val results = screen.searchContentFragment
        // Waits for either outcome, then fails unless rows arrived.
        awaitUntil { results.hasResults || results.emptyText.visibility == android.view.View.VISIBLE }
        assertTrue(results.adapter.itemCount > 0)
    }

    @Test
    fun aSearchRepeatedWithNoResultsStillSaysSo() {
        client()
        val screen = Robolectric.buildActivity(RBTSDKSearchActivity::class.java).setup().get()
        val results = screen.searchContentFragment
        val tags = screen.searchTagFragment
        // A query expected to match nothing; the wait ends once results are hidden and the tag
        // fragment is shown with its message.
        screen.performSearch("qxzvw")
        awaitUntil { !results.isLoading && results.isHidden && !tags.isHidden }
        val said = tags.messageView.text.toString()
        assertTrue(said.isNotEmpty())

        // The same query again must leave the same message visible.
        screen.performSearch("qxzvw")
        awaitUntil { !results.isLoading && results.isHidden && !tags.isHidden }
        assertEquals(said, tags.messageView.text.toString())
        assertEquals(android.view.View.VISIBLE, tags.messageView.visibility)
    }

    @Test
    fun aCustomSnackBarShowsItsMessage() {
        client()
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()

        // Called with null as the second argument and the content root as the parent view; the !!
        // below fails the test if no bar is returned.
        val bar = com.vallevel.rbtsdkui.util.WidgetUtils.showSnackBar(screen, null, screen.findViewById(android.R.id.content),
            com.vallevel.rbtsdkui.widget.AppSnackBar.Type.CUSTOM, "Your tune is set")

        assertEquals("Your tune is set", bar!!.snackbar.view.findViewById<android.widget.TextView>(R.id.tv_message).text.toString())
    }
}
