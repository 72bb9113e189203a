/*
 * Turns the image behind a content Uri into a string such as data:image/jpeg;base64,…. It decodes
 * the bitmap, recompresses it in the chosen format and Base64-encodes the bytes without line
 * breaks.
 */
package com.evnorex.robi_airtel_super_app.domain

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64

import java.io.ByteArrayOutputStream
import java.util.Locale

object Base64Helper {
    fun encodeImageToDataUri(
        context: Context,
        imageUri: Uri,
        compressionType: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    ): String? {
        return try {
            val inputStream = context.contentResolver.openInputStream(imageUri)
            val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }

            val byteArrayOutputStream = ByteArrayOutputStream()
            // Quality 80 of 100 affects lossy formats such as JPEG; PNG ignores it.
            bitmap.compress(compressionType, 80, byteArrayOutputStream)

            val imageBytes = byteArrayOutputStream.toByteArray()
            val base64String = Base64.encodeToString(imageBytes, Base64.NO_WRAP)

            "data:image/${compressionType.name.lowercase(Locale.ENGLISH)};base64,$base64String"
        } catch (e: Exception) {
            // Any exception, including calling compress on the null bitmap that an undecodable
            // stream gives, results in null.
            null
        }
    }
}
