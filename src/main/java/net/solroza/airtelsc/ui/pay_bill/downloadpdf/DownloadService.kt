/*
 * Downloads a postpaid bill PDF for the date passed in the start intent, saves it to the device's
 * Downloads, then opens it in an external viewer. Because this is an IntentService, onHandleIntent
 * runs on a worker thread, so downloadPdf can build an OkHttp client and call Retrofit
 * synchronously. The response body goes to savePdf, which picks a MediaStore or FileProvider URI
 * depending on the Android version. savePdf reads the billDate field, so onHandleIntent must set
 * that field before the download starts. Two interceptors shape each call: one adds auth and app
 * headers, and the other rewrites Cache-Control on the response.
 */
package net.solroza.airtelsc.ui.pay_bill.downloadpdf

import android.app.IntentService
import android.content.ContentValues
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.evnorex.robi_airtel_super_app.BuildConfig
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.showMessage
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

class DownloadService : IntentService("Download Service") {
    /**
     * Set on each intent before downloadPdf runs; savePdf reads it to build the file name.
     */
    private var billDate: String? = null

    public override fun onHandleIntent(intent: Intent?) {
        billDate = intent?.extras?.getString("date")
        // An intent without a "date" extra is ignored, and nothing is downloaded.
        if (billDate != null) {
            downloadPdf(billDate!!)
        }
    }

    override fun onTaskRemoved(rootIntent: Intent) {}

    private fun downloadPdf(billDate: String) {

        // The network interceptor sees the real server response, so its Cache-Control rewrite
        // applies before any caching. The auth interceptor is an application interceptor, so it
        // runs once per call.
        val downloadPdfClient = OkHttpClient.Builder()
            .addNetworkInterceptor(CACHE_CONTROL_INTERCEPTOR)
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            .connectTimeout(25, TimeUnit.SECONDS)
            .writeTimeout(25, TimeUnit.SECONDS)
            .readTimeout(25, TimeUnit.SECONDS)
            .addInterceptor(DownloadAuthInterceptor())
            .build()

        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(BuildConfig.LEGACY_BASE_URL)
            .client(downloadPdfClient)
            .build()
            .create(RetrofitInterface::class.java).downloadFile(billDate)

        if (retrofitBuilder != null) {
            try {
                // execute() blocks, which is allowed here because this runs on the service's
                // worker thread. A network error or a failure inside savePdf lands in the catch
                // block and shows the download-failed message.
                savePdf(retrofitBuilder.execute().body())
            } catch (e: Exception) {
                e.printStackTrace()
                showMessage(this.getString(R.string.unable_to_download))
            }
        }
    }

    @Throws(IOException::class)
    private fun savePdf(body: ResponseBody?) {

        // The name joins "postpaid_", a value from GlobalVariable chosen by isInitialized, and the
        // date with every hyphen turned into an underscore. For example, "12-34" becomes
        // "postpaid_<value>_12_34.pdf".
        val fileName: String = "postpaid_" +
                (if (GlobalVariable.instance.isInitialized) GlobalVariable.instance.password else GlobalVariable.instance.pin) +
                "_" + billDate!!.replace("-", "_") + ".pdf"

        val applicationUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // On Android Q and later, the file is created through MediaStore, using this display
            // name and the PDF MIME type.
            val downloadPdfContent = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                put(MediaStore.Downloads.MIME_TYPE, "application/pdf")
            }

            contentResolver.insert(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), downloadPdfContent)

        } else {
            val target = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)
            // Below Q, a File in the public Downloads directory is turned into a content URI
            // through the "<package>.provider" FileProvider authority, which the viewer can open.
            FileProvider.getUriForFile(this, "${applicationContext.packageName}.provider", target)
        }

        // The whole body is read into memory with bytes() and written in one call. use() closes
        // the stream even if the write throws.
        contentResolver.openOutputStream(applicationUri!!)!!.use { stream ->
            stream.write(body!!.bytes())
        }

        // Open the saved PDF in an external viewer
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(applicationUri, "application/pdf")
            // NEW_TASK is needed because the activity is started from a Service context, not from
            // an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Grants the viewer app read access to the content URI; without this flag it could not
            // open the file.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(intent)
    }


    // Adds the auth token and app headers to each download request
    class DownloadAuthInterceptor : Interceptor {
        /**
         * When GlobalVariable is initialized, it also sends "secondary-msisdn". If building the
         * headers throws in the other branch, the request is sent without the added headers.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            return if (GlobalVariable.instance.isInitialized) {
                val requestBuilder = chain.request().newBuilder()
                    .addHeader("token", PreferenceManager.authToken)
                    .addHeader("secondary-msisdn", GlobalVariable.instance.password)
                    .addHeader("platform", "android")
                    .addHeader("appname", "MyAirtel")
                    .build()

                chain.proceed(requestBuilder)
            } else {
                val requestBuilder = try {
                    chain.request().newBuilder()
                        .addHeader("token", PreferenceManager.authToken)
                        .addHeader("platform", "android")
                        .addHeader("appname", "MyAirtel")
                        .build()
                } catch (e: Exception) {
                    chain.request().newBuilder()
                        .build()
                }

                return chain.proceed(requestBuilder)
            }
        }
    }

    companion object {
        /**
         * Replaces Cache-Control with "public, max-age=10" when the header is missing or contains
         * no-store, no-cache, must-revalidate or max-age=0. For example, "private, max-age=0" is
         * rewritten, while "max-age=300" is left as it is.
         */
        val CACHE_CONTROL_INTERCEPTOR = object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                var response: Response = chain.proceed(chain.request())

                // re-write response header to force use of cache
                var cacheControl: String? = response.header("Cache-Control")

                if (cacheControl == null || cacheControl.contains("no-store") || cacheControl.contains("no-cache") || cacheControl.contains("must-revalidate") || cacheControl.contains("max-age=0")) {
                    response = response.newBuilder()
                        // cache for 10 seconds
                        .header("Cache-Control", "public, max-age=" + 10).build()
                }
                return response
            }
        }
    }
}
