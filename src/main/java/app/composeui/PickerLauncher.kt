/*
 * Starts an image selection flow from a Compose screen. launchType chooses the route, and the
 * Intent each route produces goes to the shared result launcher through an IntentLauncherCallback.
 */
package app.composeui

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import com.evnorex.robi_airtel_super_app.ui.features.my_family.edit.launchImagePicker

class PickerLauncher(
    val activity: Activity?,
    val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    val launchType: Int
) : Function0<Any> {

    override fun invoke(): Any {
        // With no activity nothing is launched, but the call still returns Unit.
        activity?.let { act ->
            when (launchType) {
                // Case 0 sets up an ImagePicker builder with the values below and gives it a
                // forwarder that wraps this launcher.
                0 -> {
                    val callback = IntentLauncherCallback(launcher, 0)
                    ImagePicker.Builder(act)
                        .also { builder ->
                            builder.c = true
                            // 1024 * 1024L is 1,048,576, computed as a Long.
                            builder.f = 1024 * 1024L
                            builder.d = 1080
                            builder.e = 1080
                            // GALLERY is assigned only on API 23 (M) and below, and there the
                            // forwarder carries 1 instead of 0.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                builder.a(IntentForwarder(callback, 0))
                            } else {
                                builder.a = ImageProvider.GALLERY
                                builder.a(IntentForwarder(callback, 1))
                            }
                        }
                }
                // Every launchType other than 0 goes through launchImagePicker, and 1 differs from
                // the rest only in the number stored on the callback.
                1 -> launchImagePicker(act, IntentLauncherCallback(launcher, 1))
                else -> launchImagePicker(act, IntentLauncherCallback(launcher, 2))
            }
        }
        // Unit is returned on every path, which satisfies the Function0<Any> signature.
        return Unit
    }
}
