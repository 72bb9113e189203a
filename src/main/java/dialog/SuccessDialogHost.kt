/*
 * Shows a fixed subscription-success alert and reports its dismissal to the callback passed to
 * newInstance.
 */
package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import net.solroza.airtelsc.R

/** A one-button success message; the callback is told when it is dismissed. */
class SuccessDialogHost : DialogFragment() {

    private var callback: DismissCallback? = null

    /**
     * A null button listener still closes the dialog, since AlertDialog buttons dismiss it after a
     * click.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.success)
            .setMessage(R.string.subscription_successful)
            .setPositiveButton(R.string.okay, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal, whether the dialog closed by its button, by back or by an
        // outside tap.
        callback?.onDismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(callback: DismissCallback): SuccessDialogHost =
            SuccessDialogHost().apply { this.callback = callback }
    }
}
