package bottomsheet

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import net.solroza.airtelsc.R

/** Tells that the account was deleted; closing it closes the delete-account screen. */
class DeleteAccountSuccessBottomSheet : AppCompatDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_account_logout_message)
            .setPositiveButton(R.string.okay) { _, _ -> activity?.finish() }
            .create()
    }
}
