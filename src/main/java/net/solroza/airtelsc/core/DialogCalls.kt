/*
 * Wraps showSingleButtonPopUpDialog in activity and fragment extensions that differ in their
 * parameter names and defaults. Where a wrapper takes several alternative callbacks, titles or
 * messages, the first non-null one in its ?: chain is used. showMessageDialog, showInfoDialog and
 * showPopupDialogWithDefaults turn a missing button text into R.string.okay. The fragment versions
 * forward to the activity ones and do nothing when the host is not an AppCompatActivity.
 */
package net.solroza.airtelsc.core

import androidx.annotation.RawRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import net.solroza.airtelsc.R

/**
 * The one-button message dialogs under the names and parameter names the screens call them by.
 * Each is the single-button popup: title, message, an OK-style button and what it runs; a
 * dismiss action runs when the dialog closes any other way.
 */
fun AppCompatActivity.showMessageDialog(
    title: String?,
    message: String?,
    positiveButtonText: String? = null,
    positiveClickListener: (() -> Unit)? = null,
    buttonListener: (() -> Unit)? = null,
    onCTA1Clicked: (() -> Unit)? = null,
    onDismissCallback: (() -> Unit)? = null
) = showSingleButtonPopUpDialog(
    title = title,
    description = message,
    buttonText = positiveButtonText ?: getString(R.string.okay),
    buttonAction = positiveClickListener ?: buttonListener ?: onCTA1Clicked,
    dismissCallback = onDismissCallback
)

/**
 * Forwards only two of the action parameters, so fragment callers cannot set onCTA1Clicked or a
 * dismiss action.
 */
fun Fragment.showMessageDialog(
    title: String?,
    message: String?,
    positiveButtonText: String? = null,
    positiveClickListener: (() -> Unit)? = null,
    buttonListener: (() -> Unit)? = null
) {
    (activity as? AppCompatActivity)?.showMessageDialog(title, message, positiveButtonText, positiveClickListener, buttonListener)
}

/**
 * For example, showInfoDialog(titleText = "A", onConfirm = f) shows the title "A" and its button
 * runs f, because title and the earlier action parameters are null. If both onBtnOkClick and
 * onConfirm are given, only onBtnOkClick is used. The dialog is not cancelable unless isCancelable
 * is true.
 */
fun AppCompatActivity.showInfoDialog(
    title: String? = null,
    message: String? = null,
    titleText: String? = null,
    messageText: String? = null,
    btnOkText: String? = null,
    isCancelable: Boolean = false,
    @RawRes animationRawRes: Int? = null,
    onBtnOkClick: (() -> Unit)? = null,
    onPositiveBtnClick: (() -> Unit)? = null,
    positiveCallback: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) = showSingleButtonPopUpDialog(
    title = title ?: titleText,
    description = message ?: messageText,
    buttonText = btnOkText ?: getString(R.string.okay),
    buttonAction = onBtnOkClick ?: onPositiveBtnClick ?: positiveCallback ?: onConfirm,
    dismissCallback = onDismiss,
    cancelable = isCancelable
)

/**
 * Gives no button text, so the popup's own default applies; the dialog is cancelable only if
 * cancellable is true.
 */
fun AppCompatActivity.showInfoPopUpDialog(
    title: String?,
    messageText: String?,
    onPositiveClick: (() -> Unit)? = null,
    cancellable: Boolean = false
) = showSingleButtonPopUpDialog(
    title = title,
    description = messageText,
    buttonAction = onPositiveClick,
    cancelable = cancellable
)

/** The error popup; processTermination runs on its button, onDismissClicked when it is closed. */
fun AppCompatActivity.showErrorPopUpDialog(
    title: String?,
    message: String?,
    processTermination: (() -> Unit)? = null,
    onDismissClicked: (() -> Unit)? = null
) = showSingleButtonPopUpDialog(
    title = title,
    description = message,
    buttonAction = processTermination,
    closeCallback = onDismissClicked,
    imageResId = R.drawable.img_illustrations_general_error
)

/**
 * This is the only wrapper here that is always cancelable. outsideTouchTask is passed as the
 * dismiss action, separate from the button's task.
 */
fun AppCompatActivity.showPopupDialogWithDefaults(
    headerTitle: String?,
    bodyText: String?,
    positiveButtonText: String? = null,
    positiveButtonTask: (() -> Unit)? = null,
    outsideTouchTask: (() -> Unit)? = null
) = showSingleButtonPopUpDialog(
    title = headerTitle,
    description = bodyText,
    buttonText = positiveButtonText ?: getString(R.string.okay),
    buttonAction = positiveButtonTask,
    dismissCallback = outsideTouchTask,
    cancelable = true
)

/**
 * Goes through onConfirm, the last of the activity version's action fallbacks, with the default OK
 * text and not cancelable.
 */
fun Fragment.showInfoDialog(
    title: String? = null,
    messageText: String? = null,
    onConfirm: (() -> Unit)? = null
) {
    (activity as? AppCompatActivity)?.showInfoDialog(title = title, messageText = messageText, onConfirm = onConfirm)
}
