/*
 * Lets callers start an Intent through a Compose activity result launcher by calling it as a plain
 * function.
 */
package app.composeui

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

class IntentLauncherCallback(
    val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    val launchType: Int
) : Function1<Intent, Unit> {

    override fun invoke(intent: Intent) {
        launcher.launch(intent)
    }
}
