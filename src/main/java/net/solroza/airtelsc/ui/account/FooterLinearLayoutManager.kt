/*
 * A LinearLayoutManager that stretches the last item's bottom down to the RecyclerView's own
 * height, so a footer sits at the bottom when content is short.
 */
package net.solroza.airtelsc.ui.account

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FooterLinearLayoutManager(
    context: Context
) : LinearLayoutManager(context) {

    // Stretches the last item so it fills the remaining height
    override fun layoutDecoratedWithMargins(child: View, l: Int, t: Int, r: Int, b: Int) {
        val lp = child.layoutParams as RecyclerView.LayoutParams

        if (lp.viewLayoutPosition < itemCount - 1) {
            super.layoutDecoratedWithMargins(child, l, t, r, b)
        } else {
            // For example, a height of 1000 with the last item ending at b = 700 gives an offset
            // of 300, and the item is laid out down to 1000. If the content already reaches or
            // passes the height, the offset is 0 or less and the normal layout applies.
            val offset = height - b

            if (offset > 0) {
                super.layoutDecoratedWithMargins(child, l, t, r, b + offset)
                return
            }

            super.layoutDecoratedWithMargins(child, l, t, r, b)
        }
    }

}
