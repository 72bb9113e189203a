/*
 * Extension functions on AddFnfDialog let the user pick a profile photo from the camera or the
 * gallery and turn it into a base64 data URI. onUploadClick shows an ImagePickerDialog. Its camera
 * choice passes through requestCameraPermission first, and each choice starts an activity through
 * one of the dialog's launchers. The result handlers load the bitmap into binding.ivProfile with a
 * circle crop through Coil and hide ivAddPhoto. They store the extension in notes and the data URI
 * in displayName, which the dialog holds as shared state.
 */
package net.solroza.airtelsc.ui.fnf

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.utils.Utils
import coil.transform.CircleCropTransformation
import dialogs.ImagePickerDialog

/**
 * Returns true when the camera can be used now: below API 23 (M), or when CAMERA is already
 * granted. Otherwise it starts the runtime request and returns false, so the caller does not
 * launch the camera on that tap. context must be non-null and an Activity, or the !! and the cast
 * throw.
 */
fun AddFnfDialog.requestCameraPermission(context: Context?): Boolean {
    var isPermissionGranted = true

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val permission = ContextCompat.checkSelfPermission(context!!, CAMERA)
        if (permission != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, CAMERA)) {

                ActivityCompat.requestPermissions(
                    context,
                    arrayOf(CAMERA),
                    123
                )

            } else {

                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(
                    context,
                    arrayOf(CAMERA),
                    123
                )
            }
            isPermissionGranted = false
        }
    }

    return isPermissionGranted
}

fun AddFnfDialog.launchCamera() {

    // Any exception from building or launching the capture intent becomes a toast instead of
    // propagating.
    try {
        // Without EXTRA_OUTPUT, ACTION_IMAGE_CAPTURE returns only a small thumbnail bitmap in the
        // result's "data" extra, which handleCameraResult reads.
        val i = Intent(
            MediaStore.ACTION_IMAGE_CAPTURE
        );
        galleryLauncher.launch(i)
    } catch (e: Exception) {
        requireContext().getString(R.string.something_went_wrong).showToast()
    }

}

fun AddFnfDialog.launchGalleryPicker() {

    try {
        // ACTION_PICK on the external images collection returns a content URI in the result's
        // data, which handleGalleryResult reads.
        val gallery = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        cameraLauncher.launch(gallery)
    } catch (e: Exception) {
        requireContext().getString(R.string.something_went_wrong).showToast()
    }

}

fun AddFnfDialog.handleCameraResult(data: Intent?) {
    if (data != null) {
        val extras = data.extras
        if (extras != null) {
            // This is the thumbnail from the capture intent; the cast yields null if the extra is
            // missing.
            val img = extras["data"] as Bitmap?
            val imageView = binding.ivProfile
            val loader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(img)
                .target(imageView)

            // The placeholder shows until Coil finishes, and the circle crop makes the avatar
            // round.
            request.apply {
                placeholder(R.drawable.img_gallery_middle_of_profile_image)
                transformations(CircleCropTransformation())
            }
            loader.enqueue(request.build())
            binding.ivAddPhoto.visibility = View.GONE

            // The bitmap is written as a JPEG at quality 90 to a file at the external storage
            // root, named by the current time in milliseconds.
            val bytes = ByteArrayOutputStream()
            if (img != null) {
                img.compress(
                    Bitmap.CompressFormat.JPEG,
                    90,
                    bytes
                )

                val filename: File = File(
                    Environment.getExternalStorageDirectory(),
                    "${System.currentTimeMillis()}.jpg"
                )
                // Failures to create or write the file are only printed; the data URI below is
                // built from img regardless.
                var fos: FileOutputStream? = null
                try {
                    filename.createNewFile()
                    fos = FileOutputStream(filename)
                    fos.write(bytes.toByteArray())
                    fos.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // Takes the text after the last dot of the path. The name always ends in ".jpg",
                // so this gives "jpg", e.g. "/storage/emulated/0/123456.jpg" gives "jpg".
                val selectedImage = filename.absolutePath.substring(
                    filename.absolutePath.lastIndexOf(".") + 1,
                    filename.absolutePath.length
                )

                notes = selectedImage
                // The result looks like "data:image/jpg;base64,...". The base64 part comes from
                // Utils.encodeBitmapToBase64 on img, not from the bytes written to the file.
                displayName = "data:image/" + notes + ";base64," + Utils
                    .encodeBitmapToBase64(
                        img
                    );
            }

        }
    }
}

fun AddFnfDialog.handleGalleryResult(data: Intent?) {
    if (data != null) {
        try {
            // Decodes the full image behind the returned content URI. A null URI or an unreadable
            // stream lands in the outer catch, which only prints the trace, leaving notes and
            // displayName unchanged.
            val bitmap = MediaStore.Images.Media.getBitmap(
                requireContext().contentResolver,
                data.data
            )

            val filePath = data.data
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val c = requireContext().contentResolver.query(
                filePath!!, projection, null, null, null
            )
            // use closes the cursor even if reading throws; moveToFirst selects the row for the
            // picked URI.
            val selectedImage = c!!.use {
                it.moveToFirst()
                val columnIndex = it.getColumnIndex(projection[0])
                // The DATA path is used only for its extension. A null value falls back to the
                // extension of the content's MIME type.
                it.getString(columnIndex)
                    ?: ("." + requireContext().contentResolver.getType(filePath).orEmpty().substringAfter('/'))
            }
            try {
                // Example: a DATA path "/storage/DCIM/a.png" gives "png". A null DATA with MIME
                // type "image/jpeg" becomes ".jpeg" and gives "jpeg".
                val fileExt = selectedImage.substring(
                    selectedImage.lastIndexOf(".") + 1,
                    selectedImage.length
                )
                // The bitmap returned by Utils.scaleBitmap, not the decoded original, is the one
                // both displayed and encoded.
                val decodedImage = Utils.scaleBitmap(requireContext(), bitmap)

                val imageView = binding.ivProfile
                val loader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(decodedImage)
                    .target(imageView)
                request.apply {
                    placeholder(R.drawable.img_gallery_middle_of_profile_image)
                    transformations(CircleCropTransformation())
                }
                loader.enqueue(request.build())

                notes = fileExt
                displayName = "data:image/" + notes + ";base64," + Utils
                    .encodeBitmapToBase64(decodedImage)
                // ivAddPhoto is hidden only after the data URI is built, so an exception above
                // leaves the add-photo icon visible.
                binding.ivAddPhoto.visibility = View.GONE

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Shows the picker; each choice first records its source in selectedContactId. The camera choice
 * launches only when permission is already granted, so after the system prompt the user has to
 * choose the camera again. The gallery choice has no permission check here.
 */
fun AddFnfDialog.onUploadClick() {
    val photoSelector = ImagePickerDialog(requireContext())
    photoSelector.setCameraClickListener {
        selectedContactId = "From Camera"
        if (requestCameraPermission(requireContext()))
            launchCamera()
    }
    photoSelector.setGalleryClickListener {
        selectedContactId = "From gallery"
        launchGalleryPicker()
    }
    photoSelector.show(requireActivity().supportFragmentManager, "DialogImagePicker");
}
