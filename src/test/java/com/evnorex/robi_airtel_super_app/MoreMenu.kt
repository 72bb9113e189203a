package com.evnorex.robi_airtel_super_app

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import org.robolectric.Shadows.shadowOf
import testsupport.Ui

/** The super app's More menu, as a user reaches it from the signed-in home and taps its entries. */
object MoreMenu {
    /** Taps the More icon (the home header's last icon, top right) and waits for the menu's sections from the server. */
    fun open(home: Activity, ready: String = "Services"): Activity = tapHeader(home, 0, ready)

    /** Taps the home header's icon [fromRight] places from the right (0: More, 1: notifications) and waits for [ready]. */
    fun tapHeader(home: Activity, fromRight: Int, ready: String): Activity {
        val icon = own(home).let { all ->
            fun textless(n: SemanticsNode): Boolean = Ui.text(n).isEmpty() && n.children.all(::textless)
            val icons = all.filter { it.config.contains(SemanticsActions.OnClick) && textless(it) && it.boundsInWindow.width > 0f }
            val top = icons.minOfOrNull { it.boundsInWindow.top } ?: 0f
            icons.filter { it.boundsInWindow.top < top + 8f }.sortedByDescending { it.boundsInWindow.right }.getOrNull(fromRight)
        } ?: error("no header icon:\n${Ui.dump(home)}")
        icon.config[SemanticsActions.OnClick].action!!.invoke()
        check(Ui.waitFor(15_000) { Ui.find(home, ready) != null }) { "the header icon never showed '$ready':\n${Ui.dump(home)}" }
        return home
    }

    /** The nodes of [a]'s own window, laid out, in tree order. */
    private fun own(a: Activity): List<SemanticsNode> {
        Ui.nodes(a) // laid out
        val all = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        walk(Ui.roots(a).first().semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    /**
     * Taps the entry [title]: it starts the app link it carries, in this app's package; the link is followed into the
     * activity that the manifest gives it (a new HomeActivity, which opens the link's screen), returned running.
     */
    fun tap(menu: Activity, title: String): Activity {
        // the menu is a lazy list: entries below the fold are composed as it is scrolled to them, a row at a time
        val toRow = own(menu).lastOrNull { it.config.contains(SemanticsActions.ScrollToIndex) }?.config?.get(SemanticsActions.ScrollToIndex)?.action
        var row = 0
        Ui.waitFor(15_000) { (Ui.find(menu, title, exact = true) != null).also { if (!it) runCatching { toRow?.invoke(row++) } } }
        Ui.click(menu, title, exact = true)
        val link = shadowOf(menu).nextStartedActivity ?: error("'$title' started nothing")
        check(link.action == Intent.ACTION_VIEW && link.`package` == menu.packageName) { "'$title' started $link" }
        val info = menu.packageManager.resolveActivity(link, 0) ?: error("no activity takes ${link.data}")
        return Start.launch(Intent(link).setClassName(menu, info.activityInfo.name))
    }
}
