package com.evnorex.robi_airtel_super_app.ui.components.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.Manifest
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheetWithText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

/**
 * A Compose utility function that encapsulates the logic for handling READ_CONTACTS permission.
 *
 * This handler provides a reusable approach to requesting contact permission throughout the app.
 *
 * Usage example:
 * ```
 * val (isContactPermissionGranted, requestPermission) = contactPermissionHandler()
 *
 * Button(onClick = requestPermission) { Text("Choose Contact") }
 *
 * if (isContactPermissionGranted.value) {
 *     // Show Contact Picker
 * }
 * ```
 *
 * @return A Pair containing:
 * - First element (State<Boolean>): Whether contact permission is granted
 * - Second element (() -> Unit): Function to trigger the permission request flow
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun contactPermissionHandler(): Pair<State<Boolean>, () -> Unit> {
    // Kept across recompositions; its status changes after the user answers the system prompt,
    // which drives permissionGranted.
    val permissionState = rememberPermissionState(Manifest.permission.READ_CONTACTS)
    // Remembered so callers always get the same State instance, and readers recompose only when
    // the granted flag actually flips.
    val permissionGranted = remember {
        derivedStateOf { permissionState.status.isGranted }
    }
    val showDialog = remember { mutableStateOf(false) }
    val permissionRequested = remember { mutableStateOf(false) }
    // May be null; then the OK button only closes the sheet without opening app settings.
    val activity = findActivity()

    // Visible only while showDialog is true and permission is still denied, so a grant hides it
    // even if showDialog stays true.
    DecisionBottomSheetWithText(
        title = stringResource(R.string.contacts_access),
        subtitle = stringResource(R.string.contact_access_request_description),
        primaryCTA = {
            PrimaryCta(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    activity?.let {
                        it.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", it.packageName, null)))
                    }
                    showDialog.value = false
                },
                text = stringResource(R.string.ok)
            )
        },
        secondaryCTA = {
            SecondaryTextCta(
                modifier = Modifier.fillMaxWidth(),
                onClick = { showDialog.value = false },
                text = stringResource(R.string.no_thanks)
            )
        },
        visible = showDialog.value && permissionGranted.value.not(),
        onDismiss =  { showDialog.value = false }
    )

    // Closes the sheet before launching the request so it is not left open behind the system
    // prompt. Once the system no longer prompts, the settings sheet is shown instead.
    val requestPermission: () -> Unit = {
        val status = permissionState.status
        if (permissionRequested.value && !status.isGranted && !status.shouldShowRationale) {
            showDialog.value = true
        } else {
            showDialog.value = false
            permissionRequested.value = true
            permissionState.launchPermissionRequest()
        }
    }

    // Returns the State rather than its current value so callers read it in their own composition
    // and react to changes.
    return Pair(permissionGranted, requestPermission)
}
