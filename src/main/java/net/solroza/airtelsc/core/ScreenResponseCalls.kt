package net.solroza.airtelsc.core

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.LiveDataModel

/** True on success; otherwise the error is shown as the activity shows it and false comes back. */
fun CoreBaseActivity<*, *>.isValidResponse(model: LiveDataModel): Boolean = shouldProceedToSuccess(model)

/** A one-button message dialog over the fragment's activity. */
fun Fragment.showDialog(title: String?, message: String?) {
    (activity as? AppCompatActivity)?.showSingleButtonPopUpDialog(title, message)
}

/**
 * A message dialog under the names the screens pass: a negative button text makes it a
 * two-button dialog (negative action on it), otherwise one positive button.
 */
fun AppCompatActivity.showPopupDialog(
    title: String?,
    message: String? = null,
    msg: String? = null,
    positiveText: String? = null,
    positiveBtn: String? = null,
    btnPosText: String? = null,
    negativeButtonText: String? = null,
    negativeButtonClickListener: (() -> Unit)? = null,
    onPositiveTap: (() -> Unit)? = null,
    onPositiveClick: (() -> Unit)? = null,
    onPositiveAction: (() -> Unit)? = null,
    positiveClickAction: (() -> Unit)? = null,
    btnPosAction: (() -> Unit)? = null,
    btnPositiveCallback: (() -> Unit)? = null,
    onWindowDismiss: (() -> Unit)? = null,
    icon: Int? = null,
    iconResId: Int? = null,
    iconResourceID: Int? = null,
    isCancelable: Boolean = false,
    withNiceSaparator: Boolean = false
) {
    val description = message ?: msg
    val image = icon ?: iconResId ?: iconResourceID
    val positive = onPositiveTap ?: onPositiveClick ?: onPositiveAction ?: positiveClickAction ?: btnPosAction ?: btnPositiveCallback
    if (negativeButtonText != null) {
        showDoubleButtonPopUpDialog(
            title = title,
            description = description,
            negativeButtonText = negativeButtonText,
            negativeAction = negativeButtonClickListener,
            positiveAction = positive,
            cancelable = isCancelable,
            dismissCallback = onWindowDismiss,
            imageResId = image
        )
    } else {
        val text = positiveText ?: positiveBtn ?: btnPosText
        if (text != null) {
            showSingleButtonPopUpDialog(title, description, buttonText = text, buttonAction = positive,
                dismissCallback = onWindowDismiss, cancelable = isCancelable, imageResId = image)
        } else {
            showSingleButtonPopUpDialog(title, description, buttonAction = positive,
                dismissCallback = onWindowDismiss, cancelable = isCancelable, imageResId = image)
        }
    }
}

/** The same check under the name some screens use. */
fun CoreBaseActivity<*, *>.checkResponse(model: LiveDataModel): Boolean = shouldProceedToSuccess(model)

/** An error message dialog: OK runs onPositiveButtonClicked, closing it runs onCancelButtonClicked. */
fun AppCompatActivity.showErrorDialog(
    title: String?,
    message: String?,
    onPositiveButtonClicked: (() -> Unit)? = null,
    onCancelButtonClicked: (() -> Unit)? = null
) {
    showSingleButtonPopUpDialog(title, message, buttonAction = onPositiveButtonClicked, closeCallback = onCancelButtonClicked)
}

/**
 * Called when READ_PHONE_STATE was answered. Android keeps the grant itself; the screens read it
 * with checkSelfPermission on the next tap, so only the answer is logged here.
 */
fun setPhoneStateGranted(activity: android.app.Activity, granted: Boolean) =
    net.solroza.airtelsc.extension.logDebug("READ_PHONE_STATE granted: $granted", activity.javaClass.simpleName)

/** An error message in the app's one-button popup. */
fun AppCompatActivity.showErrorPopUp(title: String?, message: String?) = showSingleButtonPopUpDialog(title, message)

/** The check for a model that may be missing: no model is no success. */
fun CoreBaseActivity<*, *>.shouldProceedToSuccess(model: LiveDataModel?): Boolean =
    model != null && shouldProceedToSuccess(model)

/** The fragment form: its activity shows the error as for its own calls. No model is no success. */
fun Fragment.shouldProceedToSuccess(model: LiveDataModel?): Boolean {
    if (model == null) return false
    return (activity as? CoreBaseActivity<*, *>)?.shouldProceedToSuccess(model) ?: model.success
}

/** The check for a typed answer: success goes on; otherwise the error is shown as for the other answers. No answer is no success. */
fun CoreBaseActivity<*, *>.handleApiResponse(response: ApiResponse<*>?): Boolean {
    if (response == null) return false
    if (response.success) return true
    if (handleApiError(response.apiError)) response.errorMessage?.let { onErrorMessage(it) }
    return false
}
