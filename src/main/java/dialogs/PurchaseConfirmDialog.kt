/*
 * Shows a purchase confirmation built from the offer fields that newInstance stores in the
 * arguments.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import net.solroza.airtelsc.R

/** Asks to confirm an offer purchase (name, volume/validity, price); "confirm" runs the listener. */
class PurchaseConfirmDialog : AppCompatDialogFragment() {

    /**
     * Confirming with no listener set only closes the dialog.
     */
    private var onConfirm: (() -> Unit)? = null

    fun setOnConfirmClickListener(listener: () -> Unit) {
        onConfirm = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the dialog was not made with newInstance.
        val args = requireArguments()
        // The message joins volume and price with a newline and drops a missing one; for example,
        // "2 GB" and "99" become two lines.
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(KEY_NAME))
            .setMessage(listOfNotNull(args.getString(KEY_VOLUME), args.getString(KEY_PRICE)).joinToString("\n"))
            .setPositiveButton(R.string.confirm) { _, _ -> onConfirm?.invoke() }
            .setNegativeButton(R.string.cancel) { _, _ -> dismiss() }
            .create()
    }

    companion object {
        private const val KEY_NAME = "serviceName"
        private const val KEY_VOLUME = "dataVolume"
        private const val KEY_PRICE = "price"

        /**
         * The three strings are kept in the arguments under the keys above.
         */
        fun newInstance(serviceName: String, dataVolume: String, price: String) = PurchaseConfirmDialog().apply {
            arguments = bundleOf(KEY_NAME to serviceName, KEY_VOLUME to dataVolume, KEY_PRICE to price)
        }
    }
}
