/*
 * Builds its layout in code instead of inflating XML. The layout is a vertical, horizontally
 * centred column holding the text that the pack is currently unavailable, and an OK button below
 * it that dismisses the sheet.
 */
package net.solroza.airtelsc.core

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import net.solroza.airtelsc.R

/** The notice that a service is not available to this number right now; OK closes it. */
class FilterBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Converts 24dp to pixels, and toInt truncates: density 2.0 gives 48px on each side, while
        // density 1.3 gives 31.2, which becomes 31px.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                text = context.getString(R.string.pack_currently_unavailable)
                gravity = Gravity.CENTER
            })
            addView(MaterialButton(context).apply {
                text = context.getString(R.string.okay)
                // dismiss() only closes the sheet; nothing is reported back to whoever showed it.
                setOnClickListener { dismiss() }
            })
        }
    }
}
