/*
 * Runs on the IO dispatcher and returns the file or the error as a Result. A non-empty cached file
 * named from the URL's hash is returned as is. Otherwise the body is streamed into a ".part" file
 * while progress is reported, and that file is then renamed to the final name. cancel acts on the
 * last call that was started.
 */
package com.zenvotor.noorlibrary.util

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads a file (a PDF book) into the app's cache, telling [ProgressListener] the percentage as
 * it arrives. A file already downloaded from the same URL is used again.
 */
class FileDownloader(context: Context) {

    interface ProgressListener {
        fun onDownloadProgress(progress: Int)
    }

    private val folder = File(context.cacheDir, "downloads")
    private val client = OkHttpClient()
    /**
     * Volatile, because cancel can run on a different thread from the IO thread that stores the
     * call.
     */
    @Volatile
    private var call: Call? = null

    suspend fun download(url: String, extension: String, listener: ProgressListener?): Result<File> =
        withContext(Dispatchers.IO) {
            runCatching {
                folder.mkdirs()
                // The same URL always maps to the same name. For example, a hash of 255 with
                // ".pdf" gives "ff.pdf".
                val target = File(folder, Integer.toHexString(url.hashCode()) + extension)
                // An empty file at the target does not count as downloaded.
                if (target.exists() && target.length() > 0) return@runCatching target
                // Bytes go to ".part" first, so an interrupted download never passes the check
                // above.
                val part = File(folder, target.name + ".part")
                val response = client.newCall(Request.Builder().url(url).build()).also { call = it }.execute()
                response.use {
                    if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                    val body = it.body ?: throw IOException("no content")
                    // When the length is unknown (-1), no progress is reported.
                    val total = body.contentLength()
                    var done = 0L
                    body.byteStream().use { input ->
                        part.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                // With 4096 of 8192 bytes done, the listener gets 50.
                                if (total > 0) listener?.onDownloadProgress((done * 100 / total).toInt())
                            }
                        }
                    }
                }
                // A failed rename becomes a failed Result through runCatching.
                if (!part.renameTo(target)) throw IOException("cannot keep $target")
                target
            }
        }

    /** Stops a download under way (it then fails). */
    fun cancel() {
        // The cancelled call makes execute or the read throw, and runCatching returns that as a
        // failure.
        call?.cancel()
    }
}
