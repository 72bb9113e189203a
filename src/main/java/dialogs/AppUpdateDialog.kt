/*
 * Builds the update prompt from the arguments that create stores, and keeps the button's callback
 * in a field.
 */
package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import net.solroza.airtelsc.R

/**
 * Asks the user to update the app; the button runs onOkButtonClicked. A forced update cannot be
 * cancelled and stays open after the button, so the app cannot be used past it.
 */
class AppUpdateDialog : AppCompatDialogFragment() {
    private var onOkButtonClicked: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val forceUpdate = args.getBoolean("forceUpdate")
        // A forced update turns off closing by back press and by outside tap.
        isCancelable = !forceUpdate
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title") ?: getString(R.string.update))
            .setMessage(args.getString("message"))
            .setPositiveButton(args.getString("buttonText") ?: getString(R.string.update_now), null)
            .create()
        // The listener is replaced once the dialog is shown, because getButton has no button
        // before then. The custom listener also stops the automatic dismiss after a click.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                onOkButtonClicked?.invoke()
                // So a forced dialog stays up however often the button is pressed.
                if (!forceUpdate) dismiss()
            }
        }
        return dialog
    }

    companion object {
        fun create(
            forceUpdate: Boolean,
            title: String?,
            message: String?,
            buttonText: String?,
            onOkButtonClicked: () -> Unit
        ) = AppUpdateDialog().apply {
            // When title or buttonText is null, it falls back to a string resource; a null message
            // leaves the body blank.
            arguments = bundleOf("forceUpdate" to forceUpdate, "title" to title, "message" to message, "buttonText" to buttonText)
            this.onOkButtonClicked = onOkButtonClicked
        }
    }
}
