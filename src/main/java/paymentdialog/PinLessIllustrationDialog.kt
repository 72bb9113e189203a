/*
 * Shows a two-button alert whose texts come from an illustration passed in the arguments, with
 * bundled strings as the fallback. Build it with newInstance, then set both listeners before
 * showing it. The listeners live only in fields, so a dialog the system recreates after a
 * configuration change has none, and its buttons then do nothing.
 */
package paymentdialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import net.solroza.airtelsc.R
import net.solroza.airtelsc.model.AppNavigationSettingsResponseModel

/**
 * Explains PIN-less payment with the server's illustration text (header, subheader); the primary
 * button runs the primary listener (link the account), "skip" the cancel listener.
 */
class PinLessIllustrationDialog : AppCompatDialogFragment() {

    private var onPrimaryClick: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    fun setOnPrimaryClick(listener: () -> Unit) {
        onPrimaryClick = listener
    }

    fun setOnCancel(listener: () -> Unit) {
        onCancel = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // getParcelable with only a key is deprecated from Android 13; the typed overload needs
        // API 33.
        @Suppress("DEPRECATION")
        val illustration =
            arguments?.getParcelable<AppNavigationSettingsResponseModel.Illustrations>(KEY_ILLUSTRATION)
        // Reads headerEn and subheaderEn, and each falls back to its default on its own when null.
        return AlertDialog.Builder(requireContext())
            .setTitle(illustration?.headerEn ?: getString(R.string.pinless_recharge_title))
            .setMessage(illustration?.subheaderEn ?: getString(R.string.pinless_recharge_description))
            .setPositiveButton(R.string.link_account) { _, _ -> onPrimaryClick?.invoke() }
            .setNegativeButton(R.string.skip) { _, _ -> onCancel?.invoke() }
            .create()
    }

    companion object {
        private const val KEY_ILLUSTRATION = "illustration"

        /**
         * The illustration goes into the arguments bundle, so it survives recreation. A null
         * illustration gives both default texts.
         */
        fun newInstance(illustration: AppNavigationSettingsResponseModel.Illustrations?) =
            PinLessIllustrationDialog().apply { arguments = bundleOf(KEY_ILLUSTRATION to illustration) }
    }
}
