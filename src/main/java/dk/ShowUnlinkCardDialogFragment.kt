/*
 * Shows a remove-payment-method alert for the account set in newInstance and passes that account
 * on when removal is confirmed.
 */
package dk

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import net.solroza.airtelsc.R
import net.solroza.airtelsc.model.instant_payments.PaymentAccount

/** Asks before a linked payment account is removed; confirming hands the account to onConfirm. */
class ShowUnlinkCardDialogFragment : AppCompatDialogFragment() {

    private var account: PaymentAccount? = null
    /**
     * The callback gets the same account that the message shows.
     */
    private var onConfirm: ((PaymentAccount?) -> Unit)? = null

    /**
     * The message is the account's title and masked number joined by two spaces; a missing part is
     * left empty. Cancel only closes.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.remove_payment_method_title)
            .setMessage(account?.getTitle(context).orEmpty() + "  " + account?.maskedAccountNo.orEmpty())
            .setPositiveButton(R.string.delete_payment_method) { _, _ -> onConfirm?.invoke(account) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    companion object {
        fun newInstance(account: PaymentAccount, onConfirm: (PaymentAccount?) -> Unit) =
            ShowUnlinkCardDialogFragment().apply {
                this.account = account
                // The account and callback are plain fields, not arguments.
                this.onConfirm = onConfirm
            }
    }
}
