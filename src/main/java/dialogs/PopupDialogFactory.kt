/*
 * Builds a notice dialog from a parcelled Popup and ties its button to a callback.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import net.solroza.airtelsc.R
import net.solroza.airtelsc.model.contextual_data.Popup

/** Builds the notice popup of the contextual data: its title, detail and button; the button runs [onAction]. */
object PopupDialogFactory {
    fun newInstance(popup: Popup, onAction: () -> Unit): DialogFragment =
        NoticePopupDialog().apply {
            // The popup travels in the arguments as a Parcelable, while onAction is set directly
            // on the instance.
            arguments = bundleOf("popup" to popup)
            this.onAction = onAction
        }

    class NoticePopupDialog : AppCompatDialogFragment() {
        /**
         * When null, pressing the button runs nothing.
         */
        internal var onAction: (() -> Unit)? = null

        @Suppress("DEPRECATION")
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // A missing popup gives a dialog without title or message. A missing popup or button
            // text makes the button fall back to the okay string.
            val popup = requireArguments().getParcelable<Popup>("popup")
            return AlertDialog.Builder(requireContext())
                .setTitle(popup?.title)
                .setMessage(popup?.detail)
                .setPositiveButton(popup?.buttonText ?: getString(R.string.okay)) { _, _ -> onAction?.invoke() }
                .create()
        }
    }
}
