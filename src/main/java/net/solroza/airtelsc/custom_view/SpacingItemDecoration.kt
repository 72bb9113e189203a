/*
 * Splits the spacing between neighbouring items in getItemOffsets, along the list's axis:
 * horizontal for a horizontal LinearLayoutManager, vertical otherwise.
 */
package net.solroza.airtelsc.custom_view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Puts [spacing] pixels between the items of a list, and before the first and after the last when [includeEdge]. */
class SpacingItemDecoration(private val spacing: Int, private val includeEdge: Boolean = false) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val start = if (position == 0) (if (includeEdge) spacing else 0) else spacing / 2
        // Odd spacing is split so that the halves add up: with 7, an item gets 3 before and 4
        // after, so the gap between two items is 4 + 3 = 7.
        val end = if (position == last) (if (includeEdge) spacing else 0) else spacing - spacing / 2
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) outRect.set(start, 0, end, 0) else outRect.set(0, start, 0, end)
    }
}
