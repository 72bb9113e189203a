package net.solroza.airtelsc.custom_view

import androidx.fragment.app.FragmentManager
import net.solroza.airtelsc.core.PopUpDialogButtonType
import net.solroza.airtelsc.ui.dialogs.ConsentDialogFragment

/** What a confirmation dialog says: title, message and its two buttons' texts. */
data class ConfirmDialogData(
    val title: String?,
    val message: String?,
    val negativeText: String? = null,
    val positiveText: String? = null
)

interface ConfirmDialogListener {
    fun onConfirm()
    fun onCancel()
}

/** A two-button confirmation (the app's popup dialog): confirm or cancel. */
object ConfirmDialog {
    fun show(fragmentManager: FragmentManager, data: ConfirmDialogData, listener: ConfirmDialogListener) {
        ConsentDialogFragment().apply {
            setTitle(data.title)
            setDescription(data.message)
            setButtonType(PopUpDialogButtonType.BOTH)
            setPositiveButtonText(data.positiveText)
            setNegativeButtonText(data.negativeText)
            setPositiveAction { listener.onConfirm() }
            setNegativeAction { listener.onCancel() }
        }.show(fragmentManager, "ConfirmDialog")
    }
}
