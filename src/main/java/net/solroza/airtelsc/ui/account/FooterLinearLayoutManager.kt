package net.solroza.airtelsc.ui.account

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FooterLinearLayoutManager(
    context: Context
) : LinearLayoutManager(context) {

    // Stretches the last item so it fills the remaining height
    override fun G0(child: View, l: Int, t: Int, r: Int, b: Int) {
        val lp = child.layoutParams as RecyclerView.LayoutParams

        if (lp.a() < a() - 1) {
            super.G0(child, l, t, r, b)
        } else {
            val offset = b0() - (b - t)

            // Only a positive offset grows the bottom edge. Left, top and right stay as passed.
            if (offset > 0) {
                super.G0(child, l, t, r, b + offset)
                return
            }

            super.G0(child, l, t, r, b)
        }
    }

}
