/*
 * Asks for the READ_CONTACTS permission as soon as it enters composition and passes the grant
 * result to a ContactsPermissionHandler built from task, shouldShowRationale, the current activity
 * and onDenied.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

@Composable
fun DoWithPermission(
    task: () -> Unit,
    shouldShowRationale: Boolean,
    onDenied: (() -> Unit)?
) {
    val permission = android.Manifest.permission.READ_CONTACTS
    val context = LocalContext.current
    val activity = context.findActivity()

    // Rebuilt whenever any key changes, so the launcher's callback uses a handler that holds the
    // current task and callbacks.
    val permissionHandler = remember(task, shouldShowRationale, activity, permission, onDenied) {
        ContactsPermissionHandler(task, shouldShowRationale, activity, onDenied)
    }




    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted -> permissionHandler.invoke(granted) }

    )

    // Keyed on a constant, so the request launches once per entry into composition and not on
    // recomposition.
    LaunchedEffect(permission) {
        permissionLauncher.launch(permission)
    }





}
