/*
 * Builds its empty-state view in code: a vertical, centred layout that holds a message and an add
 * button whose click calls the stored callback.
 */
package net.solroza.airtelsc.ui.instant_payments.dashboard

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import net.solroza.airtelsc.R

/** Shown when no payment account is linked: a note and a button that runs onAddAccount. */
class InstantPaymentsEmptyFragment : Fragment() {

    /**
     * Set only by newInstance; while it is null, the button click does nothing.
     */
    private var addAccountCallback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply { setText(R.string.no_saved_payment_methods) })
            addView(Button(context).apply {
                setText(R.string.add_payment_method)
                setOnClickListener { addAccountCallback?.invoke() }
            })
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(onAddAccount: () -> Unit) = InstantPaymentsEmptyFragment().apply {
            addAccountCallback = onAddAccount
        }
    }
}
