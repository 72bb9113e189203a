/*
 * Shows an alert asking to confirm deleting the account and forwards the confirm to the handler it
 * was given.
 */
package confirmation

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import net.solroza.airtelsc.R

/** Asks to confirm deleting the account; "delete" hands over to the [BackPressHandler] set on it. */
class DeleteAccountConfirmBottomSheet : AppCompatDialogFragment() {

    /**
     * Null until a setter runs; confirming with no handler does nothing.
     */
    private var handler: BackPressHandler? = null

    fun setBackPressHandler(handler: BackPressHandler) {
        this.handler = handler
    }

    /**
     * Same as setBackPressHandler under another name.
     */
    fun setListener(handler: BackPressHandler) = setBackPressHandler(handler)

    /**
     * Cancel only closes the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.delete_account_title)
            .setMessage(R.string.delete_account_logout_message)
            .setPositiveButton(R.string.delete) { _, _ -> handler?.onConfirm() }
            .setNegativeButton(R.string.cancel) { _, _ -> dismiss() }
            .create()
}
