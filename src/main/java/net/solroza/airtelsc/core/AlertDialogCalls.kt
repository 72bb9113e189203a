package net.solroza.airtelsc.core

import android.text.Spannable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import net.solroza.airtelsc.R

/**
 * The alert popup under the names the fragments call it by: title, message (or a spannable one),
 * the positive button's text and action, an illustration; a negative button text makes it a
 * two-button popup whose negative button only closes it.
 */
fun Fragment.showAlertDialog(
    title: String?,
    message: String? = null,
    spannableMessage: Spannable? = null,
    positiveButton: String? = null,
    negativeText: String? = null,
    positiveHandler: (() -> Unit)? = null,
    onPositiveButtonClick: (() -> Unit)? = null,
    imageId: Int? = null
) {
    val activity = activity as? AppCompatActivity ?: return
    val action = positiveHandler ?: onPositiveButtonClick
    val positiveText = positiveButton ?: getString(R.string.okay)
    if (negativeText != null) {
        activity.showDoubleButtonPopUpDialog(
            title = title,
            description = message,
            spannableDescription = spannableMessage,
            negativeButtonText = negativeText,
            positiveButtonText = positiveText,
            positiveAction = action
        )
    } else {
        activity.showSingleButtonPopUpDialog(
            title = title,
            description = message,
            spannableDescription = spannableMessage,
            buttonText = positiveText,
            buttonAction = action,
            imageResId = imageId
        )
    }
}
