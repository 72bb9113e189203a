/*
 * Shows the account's charging summary for a one-day or seven-day period, chosen through two tabs,
 * and lets the user download the selected period as a PDF. Setup builds the tabs, registers the
 * tab listener, adds a list divider and requests the daily summary. The activity-scoped view model
 * publishes results through live data observed in setupObservers, which rebuilds the list. The
 * download path asks the view model for the PDF, writes its bytes on the IO dispatcher and opens
 * them in a viewer. Each request toggles progress through the view model while it runs.
 */
package net.solroza.airtelsc.ui.usage_history.fragment

import adapter.UsageHistoryAdapter
import net.solroza.airtelsc.analytics.AnalyticsTracker
import android.content.ContentValues
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import net.solroza.airtelsc.databinding.FragmentChargingSummaryBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.custom_view.RecyclerDividerDecoration
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.ui.usage_history.UsageHistoryViewModel
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import okhttp3.ResponseBody

class ChargingSummaryFragment :
    CoreBaseFragment<EmptyViewModel, FragmentChargingSummaryBinding>() {

    /**
     * These period values are sent to the view model and also choose the file-name prefix. Tab
     * position 0 maps to dailyType, and any other position maps to weeklyType.
     */
    private val dailyType = 1
    private val weeklyType = 7

    /**
     * Scoped to the host activity, so the view model and its live data are shared with that
     * activity's other fragments.
     */
    private val viewModelLazy by activityViewModels<UsageHistoryViewModel>()
    private val usageViewModel: UsageHistoryViewModel get() = viewModelLazy

    companion object {
        fun newInstance() = ChargingSummaryFragment()
    }

    override fun createBinding(): FragmentChargingSummaryBinding {
        return FragmentChargingSummaryBinding.inflate(layoutInflater)
    }

    override fun setupObservers() {
        observeResponseLiveData(
            usageViewModel.chargingSummaryLiveData,
            { response ->
                val summaryMap = response?.response?._embedded?.summary
                // When the summary is null, the adapter is null too, which clears the list.
                val usageHistoryAdapter =
                    summaryMap?.let { UsageHistoryAdapter(it, getCostIcons()) }
                binding.rvUsageHistory.adapter = usageHistoryAdapter

                // A null or empty summary hides the card, the tab switch and the download button.
                val hasData = summaryMap != null && summaryMap.isNotEmpty()
                binding.cvUsageHistory.isVisible = hasData
                binding.switchFilter.isVisible = hasData
                binding.btDownloadPdf.isVisible = hasData
            }, { usageViewModel.setProgress(true) }, { usageViewModel.setProgress(false) })
    }

    override fun setupViews() {
        val texts = listOf(
            getString(R.string.usage_history_one_day),
            getString(R.string.usage_history_seven_days)
        )

        texts.forEach { text ->
            val newTab = binding.switchFilter.newTab()
            // The cast requires the layout's root to be a TextView. findViewById below then finds
            // that root only if it carries the textView id; otherwise the tab shows no title.
            val customView = LayoutInflater.from(context).inflate(R.layout.tab_title_offer, null) as TextView
            newTab.customView = customView
            newTab.customView?.findViewById<TextView>(R.id.textView)?.let {
                it.text = text
                it.setTypefaceStyle(600)
            }
            binding.switchFilter.addTab(newTab)
        }

        // The first added tab is selected before this listener exists, so it does not fire for
        // that tab. The explicit daily load below covers the first screen.
        binding.switchFilter.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Only a change of tab reloads data, because reselecting the current tab does
                // nothing.
                when (tab?.position) {
                    0 -> {
                        loadUsageHistory(dailyType)
                        AnalyticsTracker.logViewEvent(ViewEvent.CHARGING_SUMMARY_FOR_LAST_DAY_1)
                    }

                    1 -> {
                        loadUsageHistory(weeklyType)
                        AnalyticsTracker.logViewEvent(ViewEvent.CHARGING_SUMMARY_FOR_LAST_DAY_7)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        ResourcesCompat.getDrawable(resources, R.drawable.recyclerview_divider_usage_history, requireContext().theme)
            ?.let { drawable ->
                binding.rvUsageHistory.addItemDecoration(RecyclerDividerDecoration(drawable))
            }

        binding.btDownloadPdf.setOnClickListener {
            downloadSelectedPdf()
        }

        loadUsageHistory(dailyType)
        binding.switchFilter.setGradientTab(0)
    }

    private fun downloadSelectedPdf() {
        // The PDF period follows the tab that is selected when the button is tapped.
        val type = if (binding.switchFilter.selectedTabPosition == 0) dailyType else weeklyType

        observeResponseLiveData(
            usageViewModel.downloadPdf(type),
            { response ->
                if (shouldProceedToSuccess(response)) {
                    // The body is written only when shouldProceedToSuccess accepts the response.
                    response?.response?.let { writePdf(it, type) }
                }
            },
            { usageViewModel.setProgress(true) },
            { usageViewModel.setProgress(false) })
    }

    private fun loadUsageHistory(type: Int) {
        usageViewModel.loadUsageHistoryChargingSummary(type)
    }

    private fun writePdf(body: ResponseBody, type: Int) {
        // Runs on IO because body.bytes() reads the whole body into memory and the file write
        // blocks.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // File name: period prefix, account identifier and a timestamp
                val accountId = PreferenceManager.getUserMsisdn()
                // For example, weeklyType with account 123 gives "weekly_123_<millis>.pdf".
                val fileName =
                    "${if (type == dailyType) "daily_" else "weekly_"}${accountId}_${System.currentTimeMillis()}.pdf"

                // On Q and above, a row with the name and PDF type is inserted into the external
                // MediaStore files collection. That insert can return null.
                val fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    }

                    context?.contentResolver?.insert(
                        MediaStore.Files.getContentUri("external"), contentValues
                    )
                } else {
                    // Before Q, the file sits in the public Downloads folder and is exposed
                    // through a FileProvider. The provider's authority must be the package name
                    // plus ".provider"; otherwise getUriForFile throws and the catch handles it.
                    val file = File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        fileName
                    )
                    FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().applicationContext.packageName + ".provider",
                        file
                    )
                }

                // A null URI or stream throws here, and the catch reports it, so nothing is written
                // or opened. `use` closes the stream even on failure.
                requireContext().contentResolver.openOutputStream(fileUri!!).use {
                    // The whole response is read into one byte array before writing.
                    it!!.write(body.bytes())
                }

                // The new-task flag and the read grant let an outside viewer open the URI. If no
                // app handles PDFs, startActivity throws and the catch shows the failure toast.
                Intent(Intent.ACTION_VIEW).let {
                    it.setDataAndType(fileUri, "application/pdf")
                    it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(it)
                }

            } catch (e: Exception) {
                // The toast is posted on the main thread. It is skipped if the fragment no longer
                // has a context.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    context?.let { it.showToast(it.getString(R.string.download_failed)) }
                }
            }
        }
    }

    /**
     * Maps cost keys to icon resources for UsageHistoryAdapter. A new map is built for each
     * summary response.
     */
    private fun getCostIcons(): MutableMap<String, Int> {
        return mutableMapOf(
            "TOTAL_VOICE_COST" to R.drawable.phone_call_01,
            "TOTAL_DATA_COST" to R.drawable.ic_internet_new,
            "TOTAL_SMS_COST" to R.drawable.message_text_circle_02,
            "TOTAL_LOAN_COST" to R.drawable.ic_loan_new,
            "TOTAL_OTHER_COST" to R.drawable.ic_subscriptions,
        )
    }

    /**
     * Logs the screen view separately from the per-tab events logged on selection.
     */
    override fun logScreenView() {
        AnalyticsTracker.logViewEvent(ViewEvent.CHARGING_SUMMARY)
    }

}
