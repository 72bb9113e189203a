/*
 * Shows or hides views, sets a TextView's font weight or start drawable, and bolds the selected
 * TabLayout tab's title.
 */
package net.solroza.airtelsc.extension

import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout

fun View.setVisible(isVisible: Boolean) {
    // GONE, not INVISIBLE, so a hidden view takes no space in the layout.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
fun View.setVisibleState(isVisible: Boolean) = setVisible(isVisible)
fun View.gone() { visibility = View.GONE }
fun View.visiable() { visibility = View.VISIBLE }

/** Font weight 100..900; below Android P, 600 and up are bold. */
fun TextView.setFontWeight(weight: Int) {
    // From Android P the exact weight is used. Earlier versions get only two styles; for example,
    // 500 gives NORMAL and 600 gives BOLD.
    typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Typeface.create(typeface, weight, false)
    else Typeface.create(typeface, if (weight >= 600) Typeface.BOLD else Typeface.NORMAL)
}
fun TextView.applyFontWeight(weight: Int) = setFontWeight(weight)
fun TextView.setDrawableStart(drawableRes: Int) {
    // A resource id of 0 removes the start drawable. Start is the left side in left-to-right
    // layouts and the right side in right-to-left ones.
    val d = if (drawableRes == 0) null else ContextCompat.getDrawable(context, drawableRes)
    setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null)
}

// Tabs: the selected tab's title is bold, the others normal.
private fun TabLayout.Tab.titleStyle(bold: Boolean) {
    // Tries text1 inside a custom view first, then the custom view itself as a TextView, then the
    // first TextView among the tab view's direct children. If none is found, nothing changes.
    val title = customView?.findViewById<TextView>(android.R.id.text1) ?: (customView as? TextView)
        ?: view.let { v -> (0 until v.childCount).map { v.getChildAt(it) }.filterIsInstance<TextView>().firstOrNull() }
    title?.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
}
fun TabLayout.Tab.selectTab() = titleStyle(true)
fun TabLayout.Tab.unselectTab() = titleStyle(false)

fun setSelectedStyle(tab: TabLayout.Tab) = tab.titleStyle(true)
fun setUnselectedStyle(tab: TabLayout.Tab) = tab.titleStyle(false)
fun applySelectedTabStyle(tab: TabLayout.Tab) = tab.titleStyle(true)
fun applyUnselectedTabStyle(tab: TabLayout.Tab) = tab.titleStyle(false)
