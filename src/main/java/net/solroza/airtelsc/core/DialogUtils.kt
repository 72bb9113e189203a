package net.solroza.airtelsc.core

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import net.solroza.airtelsc.R
import net.solroza.airtelsc.ui.dialogs.DialogLayoutType

/** The error popup for screens that call it through DialogUtils: message, and what its button runs. */
object DialogUtils {
    fun showErrorDialog(activity: Fragment, message: String?, positiveButtonCallback: (() -> Unit)? = null) {
        (activity.activity as? AppCompatActivity)?.showErrorPopUpDialog(
            title = activity.getString(R.string.title_oops),
            message = message,
            processTermination = positiveButtonCallback
        )
    }

    /** A two-button confirmation in the given layout; the positive button runs the listener. */
    fun showLayoutDialog(
        fragment: Fragment,
        title: String?,
        description: String?,
        positive_button_text: String,
        negative_button_text: String,
        positive_button_listener: (() -> Unit)?,
        dialogLayoutType: DialogLayoutType = DialogLayoutType.TYPE_1
    ) {
        (fragment.activity as? AppCompatActivity)?.showDoubleButtonPopUpDialog(
            title = title,
            description = description,
            negativeButtonText = negative_button_text,
            positiveButtonText = positive_button_text,
            positiveAction = positive_button_listener,
            layoutType = dialogLayoutType
        )
    }
}
