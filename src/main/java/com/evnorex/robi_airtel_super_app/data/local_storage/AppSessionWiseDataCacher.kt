/*
 * Keeps an encrypted, per-locale file cache under the app's cache directory. putCachedData turns a
 * value into text: Strings, Numbers and Booleans via toString, anything else via Gson JSON. It
 * then encrypts that text with AES-CBC and writes a file named by the localized key. getCachedData
 * reverses these steps. getCachedDataElse adds read-through loading, and clearSessionCache wipes
 * every entry.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import android.content.Context
import android.util.Base64
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class AppSessionWiseDataCacher(private val context: Context) {

    /**
     * Resolved on first access, so the directory is not looked up until a cache call needs it.
     */
    private val cacheDir by lazy {
        context.cacheDir
    }
    private val secretKey = SecretKeySpec(
        "YOUR_32_CHAR_AES_KEY_PLACEHOLDER".encodeToByteArray(),
        "AES"
    )
    private val gson = com.google.gson.Gson()
    private val cipherTransformation = "AES/CBC/PKCS5Padding"

    // Cache entries are kept apart per current locale
    private fun String.localized(): String =
        "${this}_${LocaleProvider.instance!!.getLocale()}"

    /**
     * Deletes the cache directory itself, then recreates it; the returned Boolean is the result of
     * mkdirs.
     */
    suspend fun clearSessionCache(): Boolean = withContext(Dispatchers.IO) {
        if (cacheDir.exists()) cacheDir.deleteRecursively()
        cacheDir.mkdirs()
    }

    fun<T> getCachedData(type: Class<T>, key: String): T? {
        val cacheFile = File(cacheDir, key.localized())
        // A missing file, or one without both an IV line and a ciphertext line, counts as a cache
        // miss.
        if (!cacheFile.exists()) return null
        val lines = cacheFile.readLines()
        if (lines.size < 2) return null
        val ivBase64 = lines[0]
        val encryptedBase64 = lines[1]

        val cipher = Cipher.getInstance(cipherTransformation)
        val iv = Base64.decode(ivBase64, Base64.NO_WRAP)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))
        val encryptedBytes = Base64.decode(encryptedBase64, Base64.NO_WRAP)
        val decryptedBytes = cipher.doFinal(encryptedBytes)
        val jsonString = String(decryptedBytes, Charsets.UTF_8)

        // Strings were stored as raw text, not JSON, so they are returned as is; numbers and
        // primitive booleans are parsed by Gson, for example "42" read as Integer gives 42.
        return if (type == String::class.java || Number::class.java.isAssignableFrom(type) || (type == Boolean::class.javaPrimitiveType))
            if (type == String::class.java) type.cast(jsonString) else gson.fromJson(jsonString, type)
        else
            gson.fromJson(jsonString, type) as T?
    }

    fun putCachedData(data: Any?, key: String) {
        val jsonString = if (data is String || data is Number || data is Boolean)
            data.toString() else gson.toJson(data)
        val cipher = Cipher.getInstance(cipherTransformation)
        // A fresh random 16-byte IV (one AES block) is used on every write, so equal values
        // encrypt differently.
        val iv = ByteArray(16)
        java.security.SecureRandom().nextBytes(iv)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv))
        val encryptedBytes = cipher.doFinal(jsonString.toByteArray(Charsets.UTF_8))

        val ivBase64 = Base64.encodeToString(iv, Base64.NO_WRAP)
        val encryptedBase64 = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)

        val cacheFile = File(cacheDir, key.localized())
        // Replaces any existing entry; the IV must stay on the first line because getCachedData
        // reads it from there.
        cacheFile.writeText("$ivBase64\n$encryptedBase64")
    }

    suspend inline fun <reified T : Any> getCachedDataElse(
        key: String,
        noinline onNoDataFound: suspend () -> T?
    ): T? = withContext(Dispatchers.IO) {
        var data: T? = getCachedData(T::class.java, key)
        // A null loader result is not stored, so the next call runs the loader again.
        if (data == null) {
            data = onNoDataFound()
            if (data != null) putCachedData(data, key)
        }
        data
    }
}
