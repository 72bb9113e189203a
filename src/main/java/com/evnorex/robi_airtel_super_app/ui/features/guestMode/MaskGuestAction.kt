package com.evnorex.robi_airtel_super_app.ui.features.guestMode

import android.app.Activity
import android.content.Intent
import android.os.Build
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.constant.ImageProvider

/**
 * Builds the profile photo picker's intent (cropped, at most 1024 KB and 1080 by 1080 pixels) and
 * hands it to onIntent: the camera/gallery chooser on newer devices, the gallery only on older
 * ones. Without an activity nothing happens.
 */
fun maskGuestAction(activity: Activity?, onIntent: (Intent) -> Unit) {
    val builder = ImagePicker.with(activity ?: return)
        .crop()
        .compress(1024)
        .maxResultSize(1080, 1080)
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
        builder.createIntentFromDialog(onIntent)
    } else {
        builder.provider(ImageProvider.GALLERY).createIntentFromDialog(onIntent)
    }
}
