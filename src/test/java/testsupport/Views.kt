package testsupport

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Reads and drives View screens (the legacy screens and the parts) as a user would: by what they show. */
object Views {
    /** Every shown view of every window, laid out as a frame would lay them out. */
    fun all(): List<View> {
        Ui.layoutViews()
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        Ui.windowRoots().forEach { walk(it) }
        return out
    }

    fun name(v: View): String = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""

    /** The shown texts, in tree order. */
    fun texts(): List<String> = all().mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotBlank() }

    fun dump(): String = all().joinToString("\n") { v ->
        v.javaClass.simpleName + " " + name(v) + ((v as? TextView)?.text?.let { " '$it'" } ?: "") + (if (v.hasOnClickListeners()) " [click]" else "")
    }

    fun find(s: String, exact: Boolean = false): View? =
        all().firstOrNull { v -> (v as? TextView)?.text?.toString()?.let { if (exact) it == s else it.contains(s, true) } == true }

    fun waitFor(s: String, ms: Long = 10_000): View? {
        Ui.waitFor(ms) { find(s) != null }
        return find(s)
    }

    /** Taps the view showing [s] (or its nearest clickable ancestor), waiting for it to show. */
    fun click(s: String, exact: Boolean = false) {
        Ui.waitFor { find(s, exact) != null }
        var v: View? = find(s, exact) ?: error("no view shows '$s':\n${dump()}")
        while (v != null && !v.hasOnClickListeners() && !v.isClickable) v = v.parent as? View
        checkNotNull(v) { "'$s' is not clickable" }.performClick()
        Ui.idle()
    }

    /** The view that a tap at the middle of [v] lands on (once its window is laid out): at each level, the topmost shown
     *  child under the point; the window itself where [v] lies outside it. */
    fun tapTarget(v: View): View {
        Ui.waitFor { Ui.layoutViews(); v.isShown && v.width > 0 }
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2; val y = at[1] + v.height / 2
        var target: View = v.rootView
        while (true) {
            val group = target as? ViewGroup ?: break
            target = (group.childCount - 1 downTo 0).map { group.getChildAt(it) }.firstOrNull { c ->
                val p = IntArray(2).also { c.getLocationInWindow(it) }
                c.isShown && x in p[0] until p[0] + c.width && y in p[1] until p[1] + c.height
            } ?: break
        }
        return target
    }

    /** Taps the view described as [s] (a control that shows no text, such as a bottom bar item: its content description). */
    fun clickDescribed(s: String) {
        Ui.waitFor { all().any { it.contentDescription?.toString() == s } }
        (all().firstOrNull { it.contentDescription?.toString() == s } ?: error("no view is described as '$s':\n${dump()}")).performClick()
        Ui.idle()
    }
}
