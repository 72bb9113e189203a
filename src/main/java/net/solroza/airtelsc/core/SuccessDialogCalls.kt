/*
 * Builds and shows a plain alert dialog whose one button only dismisses it, because its listener
 * is null.
 */
package net.solroza.airtelsc.core

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

/** A one-button success message. */
fun showSuccessDialog(activity: AppCompatActivity, contentDetails: String, buttonTitle: String) {
    AlertDialog.Builder(activity)
        .setMessage(contentDetails)
        .setPositiveButton(buttonTitle, null)
        .show()
}
