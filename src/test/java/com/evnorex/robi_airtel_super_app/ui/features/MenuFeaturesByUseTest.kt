package com.evnorex.robi_airtel_super_app.ui.features

import android.app.Activity
import android.content.Intent
import androidx.test.platform.app.InstrumentationRegistry
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.MoreMenu
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import com.evnorex.robi_airtel_super_app.byuse.home
import com.evnorex.robi_airtel_super_app.byuse.shows
import com.evnorex.robi_airtel_super_app.byuse.webPage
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

// Jobs 95-121 that a user reaches from the More menu, by use: signed in, the launcher, the home's More icon, the
// entry, then the feature's own screens.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class MenuFeaturesByUseTest : ByUse() {
    private fun open(msisdn: String, entry: String): Activity {
        Start.signIn(msisdn)
        return MoreMenu.tap(MoreMenu.open(Start.home()), entry)
    }

    /**
     * The app link [link] sent to the running home, as the More menu's entries send theirs (the home is single-task; a new
     * one would open the screen twice: by its graph's deep link and by the app's link handler).
     */
    private fun send(home: Activity, link: String): Activity {
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)))
        return home
    }

    /** The activities [a] started, in order, until one of [name] (a class, or an action) shows up. */
    private fun started(a: Activity, name: String): Intent {
        var found: Intent? = null
        Ui.waitFor { while (found == null) { val i = shadowOf(a).nextStartedActivity ?: break; if (i.component?.className == name || i.action == name) found = i }; found != null }
        return found ?: error("$name was never started")
    }

    // 95, 96: the last four digits of the NID list the SIMs registered on it; one of this operator's SIMs opens its
    // details, the other operator's SIM (no identifier) the page of the move to this operator: its advantages, and its
    // Register opens the switch's page
    @Test
    fun simsOnMyNidAndASimsDetails() {
        val screen = open("8801812034010", "My SIMs")
        shows(screen, "This NID is used for registration of")
        // another NID's digits list none of them
        Ui.type(screen, "5107")
        Ui.click(screen, "Next")
        shows(screen, "SIMs registered on your NID")
        check(Ui.waitFor { Ui.find(screen, "০", exact = true) != null }) { Ui.dump(screen) } // 0, in the app's Bangla digits
        assertNull(Ui.dump(screen), Ui.find(screen, "8801812034101"))
        (screen as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        check(Ui.waitFor { Ui.find(screen, "SIMs registered on your NID") == null }) { Ui.dump(screen) }
        Ui.type(screen, "1234")
        Thread.sleep(1_000); Ui.idle(1_000) // Next takes a tap again a second after the last (its debounce)
        Ui.click(screen, "Next")
        shows(screen, "Registered SIMs")
        for (sim in listOf("8801812034101", "8801612034102", "8801712034103")) assertNotNull(sim, Ui.find(screen, sim))
        Ui.click(screen, "8801812034101")
        shows(screen, "SIM status")
        shows(screen, "Active")
        (screen as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // the details page (titled Detail) has left, not only reloaded, and the list shows
        check(Ui.waitFor { Ui.find(screen, "Detail", exact = true) == null && Ui.find(screen, "Registered SIMs") != null }) { Ui.dump(screen) }
        // a SIM the server knows only by its number and status (no codes, no dates) shows its details as well
        val facts = TestServer.server.state.account("8801812034010").profile
        val codes = listOf("imsi", "pin1", "pin2", "puk1", "puk2", "activeSince", "loyaltyCategory")
        synchronized(TestServer.server) { codes.forEach { facts.add(it, com.google.gson.JsonNull.INSTANCE) } }
        Ui.click(screen, "8801812034101")
        shows(screen, "SIM status")
        synchronized(TestServer.server) { codes.forEach { facts.remove(it) } }
        (screen as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        check(Ui.waitFor { Ui.find(screen, "Detail", exact = true) == null && Ui.find(screen, "Registered SIMs") != null }) { Ui.dump(screen) }
        Ui.click(screen, "8801712034103")
        shows(screen, "Move to another operator")
        assertNull(Ui.dump(screen), Ui.find(screen, "SIM status"))
        shows(screen, "Fastest 4G network")
        shows(screen, "Rewards every month")
        Ui.click(screen, "Register: Brand name")
        check(Ui.waitFor { webPage(screen.window.decorView) == "https://onlinesim.operator.example/operator/switch" }) { Ui.dump(screen) }
    }

    // 105: global search from the menu's search entry: a query lists the server's packs and menus whose search key it
    // holds (a pack's query no menu, a menu's query no pack); a menu found opens its page
    @Test
    fun globalSearch() {
        val screen = send(home("8801812034011"), "robiairtel://global_search")
        shows(screen, "What you looking for")
        Ui.type(screen, "internet")
        shows(screen, "5 GB 7 Days")
        assertNull(Ui.find(screen, "Roaming packs abroad"))
        Ui.type(screen, "roaming")
        shows(screen, "Roaming packs abroad")
        check(Ui.waitFor { Ui.find(screen, "5 GB 7 Days") == null }) { Ui.dump(screen) }
        Ui.click(screen, "Roaming packs abroad")
        shows(screen, "Activate roaming")
    }

    // 109: the new-SIM monthly rewards: the claimable month is claimed at the server
    @Test
    fun newSimRewardsClaim() {
        val screen = open("8801812034012", "New SIM rewards")
        shows(screen, "Month 2")
        // the claimable month's chest opens its popup by itself: its button claims the month
        Ui.click(screen, "Claim now", exact = true)
        check(Ui.waitFor { TestServer.server.state.account("8801812034012").profile.has("new_sim_claimed") }) { Ui.dump(screen) }
    }

    // 110: invite friends shows the caller's referral link (its number as the referral), which Copy puts on the
    // clipboard and Share sends
    @Test
    fun appReferral() {
        val screen = open("8801812034013", "Invite friends")
        shows(screen, "Refer and earn")
        shows(screen, "Your referral link")
        val link = TestServer.server.url() + "invite?referral=8801812034013"
        shows(screen, link)
        Ui.click(screen, "Copy referral link")
        assertEquals(link, screen.getSystemService(android.content.ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text)
        Ui.click(screen, "Share", exact = true)
        val chooser = started(screen, Intent.ACTION_CHOOSER)
        assertEquals(link, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT))
    }

    // 110: a friend who opens the app by the inviter's app link (its referral: the inviter's number) is acknowledged at the
    // server, and shows in the inviter's invitation list (contacts allowed before)
    @Test
    fun friendJoinedByReferralIsListed() {
        Start.signIn("8801812034016")
        val link = Start.launcherIntent().setAction(Intent.ACTION_VIEW).setData(android.net.Uri.parse("robiairtel://app_referral?referral=8801812034015"))
        val friend = Start.launch(Start.handOff(Start.launch(link)))
        check(Ui.waitFor { TestServer.server.state.account("8801812034015").referrals.any { it["msisdn"].asString == "8801812034016" } }) { Ui.dump(friend) }
        Start.closeAll()
        shadowOf(friend).clearNextStartedActivities() // the friend's start, not the inviter's
        shadowOf(Start.app).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val screen = open("8801812034015", "Invite friends")
        shows(screen, "Referral invitation list")
        shows(screen, "৮৮০১৮১২০৩৪০১৬")
    }

    // 112: VoLTE: the server finds device and SIM eligible, so the call and SIM settings show
    @Test
    fun volte() {
        val screen = open("8801812034014", "VoLTE")
        shows(screen, "SIM settings")
        shows(screen, "Call settings")
    }

    // 114: the video part's landing page is started with the caller's number
    @Test
    fun bingeLauncher() {
        val screen = open("8801812034016", "Binge")
        val landing = started(screen, "com.elvotec.bingemini.screen.LandingPage")
        assertNotNull(landing.extras)
    }

    // 115: a partner's consent is accepted at the server and the partner opens in the in-app browser
    @Test
    fun partnerSignOn() {
        val screen = open("8801812034017", "BDTickets")
        shows(screen, "By continuing you agree to the bdtickets terms and conditions")
        Ui.click(screen, "Accept", exact = true)
        val browser = started(screen, "com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.InAppBrowserActivity")
        assertEquals("1", TestServer.server.state.account("8801812034017").profile.get("sso_bdtickets").asString)
        assertNotNull(browser.extras)
    }

    // 121: the Islamic content part opens through its facade, signed in with the caller's number
    @Test
    fun noorEntry() {
        val screen = open("8801812034018", "Noor")
        val page = started(screen, "com.zenvotor.noorlibrary.ui.activity.DetailsActivity")
        assertEquals("Home", page.getStringExtra("page"))
        Start.launch(page)
    }

    // 104: the service-centre locator's map and list tabs; the list's search keeps the centres whose name or address
    // holds the text, and finds none for a place that has none
    @Test
    fun shebaLocator() {
        val screen = send(home("8801812034019"), "robiairtel://shop_locator")
        shows(screen, "Map")
        Ui.click(screen, "Agency details")
        shows(screen, "Robi Sheba Gulshan")
        Ui.type(screen, "Dhanmondi")
        check(Ui.waitFor { Ui.find(screen, "Robi Sheba Gulshan") == null && Ui.find(screen, "Robi Sheba Dhanmondi") != null }) { Ui.dump(screen) }
        Ui.type(screen, "Chittagong")
        check(Ui.waitFor { Ui.find(screen, "No service centre found for Chittagong") != null && Ui.find(screen, "Robi Sheba Dhanmondi") == null }) { Ui.dump(screen) }
    }

    // 107: the Elite landing: the caller's tier from its points, and each tier's benefits (its own first)
    @Test
    fun eliteLanding() {
        TestServer.server.state.account("8801812034020").points = 800
        val screen = open("8801812034020", "Elite")
        shows(screen, "Robi Elite Gold")
        shows(screen, "Platinum")
        // the benefits are at the foot of the landing's list
        val landing = com.evnorex.robi_airtel_super_app.byuse.Scroll.lists(screen).first { l ->
            generateSequence(listOf(l)) { n -> n.flatMap { it.children }.ifEmpty { null } }.flatten().any { Ui.text(it) == "Platinum" }
        }.config[androidx.compose.ui.semantics.SemanticsActions.ScrollBy].action!!
        fun reveal(text: String, by: Float) = check(Ui.waitFor(30_000) { (Ui.find(screen, text, exact = true) != null).also { if (!it) landing(0f, by) } }) { Ui.dump(screen) }
        reveal("Up to 20%", 300f)
        reveal("Platinum", -300f)
        Ui.click(screen, "Platinum", exact = true)
        reveal("Airport lounge", 300f)
    }

    // 113: Do not disturb: the server's state is shown and kept: Activate turns it on, the page opened again shows it on,
    // and Deactivate turns it off
    @Test
    fun doNotDisturb() {
        val screen = send(home("8801812034501"), "robiairtel://dnd")
        shows(screen, "Do not disturb is off")
        Ui.click(screen, "Activate", exact = true)
        shows(screen, "Do not disturb is on")
        (screen as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        check(Ui.waitFor { Ui.find(screen, "Do not disturb is on") == null }) { Ui.dump(screen) }
        send(screen, "robiairtel://dnd")
        shows(screen, "Do not disturb is on")
        Ui.click(screen, "Deactivate", exact = true)
        shows(screen, "Do not disturb is off")
        assertEquals(false, TestServer.server.state.account("8801812034501").profile.get("dnd").asBoolean)
    }

    // 106: the notification inbox from the home header's bell: nothing has arrived yet
    @Test
    fun notificationInbox() {
        Start.signIn("8801812034502")
        val inbox = MoreMenu.tapHeader(Start.home(), 1, "Notifications")
        shows(inbox, "You don't have any notifications")
    }

    // 117: a pack that can be carried forward: the home's balance shows the server's carry-forward alert; it opens the
    // internet balance, where the pack's expiry card opens the carry-forward packs
    @Test
    fun carryForward() {
        val expiry = System.currentTimeMillis() / 1000 + 2 * 86_400
        TestServer.server.state.account("8801812034504").packs += com.google.gson.JsonParser.parseString(
            """{"id": "CF5", "offerId": "CF5", "title": "5 GB 30 Days", "balance": "2 GB", "isCarryForwardable": true, "rawValidityTimestamp": $expiry}""").asJsonObject
        Start.signIn("8801812034504")
        val home = Start.home()
        shows(home, "Your 5 GB 30 Days expires soon")
        Ui.click(home, "Carry forward", exact = true)
        shows(home, "Get carry forward expire time")
        Ui.click(home, "Get carry forward expire time")
        shows(home, "Renew with carry forward")
        shows(home, "1 GB 3 Days")
        Ui.click(home, "1 GB 3 Days")
        shows(home, "Pack details")
        Ui.click(home, "Buy now")
        val server = TestServer.server.state.account("8801812034504")
        check(Ui.waitFor(20_000) { server.balance == 51.0 }) { "balance ${server.balance}:\n${Ui.dump(home)}" }
    }

    // 111: a corporate account's home shows the corporate banner; it opens the business dashboard with the company's
    // name, its packs and its solutions from the server
    @Test
    fun corporateDashboard() {
        TestServer.server.state.account("8801812034505").profile.apply {
            addProperty("market_segment", "corporate")
            addProperty("corporate_name", "Acme Ltd")
        }
        Start.signIn("8801812034505")
        val home = Start.home()
        shows(home, "See corporate packs")
        Ui.click(home, "See corporate packs")
        shows(home, "Acme Ltd")
        shows(home, "Business packs")
        shows(home, "Cloud PBX")
    }

    // 116: the app's link rasayt/{videoId} opens the full-screen YouTube player (its web view; the IFrame page needs the network)
    @Test
    fun youtubePlayer() {
        Start.signIn("8801812034503")
        val home = Start.home()
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("robiairtel://rasayt/M7lc1UVf-VE")).setPackage(home.packageName)
        val info = checkNotNull(home.packageManager.resolveActivity(link, 0)) { "no activity takes the link" }
        Start.launch(Intent(link).setClassName(home, info.activityInfo.name))
        check(Ui.waitFor { testsupport.Views.all().any { it is android.webkit.WebView && it.javaClass.name.contains("youtube", true) && it.isShown } }) { testsupport.Views.dump() }
    }
}
