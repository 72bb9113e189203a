package quickpayment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import net.solroza.airtelsc.R
import net.solroza.airtelsc.model.instant_payments.PaymentAccount

/**
 * Confirms a PIN-less payment from a linked account: the title (default "Confirm payment") over
 * the body; "confirm" hands the account to onConfirm, "cancel" runs onCancel.
 */
class QuickPaymentConfirmationDialog(
    private val account: PaymentAccount? = null,
    private val body: String? = null,
    private val title: CharSequence? = null,
    private val onConfirm: ((PaymentAccount) -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null
) : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title ?: getString(R.string.pay_now_confirm_title))
            .setMessage(body)
            .setPositiveButton(R.string.confirm) { _, _ -> account?.let { onConfirm?.invoke(it) } }
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel?.invoke() }
            .create()
}
