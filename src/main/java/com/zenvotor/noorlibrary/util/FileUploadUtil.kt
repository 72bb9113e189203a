package com.zenvotor.noorlibrary.util

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/** Files sent as multipart form parts. */
object FileUploadUtil {
    /** The file as part "image", typed from its extension (image/jpeg unless png). */
    fun createFilePart(file: File): MultipartBody.Part {
        val type = if (file.extension.equals("png", true)) "image/png" else "image/jpeg"
        return MultipartBody.Part.createFormData("image", file.name, file.asRequestBody(type.toMediaTypeOrNull()))
    }
}
