package com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail.component

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object ActivityUtils {
    private const val GALLERY_PERMISSION_REQUEST = 1001

    /**
     * Opens the gallery to pick an image through [launcher]. Where reading images needs a
     * permission that is not granted yet, it is asked for instead (the user taps again once it is
     * granted); with no gallery app, [onGalleryPermissionDenied] runs.
     */
    fun checkAndRequestGalleryPermission(
        activity: Activity,
        launcher: ActivityResultLauncher<Intent>,
        onGalleryPermissionDenied: () -> Unit
    ) {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), GALLERY_PERMISSION_REQUEST)
            return
        }
        try {
            launcher.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
        } catch (e: ActivityNotFoundException) {
            onGalleryPermissionDenied()
        }
    }
}
