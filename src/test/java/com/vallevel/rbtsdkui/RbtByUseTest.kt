package com.vallevel.rbtsdkui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import com.vallevel.rbtsdkui.activities.DiscoverActivity
import com.vallevel.rbtsdkui.activities.HomeActivity
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues
import com.vallevel.rbtsdkui.http.cache.userdb.UserSettingsDatabaseManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.TestServer
import testsupport.Ui
import testsupport.Views

// The ring-back-tone part by use: the super app's link robiairtel://goon_goon opens its GoonGoon landing, which
// starts the part (startSDK); the part's screens are then tapped through against the stand-in server.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class RbtByUseTest : ByUse() {
    @Before
    fun newProcess() {
        // a new process opens the part's settings store anew (an earlier test's store kept that test's user token)
        UserSettingsDatabaseManager.instance = null
        // and knows none of the user's tunes yet (an earlier test's user's tunes are cached process-wide)
        com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager.setSongsList(null)
    }

    /** The next screen of the part that the last tap started, running. */
    private fun next(): Activity {
        var started: Intent? = null
        Ui.waitFor(15_000) {
            val i = shadowOf(Start.app).nextStartedActivity
            if (i?.component?.className?.startsWith("com.vallevel") == true) started = i
            started != null
        }
        return Start.launch(checkNotNull(started) { "the part opened no screen" })
    }

    private fun textsIn(v: android.view.View): List<String> {
        Ui.layoutViews()
        val out = ArrayList<String>()
        fun walk(v: android.view.View) {
            if (v.visibility != android.view.View.VISIBLE) return
            (v as? android.widget.TextView)?.text?.toString()?.takeIf { it.isNotBlank() }?.let { out += it }
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(v)
        return out
    }

    /** Signed in, the super app opened from its link: the part's home, once it shows the server's tunes. */
    private fun openFromTheLink(msisdn: String, vararg held: String): Activity {
        Start.signIn(msisdn)
        // packs and tunes the server holds for the caller (a subscriber's)
        for (h in held) TestServer.server.state.account(msisdn).packs.add(com.google.gson.JsonParser.parseString(h).asJsonObject)
        val splash = Start.launch(Start.launcherIntent().setAction(Intent.ACTION_VIEW).setData(Uri.parse("robiairtel://goon_goon")))
        Start.launch(Start.handOff(splash))
        val home = next()
        check(Views.waitFor("River Song", 15_000) != null) { Views.dump() }
        return home
    }

    @Test
    fun aTrendingCardsSetOpensTheTunesPlans() {
        openFromTheLink("8801812038001")

        Views.click("Set", exact = true) // the first card: Morning Raga

        assertTrue(Views.waitFor("GoonGoon monthly - 30 BDT / 30 DAY") != null)
        assertTrue(Views.find("Confirm", exact = true) != null)
    }

    /** The view named [id] of the newest window (a sheet or dialog over the screen), once it shows. */
    private fun newest(id: String): android.view.View {
        Ui.waitFor(20_000) { Views.all().any { Views.name(it) == id } }
        return Views.all().last { Views.name(it) == id }
    }

    /** A tune set with the weekly plan checked buys the plan (not the tune) and keeps it; a holder of the plan sets the
     *  next tune (a profile tune) for nothing more; my tunes list the tune as playing under the plan. */
    @Test
    fun confirmingATunesPlanBuysItAndMyTunesListIt() {
        val home = openFromTheLink("8801812038501")
        val account = TestServer.server.state.account("8801812038501")
        val before = account.balance
        // the first card's Set (Morning Raga, Tk 30), on this screen
        textsIn(home.window.decorView) // laid out
        home.window.decorView.findViewById<android.view.View>(R.id.text_action).performClick()
        Views.waitFor("GoonGoon monthly - 30 BDT / 30 DAY")
        Views.click("GoonGoon weekly - 10 BDT")
        newest("submit_button").performClick() // Confirm
        // the plan's terms, to be agreed to
        newest("button_yes").performClick()

        assertTrue(Views.waitFor("Tune set", 20_000) != null)
        // the plan's price taken once, the plan kept, the tune set under it
        assertEquals(before - 10, account.balance, 0.01)
        assertEquals(listOf("GG7", "T1"), account.packs.map { it["id"].asString })
        Views.click("Done", exact = true)
        // the holder's next tune (a profile tune, Tk 10) with the same plan: nothing more taken
        card(3)
        inRow("In a meeting", R.id.root_history).performClick()
        val confirm = newest("confirm_button")
        Ui.waitFor(20_000) { confirm.isEnabled }
        Views.click("GoonGoon weekly - 10 BDT")
        confirm.performClick()
        newest("button_yes").performClick() // the price, agreed to
        assertTrue(Views.waitFor("Tune set", 20_000) != null)
        assertEquals(before - 10, account.balance, 0.01)
        assertTrue(owns("8801812038501", "P1"))
        // my tunes: the tune playing under the plan (not an unknown one)
        Views.click("Done", exact = true)
        Views.click("Activity RBT", exact = true)
        val mine = (home as HomeActivity).actRbtFragment.requireView()
        assertTrue(Views.dump(), Ui.waitFor(20_000) { textsIn(mine).windowed(3).any { it[0] == "Morning Raga" && it[2].startsWith("Playing from") } })
    }

    @Test
    fun searchFindsTheTuneByItsNameAndOpensItsPreBuy() {
        val home = openFromTheLink("8801812038002")
        shadowOf(home).clickMenuItem(R.id.menu_item_search)
        val search = next()
        val field = search.findViewById<EditText>(R.id.search_edittext)

        field.setText("river")
        val results = search.findViewById<android.view.View>(R.id.fragmentContainer)
        Ui.waitFor { "Stub Band" in textsIn(results) }
        // the tunes whose name, album or artist holds the term
        assertTrue(textsIn(results).toString(), textsIn(results).containsAll(listOf("River Song", "Stub Band")))
        assertTrue(textsIn(results).toString(), "Morning Raga" !in textsIn(results))
        // the result row, not the search tag of the same name
        // the result row (its texts lie over it)
        search.findViewById<android.view.View>(R.id.parent_track_layout).performClick()
        val preBuy = next()

        assertEquals("com.vallevel.rbtsdkui.activities.PreBuyActivity", preBuy.javaClass.name)
        assertTrue(Views.waitFor("River Song") != null)
    }

    @Test
    fun aPackBoughtInTheAccountIsChargedAndShownThere() {
        val home = openFromTheLink("8801812038003")
        val account = TestServer.server.state.account("8801812038003")
        account.balance = 20.0 // less than the monthly pack's 30
        shadowOf(home).clickMenuItem(R.id.menu_item_manage)
        next()
        Views.click("Account", exact = true)
        val mine = next() as com.vallevel.rbtsdkui.activities.MyAccountActivity
        check(Views.waitFor("GoonGoon weekly", 20_000) != null) { Views.dump() }

        // a non-subscriber's plans come with the purchase button, which says what it does
        assertTrue(Views.dump(), Views.waitFor("Buy plan") != null)
        // the monthly pack, checked first: too little balance, refused; nothing charged or kept
        mine.purchaseButton.performClick()
        newest("button_yes").performClick()
        val refused = mine.getString(R.string.getting_error_from_service)
        assertTrue(Ui.waitFor(20_000) { ShadowToast.getTextOfLatestToast() == refused })
        assertEquals(20.0, account.balance, 0.01)
        assertTrue(account.packs.isEmpty())
        // the weekly one: its price taken, the pack kept, and the account shows it as the user's plan
        Views.click("GoonGoon weekly")
        mine.purchaseButton.performClick()
        newest("button_yes").performClick()
        assertTrue(Ui.waitFor(20_000) { mine.isFinishing })
        assertEquals(mine.getString(R.string.transaction_success), ShadowToast.getTextOfLatestToast())
        assertEquals(10.0, account.balance, 0.01)
        assertEquals(listOf("GG7"), account.packs.map { it["id"].asString })
        Views.click("Account", exact = true)
        val again = next() as com.vallevel.rbtsdkui.activities.MyAccountActivity
        assertTrue(Ui.waitFor(20_000) { again.planNameText.text.toString() == "GoonGoon weekly" })
    }

    @Test
    fun aPaymentTheUserCompletedClosesTheAccount() {
        val home = openFromTheLink("8801812038007")
        shadowOf(home).clickMenuItem(R.id.menu_item_manage)
        next()
        Views.click("Account", exact = true)
        val mine = next() as com.vallevel.rbtsdkui.activities.MyAccountActivity
        check(Views.waitFor("GoonGoon weekly", 20_000) != null) { Views.dump() }

        // the payment screen (request 3) answers OK with a paid result
        mine.onActivityResult(3, Activity.RESULT_OK, Intent().putExtra("error", false))
        assertTrue(mine.isFinishing)
        assertEquals(mine.getString(R.string.transaction_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theMusicLanguageChosenInManageIsKept() {
        val home = openFromTheLink("8801812038503")
        shadowOf(home).clickMenuItem(R.id.menu_item_manage)
        next()
        Views.click("Language switch", exact = true)
        val languages = next() // the server's languages, each with its switch
        Views.click("English", exact = true)
        shadowOf(languages).clickMenuItem(R.id.menuDone)

        // back on the part's home, the choice kept for its searches
        assertEquals("com.vallevel.rbtsdkui.activities.HomeActivity", next().javaClass.name)
        assertEquals("en", com.vallevel.rbtsdkui.application.SharedPrefProviderKt.getString("language_code"))
    }

    @Test
    fun feedbackFromManageGoesToTheServer() {
        val home = openFromTheLink("8801812038004")
        shadowOf(home).clickMenuItem(R.id.menu_item_manage)
        next()
        Views.click("Feedback", exact = true)
        val form = next() as com.vallevel.rbtsdkui.activities.FeedbackActivity
        // each field and button in its own place: a tap on it lands on it
        for (v in listOf(form.nameInput, form.msisdnInput, form.subjectInput, form.messageInput, form.sendButton)) assertTrue(Views.dump(), Views.tapTarget(v) === v)
        form.nameInput.setText("Rahim")
        form.msisdnInput.setText("8801812038004")
        form.subjectInput.setText("rahim@example.com")
        form.messageInput.setText("More folk tunes, please")

        Views.click("Send feedback")

        assertTrue(Ui.waitFor { form.isFinishing })
    }

    @Test
    fun faqTermsAndAboutFromManageShowTheirPages() {
        val home = openFromTheLink("8801812038005")
        shadowOf(home).clickMenuItem(R.id.menu_item_manage)
        next()
        // each row's page: the one the server names, on the server
        for ((row, heading) in listOf("FAQ" to "Frequently asked questions", "T&C" to "Terms and conditions")) {
            Views.click(row, exact = true)
            val page = next() as com.vallevel.rbtsdkui.activities.WebViewActivity
            assertTrue(Ui.waitFor { shadowOf(page.webView).lastLoadedUrl != null })
            val url = shadowOf(page.webView).lastLoadedUrl
            assertTrue(url, url.startsWith(TestServer.server.url()) && heading in java.net.URL(url).readText())
        }
        Views.click("About", exact = true)
        next()

        assertTrue(Views.waitFor(Start.app.getString(R.string.rbtsdkui_about_text)) != null)
    }

    @Test
    fun theCardsSeeAllOpensTheStore() {
        openFromTheLink("8801812038006")
        Views.click("Explore store", exact = true)
        val store = next()

        assertEquals("com.vallevel.rbtsdkui.activities.StoreActivity", store.javaClass.name)
        // its chart rows, each under the chart's name with its tiles: the server's tunes
        assertTrue(Views.dump(), Ui.waitFor(20_000) { "Morning Raga" in textsIn(store.window.decorView) })
        assertTrue(Views.dump(), store.window.decorView.findViewById<TextView>(R.id.text_view_2).text.isNotBlank())
    }

    /** Pre-buy's buttons, from a search's results: next and previous turn its cards, play plays the card's preview, Set
     *  the tune's plans, Add to playlist adds the tune to the playlist chosen, and close leaves. */
    @Test
    fun thePreBuysButtonsAct() {
        val home = openFromTheLink("8801812038520")
        // the caller's playlists, kept by the server
        TestServer.server.state.account("8801812038520").profile.add("udp", com.google.gson.JsonParser.parseString(
            """[{"id": "U1", "name": "Morning calls", "type": "udp", "count": "0"}, {"id": "U2", "name": "Family", "type": "udp", "count": "0"}]"""))
        shadowOf(home).clickMenuItem(R.id.menu_item_search)
        val search = next()
        search.findViewById<EditText>(R.id.search_edittext).setText("stub") // the artist of the tunes
        check(Ui.waitFor { textsIn(search.window.decorView); search.findViewById<android.view.View>(R.id.parent_track_layout) != null }) { Views.dump() }
        search.findViewById<android.view.View>(R.id.parent_track_layout).performClick() // the first result
        val preBuy = next() as androidx.fragment.app.FragmentActivity
        fun audio() = preBuy.supportFragmentManager.fragments.filterIsInstance<com.vallevel.rbtsdkui.fragment.FragmentPreBuyAudio>().firstOrNull()
        check(Ui.waitFor(20_000) { audio()?.view != null && audio()!!.cardAdapter.count > 1 }) { Views.dump() }
        val page = audio()!!
        check(Ui.waitFor(20_000) { page.trackNameBottom.text.isNotEmpty() }) { Views.dump() } // its card shown
        fun tap(id: Int) { Ui.idle(700); Ui.layoutViews(); page.requireView().findViewById<View>(id).performClick(); Ui.idle() }
        val first = page.cardPager.currentItem
        val step = if (first + 1 < page.cardAdapter.count) 1 else -1 // towards a card there is
        fun turn(by: Int) = tap(if (by > 0) R.id.previousTrackButton else R.id.nextTrackButton) // the ids of the next and previous icons

        turn(step)
        assertTrue("$first -> ${page.cardPager.currentItem} of ${page.cardAdapter.count}", Ui.waitFor { page.cardPager.currentItem == first + step })
        turn(-step)
        assertTrue(Ui.waitFor { page.cardPager.currentItem == first })
        // play plays the card's preview (its spinner while it loads; the stand-in's tunes have no sound, which the player
        // reports) or, once started, stops it
        val loading = page.previewProgress.isShown
        tap(R.id.play_pause_button)
        assertTrue(Views.dump(), Ui.waitFor(20_000) { page.previewProgress.isShown != loading || Views.find("generic server error") != null })
        Views.click("Set", exact = true)
        assertTrue(Views.dump(), Views.waitFor("GoonGoon monthly - 30 BDT / 30 DAY", 20_000) != null)
        page.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().forEach { it.dismiss() }
        Ui.idle()
        // Add to playlist: the caller's playlists; the one tapped then holds the card's tune
        Views.click("Add to playlist", exact = true)
        assertTrue(Views.dump(), Views.waitFor("Morning calls", 20_000) != null && Views.find("Family", exact = true) != null)
        Views.click("Morning calls", exact = true)
        val added = "Morning calls added to your playlist"
        assertTrue(Views.dump(), Ui.waitFor(20_000) { Views.find(added) != null || ShadowToast.getTextOfLatestToast() == added })
        val playlist = TestServer.server.state.account("8801812038520").profile["udp"].asJsonArray[0].asJsonObject
        assertEquals("1", playlist["count"].asString)
        tap(R.id.ivClose)
        assertTrue(Ui.waitFor { preBuy.isFinishing })
    }

    /** The home's card stack turned to its card [position] (0 the top one), as a swipe does. */
    private fun card(position: Int) {
        (Views.all().first { Views.name(it) == "stackRecyclerView" } as androidx.recyclerview.widget.RecyclerView).scrollToPosition(position)
        Ui.idle()
    }

    /** The view [id] of the row that shows [text] (the nearest one around the text), once it shows. */
    private fun inRow(text: String, id: Int): View {
        fun find() = Views.all().filter { (it as? TextView)?.text?.toString() == text }
            .firstNotNullOfOrNull { v -> generateSequence(v) { it.parent as? View }.firstNotNullOfOrNull { it.findViewById<View>(id) } }
        Ui.waitFor(20_000) { find() != null }
        return checkNotNull(find()) { "no row shows '$text':\n" + Views.dump() }
    }

    private fun owns(msisdn: String, tune: String) = TestServer.server.state.account(msisdn).packs.any { it["id"].asString == tune }

    @Test
    fun aProfileTuneOfItsCardIsSet() {
        val home = openFromTheLink("8801812038512")
        card(3) // profile tunes: the server's tunes, the first of them tapped
        inRow("Morning Raga", R.id.root_history).performClick()
        val confirm = newest("confirm_button")
        Ui.waitFor(20_000) { confirm.isEnabled }
        confirm.performClick()
        newest("button_yes").performClick() // the price, agreed to

        assertTrue(Views.waitFor("Tune set", 20_000) != null)
        assertTrue(owns("8801812038512", "T1"))
        // my tunes list it in the same visit
        Views.click("Done", exact = true)
        Views.click("Activity RBT", exact = true)
        val mine = (home as HomeActivity).actRbtFragment.requireView()
        assertTrue(Views.dump(), Ui.waitFor(20_000) { "Morning Raga" in textsIn(mine) })
    }

    @Test
    fun anAzaanOfItsCardIsSet() {
        openFromTheLink("8801812038513")
        card(0) // azaan tunes: the server's tunes
        inRow("Fajr Azaan", R.id.text_action).performClick() // its Set
        val confirm = newest("rbtsdkui_plan_set_button")
        Ui.waitFor(20_000) { confirm.isEnabled }
        confirm.performClick()

        assertTrue(Views.waitFor("Tune set", 20_000) != null)
        assertTrue(owns("8801812038513", "AZ1"))
    }

    @Test
    fun aNameTuneFoundOnItsCardOpensItsSheet() {
        openFromTheLink("8801812038514")
        card(2) // name tunes: a name searched
        val field = Views.all().first { Views.name(it) == "edtSearch" } as EditText
        field.setText("Rahim")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        inRow("Rahim", R.id.cl_content).performClick()

        // the name tune's sheet: the tune, its plan to confirm
        assertEquals("Rahim", (newest("vi_showcase_title") as TextView).text.toString())
        assertTrue(Views.find("Confirm", exact = true) != null)
    }

    @Test
    fun aShuffleOfItsCardIsSet() {
        openFromTheLink("8801812038515")
        card(1) // shuffles: the server's shuffle chart, its first tune
        inRow("Ragas", R.id.content_container).performClick()
        val confirm = newest("confirm_button")
        Ui.waitFor(20_000) { confirm.isEnabled }
        confirm.performClick()

        assertTrue(Views.waitFor("Tune set", 20_000) != null)
        assertTrue(owns("8801812038515", "T1"))
    }

    /** A shuffle's prices that fail the secure connection each time: its sheet says so after one more try. */
    @Test
    fun aShuffleWhosePricesFailTheSecureConnectionSaysSo() {
        openFromTheLink("8801812038516")
        card(1)
        // a server that answers the TLS handshake in plain text: every call of the part fails it (an SSL error)
        val plain = java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress())
        kotlin.concurrent.thread(isDaemon = true) {
            while (!plain.isClosed) runCatching {
                plain.accept().use { it.getInputStream().read(ByteArray(4096)); it.getOutputStream().write("HTTP/1.1 400 Bad Request\r\n\r\n".toByteArray()) }
            }
        }
        System.setProperty("vallevel.server.url", "https://127.0.0.1:${plain.localPort}/")
        try {
            inRow("Ragas", R.id.content_container).performClick()
            assertTrue(Ui.waitFor(20_000) { Views.all().any { Views.name(it) == "no_plans_layout" } })
        } finally {
            plain.close()
            TestServer.server // the server's address again
        }
    }

    @Test
    fun aSubscriberSwitchesThePersonalizedShuffleOnInMyTunes() {
        // a GoonGoon subscriber whose tune is set
        val home = openFromTheLink("8801814800101", """{"id": "GG30", "catalog_subscription_id": "GG30", "name": "GoonGoon monthly"}""", """{"id": "T1"}""")
        Views.click("Activity RBT", exact = true)
        // my tunes: the personalized shuffle's switch above them
        val list = (home as HomeActivity).actRbtFragment.recyclerView
        fun toggle() = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<com.vallevel.rbtsdkui.adapter.ActivityRbtAdapter.PersonalizedShuffleHolder>().firstOrNull()?.shuffleToggle
        Ui.waitFor(20_000) { Ui.layoutViews(); toggle()?.isShown == true }
        val toggle = checkNotNull(toggle()) { Views.dump() }
        assertTrue(!toggle.switchStatus) // off until the user switches it on
        toggle.clickArea.performClick()

        assertTrue(Views.waitFor("Personalized shuffle is on", 20_000) != null)
        Views.click("OK", exact = true)
        assertTrue(toggle.switchStatus)
        assertEquals("true", TestServer.server.state.account("8801814800101").profile["shuffle_enabled"]?.asString)
    }

    /** My tunes: a set tune's switch opens its sheet; its options offer to deactivate it, which drops its play rule at the
     *  server and lists the tunes again, the tune off. */
    @Test
    fun aSetTunesSwitchAndOptionsAct() {
        val home = openFromTheLink("8801814800103", """{"id": "GG30", "catalog_subscription_id": "GG30", "name": "GoonGoon monthly"}""", """{"id": "T1"}""")
        Views.click("Activity RBT", exact = true)
        val mine = (home as HomeActivity).actRbtFragment
        // the list as the server gave it (its tunes, then the history page: no loading row left)
        fun settled() = mine.recyclerView.isShown && mine.items.isNotEmpty() && mine.items.none { it.item == null } && "Morning Raga" in textsIn(mine.requireView())
        check(Ui.waitFor(20_000) { settled() }) { Views.dump() }
        fun sheet() = mine.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().firstOrNull { it.dialog?.isShowing == true }

        inRow("Morning Raga", R.id.toggle).performClick()
        assertTrue(Views.dump(), Ui.waitFor(20_000) { sheet() is com.vallevel.rbtsdkui.bottomsheet.SetCallerTuneMainBSFragment })
        sheet()!!.dismiss()
        check(Ui.waitFor(20_000) { sheet() == null && settled() }) { Views.dump() }

        fun playing() = textsIn(mine.requireView()).any { it.startsWith("Playing from") }
        check(playing()) { Views.dump() }
        inRow("Morning Raga", R.id.options).performClick()
        Views.click("deactivate")
        assertTrue(Views.dump(), Views.waitFor("Activating ringback", 20_000) != null)
        // the play rule dropped at the server; the list read again shows the tune off (kept, no longer playing)
        assertTrue(Views.dump(), Ui.waitFor(20_000) { Views.find("Activating ringback") == null && settled() && !playing() })
        // the rows bound anew (the tune's switch now on) open no sheet by themselves
        Ui.idle()
        assertTrue(Views.dump(), sheet() == null)
        assertTrue(TestServer.server.state.account("8801814800103").packs.first { it["id"].asString == "T1" }.has("deactivated"))
    }

    /** My tunes: a playing profile tune's switch opens its own sheet, which sets it for a new duration (held: nothing taken). */
    @Test
    fun aProfileTunesSwitchOpensItsSheet() {
        openFromTheLink("8801814800104", """{"id": "GG30", "catalog_subscription_id": "GG30", "name": "GoonGoon monthly"}""", """{"id": "P1"}""")
        val account = TestServer.server.state.account("8801814800104")
        val before = account.balance
        Views.click("Activity RBT", exact = true)
        inRow("In a meeting", R.id.toggle).performClick()

        assertEquals("In a meeting", (newest("title_text") as TextView).text.toString())
        val confirm = newest("confirm_button") as TextView
        Ui.waitFor(20_000) { confirm.text == "Update" }
        newest("duration_layout").performClick() // 2 hours instead of 1: Update is offered
        (newest("number_picker_hours") as android.widget.NumberPicker).value = 2
        newest("confirm_btn").performClick()
        assertTrue(Views.dump(), Ui.waitFor(20_000) { confirm.isEnabled })
        confirm.performClick()
        newest("button_yes").performClick() // the plan, agreed to
        assertTrue(Views.dump(), Views.waitFor("Tune set", 20_000) != null)
        assertEquals(before, account.balance, 0.01)

        // the new duration kept: the stand-in's play rule runs 2 hours, and the sheet opened again starts from it
        synchronized(TestServer.server) { assertEquals("P0DT2H0M0S", account.packs.first { it["id"].asString == "P1" }["schedule"].asJsonObject["play_duration"].asString) }
        inRow("In a meeting", R.id.toggle).performClick() // (the sheet set closed)
        assertTrue(Views.dump(), Ui.waitFor(20_000) { (newest("duration_text") as TextView).text == "2 Hours" })
    }

    @Test
    fun theProfileCardsSeeAllListsItsTunes() {
        openFromTheLink("8801814800102")
        card(3) // profile tunes: the card's footer opens them all
        val stack = Views.all().first { Views.name(it) == "stackRecyclerView" } as androidx.recyclerview.widget.RecyclerView
        (stack.findViewHolderForAdapterPosition(3) as com.vallevel.rbtsdkui.holder.StackViewHolder<*>).footerText.performClick()
        val seeAll = next()

        assertEquals("com.vallevel.rbtsdkui.activities.ProfileTuneSeeAllActivity", seeAll.javaClass.name)
        assertTrue(Ui.waitFor(20_000) { "Morning Raga" in textsIn(seeAll.window.decorView) })
    }

    /** The discover screen, opened by the part's own router (a link naming it), shows its card stack and stays. */
    @Test
    fun theDiscoverScreenShowsItsCards() {
        openFromTheLink("8801814800105")
        FlowManager.routeLaunchIntent(Start.app, Intent().putExtra("key:class-redirect-activity", DiscoverActivity::class.java.name))
        val discover = next()

        assertEquals(DiscoverActivity::class.java.name, discover.javaClass.name)
        assertTrue(Views.dump(), Ui.waitFor(20_000) { "River Song" in textsIn(discover.window.decorView) })
        assertTrue(!discover.isFinishing)
    }

    /** With the operator's configuration asking for the record permission, a search result asks for it; the user's
     *  answer (here, denied) then opens the tune's pre-buy. */
    @Test
    fun aSearchResultAsksTheRecordPermissionThenOpensItsPreBuy() {
        val home = openFromTheLink("8801814800106")
        AppConfigurationValues.setValue("isRecordPermissionRequired", "TRUE")
        try {
            shadowOf(home).clickMenuItem(R.id.menu_item_search)
            val search = next()
            search.findViewById<EditText>(R.id.search_edittext).setText("river")
            check(Ui.waitFor { textsIn(search.window.decorView); search.findViewById<View>(R.id.parent_track_layout) != null }) { Views.dump() }
            search.findViewById<View>(R.id.parent_track_layout).performClick()

            val asked = checkNotNull(shadowOf(search).lastRequestedPermission) { "no permission asked for" }
            assertTrue(asked.requestedPermissions.toList().toString(), android.Manifest.permission.RECORD_AUDIO in asked.requestedPermissions)
            search.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            assertEquals("com.vallevel.rbtsdkui.activities.PreBuyActivity", next().javaClass.name)
        } finally {
            AppConfigurationValues.reload()
        }
    }
}
