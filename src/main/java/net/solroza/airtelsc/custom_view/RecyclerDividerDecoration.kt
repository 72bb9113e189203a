/*
 * Reserves space below each row in getItemOffsets and paints the divider drawable into that space
 * in onDraw. Both skip the row at the adapter's last position, and both do nothing when no
 * drawable is given.
 */
package net.solroza.airtelsc.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Draws a divider under every row of a vertical list but the last one. */
class RecyclerDividerDecoration(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    /**
     * Reads the theme's listDivider drawable and recycles the TypedArray after the read; a theme
     * without one gives a null divider.
     */
    constructor(context: Context) : this(
        context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).let { a ->
            a.getDrawable(0).also { a.recycle() }
        }
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // A negative intrinsic height, as for a drawable with no set size, is clamped to zero.
        outRect.set(0, 0, 0, if (divider != null && position != last) divider.intrinsicHeight.coerceAtLeast(0) else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == last) continue
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            d.setBounds(left, top, right, top + d.intrinsicHeight)
            d.draw(c)
        }
    }
}
