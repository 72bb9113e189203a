/*
 * Downloads a postpaid bill PDF for a given month from the API, saves it to shared storage, and
 * reports the outcome through one LiveData of Resource<Uri>. Both public entry points post a
 * loading state, fetch the file on the IO dispatcher, and hand the response body to a matching
 * writer. downloadBill stores the file through MediaStore on Android 10 and above, or in the
 * public Downloads folder below that. downloadBillAndroid13 writes into a directory tree the
 * caller has already obtained. HTTP failures and caught exceptions post an error resource instead
 * of propagating, so observers see loading followed by success or error.
 */
package net.solroza.airtelsc.ui.pay_bill.bill_history

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.utils.GlobalVariable
import okhttp3.ResponseBody

class BillDetailsViewModel(val mApplication: Application) : AndroidViewModel(mApplication) {

    /**
     * Created lazily and updated only with postValue, because writes come from background
     * coroutines; LiveData may merge rapid posts, so an observer can see just the latest state.
     */
    val billDownloadLiveData: MutableLiveData<Resource<Uri>> by lazy {
        MutableLiveData<Resource<Uri>>()
    }


    private fun getFileName(pdfMonth: String): String {
        return try {
            var fileName = "postpaid_" + GlobalVariable.instance.pin
            // Dashes in the month become underscores, so a pdfMonth of "x-y" yields
            // "postpaid_<pin>_x_y.pdf".
            fileName = fileName + "_" + pdfMonth.replace("-", "_") + ".pdf"
            fileName
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun downloadBill(date: String) {
        // Loading is posted before the coroutine starts, so the UI can react before any network
        // work begins.
        billDownloadLiveData.postValue(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.getInstance().apiService.downloadFile(date)
                if (response.isSuccessful) {
                    // A successful response with a null body fails the !! check, and the catch
                    // below reports it as a generic error.
                    writeFileToStorage(response.body()!!, date)
                } else {
                    // For non-2xx statuses, the message shown comes from the server's error body
                    // rather than the generic string.
                    val errorMessage = ErrorMapper.getErrorMessage(response.errorBody())
                    val errorResource = Resource.error<Uri>(null, errorMessage)
                    billDownloadLiveData.postValue(errorResource)
                }
            } catch (e: Exception) {
                val errorMessage = mApplication.getString(R.string.text_something_went_wrong)
                val errorResource = Resource.error<Uri>(null, errorMessage)
                billDownloadLiveData.postValue(errorResource)
                e.printStackTrace()
            }
        }
    }

    /**
     * The uri is read with DocumentFile.fromTreeUri, so it must be a directory tree grant, not a
     * single-document URI.
     */
    fun downloadBillAndroid13(date: String, uri: Uri) {

        billDownloadLiveData.postValue(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.getInstance().apiService.downloadFile(date)
                if (response.isSuccessful) {
                    writeFileToStorage13(response.body()!!, date, uri)
                } else {
                    val errorMessage = ErrorMapper.getErrorMessage(response.errorBody())
                    val errorResource = Resource.error<Uri>(null, errorMessage)
                    billDownloadLiveData.postValue(errorResource)
                }
            } catch (e: Exception) {
                val errorMessage = mApplication.getString(R.string.text_something_went_wrong)
                val errorResource = Resource.error<Uri>(null, errorMessage)
                billDownloadLiveData.postValue(errorResource)
                e.printStackTrace()
            }
        }
    }


    private suspend fun writeFileToStorage(body: ResponseBody, date: String) {

        withContext(Dispatchers.IO) {
            try {
                val uri: Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val resolver = mApplication.contentResolver
                    val contentValues = ContentValues()
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, getFileName(date))
                    contentValues.put(
                        MediaStore.MediaColumns.MIME_TYPE,
                        DOWNLOADABLE_FILE_MIME_TYPE_PDF
                    )
                    // insert returns null when MediaStore refuses the row; the !! turns that into
                    // an exception that posts the generic error.
                    uri =
                        resolver.insert(MediaStore.Files.getContentUri("external"), contentValues)!!
                } else {

                    val fileName = File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        getFileName(date)
                    )
                    // The authority is the package name plus ".provider", so it must match the
                    // FileProvider declared for this app, or getUriForFile throws.
                    uri = FileProvider.getUriForFile(
                        mApplication,
                        mApplication.applicationContext.packageName + ".provider",
                        fileName
                    )
                }

                val outputStream =
                    mApplication.getContentResolver().openOutputStream(uri)!!
                // The whole PDF is read into memory with bytes() before writing, and use closes
                // the stream even if the write fails.
                outputStream.use { it.write(body.bytes()) }

                // Success carries the content URI that was written, which observers can use to
                // open or share the file.
                billDownloadLiveData.postValue(Resource.success(uri))


            } catch (e: Exception) {
                val errorMessage = mApplication.getString(R.string.text_something_went_wrong)
                val errorResource = Resource.error<Uri>(null, errorMessage)
                billDownloadLiveData.postValue(errorResource)
                e.printStackTrace()
            }
        }

    }


    // Creates the bill file inside the location the user picked and writes the body into it
    private suspend fun writeFileToStorage13(
        body: ResponseBody,
        date: String,
        uri: Uri
    ) {

        withContext(Dispatchers.IO) {
            try {

                val pickedDir =
                    DocumentFile.fromTreeUri(mApplication.applicationContext, uri)
                // A null tree or a failed createFile becomes an IOException, so both cases end in
                // the error state instead of a silent no-op.
                val newFile =
                    pickedDir?.createFile(DOWNLOADABLE_FILE_MIME_TYPE_PDF, getFileName(date))
                        ?: throw IOException()
                val out: OutputStream =
                    FileOutputStream(
                        mApplication.applicationContext.contentResolver.openFileDescriptor(
                            newFile.uri,
                            "w"
                        )?.fileDescriptor
                    )
                out.use { it.write(body.bytes()) }

                // The posted URI is the newly created document inside the tree, not the tree URI
                // passed in.
                billDownloadLiveData.postValue(Resource.success(newFile.uri))


            } catch (e: Exception) {
                val errorMessage = mApplication.getString(R.string.text_something_went_wrong)
                val errorResource = Resource.error<Uri>(null, errorMessage)
                billDownloadLiveData.postValue(errorResource)
                e.printStackTrace()
            }
        }

    }

    companion object {
        private const val TAG = "BillDetailsViewModel"
        /**
         * The same MIME type is used for the MediaStore row and for DocumentFile.createFile, which
         * also uses it to pick the document type.
         */
        const val DOWNLOADABLE_FILE_MIME_TYPE_PDF = "application/pdf"
    }
}
