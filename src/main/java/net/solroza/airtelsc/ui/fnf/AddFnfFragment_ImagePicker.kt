/*
 * Extension functions on AddFnfFragment obtain a profile photo from the camera or the gallery,
 * show it in binding.profileImage as a circle, and keep it as a base64 data URI. onUploadClick
 * opens ImagePickerDialog. The camera choice goes through requestCameraPermission before
 * launchCamera, and the gallery choice goes straight to launchGalleryPicker. The matching result
 * handler, fed by the fragment's launchers, writes imageExtension and imageBase64, hides
 * imagePlaceholder and enables submitButton, so submitting becomes possible once a photo is
 * accepted.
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
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.extension.showMessage
import coil.transform.CircleCropTransformation
import dialogs.ImagePickerDialog

/**
 * Returns true without prompting below API 23 or when CAMERA is already held; otherwise it asks
 * the system and returns false. Both rationale branches make the same request, so no explanation
 * UI is shown. context must be a non-null Activity.
 */
fun AddFnfFragment.requestCameraPermission(context: Context?): Boolean {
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

fun AddFnfFragment.launchCamera() {

    try {
        val i = Intent(
            MediaStore.ACTION_IMAGE_CAPTURE
        );
        // A failure to start the capture activity is reported through showMessage instead of
        // propagating.
        imagePickerLauncher.launch(i)
    } catch (e: Exception) {
        showMessage(requireContext().getString(R.string.something_went_wrong))
    }

}

fun AddFnfFragment.launchGalleryPicker() {

    try {
        val gallery = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        // The picked image's content URI arrives as Intent.data in handleGalleryResult.
        cameraLauncher.launch(gallery)
    } catch (e: Exception) {
        showMessage(requireContext().getString(R.string.something_went_wrong))
    }

}

fun AddFnfFragment.handleCameraResult(data: Intent?) {
    if (data != null) {
        val extras = data.extras
        if (extras != null) {
            // ACTION_IMAGE_CAPTURE without an output URI returns a thumbnail bitmap under the
            // "data" key; the cast gives null if it is absent.
            val img = extras["data"] as Bitmap?
            val imageView = binding.profileImage
            val loader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(img)
                .target(imageView)

            request.apply {
                placeholder(R.drawable.img_gallery_middle_of_profile_image)
                transformations(CircleCropTransformation())
            }
            loader.enqueue(request.build())
            // The placeholder view is hidden once a result with extras arrives, before img is
            // checked for null.
            binding.imagePlaceholder.visibility = View.GONE

            val bytes = ByteArrayOutputStream()
            if (img != null) {
                img.compress(
                    Bitmap.CompressFormat.JPEG,
                    90,
                    bytes
                )

                // The JPEG copy goes to the external storage root as "<millis>.jpg". Write errors
                // are printed and do not stop the steps below.
                val filename: File = File(
                    Environment.getExternalStorageDirectory(),
                    "${System.currentTimeMillis()}.jpg"
                )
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

                // The extension comes from the generated file name, so it is always "jpg", e.g.
                // "/storage/emulated/0/987654.jpg" gives "jpg".
                val selectedImage = filename.absolutePath.substring(
                    filename.absolutePath.lastIndexOf(".") + 1,
                    filename.absolutePath.length
                )

                imageExtension = selectedImage
                // This gives, e.g., "data:image/jpg;base64,<base64 of img>"; it encodes the
                // in-memory bitmap through Utils, not the file.
                imageBase64 = "data:image/" + imageExtension + ";base64," + Utils
                    .encodeBitmapToBase64(
                        img
                    );
                // Submit is enabled only inside the img != null branch, so a result without a
                // bitmap leaves the button as it was.
                binding.submitButton.isEnabled = true
            }

        }
    }
}

/**
 * Errors are logged and reported with a message, and imageExtension and imageBase64 keep their
 * previous values.
 */
fun AddFnfFragment.handleGalleryResult(data: Intent?) {
    if (data != null) {
        try {
            // Loads the whole image from the content URI. If data.data is null or the stream
            // cannot be opened, the outer catch prints the error and shows a message.
            val bitmap = MediaStore.Images.Media.getBitmap(
                requireContext().contentResolver,
                data.data
            )

            val filePath = data.data
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val c = requireContext().contentResolver.query(
                filePath!!, projection, null, null, null
            )
            // try/finally closes the cursor even when moveToFirst, getColumnIndex or getString
            // throws. A null cursor throws at c!! and reaches the outer catch.
            val selectedImage = try {
                c!!.moveToFirst()
                val columnIndex = c.getColumnIndex(projection[0])
                c.getString(columnIndex)
                    ?: ("." + requireContext().contentResolver.getType(filePath).orEmpty().substringAfter('/'))
            } finally {
                c?.close()
            }
            try {
                // The bitmap returned by Utils.scaleBitmap is the one displayed and encoded, so
                // the stored base64 matches what the user sees.
                val decodedImage = Utils.scaleBitmap(requireContext(), bitmap)

                val imageView = binding.profileImage
                val loader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(decodedImage)
                    .target(imageView)
                request.apply {
                    placeholder(R.drawable.img_gallery_middle_of_profile_image)
                    transformations(CircleCropTransformation())
                }
                loader.enqueue(request.build())

                // Worked case: "/sdcard/Pictures/b.webp" gives "webp". When DATA is null and the
                // MIME type is "image/png", the fallback ".png" gives "png".
                val fileExt = selectedImage.substring(
                    selectedImage.lastIndexOf(".") + 1,
                    selectedImage.length
                )
                imageExtension = fileExt
                imageBase64 = "data:image/" + imageExtension + ";base64," + Utils
                    .encodeBitmapToBase64(decodedImage)
                // These UI changes come after both fields are set, so a failure while scaling or
                // encoding leaves the placeholder shown and submit unchanged.
                binding.imagePlaceholder.visibility = View.GONE
                binding.submitButton.isEnabled = true

            } catch (e: Exception) {
                e.printStackTrace()
                showMessage(requireContext().getString(R.string.something_went_wrong))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showMessage(requireContext().getString(R.string.something_went_wrong))
        }
    }
}

/**
 * Each choice records its source in imagePath before acting. A camera tap without permission only
 * triggers the prompt; the user must tap the camera option again after granting it.
 */
fun AddFnfFragment.onUploadClick() {
    val photoSelector = ImagePickerDialog(requireContext())
    photoSelector.setCameraClickListener {
        imagePath = "From Camera"
        if (requestCameraPermission(requireContext()))
            launchCamera()
    }
    photoSelector.setGalleryClickListener {
        imagePath = "From gallery"
        launchGalleryPicker()
    }
    // The picker is shown on the activity's fragment manager under the tag "DialogImagePicker".
    photoSelector.show(requireActivity().supportFragmentManager, "DialogImagePicker");
}
