package net.solroza.airtelsc.ui.fnf

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import net.solroza.airtelsc.R

/** Shown by ManageFnfActivity when the plan's FnF limit is 0: the plan has no FnF numbers. */
class FnfNoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            setText(R.string.fnf_not_available_on_plan)
        }
}
