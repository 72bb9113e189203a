package net.solroza.airtelsc

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import net.solroza.airtelsc.ui.customer_service.CustomerServiceActivity
import net.solroza.airtelsc.ui.customer_service.CustomerTicketDetailsActivity
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.more.MorePageMenuKey
import net.solroza.airtelsc.ui.sports.SportsSubscriptionActivity
import net.solroza.airtelsc.ui.weather.WeatherActivity
import net.solroza.airtelsc.ui.win.WinHostActivity
import net.solroza.airtelsc.utils.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.TestServer
import testsupport.Ui
import testsupport.Views

// By use from the legacy launcher: care (J57-J60), referral and treat (J61, J62), the Discover tab with weather and
// sports (J63-J65), Binge, partner content and BD Tickets (J66-J68).
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class LegacyCareLifestyleByUseTest : ByUse() {
    private val state get() = TestServer.server.state
    private fun dump(tag: String) = println("DUMP $tag\n" + Views.dump().lines().filter { "'" in it || "[click]" in it }.joinToString("\n"))
    private fun loaded(a: android.app.Activity) = shadowOf(a.findViewById<WebView>(R.id.webView)).lastLoadedUrl.orEmpty()

    /** J57: the care hub's Complain, with location and phone state allowed but location off, asks to turn location on. */
    @Test
    fun careHubComplaint() {
        shadowOf(Start.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        val dash = LegacyGo.dashboard("8801812037057")
        val hub = LegacyGo.menu(dash, MorePageMenuKey.PAGE_CUSTOMER_SERVICES)
        shadowOf(hub.getSystemService(LocationManager::class.java)).setLocationEnabled(false) // location off (Robolectric starts with GPS on)
        LegacyGo.tap("Complain")
        assertNotNull(Views.waitFor("Please enable location provider"))
    }

    /** J58: the hub's ticket list shows the server's complaint tickets; a closed one opens with its resolution. */
    @Test
    fun ticketList() {
        val dash = LegacyGo.dashboard("8801812037058")
        val hub = LegacyGo.menu(dash, MorePageMenuKey.PAGE_CUSTOMER_SERVICES)
        LegacyGo.tap("All tickets")
        val list = LegacyGo.follow(hub)
        assertNotNull(Views.waitFor("SR-261209"))
        LegacyGo.tap("SR-261125")
        assertEquals(CustomerTicketDetailsActivity::class.java, LegacyGo.follow(list).javaClass)
        assertNotNull(Views.waitFor("Recharge not received"))
        assertNotNull(Views.find("The recharge was credited to your balance."))
    }

    /** J59: written feedback is sent and thanked for. */
    @Test
    fun feedbackSent() {
        val dash = LegacyGo.dashboard("8801812037059")
        val hub = LegacyGo.menu(dash, MorePageMenuKey.PAGE_CUSTOMER_SERVICES)
        LegacyGo.tap("Feedback", exact = true)
        LegacyGo.follow(hub)
        (Views.all().first { it.id == R.id.editText } as EditText).setText("The network drops at home in the evening, please look into it.")
        LegacyGo.tap("Submit")
        assertNotNull(Views.waitFor("Thank you for your feedback"))
    }

    /**
     * J60: the care locator's search suggests the stores whose name or address holds what is typed ("Dhanmondi"), none for
     * a place with no store; its map needs Google Play services, which it says are missing here.
     */
    @Test
    fun careLocatorSearch() {
        val dash = LegacyGo.dashboard("8801812037060")
        LegacyGo.menu(dash, MorePageMenuKey.PAGE_AIRTEL_CARE_LOCATOR)
        val search = Views.all().first { it.id == R.id.edtLocatorSearch } as EditText
        search.setText("Dhanmondi")
        assertNotNull(Views.waitFor("Robi Sheba Dhanmondi"))
        assertNotNull(Views.find("Road 27, Dhanmondi, Dhaka"))
        assertNull(Views.find("Robi Sheba Gulshan"))
        search.setText("Rangpur")
        assertTrue(Ui.waitFor { Views.find("Robi Sheba") == null })
        assertNotNull(Views.waitFor("Google Play"))
    }

    /**
     * J61: refer a friend: a new number registers with the inviter's number as its referrer; the inviter's FAQ tab lists
     * the questions (a tap shows the answer); Invite shows the campaign's header and the three friends referred (that one
     * the third, listed in My earnings), and shares the invite with the own number.
     */
    @Test
    fun referralTabs() {
        state.account("8801812037061").profile.add("\u0000referrals", com.google.gson.JsonParser.parseString(
            (1..2).joinToString(",", "[", "]") { """{"id": $it, "receiver": {"msisdn": "880181203707$it"}, "created_date": "2026-11-0$it"}""" }))
        state.account("8801812037073").profile.addProperty("\u0000otp_sign_in", true) // a new number, signed in by its OTP
        LegacyGo.online()
        LegacyTaps.freshProcess()
        LegacyStart.signIn("8801812037073")
        PreferenceManager.setReferrerNumber("01812037061") // as the inviter's link (invitedby) leaves it
        val register = LegacyStart.open()
        register.findViewById<android.view.View>(R.id.nameInput).findViewById<EditText>(R.id.editText).setText("Rahim")
        register.findViewById<android.widget.CheckBox>(R.id.termsCheckBox).performClick()
        Thread.sleep(550)
        register.findViewById<android.view.View>(R.id.submitButton).performClick()
        assertTrue(Ui.waitFor { state.account("8801812037061").profile.get("\u0000referrals").asJsonArray.size() == 3 })
        val dash = LegacyGo.dashboard("8801812037061")
        val referral = LegacyGo.menu(dash, MorePageMenuKey.PAGE_REFER_A_FRIEND)
        LegacyGo.tap("My earnings", exact = true)
        assertNotNull(Views.waitFor("8801812037073"))
        LegacyGo.tap("FAQ", exact = true)
        LegacyGo.tap("When do I get my bonus?")
        assertNotNull(Views.waitFor("Within 24 hours of your friend's first recharge."))
        LegacyGo.tap("Invite", exact = true)
        val header = Views.waitFor("Invite friends, get 1 GB for each who joins") as TextView?
        assertNotNull(Views.dump(), header)
        val count = (header!!.parent as android.view.ViewGroup).getChildAt(1) as TextView // the count under the header
        assertTrue(count.text.toString(), Ui.waitFor { count.text.toString() == "3" })
        Thread.sleep(550) // the screen skips a tap within 500 ms of the last
        Views.all().filterIsInstance<android.widget.Button>().first { it.text == "Invite" }.performClick()
        val chooser = generateSequence { shadowOf(referral).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!, shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("01812037061"))
    }

    /** J62: the treat status shows the tier and the account's points (1,500); Spin turns the wheel, and the points it stops on are won. */
    @Test
    fun treatStatus() {
        val msisdn = "8801812037062"
        state.account(msisdn).points = 1500
        val dash = LegacyGo.dashboard(msisdn)
        LegacyGo.menu(dash, MorePageMenuKey.PAGE_AIRTEL_TREAT)
        assertNotNull(Views.waitFor("You are a Pro member"))
        assertNotNull(Views.waitFor("১,৫০০"))
        // Spin turns the wheel once its slices have come (the button does nothing before)
        assertTrue(Ui.waitFor { Views.find("Spin", exact = true)?.hasOnClickListeners() == true })
        LegacyGo.tap("Spin", exact = true)
        // the wheel turns for three seconds; the points it stops on are then sent, and the win is told
        val won = Views.waitFor("elite points", 30_000) as TextView?
        assertNotNull(Views.dump(), won)
        assertNotNull(Views.find("Hip hip hurray", exact = true))
        val points = Regex("won (\\d+) elite points").find(won!!.text)!!.groupValues[1].toInt()
        assertTrue(points in listOf(5, 10, 20, 50, 15, 25))
        assertTrue(Ui.waitFor { state.account(msisdn).points == 1500 + points })
    }

    /** J63: the Discover tab lists the server's sections: weather for the place, the news. */
    @Test
    fun discoverSections() {
        val dash = LegacyGo.dashboard("8801812037063")
        LegacyGo.tab(dash, 3)
        assertNotNull(Views.waitFor("New 4G towers in Sylhet"))
        assertNotNull(Views.waitFor("Dhaka"))
    }

    /** J64: the weather card shows the weather where the user is (Dhaka) and opens its forecast, day by day. */
    @Test
    fun weatherForecast() {
        val dash = LegacyGo.dashboard("8801812037064")
        LegacyGo.tab(dash, 3)
        assertNotNull(Views.waitFor("28°  haze  Dhaka"))
        LegacyGo.tap("Dhaka")
        val weather = LegacyGo.follow(dash)
        assertEquals(WeatherActivity::class.java, weather.javaClass)
        assertEquals("Dhaka", weather.intent.getStringExtra("CurCity"))
        assertNotNull(Views.waitFor("Haze  31° / 24°"))
        assertNotNull(Views.find("Haze  32° / 23°"))
    }

    /** J64, the three-hourly forecast not had (the server unreachable once the daily one came): the forecast's loader closes. */
    @Test
    fun weatherForecastUnreachable() {
        val dash = LegacyGo.dashboard("8801812037164")
        LegacyGo.tab(dash, 3)
        assertNotNull(Views.waitFor("28°  haze  Dhaka"))
        LegacyGo.tap("Dhaka")
        ApiManager.dailyForecast = null
        // the server answers nothing while the screen starts (its state held), so the daily forecast comes only after
        val weather = synchronized(state) { LegacyGo.follow(dash) } as WeatherActivity
        assertNotNull(weather.supportFragmentManager.findFragmentByTag("LoaderDialogFragment"))
        // the daily forecast came and asked for the three-hourly one, queued on the main looper (not run yet): the server
        // is down for that one
        val end = System.currentTimeMillis() + 30_000
        while (ApiManager.dailyForecast == null || ApiManager.dailyForecastLoading) {
            check(System.currentTimeMillis() < end) { "no daily forecast" }
            Thread.sleep(20)
        }
        TestServer.server.down = true
        try {
            assertTrue(Ui.waitFor { weather.supportFragmentManager.findFragmentByTag("LoaderDialogFragment") == null })
        } finally {
            TestServer.server.down = false
        }
    }

    /** J65: a premium sports video on the Discover tab, not subscribed, offers the sports packs. */
    @Test
    fun sportsPack() {
        val dash = LegacyGo.dashboard("8801812037065")
        LegacyGo.tab(dash, 3)
        LegacyGo.tap("Full match replay")
        val packs = LegacyGo.follow(dash)
        assertEquals(SportsSubscriptionActivity::class.java, packs.javaClass)
        assertNotNull(Views.waitFor("Sports pass 7 days"))
    }

    /** J66: Binge opens the Binge address from the user's info, with its token. */
    @Test
    fun bingeOpens() {
        val dash = LegacyGo.dashboard("8801812037066")
        val binge = LegacyGo.menu(dash, MorePageMenuKey.PAGE_BINGE)
        Ui.waitFor { loaded(binge).isNotEmpty() }
        assertEquals("https://binge.test/legacy?token=binge-token&app_name=sampleapp", loaded(binge))
    }

    /** J67: Rabbithole asks for consent; confirmed, its page opens signed in with the partner token. */
    @Test
    fun rabbitholeConsent() {
        val dash = LegacyGo.dashboard("8801812037067")
        val more = LegacyGo.more(dash)
        LegacyGo.tapMenu(more, MorePageMenuKey.PAGE_RABBITHOLE)
        LegacyGo.tap("Confirm", exact = true)
        val host = LegacyGo.follow(more)
        Ui.waitFor { loaded(host).isNotEmpty() }
        assertEquals("https://www.rabbitholebd.com/login", loaded(host))
    }

    /** J67: What's new (the home's View all) lists a banner that links to Win: tapped, Win asks for consent; confirmed, the Win page opens the link, and later visits open it unasked. */
    @Test
    fun winBannerConsent() {
        val dash = LegacyGo.dashboard("8801812037167")
        PreferenceManager.setShouldShowWinConsentDialog(true) // a new install: not yet consented (the store outlives a test's files)
        LegacyGo.tap("View all", exact = true) // the first: what's new
        val banners = LegacyGo.follow(dash)
        val list = banners.findViewById<RecyclerView>(R.id.rvAdvertisements)
        assertTrue(Ui.waitFor { Views.all().count { it.parent === list } == 2 })
        Thread.sleep(550)
        list.getChildAt(0).performClick()
        LegacyGo.tap("Confirm", exact = true)
        val win = LegacyGo.follow(banners)
        assertEquals(WinHostActivity::class.java, win.javaClass)
        assertEquals("https://win2gain.com/play", loaded(win))
        win.finish() // back to the list: a later visit asks no consent again
        Thread.sleep(550)
        list.getChildAt(0).performClick()
        assertEquals("https://win2gain.com/play", loaded(LegacyGo.follow(banners)))
    }

    /** J68: BD Tickets opens the ticketing page the server's session gives. */
    @Test
    fun bdTicketsOpens() {
        val dash = LegacyGo.dashboard("8801812037068")
        val tickets = LegacyGo.menu(dash, MorePageMenuKey.PAGE_BUY_TICKETS)
        Ui.waitFor { loaded(tickets).isNotEmpty() }
        assertEquals("https://bdtickets.test/bus?session=bdt-session", loaded(tickets))
    }

    /** With GPS alone on (network location off), Complain fetches the location instead of asking to turn location on. */
    @Test
    fun complaintWithGpsOnly() {
        shadowOf(Start.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        val dash = LegacyGo.dashboard("8801812037057")
        val hub = LegacyGo.menu(dash, MorePageMenuKey.PAGE_CUSTOMER_SERVICES) as CustomerServiceActivity
        val location = shadowOf(hub.getSystemService(LocationManager::class.java))
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        LegacyGo.tap("Complain")
        assertTrue(Ui.waitFor { hub.viewModel.registerComplaintToken.value != null }) // the server's token: on to the location
        Ui.idle()
        assertNotNull(hub.supportFragmentManager.findFragmentByTag("LoaderDialogFragment")) // the location is being fetched
        assertNull(Views.find("Please enable location provider"))
    }
}
