/*
 * Builds a redeem-points alert from its arguments, picking between a confirm dialog and a
 * message-only dialog.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import net.solroza.airtelsc.R

/**
 * The redeem-points dialog. getInstance() asks to confirm the redeem ("proceed" runs
 * onProceedClickListener); newInstance(message, buttonText, false) only shows a message with one
 * button that closes it.
 */
class ConfirmRedeemPointDialog : AppCompatDialogFragment() {

    /**
     * Set by the caller and not kept in the arguments. When null, proceed does nothing.
     */
    var onProceedClickListener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        // With no arguments, as from getInstance, the message falls back to the redeem-decision
        // string.
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(args?.getString(KEY_MESSAGE) ?: getString(R.string.redeem_decision_point))
        // getBoolean defaults to true and null args give null, so only a stored false picks the
        // message-only branch. In that branch args is therefore non-null.
        return if (args?.getBoolean(KEY_PROCEED, true) != false) {
            builder.setPositiveButton(args?.getString(KEY_BUTTON) ?: getString(R.string.proceed)) { _, _ ->
                onProceedClickListener?.invoke()
            }.setNegativeButton(R.string.cancel) { _, _ -> dismiss() }.create()
        } else {
            // The single button only closes the dialog.
            builder.setPositiveButton(args.getString(KEY_BUTTON)) { _, _ -> dismiss() }.create()
        }
    }

    companion object {
        private const val KEY_MESSAGE = "message"
        private const val KEY_BUTTON = "buttonText"
        private const val KEY_PROCEED = "canProceed"

        fun getInstance() = ConfirmRedeemPointDialog()

        /**
         * With canProceed true, this gives the confirm dialog with the given message and button
         * text.
         */
        fun newInstance(message: String, buttonText: String, canProceed: Boolean) = ConfirmRedeemPointDialog().apply {
            arguments = bundleOf(KEY_MESSAGE to message, KEY_BUTTON to buttonText, KEY_PROCEED to canProceed)
        }
    }
}
