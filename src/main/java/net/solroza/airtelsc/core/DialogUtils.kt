package net.solroza.airtelsc.core

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import net.solroza.airtelsc.R

/** The error popup for screens that call it through DialogUtils: message, and what its button runs. */
object DialogUtils {
    fun showErrorDialog(activity: Fragment, message: String?, positiveButtonCallback: (() -> Unit)? = null) {
        (activity.activity as? AppCompatActivity)?.showErrorPopUpDialog(
            title = activity.getString(R.string.title_oops),
            message = message,
            processTermination = positiveButtonCallback
        )
    }
}
