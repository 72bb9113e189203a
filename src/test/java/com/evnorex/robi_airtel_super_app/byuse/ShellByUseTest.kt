package com.evnorex.robi_airtel_super_app.byuse

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import com.evnorex.robi_airtel_super_app.data.model.AppTheme
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.evnorex.robi_airtel_super_app.ui.ui_utils.NetworkMonitor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.TestServer
import testsupport.Ui

// Jobs 14, 16, 17, 18, 19, 21-25 (the super app's shell: in-app message links, guest gate, logout, overlays, in-app
// browser, home pop-ups, update prompt, rating, campaign pop-up, theme) run by use: signed in from the launcher to the
// home, then tapped through, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class ShellByUseTest : ByUse() {
    // Job 18: with the server out of reach, Recharge brings up the no-internet sheet; once the server answers again,
    // Refresh loads the recharge screen, and nothing is left following the device's network for the closed sheet.
    @Test
    fun noInternetSheetWhenTheServerIsOutOfReach() {
        val a = home("8801812031501")
        val monitor = Start.singleton("networkMonitorProvider") as NetworkMonitor
        val followers = (NetworkMonitor::class.java.getDeclaredField("networkTypeState").apply { isAccessible = true }
            .get(monitor) as MutableStateFlow<*>).subscriptionCount
        val before = followers.value
        TestServer.server.down = true
        try {
            Ui.click(a, "Recharge")
            shows(a, "No internet connection")
        } finally {
            TestServer.server.down = false
        }
        // Refresh until the sheet stays away: requests still in flight when the server came back may fail once more.
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) {
            if (Ui.find(a, "Refresh", exact = true) != null) Ui.click(a, "Refresh", exact = true)
            Ui.find(a, "No internet") == null && Ui.find(a, "৫০০") != null
        })
        shows(a, "Pay now")
        assertTrue("${followers.value} following the network, $before before the sheet", Ui.waitFor(20_000) { followers.value == before })
    }

    // Job 16: a guest whose settings' feature list names Shop alone: Shop opens; back from Super deals to the home,
    // which the list leaves out, or the home's Recharge quick link, which it leaves out too, brings up the guest log-in
    // prompt (one, no "Coming soon"), whose "Switch to" (the app's login link) and "Log in" each lead to the login,
    // the prompt gone.
    @Test
    fun guestGetsTheLogInPromptOutsideItsFeatures() {
        TestServer.server.state.account("8801812031561").profile
            .add("guest_user_features", JsonObject().apply { add("guest", JsonArray().apply { add("Shop") }) })
        val prompt = "This feature needs a Robi Airtel account"
        for ((button, quickLink) in listOf("Switch to Robi Airtel" to null, "Log in to Robi Airtel" to "Recharge")) {
            val a = guestHome("8801812031561")
            if (quickLink != null) Ui.click(a, quickLink, exact = true) else {
                Ui.click(a, "Shop", exact = true)
                shows(a, "Brand A")
                Ui.click(a, "Super deals", exact = true)
                assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "Offers", exact = true) != null })
                (a as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            }
            shows(a, prompt)
            assertEquals(Ui.dump(a), 1, Ui.texts(a).count { it.contains(prompt) })
            assertNull(Ui.dump(a), Ui.find(a, "Coming soon"))
            Ui.click(a, button)
            shows(a, "Get OTP")
            assertTrue(Ui.dump(a), Ui.waitFor(10_000) { Ui.find(a, prompt) == null })
            Start.closeAll()
            while (shadowOf(a).nextStartedActivity != null) continue // the start's hand-overs
        }
    }

    /** A guest's home: the stored guest session starts at the login, the app's home link given to the launcher opens the home. */
    private fun guestHome(msisdn: String): Activity {
        Start.signIn(msisdn, UserType.Guest)
        val splash = Start.launch(Start.launcherIntent().apply { action = Intent.ACTION_VIEW; data = Uri.parse("robiairtel://home") })
        val a = Start.launch(Start.handOff(splash))
        shows(a, "Unlock full benefits")
        if (Ui.waitFor(5_000) { Ui.find(a, "Later") != null }) Ui.click(a, "Later")
        return a
    }

    // Job 42: the guest home's "Log in" card starts the app anew at its splash, which opens the login (number entry),
    // not the guest home again.
    @Test
    fun guestLogInCardOpensTheLogin() {
        val a = guestHome("8801812031569")
        while (shadowOf(a).nextStartedActivity != null) continue // the start's hand-overs
        Ui.click(a, "Log in", exact = true)
        val splash = Start.handOff(a)
        Start.closeAll() // the guest home ends as the splash starts
        while (shadowOf(a).nextStartedActivity != null) continue
        val next = Start.launch(Start.handOff(Start.launch(splash)))
        shows(next, "Get OTP")
        assertNull(Ui.find(next, "Unlock full benefits"))
    }

    // Job 17: Logout in the profile asks first; OK signs out at the server and goes back to the guest start.
    @Test
    fun logoutAsksThenSignsOut() {
        val token = Start.signIn("8801812031502")
        val a = Start.home()
        if (Ui.waitFor(5_000) { Ui.find(a, "Later") != null }) Ui.click(a, "Later")
        Ui.click(a, "৮৮০১৮১২০৩১৫০২")
        Ui.click(a, "Logout")
        shows(a, "Attention required")
        Ui.click(a, "OK", exact = true)
        shows(a, "Get OTP", 30_000)
        assertFalse(TestServer.server.state.tokens.containsKey(token))
    }

    // Job 18: when the server answers that it is in maintenance (419), the maintenance overlay shows its title and
    // message over the screens; Close leaves the app.
    @Test
    fun maintenanceOverlayWhenTheServerIsInMaintenance() {
        val a = home("8801812031503")
        TestServer.server.maintenance = JsonObject().apply {
            addProperty("title", "Down for maintenance")
            addProperty("message", "Back by 6 AM")
        }
        try {
            Ui.click(a, "Recharge")
            shows(a, "Down for maintenance")
            shows(a, "Back by 6 AM")
            Ui.click(a, "Close", exact = true) // the overlay's only way out: leaving the app
            assertTrue(Ui.waitFor { a.isFinishing })
        } finally {
            TestServer.server.maintenance = null
        }
    }

    // Job 22: settings that ask for a forced update hold the launcher on the update prompt; Update opens the store page.
    @Test
    fun forcedUpdatePromptOnTheSplash() {
        Start.signIn("8801812031504")
        val url = "https://play.example/store/apps/robi"
        TestServer.server.state.account("8801812031504").profile.apply {
            addProperty("is_force_update", true)
            add("force_update_popup", JsonObject().apply {
                for (k in listOf("title", "title_bn")) addProperty(k, "A new version is out")
                addProperty("android_update_url", url)
            })
        }
        val splash = Start.launch(Start.launcherIntent())
        shows(splash, "A new version is out")
        Ui.click(splash, "Update", exact = true)
        assertTrue(Ui.waitFor { shadowOf(splash).nextStartedActivity?.data?.toString() == url })
    }

    // Job 23: a location campaign that the server offers pops up on the home; "Claim now" claims it (no location here:
    // the claim goes without coordinates) and the sheet turns to the claimed view.
    @Test
    fun campaignPopUpIsClaimed() {
        val profile = TestServer.server.state.account("8801812031563").profile
        profile.add("campaign", JsonParser.parseString("""{"id": 41, "type": "campaign", "title": "Free 2 GB near you",
            "button": [{"type": "Secondary", "label": "Maybe later"}, {"type": "Primary", "label": "Claim now"}],
            "claimed": {"title": "2 GB added", "description": "Valid for 3 days", "button": {"type": "Primary", "label": "Great"}}}"""))
        profile.add("experience", JsonObject()) // rated before: no rating sheet, the home's pop-up comes instead
        Start.signIn("8801812031563")
        val a = Start.home()
        shows(a, "Free 2 GB near you")
        Ui.click(a, "Claim now")
        shows(a, "2 GB added")
        assertEquals(41, profile.getAsJsonObject("claimed_campaign").get("campaignId").asInt)
    }

    // Job 21: a gift that the server's home pop-up tells of shows with its card; "Save" sends the giver thanks and
    // the sheet's button turns to "Done".
    @Test
    fun giftPopUpSendsThanks() {
        val profile = TestServer.server.state.account("8801814100012").profile
        profile.add("campaign", JsonParser.parseString("""{"id": 42, "type": "gift", "title": "A gift for you",
            "description": "Karim sent you 1 GB", "sayThanksMsisdn": "8801814100013", "giftCard": {"title": "Rahim",
            "message": "Happy birthday", "name": "Karim", "packTitle": "1 GB 7 Days", "textColor": "#FFFFFF", "type": "card"}}"""))
        profile.add("experience", JsonObject()) // rated before: no rating sheet, the home's pop-up comes instead
        Start.signIn("8801814100012")
        val a = Start.home()
        shows(a, "A gift for you")
        shows(a, "Happy birthday")
        Ui.click(a, "Save", exact = true)
        shows(a, "Done")
        assertEquals("8801814100012", TestServer.server.state.account("8801814100013").profile.get("thanked_by")?.asString)
    }

    // Job 24: the experience that the server asks to rate shows on the home; four stars and "Rate us" record the
    // rating, and the reward the server gives for it shows.
    @Test
    fun ratingEarnsTheReward() {
        val profile = TestServer.server.state.account("8801814100011").profile
        profile.add("experience_offer", JsonParser.parseString("""{"type": "app", "title": "How do you like the app?",
            "reward": {"title": "Thanks for rating", "description": "50 points added"}}"""))
        Start.signIn("8801814100011")
        val a = Start.home()
        shows(a, "How do you like the app?")
        val nodes = Ui.nodes(a)
        val stars = nodes.drop(nodes.indexOfFirst { Ui.text(it).contains("How do you like the app?") })
            .filter { it.config.contains(SemanticsActions.OnClick) }
        stars[3].config[SemanticsActions.OnClick].action!!.invoke()
        Ui.click(a, "Rate us")
        shows(a, "Thanks for rating")
        shows(a, "50 points added")
        assertEquals(4, profile.getAsJsonObject("experience").get("rating").asInt)
    }

    // Job 14: a button of a CleverTap in-app message opens the link its payload names. CleverTap has no account here
    // (the manifest names none), so the test hands the payload to the listener that the home registers, as the SDK
    // does when its button is tapped.
    @Test
    fun inAppMessageButtonOpensItsLink() {
        val a = home("8801814100014")
        val listener = a.javaClass.getDeclaredField("clevertapInAppCallbackListener").apply { isAccessible = true }.get(a)
        (listener as InAppNotificationButtonListener).onInAppButtonClick(hashMapOf("deeplink" to "robiairtel://theme"))
        shows(a, "Dark mode")
    }

    // Job 19: a Shop item whose link is an in-app browser page opens it inside the app: a banner of the Phones carousel,
    // then (back in Shop) a brand.
    @Test
    fun shopItemOpensTheInAppBrowser() {
        Start.signIn("8801812031505")
        val a = Start.home()
        Ui.click(a, "Shop", exact = true)
        shows(a, "Brand A")
        // the banner: the carousel's clickable, after the section's "View all" chevron
        Ui.nodes(a).dropWhile { Ui.text(it) != "Phones" }.dropWhile { Ui.text(it) != "chevron right" }
            .first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(Ui.waitFor(20_000) { webPage(a.window.decorView) != null })
        assertEquals("http://127.0.0.1/shop/x1", webPage(a.window.decorView))
        (a as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(Ui.waitFor(20_000) { webPage(a.window.decorView) == null })
        Ui.click(a, "Brand A")
        assertTrue(Ui.waitFor(20_000) { webPage(a.window.decorView) != null })
        assertEquals("http://127.0.0.1/shop/brand-a", webPage(a.window.decorView))
    }

    // Job 25: the theme link opens Custom theme; Dark mode switched on is kept as the app's theme.
    @Test
    fun darkModeIsKeptAsTheTheme() {
        Start.signIn("8801812031506")
        val splash = Start.launch(Start.launcherIntent().apply { action = Intent.ACTION_VIEW; data = Uri.parse("robiairtel://theme") })
        val a = Start.launch(Start.handOff(splash))
        shows(a, "Dark mode")
        val nodes = Ui.nodes(a)
        nodes.drop(nodes.indexOfFirst { Ui.text(it).contains("Dark mode") } + 1)
            .first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(Ui.waitFor { runBlocking { Start.storage().selectedTheme.first() } == AppTheme.DARK })
    }
}
