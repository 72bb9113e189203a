package net.solroza.airtelsc.custom_view

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.fragment.app.FragmentManager
import net.solroza.airtelsc.core.PopUpDialogButtonType
import net.solroza.airtelsc.ui.dialogs.ConsentDialogFragment

/**
 * What a confirmation dialog says: title, message and its two buttons' texts. [boldRange] holds
 * (start, length) pairs of the message shown in bold; a pair outside the message is skipped.
 */
data class ConfirmDialogData(
    val title: String?,
    val message: String?,
    val negativeText: String? = null,
    val positiveText: String? = null,
    val boldRange: List<Pair<Int, Int>>? = null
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
            if (data.message != null && !data.boldRange.isNullOrEmpty()) {
                val text = SpannableString(data.message)
                data.boldRange.forEach { (start, length) ->
                    if (start >= 0 && start < text.length) {
                        text.setSpan(StyleSpan(Typeface.BOLD), start, minOf(start + length, text.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                setSpannableDescription(text)
            }
            setButtonType(PopUpDialogButtonType.BOTH)
            setPositiveButtonText(data.positiveText)
            setNegativeButtonText(data.negativeText)
            setPositiveAction { listener.onConfirm() }
            setNegativeAction { listener.onCancel() }
        }.show(fragmentManager, "ConfirmDialog")
    }
}
