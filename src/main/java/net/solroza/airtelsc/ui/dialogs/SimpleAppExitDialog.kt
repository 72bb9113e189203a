/*
 * Builds a yes/no AlertDialog; the exit step is whatever lambda the caller stored, and if none was
 * set, "yes" runs nothing.
 */
package net.solroza.airtelsc.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import net.solroza.airtelsc.R

/** Asks whether to leave the app; "yes" runs the exit action set with setOnExitConfirmed. */
class SimpleAppExitDialog : AppCompatDialogFragment() {

    private var onExitConfirmed: (() -> Unit)? = null

    fun setOnExitConfirmed(action: () -> Unit) {
        onExitConfirmed = action
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.message_exit_app)
            .setPositiveButton(R.string.yes) { _, _ -> onExitConfirmed?.invoke() }
            .setNegativeButton(R.string.no) { _, _ -> dismiss() }
            .create()

    companion object {
        fun create() = SimpleAppExitDialog()
    }
}
