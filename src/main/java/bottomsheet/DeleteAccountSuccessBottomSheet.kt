package bottomsheet

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseActivity

/** Tells that the account was deleted; its Okay ends the session and opens the login, as a sign-out does. */
class DeleteAccountSuccessBottomSheet : AppCompatDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_account_logout_message)
            .setPositiveButton(R.string.okay) { _, _ -> (activity as? CoreBaseActivity<*, *>)?.logoutAndRedirectToLogin() }
            .create()
    }
}
