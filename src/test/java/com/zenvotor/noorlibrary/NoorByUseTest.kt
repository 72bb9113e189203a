package com.zenvotor.noorlibrary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import com.zenvotor.noorlibrary.util.toLocalDigits
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.Ui
import testsupport.Views

// The Islamic content part by use: the super app's links (robiairtel://noor, as its More menu entry carries, and
// robiairtel://noor_ramadan) sign the user in to it (Noor.authNoor) and open its page; the home's categories are then
// tapped through against the stand-in.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class NoorByUseTest : ByUse() {
    private fun signIn(host: Activity, msisdn: String): Boolean {
        var signed: Boolean? = null
        Noor.authNoor(host, msisdn, object : NoorAuthCallback {
            override fun onAuthSuccess() { signed = true }
            override fun onAuthFailed() { signed = false }
        })
        Ui.waitFor { signed != null }
        return signed == true
    }

    /** Signed in, the super app opened from the part's link [link] (robiairtel://noor...): the page it opens, running. */
    private fun openFromTheLink(msisdn: String, link: String = "noor"): Activity {
        Start.signIn(msisdn)
        // the device is online (the categories open only then)
        val cm = Start.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val splash = Start.launch(Start.launcherIntent().setAction(Intent.ACTION_VIEW).setData(Uri.parse("robiairtel://$link")))
        Start.launch(Start.handOff(splash))
        // the super app signs the user in to the part with the profile's number, then opens the page
        var page: Intent? = null
        Ui.waitFor(15_000) { shadowOf(Start.app).nextStartedActivity?.takeIf { it.component?.className?.startsWith("com.zenvotor") == true }?.let { page = it }; page != null }
        return Start.launch(checkNotNull(page) { "the link opened no page" })
    }

    /** The part's home from its link: its categories show. */
    private fun openHome(msisdn: String): Activity {
        val details = openFromTheLink(msisdn)
        check(Views.waitFor("Prayer times") != null) { Views.dump() }
        Ui.idle(700) // a second tap within 600 ms of the last is ignored
        // (the last tap's time is process-wide, and an earlier test's clock may have run further than this test's)
        Class.forName("com.zenvotor.noorlibrary.util.ViewExtensionsKt").getDeclaredField("lastSafeClick").apply { isAccessible = true }.setLong(null, 0L)
        return details
    }

    /** Taps the Hajj & Umrah menu's item [title], scrolling its horizontal list to it. */
    private fun hajjMenuItem(title: String) {
        check(Ui.waitFor(30_000) {
            Views.all().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().filter { it.canScrollHorizontally(1) }.forEach { it.scrollBy(400, 0) }
            Views.find(title) != null
        }) { Views.dump() }
        Views.click(title, exact = true)
    }

    @Test
    fun hajjAndUmrahListsTheServersMenu() {
        openHome("8801812038102")
        Views.click("Hajj", exact = true)

        assertTrue(Views.waitFor("Rules of Hajj") != null)
        assertTrue("Retry" !in Views.texts())
    }

    @Test
    fun hajjGuideListsItsStepsAndKeepsOneDone() {
        val details = openHome("8801812059501")
        Views.click("Hajj", exact = true)
        check(Views.waitFor("Hajj guide", 30_000) != null) { Views.dump() }
        Views.click("Hajj guide", exact = true)

        // the stand-in's guide steps (category 5); a step marked done is kept, so the guide opened again shows it done
        check(Views.waitFor("Put on the ihram at the miqat", 30_000) != null) { Views.dump() }
        Views.click("Done", exact = true)
        details.onBackPressed()
        check(Ui.waitFor(30_000) { Views.find("Put on the ihram") == null }) { Views.dump() }
        Views.click("Hajj guide", exact = true)
        assertTrue(Ui.waitFor(30_000) { (Views.find("Done", exact = true) as? android.widget.RadioButton)?.isChecked == true })
    }

    @Test
    fun hajjMenusDuasListTheirPrayers() {
        openHome("8801812059502")
        Views.click("Hajj", exact = true)
        check(Views.waitFor("Duas", 30_000) != null) { Views.dump() }
        Views.click("Duas", exact = true)

        // the stand-in's duas (category 2, sub-category 3: the dua ids of the part's config)
        assertTrue(Views.waitFor("Talbiyah", 30_000) != null)
    }

    @Test
    fun hajjRoamingOpensTheOperatorsRoamingPage() {
        openHome("8801812059503")
        Views.click("Hajj", exact = true)
        hajjMenuItem("Hajj roaming")

        // the stand-in's roaming entry (category 4, sub-category 9): its link for a Robi (018) number opens in the browser
        var opened: Intent? = null
        Ui.waitFor(30_000) { shadowOf(Start.app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.let { opened = it }; opened != null }
        assertEquals("https://roaming.example/hajj", opened?.dataString)
    }

    /** The page the app starts next. */
    private fun started(): Intent {
        var page: Intent? = null
        Ui.waitFor(30_000) { shadowOf(Start.app).nextStartedActivity?.let { page = it }; page != null }
        return checkNotNull(page) { "no page was started:\n" + Views.dump() }
    }

    @Test
    fun hajjMapAsksANonSubscriberToSubscribe() {
        openHome("8801812059504")
        Views.click("Hajj", exact = true)
        hajjMenuItem("Hajj map")

        // the map needs a subscription: the subscription choice opens; Robi opens its plans page, bKash its plans here
        Start.launch(started())
        check(Ui.waitFor(30_000) { Views.find("Subscription", exact = true) != null }) { Views.dump() }
        Views.click("Robi", exact = true)
        assertEquals("subscription", started().getStringExtra("page"))
        Views.click("bKash", exact = true)
        // the gateway's check finds no subscription: each plan, named with its price, offers "Sub"; the monthly plan's
        // Sub opens bKash's checkout page for its price
        check(Ui.waitFor(30_000) { Views.find("Sub", exact = true) != null }) { Views.dump() }
        assertTrue(listOf("Monthly: Tk 30", "Half yearly: Tk 150", "Yearly: Tk 280").all { Views.find(it, exact = true) != null })
        Views.all().first { Views.name(it) == "btnSubscribeMonthly" }.performClick()
        val web = Start.launch(started()).findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.webkit.WebView
        check(Ui.waitFor(30_000) { shadowOf(web).lastLoadedUrl?.contains("/pay/") == true }) { "${shadowOf(web).lastLoadedUrl}" }
        val invoice = testsupport.TestServer.server.state.invoices.getValue(shadowOf(web).lastLoadedUrl.substringAfterLast('/'))
        assertEquals("8801812059504", invoice.get("msisdn").asString)
        assertEquals(30.0, invoice.get("amount").asDouble, 0.01)
        assertEquals("unpaid", invoice.get("payment_status").asString)
    }

    @Test
    fun aHajjPreRegistrationIsKeptWithItsTrackingNumber() {
        val details = openHome("8801812059505")
        Views.click("Hajj", exact = true)
        hajjMenuItem("Hajj pre-registration")
        // none yet: its "+" opens the form
        Views.click("+", exact = true)
        fun view(id: String): android.view.View {
            check(Ui.waitFor(30_000) { Views.all().any { Views.name(it) == id } }) { Views.dump() }
            return Views.all().first { Views.name(it) == id }
        }
        (view("etName") as android.widget.EditText).setText("Rahim Uddin")
        (view("etEmail") as android.widget.EditText).setText("rahim@example.com")
        (view("etNid") as android.widget.EditText).setText("1990123456780")
        val tracking = view("tvTrackingNo") as android.widget.TextView

        // without a passport number the server refuses it: no tracking number, nothing kept
        view("btnSubmit").performClick()
        check(Ui.waitFor(30_000) { tracking.text.isNotBlank() }) { Views.dump() }
        assertTrue(tracking.text.toString(), "HJ-" !in tracking.text)
        (view("etPassport") as android.widget.EditText).setText("BX7654321")
        view("btnSubmit").performClick()
        check(Ui.waitFor(30_000) { "HJ-" in tracking.text }) { Views.dump() }
        val number = Regex("HJ-[0-9-]+").find(tracking.text)!!.value

        // the registrations, opened again, list it alone (the refused one was not kept): its tracking number and name
        details.onBackPressed()
        details.onBackPressed()
        hajjMenuItem("Hajj pre-registration")
        check(Ui.waitFor(30_000) { Views.texts().any { it.startsWith("$number  Rahim Uddin") } }) { Views.dump() }
        assertEquals(1, Views.texts().count { it.startsWith("HJ-") })
    }

    @Test
    fun anUmrahBookingIsListedInThePaymentHistory() {
        val details = openHome("8801812059508")
        Views.click("Umrah details", exact = true)
        fun history() {
            check(Ui.waitFor(30_000) { Views.all().any { Views.name(it) == "btnCustomActionThree" } }) { Views.dump() }
            Views.all().first { Views.name(it) == "btnCustomActionThree" }.performClick()
        }
        // no booking yet: the payment history says so
        check(Views.waitFor("Umrah Economy 14 days", 30_000) != null) { Views.dump() }
        history()
        check(Views.waitFor("No data found", 30_000) != null) { Views.dump() }
        details.onBackPressed()

        // a package booked with the pilgrim's details
        Views.click("Umrah Economy 14 days", exact = true)
        Views.click("Next", exact = true)
        check(Ui.waitFor(30_000) { Views.all().any { Views.name(it) == "etPassport" } }) { Views.dump() }
        fun type(id: String, text: String) = (Views.all().first { Views.name(it) == id } as android.widget.EditText).setText(text)
        type("etName", "Karim Ahmed")
        type("etEmail", "karim@example.com")
        type("etPassport", "BX1234567")
        Views.all().first { Views.name(it) == "btnSubmit" }.performClick()
        check(Ui.waitFor(30_000) { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.startsWith("Booked") == true }) { Views.dump() }

        // back to the package, back to the list (its history icon shows again): the history lists its payment: the pilgrim, the package, unpaid
        details.onBackPressed()
        check(Views.waitFor("Hajj total booking", 30_000) != null) { Views.dump() }
        details.onBackPressed()
        history()
        check(Views.waitFor("Karim Ahmed  BX1234567", 30_000) != null) { Views.dump() }
        assertTrue(Views.find("1  unpaid", exact = true) != null)
    }

    @Test
    fun hadithListsABooksChaptersAndAChaptersHadiths() {
        openHome("8801812059506")
        Views.click("Hadith", exact = true)

        // the stand-in's chapters of the first book (its two, not another book's, and the list's end row); a chapter
        // shows its hadiths (not another's)
        check(Views.waitFor("Revelation", 30_000) != null) { Views.dump() }
        assertEquals(3, (Views.all().last { Views.name(it) == "listView" } as androidx.recyclerview.widget.RecyclerView).adapter!!.itemCount)
        Views.click("Revelation", exact = true)
        check(Views.waitFor("Deeds are judged by their intentions.", 30_000) != null) { Views.dump() }
        assertTrue(Views.find("Islam is built upon five.") == null)
    }

    @Test
    fun zakatDeletesASavedCalculation() {
        val details = openHome("8801812059507")
        Views.click("Zakat", exact = true)

        // the account's saved calculations; a row's delete takes it off the server, whose list then lacks it
        check(Views.waitFor("2026-11-02", 30_000) != null) { Views.dump() }
        (Views.find("2026-11-02")!!.parent as android.view.View).findViewById<android.view.View>(R.id.btnDelete).performClick()
        check(Ui.waitFor(30_000) { Views.find("2026-11-02") == null && Views.find("2025-11-20") != null }) { Views.dump() }
        // the last one deleted: the page says there is none, and says so opened again
        (Views.find("2025-11-20")!!.parent as android.view.View).findViewById<android.view.View>(R.id.btnDelete).performClick()
        check(Ui.waitFor(30_000) { Views.find("2025-11-20") == null && Views.find("No data found") != null }) { Views.dump() }
        details.onBackPressed()
        Views.click("Zakat", exact = true)
        assertTrue(Views.dump(), Views.waitFor("No data found", 30_000) != null)
    }

    @Test
    fun prayerTimesShowTodaysTimes() {
        openHome("8801812038501")
        Views.click("Prayer times", exact = true)

        // the stand-in's times for Dhaka, the city before a location is known
        assertTrue(Views.waitFor("০৪:৫৫") != null)
        assertTrue(Views.find("১২:০৫") != null)
    }

    @Test
    fun prayerLearningShowsItsStepsPageByPage() {
        openHome("8801812038503")
        Views.click("Prayer learning", exact = true)

        // the stand-in's steps of category 8 (no gender given: the women's), in the order the page reverses them to
        fun shown(s: String) = Views.find(s)?.getGlobalVisibleRect(android.graphics.Rect()) == true
        check(Ui.waitFor(30_000) { shown("Stand facing the qibla") && Views.find("Prev step")?.isEnabled == false }) { Views.dump() }
        Views.click("Next step", exact = true)
        // the next step shows, and the previous one can be gone back to
        assertTrue(Ui.waitFor(30_000) { shown("Raise the hands to the shoulders") && Views.find("Prev step")?.isEnabled == true })
    }

    @Test
    fun qurbaniOpensItsPatchesAndAnItemsCards() {
        openHome("8801812038504")
        Views.click("Qurbani", exact = true)

        // the stand-in's Qurbani patches; a patch opens its items, an item its content cards (category 5)
        check(Views.waitFor("Rules of Qurbani", 30_000) != null) { Views.dump() }
        Views.click("Rules of Qurbani", exact = true)
        Views.click("Who gives Qurbani", exact = true)
        check(Views.waitFor("Who must give Qurbani", 30_000) != null) { Views.dump() }
    }

    /** The Quran's popular surahs, each its own row across the screen's width; a surah opens the reader with as many
     *  ayats as its row counts; the page's Back control closes the part. */
    @Test
    fun quranListsItsSurahsAcrossTheScreen() {
        val details = openHome("8801812059505")
        Views.click("Quran", exact = true)

        check(Views.waitFor("Al-Fatihah", 30_000) != null) { Views.dump() }
        val list = Views.all().first { Views.name(it) == "listView" } as androidx.recyclerview.widget.RecyclerView
        assertEquals(details.window.decorView.width, list.width)
        assertTrue(Views.dump(), Views.texts().containsAll(listOf("Al-Fatihah", "Al-Ikhlas")))
        val counted = ((Views.find("Al-Ikhlas", exact = true)!!.parent as android.view.View).findViewById<android.widget.TextView>(R.id.surahSub)).text.toString()

        // Al-Ikhlas shows its ayats, as many as its row counts; Back shows the surahs again, and the page's Back control
        // (a tap where it shows) closes the part, opened from the super app
        Views.click("Al-Ikhlas", exact = true)
        check(Views.waitFor("(112:2)", 30_000) != null) { Views.dump() }
        // the reader's title shows uncovered within the window, at the top above the page
        val title = details.findViewById<android.widget.TextView>(R.id.title)
        assertEquals("Al-Ikhlas", title.text.toString())
        assertTrue(Views.dump(), Views.tapTarget(title) === title)
        val top = IntArray(2).also { title.getLocationInWindow(it) }[1]
        val content = IntArray(2).also { details.findViewById<android.view.View>(R.id.mainContainer).getLocationInWindow(it) }[1]
        assertTrue("title at $top, page at $content", top >= 0 && top + title.height <= minOf(content, details.window.decorView.height))
        val ayats = (Views.all().last { Views.name(it) == "ayatList" } as androidx.recyclerview.widget.RecyclerView).adapter!!.itemCount
        assertTrue(counted, counted.endsWith(" " + ayats.toString().toLocalDigits()))
        details.onBackPressed()
        check(Ui.waitFor(30_000) { Views.find("(112:") == null && Views.find("Al-Fatihah") != null }) { Views.dump() }
        Views.tapTarget(Views.all().first { Views.name(it) == "btnBack" }).performClick()
        assertTrue(details.isFinishing)
    }

    /** A Qurbani patch's item that the server holds no cards for says so. */
    @Test
    fun aQurbaniItemWithNoContentSaysSo() {
        openHome("8801812059506")
        Views.click("Qurbani", exact = true)
        check(Views.waitFor("Rules of Qurbani", 30_000) != null) { Views.dump() }
        Views.click("Rules of Qurbani", exact = true)
        Views.click("Qurbani for the deceased", exact = true) // the server holds no cards for it

        assertTrue(Views.dump(), Views.waitFor("No data found", 30_000) != null)
    }

    @Test
    fun ramadansLinkOpensItsTimes() {
        openFromTheLink("8801812038502", "noor_ramadan")

        assertTrue(Views.waitFor("04:11  -  17:59") != null)
        // the division header's list: each division picked shows its own times, no longer Dhaka's
        for ((division, times) in listOf("Chittagong" to "04:03  -  17:55", "Rajshahi" to "04:19  -  18:06")) {
            Views.all().first { Views.name(it) == "tvDivision" }.performClick()
            val row = checkNotNull(Views.waitFor(division)) { Views.dump() }
            (row.parent as android.widget.ListView).let { it.performItemClick(row, it.getPositionForView(row), 0) }
            assertTrue(Views.waitFor(times) != null)
            assertTrue(Views.find(division) != null && Views.find("04:11  -  17:59") == null)
        }
    }

    @Test
    fun signingInWithoutANumberFails() {
        Start.signIn("8801812038105")
        val host = Start.home()

        assertEquals(false, signIn(host, ""))
    }
}
