package paymentdialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import net.solroza.airtelsc.R

/**
 * Offered before a bKash checkout when no bKash account is linked: "link account" runs the
 * confirm listener (linking), "skip" runs the cancel listener (pay once without linking).
 */
open class RechargeConfirmDialog : AppCompatDialogFragment() {

    protected open val walletName = "bKash"

    private var onConfirm: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    fun setOnConfirm(listener: () -> Unit) {
        onConfirm = listener
    }

    fun setOnCancel(listener: () -> Unit) {
        onCancel = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(walletName)
            .setPositiveButton(R.string.link_account) { _, _ -> onConfirm?.invoke() }
            .setNegativeButton(R.string.skip) { _, _ -> onCancel?.invoke() }
            .create()
}
