package net.solroza.airtelsc.core

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** A two-button confirmation over the fragment's activity: the positive button runs onPositiveClick, the other closes it. */
fun Fragment.showConfirmDialog(
    title: String?,
    message: String?,
    positiveButtonText: String,
    onPositiveClick: (() -> Unit)? = null,
    isCancelable: Boolean = false
) {
    (activity as? AppCompatActivity)?.showDoubleButtonPopUpDialog(
        title = title,
        description = message,
        positiveButtonText = positiveButtonText,
        positiveAction = onPositiveClick,
        cancelable = isCancelable
    )
}
