package net.solroza.airtelsc

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import com.evnorex.robi_airtel_super_app.Start
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.GlobalVariable
import org.robolectric.Shadows.shadowOf
import testsupport.Ui
import testsupport.Views

/** Taps through the legacy screens as a user does, following the screens that a tap starts. */
object LegacyTaps {
    /**
     * What a new process starts without: the windows that an earlier test's activities left open (they belong to another
     * application), the time of the last tap that Utils.isRapidClick keeps (on an earlier test's clock, so later than now),
     * a frame that an earlier test's choreographer still waits for, a secondary number an earlier test switched to, and the
     * loads of ApiManager that an earlier test left waiting for its main looper (reset since): their flags would say
     * "loading" for good, and no screen would load again.
     */
    fun freshProcess() {
        testsupport.restartFrames()
        Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(Utils, 0L)
        GlobalVariable.isInitialized = false
        for (f in ApiManager::class.java.declaredFields) {
            if (f.type == Boolean::class.javaPrimitiveType && "Loading" in f.name) f.apply { isAccessible = true }.setBoolean(ApiManager, false)
        }
        val g = Class.forName("android.view.WindowManagerGlobal")
        val global = g.getMethod("getInstance").invoke(null)
        val remove = g.getMethod("removeView", View::class.java, Boolean::class.javaPrimitiveType)
        for (v in Ui.windowRoots()) if (v.context.applicationContext !== Start.app) runCatching { remove.invoke(global, v, true) }
    }

    /** Taps [s] once Utils.isRapidClick's 500 ms window since the last tap is over (on the looper's clock, which the program's clock reads here). */
    fun tap(s: String, exact: Boolean = false) {
        Ui.idle(600)
        Views.click(s, exact)
    }

    /** Taps the bottom bar's item [title]. */
    fun tab(title: String) {
        Ui.waitFor { Views.all().any { it is BottomNavigationItemView } }
        Views.all().filterIsInstance<BottomNavigationItemView>().first { it.itemData?.title == title }.performClick()
        Ui.idle()
    }

    /** Taps [s] and returns the screen that the tap started, running. */
    fun open(s: String, exact: Boolean = false): Activity {
        while (shadowOf(Start.app).nextStartedActivity != null) continue
        tap(s, exact)
        return follow()
    }

    /** The page of the dashboard's offers tab that shows. */
    fun offersPage(dashboard: Activity): View {
        val offers = (dashboard as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainer) as OffersFragment
        val shown = offers.requireView().findViewById<ViewPager>(R.id.viewPagerOffers).currentItem
        return offers.offersViewPagerAdapter.getItem(shown).requireView()
    }

    /** Taps the view under [root] that shows [s] (or its nearest ancestor with a click listener, else its nearest clickable one: a tab). */
    fun tapIn(root: View, s: String) {
        Ui.idle(600)
        Ui.waitFor { within(root).any { (it as? TextView)?.text?.toString() == s } }
        val v: View = within(root).firstOrNull { (it as? TextView)?.text?.toString() == s } ?: error("'$s' is not on the page:\n${Views.dump()}")
        val up = generateSequence(v) { it.parent as? View }
        (up.firstOrNull { it.hasOnClickListeners() } ?: up.first { it.isClickable }).performClick()
        Ui.idle()
    }

    private fun within(root: View) = Views.all().filter { v -> generateSequence(v) { it.parent as? View }.any { it === root } }

    /** The texts that [screen] shows (its own window, laid out). */
    fun texts(screen: Activity): List<String> = texts(screen.window.decorView)

    /** The texts shown under [root]. */
    fun texts(root: View): List<String> {
        Ui.layoutViews()
        return within(root).mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotBlank() }
    }

    /** The screen started last, running. */
    fun follow(): Activity {
        Ui.waitFor { shadowOf(Start.app).peekNextStartedActivity() != null }
        return Start.launch(checkNotNull(shadowOf(Start.app).nextStartedActivity) { "nothing started:\n${Views.dump()}" })
    }
}
