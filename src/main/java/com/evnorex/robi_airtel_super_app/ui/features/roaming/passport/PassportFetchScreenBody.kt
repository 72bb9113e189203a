/*
 * Hosts the passport capture screen. A button starts an external activity, and a successful result
 * stores the returned Uri in state. ImageUriNavigation reacts to that state by opening the
 * submission route on the root nav controller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport

import android.app.Activity
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.features.guestMode.maskGuestAction
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

@Composable
fun PassportFetchScreenBody(
    innerPadding: PaddingValues
) {
    // The photo taken or picked goes on to the submission form with its Uri.
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    // Cancelled or failed results leave the Uri as it was; an OK result without data sets it to
    // null, which ImageUriNavigation ignores.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) imageUri.value = result.data?.data
    }
    val activity = findActivity()
    ImageUriNavigation(rootNavHostController(), imageUri)
    // Clicks are routed through maskGuestAction; the Intent it passes to the lambda is what the
    // launcher starts.
    PassportUploadButton(
        modifier = Modifier
            .padding(innerPadding)
            .padding(horizontal = 8.dp),
        onClick = {
            maskGuestAction(activity) { launcher.launch(it) }
        }
    )
}
