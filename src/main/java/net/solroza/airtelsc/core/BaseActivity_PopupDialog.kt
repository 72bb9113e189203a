/*
 * Builds popup dialogs as fragments and shows them on the activity's supportFragmentManager. The
 * shorthand functions showPopUpDialog and showCongratulationsDialog fill in defaults and hand off
 * to showSingleButtonPopUpDialog, which sets up a ConsentDialogFragment with one button.
 * showDoubleButtonPopUpDialog picks ConsentDialogFragment or TypeThreeDialogFragment by layoutType
 * and sets up both buttons. Any exception from showing is caught and its stack trace printed, so
 * the caller gets no error and simply no dialog.
 */
package net.solroza.airtelsc.core

import android.text.Spannable
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import net.solroza.airtelsc.ui.dialogs.ConsentDialogFragment
import net.solroza.airtelsc.ui.dialogs.TypeThreeDialogFragment
import net.solroza.airtelsc.R
import net.solroza.airtelsc.ui.dialogs.DialogLayoutType

/**
 * Null title or description becomes an empty string before delegating, and the spannable
 * description is always null on this path. The default button text here is R.string.text_OK, not
 * the R.string.okay default of showSingleButtonPopUpDialog.
 */
fun CoreBaseActivity<*, *>.showPopUpDialog(
    title: String?,
    description: String?,
    buttonType: PopUpDialogButtonType = PopUpDialogButtonType.POSITIVE,
    buttonText: String = getString(R.string.text_OK),
    textColor: Int? = null,
    buttonAction: (() -> Unit)? = null,
    imageDrawableResId: Int? = null,
    isCancelable: Boolean = false
) {
    // buttonBackground, closeCallback, dismissCallback, gravity and showCloseIcon are not passed,
    // so they take the single-button defaults: null, null, null, null and true.
    showSingleButtonPopUpDialog(
        title = title ?: "",
        description = description ?: "",
        spannableDescription = null,
        buttonType = buttonType,
        buttonText = buttonText,
        buttonTextColor = textColor,
        buttonAction = buttonAction,
        cancelable = isCancelable,
        imageResId = imageDrawableResId,
    )
}

/**
 * Only message and button text vary. The title is fixed to R.string.high_five and the image to a
 * success drawable, and the dialog is not cancelable because the default is false.
 */
fun AppCompatActivity.showCongratulationsDialog(
    message: String,
    buttonText: String,
    onButtonClick: (() -> Unit)? = null
) {

    // buttonAction wraps onButtonClick in a lambda that is never null, so the dialog always gets
    // an action; if onButtonClick is null, tapping does nothing.
    showSingleButtonPopUpDialog(
        title = getString(R.string.high_five),
        description = message,
        buttonType = PopUpDialogButtonType.POSITIVE,
        buttonText = buttonText,
        buttonAction = { onButtonClick?.invoke(); },
        imageResId = R.drawable.img_success_migrate_to_yolo
    )
}

/**
 * [spannableDescription] it should be already supplied with [ClickableSpan]
 **/
