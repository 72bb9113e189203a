package net.solroza.airtelsc.core

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import net.solroza.airtelsc.ui.dialogs.DialogLayoutType

/** A two-button action dialog: the positive button (with its background colour) runs the action, the negative one closes. */
fun Fragment.showActionDialog(
    title: String?,
    message: String?,
    btnPositiveText: String,
    btnNegativeText: String,
    btnPositiveButtonColor: Int? = null,
    dialogType: DialogLayoutType = DialogLayoutType.TYPE_1,
    onPositiveButtonClick: (() -> Unit)? = null
) {
    (activity as? AppCompatActivity)?.showDoubleButtonPopUpDialog(
        title = title,
        description = message,
        negativeButtonText = btnNegativeText,
        positiveButtonText = btnPositiveText,
        positiveBackground = btnPositiveButtonColor,
        positiveAction = onPositiveButtonClick,
        layoutType = dialogType
    )
}
