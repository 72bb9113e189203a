/*
 * Shows a list of past bills, downloads a chosen bill as a PDF and opens it in a viewer the user
 * picks. On start the activity asks BillHistoryViewModel for the history, and the LiveData result
 * fills the RecyclerView. Tapping a row resolves the bill date and chooses a download path by API
 * level: Android 13+ writes into a document tree the app holds a persisted write grant for, and
 * older versions need the storage permission. Progress and the resulting Uri come back through
 * BillDetailsViewModel's LiveData, which drives the loader, the error dialog and the chooser.
 * pendingBillDate carries the tapped date across the directory picker round trip.
 */
package net.solroza.airtelsc.ui.pay_bill.bill_history

import net.solroza.airtelsc.extension.showToast
import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.UriPermission
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showErrorDialog
import net.solroza.airtelsc.core.checkResponse
import net.solroza.airtelsc.extension.isConnected
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.model.BillHistoryModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.model.network_response.Status
import net.solroza.airtelsc.ui.pay_bill.e_bill.EBillActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.databinding.ActivityBillHistoryBinding
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class BillHistoryActivity :
    CoreBaseWithBackActivity<BillHistoryViewModel, ActivityBillHistoryBinding>(){
    companion object {
        /**
         * Request code sent with the storage permission request.
         */
        private const val READ_EXTERNAL_STORAGE_REQUEST_CODE = 101
    }

    /**
     * A second view model that handles downloads, created lazily through this activity's
     * ViewModelProvider, while the inherited viewModel loads the list.
     */
    private val billDetailsVM: BillDetailsViewModel by lazy {
        ViewModelProvider(this)[BillDetailsViewModel::class.java]
    }

    private var totalPostpaidDue = 0.0
    /**
     * Date of the bill last tapped. The picker callback receives only the tree Uri, so this field
     * is what lets the download resume afterwards.
     */
    private var pendingBillDate = ""

    // Use the Activity Result API
    private val directoryPicker: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // ACTION_OPEN_DOCUMENT_TREE returns the chosen tree as the result intent's data.
                val treeUri = result.data?.data
                if (treeUri != null) {
                    val contentResolver = this@BillHistoryActivity.contentResolver
                    // Persisting the read and write grants keeps the tree available across
                    // restarts, so later downloads find it in persistedUriPermissions and skip the
                    // picker.
                    contentResolver.takePersistableUriPermission(
                        treeUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    // Retries the pending download, which now finds the grant that was just
                    // persisted.
                    downloadBillWithPermission(pendingBillDate)
                } else {
                    // Reached only when the picker reports OK without a Uri; a cancelled picker
                    // does nothing.
                    showToast("No Directory Selected")
                }
            }
        }

    override fun inflateBinding(): ActivityBillHistoryBinding {
        return ActivityBillHistoryBinding.inflate(layoutInflater)
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.e_bills)
    }

    override fun initViews() {
        super.initViews()
        // Both observers are tied to this activity's lifecycle, so results are delivered only
        // while it is active.
        viewModel.billHistoryLiveData.observe(this, billHistoryObserver)
        billDetailsVM.billDownloadLiveData.observe(this, billDownloadObserver)
    }

    override fun initObservers() {

        fetchBillHistory()
        readTotalDueFromIntent()
        binding.btnEBill.setOnClickListener {
            openActivity(EBillActivity::class.java)
        }
    }

    // --- OFFLINE / ONLINE CHECK ---

    private fun fetchBillHistory() {
        if (!isConnected()) { // offline: the connection message instead of a request
            showToast(getString(R.string.connection_check_message))
            return
        }
        // This loader is dismissed in handleBillHistoryResponse whatever the outcome.
        showLoader()
        viewModel.loadBalance()
    }

    // --- PERMISSION LOGIC ---
    private fun hasWritePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestStoragePermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            READ_EXTERNAL_STORAGE_REQUEST_CODE
        )
    }

    // --- DOWNLOAD LOGIC FOR ANDROID 13+ ---
    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    private fun downloadBillWithPermission(billDate: String?) {
        // A null date shows a toast, and no picker is opened.
        if (billDate == null) {
            Toast.makeText(
                this,
                getString(R.string.unable_to_download),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // Includes grants persisted in earlier runs of the app.
        val persistedUriPermissions: MutableList<UriPermission> = this.contentResolver.persistedUriPermissions
        logDebug("handleAndroid13 $persistedUriPermissions","BillDetailsActivity")
        // Uses the first grant with write access, so with several trees the list order decides
        // which one.
        val uriPermission =
            persistedUriPermissions.find { it.isWritePermission }
        val treeUri = uriPermission?.uri

        if (treeUri != null) {

            billDetailsVM.downloadBillAndroid13(billDate, treeUri)
        } else {
            // No writable tree yet: after the user picks one, the directoryPicker callback repeats
            // this call with pendingBillDate.
            directoryPicker.launch(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE))
        }
    }

    private fun handleBillDownload(response: Resource<Uri>) {
        // LOADING shows the loader; SUCCESS and ERROR both dismiss it before opening the file or
        // showing a dialog.
        when (response.status) {
            Status.SUCCESS -> {
                dismissLoader()
                showBillFile3(response.data)
            }

            Status.ERROR -> {
                dismissLoader()
                // Falls back to a generic message when the response carries none.
                val msg = response.message ?: getString(R.string.something_went_wrong)
                showErrorDialog(
                    getString(R.string.bill_details),
                    msg,
                )
            }

            Status.LOADING -> {
                showLoader(true)
            }

            else -> {}
        }
    }

    // --- BILL LIST ---
    private fun setupBillHistoryList(billHistoryModel: BillHistoryModel?) {
        val layoutManager = LinearLayoutManager(this)
        binding.rvBillHistory.layoutManager = layoutManager

        // A null model leaves the adapter null, so the list stays empty.
        val billAdapter = billHistoryModel?.let {
            // The value the adapter passes back is used as the key into billSummary to reach the
            // real bill date; if the entry or its date is missing, the tap does nothing.
            BillHistoryAdapter(it, this) { billDate ->
                val date = billHistoryModel.embedded?.billSummary?.get(billDate)?.billDate
                if (date != null) {
                    // Android 13 and later take the document-tree path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        pendingBillDate = date
                        downloadBillWithPermission(date)
                    } else {
                        // Older versions write with the storage permission; without it the user is
                        // asked for the permission instead of starting a download.
                        if (hasWritePermission()) {
                            try {
                                pendingBillDate = date
                                downloadBill3(date)
                            }catch (e :Exception){
                                e.printStackTrace()
                                Toast.makeText(
                                    this,
                                    getString(R.string.unable_to_download),
                                    Toast.LENGTH_LONG
                                ).show()
                            }

                        } else {
                            requestStoragePermission()
                        }
                    }
                }
            }
        }

        binding.rvBillHistory.adapter = billAdapter
    }

    @SuppressLint("SetTextI18n")
    private fun readTotalDueFromIntent() {
        // Defaults to GlobalVariable.balanceAmount when the extra is absent, and to 0.0 only when
        // intent is null.
        totalPostpaidDue =
            intent?.getDoubleExtra("total_postpaid_due", GlobalVariable.balanceAmount) ?: 0.0
    }

    private fun showBillFile3(filePathUri: Uri?) {
        "showBillFile() called with: filePathUri = $filePathUri".logInfo()
        // With a null Uri, nothing is opened.
        filePathUri ?: return
        try {
            // The chooser lets the user pick a PDF viewer, and the read grant lets that app open a
            // content Uri it does not own.
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(filePathUri, "application/pdf")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(this, getString(R.string.open_file)))
            }

        } catch (e: ActivityNotFoundException) {
            // If no app can open the file, a toast shows its path instead.
            filePathUri.path?.run {
                showToast("${getString(R.string.open_file)}: $this")
            }
            e.printStackTrace()
        }
    }

    private fun downloadBill3(billDate: String) {
        billDetailsVM.downloadBill(billDate)
    }

    private val billHistoryObserver = Observer<LiveDataModel> { response ->
        handleBillHistoryResponse(response)
    }

    private val billDownloadObserver = Observer<Resource<Uri>> { response ->
        handleBillDownload(response)
    }

    @SuppressLint("SetTextI18n")
    private fun handleBillHistoryResponse(response: LiveDataModel) {
        dismissLoader()
        // Stops when checkResponse rejects the response; the loader has already been dismissed
        // either way.
        if (!checkResponse(response)) return
        // A null body gives a null model, which leaves the list empty.
        val model = response.response as BillHistoryModel?
        setupBillHistoryList(model)
    }
}
