/*
 * Lets ProfileActivity take a new profile photo from the camera or the gallery, show it
 * round-cropped in the avatar view, and hand it on for upload. onUploadClick opens a bottom sheet.
 * Its camera choice first passes checkCameraPermission and then fires cameraLauncher, while its
 * gallery choice fires galleryLauncher straight away. The result handlers take the returned
 * Intent, decode a bitmap and load it into binding.ivAvatar. Each of them also writes the
 * activity's shared imageExtension and name fields before calling uploadProfileImage.
 */
package net.solroza.airtelsc.ui.profile

import net.solroza.airtelsc.extension.showToast
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import coil.load
import net.solroza.airtelsc.R
import net.solroza.airtelsc.utils.Utils
import coil.transform.CircleCropTransformation
import dialogs.ImagePickerDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Returns true when the camera permission is already granted or the device is below API 23.
 * Otherwise it asks for the permission with request code 123 and returns false, so the caller must
 * not launch the camera on that call. The context must be non-null, and must be an Activity
 * whenever the permission is missing.
 */
fun checkCameraPermission(context: Context?): Boolean {
    var isPermitted = true
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA) != 0) {
            isPermitted = false
            if (ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(
                    context,
                    arrayOf(Manifest.permission.CAMERA), 123
                )
            } else {
                ActivityCompat.requestPermissions(
                    context,
                    arrayOf(Manifest.permission.CAMERA), 123
                )
            }
        }
    }
    return isPermitted
}

internal fun ProfileActivity.launchCamera() {
    try {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraLauncher.launch(cameraIntent)
    } catch (e: Exception) {
        showToast(activityContext.getString(R.string.something_went_wrong))
    }
}

internal fun ProfileActivity.launchGallery() {
    try {
        val photoPickerIntent = Intent(
            Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        galleryLauncher.launch(photoPickerIntent)
    } catch (e: Exception) {
        showToast(activityContext.getString(R.string.something_went_wrong))
    }
}

internal fun ProfileActivity.handleCameraResult(data: Intent?) {
    // A missing result intent, as on a cancelled capture, ends the handler with no feedback.
    if (data == null) return
    val extras = data.extras
    if (extras != null) {
        // Without EXTRA_OUTPUT, ACTION_IMAGE_CAPTURE returns only a small thumbnail bitmap under
        // the "data" extra.
        val imageBitmap: Bitmap? = extras["data"] as Bitmap?
        binding.ivAvatar.load(imageBitmap) {
            placeholder(R.drawable.ic_profile_default)
            transformations(CircleCropTransformation())
        }
        val stream = ByteArrayOutputStream()
        if (imageBitmap != null) {
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
            val byteArray: ByteArray = stream.toByteArray()
            // The file is named by the current time in milliseconds, for example 12345.jpg, so two
            // captures never share a name unless they land in the same millisecond.
            val file =
                File(Environment.getExternalStorageDirectory(), "${System.currentTimeMillis()}.jpg")
            try {
                file.createNewFile()
                FileOutputStream(file).use { fileOutputStream ->
                    fileOutputStream.write(byteArray)
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Takes the text after the last dot of the path, so "/storage/12345.jpg" gives "jpg".
            // Because the name is built above, this is always "jpg" here.
            imageExtension =
                file.absolutePath.substring(file.absolutePath.lastIndexOf(".") + 1, file.absolutePath.length)
            name = "data:image/$imageExtension;base64,${Utils.encodeBitmapToBase64(imageBitmap)}"
            uploadProfileImage(imageBitmap, imageExtension)
        }
    }
}

internal fun ProfileActivity.handleGalleryResult(data: Intent?) {
    if (data == null) return
    try {
        val bitmap: Bitmap? = MediaStore.Images.Media.getBitmap(
            applicationContext.contentResolver, data.data
        )
        val columns = arrayOf(MediaStore.Images.Media.DATA)
        // Looks up the file path in the DATA column and reads it from the first row. The use block
        // closes the cursor.
        val cursor = contentResolver.query(data.data!!, columns, null, null, null)
        val imagePath: String? = cursor!!.use {
            it.moveToFirst()
            it.getString(it.getColumnIndex(columns[0]))
        }
        try {
            val scaledBitmap: Bitmap? = Utils.scaleBitmap(this, bitmap!!)

            binding.ivAvatar.load(scaledBitmap) {
                placeholder(R.drawable.ic_profile_default)
                transformations(CircleCropTransformation())
            }

            // Takes the text after the last dot of the path, so "/x/photo.png" gives "png". With
            // no path, it maps the content MIME type instead, so image/jpeg gives "jpg".
            imageExtension =
                imagePath?.substring(imagePath.lastIndexOf(".") + 1, imagePath.length)
                    ?: MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(data.data!!))!!
            name = "data:image/$imageExtension;base64,${Utils.encodeBitmapToBase64(scaledBitmap)}"
            uploadProfileImage(scaledBitmap, imageExtension)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun ProfileActivity.onUploadClick(view: View) {
    if (Utils.isRapidClick()) {
        return
    }

    val bottomSheet = ImagePickerDialog(this)

    bottomSheet.apply {

        // The source label is set before any permission check, so it is recorded even when a
        // permission request is shown instead of a launch.
        setCameraClickListener {
            // Sets the source before the permission check, so it is recorded even when only a
            // permission request appears.
            imageSource = "From Camera"

            if (checkCameraPermission(this@onUploadClick)) {
                launchCamera()
            }
        }

        setGalleryClickListener {
            imageSource = "From gallery"

            launchGallery()
        }
    }

    bottomSheet.show(supportFragmentManager, "ImagePickerBottomSheet")
}
