package net.solroza.airtelsc

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.view.View
import android.widget.TextView
import com.evnorex.robi_airtel_super_app.Start
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.dashboard.more.MorePageMenuKey
import net.solroza.airtelsc.ui.dashboard.more.morePageMenuGroups
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Language
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import testsupport.Ui
import testsupport.Views

/** Walks the legacy screens as a user does: the launcher signed in, the dashboard's bar, the More page's entries, the screens they open. */
object LegacyGo {
    /** Signed in as [msisdn] (the legacy login's token store), the legacy launcher entry, its dashboard. */
    fun dashboard(msisdn: String): Activity {
        online()
        GlobalVariable.language = Language.BN.languageString // a new process starts in the app's default language (statics outlive a test)
        LegacyTaps.freshProcess() // no earlier test's windows, and no last tap on an earlier test's clock (later than now)
        LegacyStart.signIn(msisdn)
        return LegacyStart.open().also { drain(it) }
    }

    /** The device is online (on Wi-Fi), as the screens that check the connection expect. */
    fun online() {
        val cm = Start.app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
    }

    /** Forgets the screens started so far (the queue of started activities is the process's, not one screen's). */
    fun drain(a: Activity) {
        while (shadowOf(a).nextStartedActivity != null) Unit
    }

    /**
     * The screen started last (by a tap on [from]), running. The splash's sign-in answer may start the dashboard again
     * while a test walks on (its user-info callback stays the loader's): such a late dashboard start is passed over.
     */
    fun follow(from: Activity): Activity {
        val dashboard = DashboardActivity::class.java.name
        val started = ArrayList<Intent>()
        Ui.waitFor(5_000) {
            // a screen of the app (a permission request, which names none, is the system's)
            generateSequence { shadowOf(from).nextStartedActivity }.filter { it.component != null }.forEach { started += it }
            started.any { it.component?.className != dashboard }
        }
        val next = started.lastOrNull { it.component?.className != dashboard } ?: started.lastOrNull()
            ?: error("${from.javaClass.simpleName} started no screen:\n${Views.dump().lines().filter { "'" in it }.joinToString("\n")}")
        // as a device does with the window of an activity that another covers
        from.window.decorView.visibility = View.INVISIBLE
        return Start.launch(next)
    }

    /** Taps what shows [text] as a user does: not within the 500 ms in which the screens skip a repeated tap; scrolls lists to it first. */
    fun tap(text: String, exact: Boolean = false) {
        reveal(text)
        Thread.sleep(550)
        // of the views that show it (a menu group and its entry may share a title), the one a tap reaches
        val shown = Views.all().filter { v -> (v as? TextView)?.text?.toString()?.let { if (exact) it == text else it.contains(text, true) } == true }
        val target = shown.firstNotNullOfOrNull { v ->
            generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() || it.isClickable }
        } ?: error("no tappable view shows '$text':\n${Views.dump()}")
        target.performClick()
        Ui.idle()
    }

    /** Waits for a view showing [text], scrolling the shown lists down (as a user scrolls to it) once it has not come in a while. */
    fun reveal(text: String) {
        val start = System.currentTimeMillis()
        while (System.currentTimeMillis() - start < 30_000) {
            if (Views.find(text) != null) return
            Ui.idle(200)
            if (System.currentTimeMillis() - start > 1_500) {
                Views.all().filterIsInstance<RecyclerView>().filter { it.canScrollVertically(1) }.forEach { it.scrollBy(0, 400) }
            }
        }
    }

    /** The dashboard's bottom bar: its item [id] tapped (1 Home, 2 Offers, 3 Discover, 4 Shop, 5 Menu). */
    fun tab(dashboard: Activity, id: Int) {
        dashboard.findViewById<View>(id).performClick()
        Ui.idle()
    }

    /** The More page (the bar's Menu), its entry [key] tapped; the screen it opens. */
    fun menu(dashboard: Activity, key: MorePageMenuKey): Activity {
        val more = more(dashboard)
        tapMenu(more, key)
        return follow(more)
    }

    fun more(dashboard: Activity): Activity {
        tab(dashboard, 5)
        return follow(dashboard)
    }

    /** Taps the More page's entry for [key] (by its title, as the menu shows it). */
    fun tapMenu(more: Activity, key: MorePageMenuKey) {
        val title = morePageMenuGroups.flatMap { it.second }.first { it.key == key }.title
        tap(more.getString(title), exact = true)
    }
}