fun AppCompatActivity.showSingleButtonPopUpDialog(
    title: String?,
    description: String?,
    spannableDescription: Spannable? = null,
    buttonType: PopUpDialogButtonType = PopUpDialogButtonType.POSITIVE,
    buttonText: String? = getString(R.string.okay),
    buttonTextColor: Int? = null,
    buttonBackground: Int? = null,
    buttonAction: (() -> Unit)? = null,
    closeCallback: (() -> Unit)? = null,
    dismissCallback: (() -> Unit)? = null,
    cancelable: Boolean = false,
    imageResId: Int? = null,
    gravity: Int? = null,
    showCloseIcon: Boolean = true
) {
    // The one buttonText, action, colour and background go to whichever side buttonType selects.
    // The setters for the other side are never called.
    val dialogFragment = ConsentDialogFragment().apply {
        setTitle(title)
        setDescription(description)
        setOnCloseAction(closeCallback)
        setSpannableDescription(spannableDescription)
        // Any buttonType other than POSITIVE, BOTH included, sends the values to the
        // negative-button setters.
        if (buttonType == PopUpDialogButtonType.POSITIVE) {
            setPositiveButtonText(buttonText)
            setPositiveAction(buttonAction)
            setPositiveButtonTextColor(buttonTextColor)
            setPositiveButtonBackground(buttonBackground)
        } else {
            setNegativeButtonText(buttonText)
            setNegativeAction(buttonAction)
            setNegativeButtonTextColor(buttonTextColor)
            setNegativeButtonBackground(buttonBackground)
        }
        // These settings apply whatever the button type. Gravity is passed through as null when
        // not given, whereas the double-button dialog falls back to Gravity.CENTER.
        setOnDismissListener(dismissCallback)
        setCancelable(cancelable)
        setButtonType(buttonType)
        setImageResId(imageResId)
        setGravity(gravity)
        setShowCloseIcon(showCloseIcon)
    }
    // The fragment uses a fixed tag, so a caller can find it with
    // findFragmentByTag("ShowSingleButtonPopUpDialog").
    try {
        dialogFragment.show(supportFragmentManager, "ShowSingleButtonPopUpDialog")
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}

/**
 * [spannableDescription] it should be already supplied with [ClickableSpan]
 *
 */
fun AppCompatActivity.showDoubleButtonPopUpDialog(
    title: String?,
    description: String?,
    spannableDescription: Spannable? = null,
    negativeButtonText: String = getString(R.string.text_close),
    positiveButtonText: String = getString(R.string.okay),
    positiveTextColor: Int? = null,
    negativeTextColor: Int? = null,
    positiveBackground: Int? = null,
    negativeBackground: Int? = null,
    positiveButtonStyle: Int? = null,
    negativeButtonStyle: Int? = null,
    typeThreePositiveButtonStyle: Int? = null,
    typeThreeNegativeButtonStyle: Int? = null,
    negativeAction: (() -> Unit)? = null,
    positiveAction: (() -> Unit)? = null,
    cancelable: Boolean = false,
    dismissCallback: (() -> Unit)? = null,
    imageResId: Int? = null,
    gravity: Int? = null,
    layoutType: DialogLayoutType = DialogLayoutType.TYPE_1
) {

    // As an expression, this when must cover every DialogLayoutType value, so adding a value means
    // adding a branch here.
    val dialogFragment: CoreBaseDialogFragment<*> = when (layoutType) {
        DialogLayoutType.TYPE_1 -> {
            ConsentDialogFragment().apply {
                setTitle(title)
                setDescription(description)
                setSpannableDescription(spannableDescription)
                setButtonType(PopUpDialogButtonType.BOTH)
                setPositiveButtonText(positiveButtonText)
                setNegativeButtonText(negativeButtonText)
                setPositiveAction(positiveAction)
                setNegativeAction(negativeAction)
                setPositiveButtonTextColor(positiveTextColor)
                setNegativeButtonTextColor(negativeTextColor)
                setPositiveButtonStyle(positiveButtonStyle)
                setNegativeButtonStyle(negativeButtonStyle)
                setPositiveButtonBackground(positiveBackground)
                setNegativeButtonBackground(negativeBackground)
                setOnDismissListener(dismissCallback)
                setCancelable(cancelable)
                setImageResId(imageResId)
                // A null gravity becomes Gravity.CENTER on both branches.
                setGravity(gravity ?: Gravity.CENTER)
            }
        }
        // This branch differs from TYPE_1 in three ways: it uses typeThreePositiveButtonStyle and
        // typeThreeNegativeButtonStyle, it ignores positiveButtonStyle and negativeButtonStyle,
        // and it turns the close icon off explicitly.
        DialogLayoutType.TYPE_3 -> {
            TypeThreeDialogFragment().apply {
                setTitle(title)
                setDescription(description)
                setSpannableDescription(spannableDescription)
                setButtonType(PopUpDialogButtonType.BOTH)
                setPositiveButtonText(positiveButtonText)
                setNegativeButtonText(negativeButtonText)
                setPositiveAction(positiveAction)
                setNegativeAction(negativeAction)
                setPositiveButtonTextColor(positiveTextColor)
                setNegativeButtonTextColor(negativeTextColor)
                setPositiveButtonStyle(typeThreePositiveButtonStyle)
                setNegativeButtonStyle(typeThreeNegativeButtonStyle)
                setPositiveButtonBackground(positiveBackground)
                setNegativeButtonBackground(negativeBackground)
                setOnDismissListener(dismissCallback)
                setCancelable(cancelable)
                setImageResId(imageResId)
                setGravity(gravity ?: Gravity.CENTER)
                setShowCloseIcon(false)
            }
        }
    }

    // Showing can throw, for instance when the fragment manager has already saved its state. The
    // stack trace is printed and no dialog appears.
    try {
        dialogFragment.show(supportFragmentManager, "ShowDoubleButtonPopUpDialog")
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}

/**
 * A two-button popup with an image: the first button is the dismissing (negative) one, the second
 * the positive one.
 */
fun AppCompatActivity.showCustomPopUpDialog(
    title: String?,
    message: String?,
    firstButtonText: String,
    secondButtonText: String,
    imageRes: Int? = null,
    firstButtonTextColor: Int? = null,
    firstButtonCallback: (() -> Unit)? = null,
    secondButtonCallback: (() -> Unit)? = null
) = showDoubleButtonPopUpDialog(
    title = title,
    description = message,
    negativeButtonText = firstButtonText,
    positiveButtonText = secondButtonText,
    negativeTextColor = firstButtonTextColor,
    negativeAction = firstButtonCallback,
    positiveAction = secondButtonCallback,
    imageResId = imageRes
)
