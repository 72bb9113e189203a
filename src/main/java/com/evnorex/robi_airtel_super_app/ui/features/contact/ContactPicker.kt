/*
 * Registers the activity-result launcher in the composition, and the returned callback fires an
 * ACTION_PICK intent on phone numbers. The result handler then reads the NUMBER column of the
 * returned row. The callback is remembered and is rebuilt only when the launcher or supportMessage
 * changes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.contact

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.ContactsContract
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * Returns a callback that opens the phone's contact list for one number. The picked number goes to
 * [onPicked]; a phone without a contacts app shows [supportMessage] instead.
 */
@Composable
fun contactPicker(supportMessage: String, onPicked: (String) -> Unit): () -> Unit {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        // On a cancelled pick or a missing URI, nothing happens and onPicked is not called.
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            // The query asks only for NUMBER, so that value is column 0. A null cursor, an empty
            // cursor or a null number all skip onPicked, and use closes the cursor.
            context.contentResolver.query(uri, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)
                ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0)?.let(onPicked) }
        }
    }
    return remember(launcher, supportMessage) {
        {
            try {
                // If no app can handle the pick intent, launch throws ActivityNotFoundException.
                launcher.launch(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI))
            } catch (e: ActivityNotFoundException) {
                // That case shows supportMessage as a short toast.
                Toast.makeText(context, supportMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
