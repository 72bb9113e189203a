package com.evnorex.robi_airtel_super_app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.Ui

// Job 6 (app links), signed in: a link given to the launcher, a notification's link (its type/url extras) and a link
// sent to the running app open their screens; an unknown app link shows "coming soon". Job 20: the games link opens
// its web page.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class AppLinksTest : ByUse() {
    private fun viaLauncher(msisdn: String, edit: Intent.() -> Unit): Activity {
        Start.signIn(msisdn)
        val splash = Start.launch(Start.launcherIntent().apply(edit))
        return Start.launch(Start.handOff(splash))
    }

    private fun send(home: Activity, link: String) =
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    /** The page that the screen's web view loaded. */
    private fun webPage(v: View): String? =
        (v as? WebView)?.let { shadowOf(it).lastLoadedUrl } ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull { webPage(it) }

    @Test
    fun aLinkGivenToTheLauncherOpensItsScreen() {
        val home = viaLauncher("8801812031001") { action = Intent.ACTION_VIEW; data = Uri.parse("robiairtel://theme") }
        assertTrue(Ui.dump(home), Ui.waitFor(20_000) { Ui.find(home, "Custom theme") != null })
    }

    @Test
    fun aNotificationsLinkOpensItsScreen() {
        val home = viaLauncher("8801812031002") { putExtra("type", "in_app"); putExtra("url", "robiairtel://games") }
        assertTrue(Ui.waitFor(20_000) { webPage(home.window.decorView) != null })
        assertEquals("https://www.engagewinner.com/home", webPage(home.window.decorView))
    }

    @Test
    fun aLinkSentToTheRunningAppOpensItsScreenOrComingSoon() {
        Start.signIn("8801812031003")
        val home = Start.home()
        send(home, "robiairtel://no-such-feature")
        assertTrue(Ui.dump(home), Ui.waitFor { Ui.find(home, "Coming soon") != null })
        Ui.click(home, "OK", exact = true)
        send(home, "robiairtel://theme")
        assertTrue(Ui.dump(home), Ui.waitFor { Ui.find(home, "Custom theme") != null })
        // GoonGoon's links open its player, the ring-back-tone part's screen.
        send(home, "robiairtel://goon_goon")
        val player = "com.vallevel.rbtsdkui.activities.HomeActivity"
        assertTrue(Ui.waitFor { generateSequence { shadowOf(home).nextStartedActivity }.any { it.component?.className == player } })
    }
}
