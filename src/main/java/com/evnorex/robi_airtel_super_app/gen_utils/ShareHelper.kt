package com.evnorex.robi_airtel_super_app.gen_utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ShareHelper {
    suspend fun shareBitmap(context: Context, bitmap: Bitmap, fileName: String?) {
        val uri: Uri? = withContext(Dispatchers.IO) {
            try {
                // Create a directory in the cache folder to store the image
                val imagesFolder = File(context.cacheDir, "images")
                imagesFolder.mkdirs() // Create the directory if it doesn't exist

                // Create the file within the images folder
                val imagePath = File(imagesFolder, fileName ?: "default_image.png")
                val fos = FileOutputStream(imagePath)
                // PNG is lossless, so the quality value has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.close()

                // The authority must match the FileProvider declared for the app, and its paths
                // must cover cache/images.
                FileProvider.getUriForFile(context, "net.solroza.airtelsc.provider", imagePath)
            } catch (e: Exception) {
                // On any failure the share sheet is simply not shown.
                null // Return null if any exception occurs
            }
        }

        // Proceed to create and start the share intent only if the URI is not null
        uri?.let {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, it)
                // Grant temporary read permission to the content URI for the receiving app
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            // Runs after withContext returns, back on the caller's dispatcher.
            context.startActivity(Intent.createChooser(shareIntent, "Share Image"))
        }
    }
}
