/*
 * Robolectric tests of the Quran screens in DetailsActivity against TestServer: the surah list,
 * AlQuranFragment's ayat list and the PlayerTranslationFragment settings. Player settings are kept
 * in the database from DatabaseProvider. readerOf blocks until the reader has a view and at least
 * one ayat, and row lays a list out before returning one of its row views. One test calls
 * versesCallback from the test thread to check that a further page reaches the list only once the
 * main looper runs. The settings tests poll the DAO until the saved values appear.
 */
package com.zenvotor.noorlibrary

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zenvotor.noorlibrary.data.di.DatabaseProvider
import com.zenvotor.noorlibrary.model.quranv2.ayat.Ayath
import com.zenvotor.noorlibrary.model.quranv2.ayat.Data
import com.zenvotor.noorlibrary.ui.activity.DetailsActivity
import com.zenvotor.noorlibrary.ui.fragments.quran.AlQuranFragment
import com.zenvotor.noorlibrary.ui.fragments.quran.quranplayer.PlayerTranslationFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer
import testsupport.awaitUntil

// The Islamic content part's Quran page against the stand-in server: its surahs, a surah's ayats in the reader, the player's settings.
@RunWith(RobolectricTestRunner::class)
class NoorQuranTest {
    @Before
    fun signIn() {
        TestServer.server
        var done = false
        Noor.authNoor(ApplicationProvider.getApplicationContext(), "8801812345630", object : NoorAuthCallback {
            override fun onAuthSuccess() { done = true }
            override fun onAuthFailed() { done = true }
        })
        awaitUntil { done }
    }

    private fun open(page: String): DetailsActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), DetailsActivity::class.java).putExtra("page", page)
        return Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
    }

    /**
     * Measures and lays the list out at 1080x1920 so the row's holder is bound. A row outside that
     * area has no holder, and the !! throws.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun readerOf(details: DetailsActivity): AlQuranFragment {
        awaitUntil { details.supportFragmentManager.fragments.any { it is AlQuranFragment && it.view != null } }
        // The first AlQuranFragment in the manager is taken as the reader.
        val reader = details.supportFragmentManager.fragments.first { it is AlQuranFragment } as AlQuranFragment
        // The ayats load after the view is created, so the wait is for at least one item.
        awaitUntil { (reader.binding.ayatList.adapter?.itemCount ?: 0) > 0 }
        return reader
    }

    @Test
    fun quranPageListsItsSurahsAndOpensOneInTheReader() {
        val details = open(Noor.PAGE_QURAN)
        val surahs = details.findViewById<RecyclerView>(R.id.listView)
        awaitUntil { (surahs.adapter?.itemCount ?: 0) > 0 }
        // TestServer serves two surahs, Al-Fatihah first.
        assertEquals(2, surahs.adapter!!.itemCount)

        surahs.row(0).performClick() // Al-Fatihah

        assertEquals(2, readerOf(details).binding.ayatList.adapter!!.itemCount) // the server's two ayats of surah 1
    }

    @Test
    fun aFurtherPageOfAyatsJoinsTheListOnTheMainThread() {
        // The "Hadith" page only provides a DetailsActivity to show the reader in.
        val details = open("Hadith")
        details.showFragment(AlQuranFragment.newInstance(surahId = 1, surahTitle = "Al-Fatihah"))
        val reader = readerOf(details)
        val ayats = reader.binding.ayatList.adapter!!

        // Hands the reader a second page of two ayats, ids 3 and 4, directly from the test thread.
        reader.versesCallback(Data(ayaths = listOf(Ayath(id = 3, surahId = 1, verseId = 3), Ayath(id = 4, surahId = 1, verseId = 4))))
        Thread.sleep(300) // a background thread would have added the page by now

        assertEquals(2, ayats.itemCount) // the list the screen reads is not changed behind the main thread
        // Running the main looper's queued work applies the page.
        shadowOf(Looper.getMainLooper()).idle()
        // The count goes from 2 to 4: the first two ayats plus the two just added.
        assertEquals(4, ayats.itemCount)
    }

    @Test
    fun anAyatsSettingsKeepThePickedTranslation() {
        val details = open("Hadith")
        details.showFragment(AlQuranFragment.newInstance(surahId = 1, surahTitle = "Al-Fatihah"))
        readerOf(details).binding.ayatList.row(0).findViewById<View>(R.id.settings).performClick()

        awaitUntil { details.supportFragmentManager.fragments.any { it is PlayerTranslationFragment && it.view != null } }
        val bangla = details.findViewById<RecyclerView>(R.id.banglaTranList)
        awaitUntil { (bangla.adapter?.itemCount ?: 0) > 0 }
        bangla.row(0).performClick() // Taisirul Quran, id 161

        // The choice is saved off the main thread, so the test polls the DAO until bnTranslator
        // reads 161.
        awaitUntil { DatabaseProvider().getDatabase().getPlayerControlDao().getSettings().bnTranslator == 161 }
    }

    @Test
    fun turningAutoScrollOnKeepsTheSavedTranslatorAndFontSize() {
        val settings = DatabaseProvider().getDatabase().getPlayerControlDao()
        // Saves known settings before the reader opens. autoScroll starts off, so the switch tap
        // has a change to make.
        settings.saveSettings(com.zenvotor.noorlibrary.model.quranv2.quranplayer.PlayerSettings(autoScroll = false, enTranslator = 135, bnTranslator = 161, fontSize = 22f))
        val details = open("Hadith")
        details.showFragment(AlQuranFragment.newInstance(surahId = 1, surahTitle = "Al-Fatihah"))
        readerOf(details).binding.ayatList.row(0).findViewById<View>(R.id.settings).performClick()

        awaitUntil { details.supportFragmentManager.fragments.any { it is PlayerTranslationFragment && it.view != null } }
        val bangla = details.findViewById<RecyclerView>(R.id.banglaTranList).adapter as com.zenvotor.noorlibrary.ui.adapter.quran.quranplayer.PlayerCommonSelectionList
        awaitUntil { bangla.getList().any { it.id == 161 && it.isSelected } } // the saved settings are shown
        details.findViewById<View>(R.id.autoScrollSwitch).performClick()

        // The toggle is written asynchronously. Once autoScroll reads true, the other fields must
        // still hold 135 and 22f from the saved settings.
        awaitUntil { settings.getSettings().autoScroll }
        assertEquals(135, settings.getSettings().enTranslator)
        assertEquals(22f, settings.getSettings().fontSize)
    }

    @Test
    fun theTranslationSettingsStayOpenAcrossARotation() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), DetailsActivity::class.java).putExtra("page", "Hadith")
        val controller = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup()
        controller.get().showFragment(AlQuranFragment.newInstance(surahId = 1, surahTitle = "Al-Fatihah"))
        readerOf(controller.get()).binding.ayatList.row(0).findViewById<View>(R.id.settings).performClick()
        awaitUntil { controller.get().supportFragmentManager.fragments.any { it is PlayerTranslationFragment && it.view != null } }

        // The activity is rebuilt from its saved state. The check after the rotation is that the
        // settings page is restored with a view, not closed.
        controller.recreate()

        val details = controller.get()
        awaitUntil { details.supportFragmentManager.fragments.any { it is PlayerTranslationFragment && it.view != null } }
    }
}
