/*
 * Displays a PDF page by page in a zoomable RecyclerView, loaded either from a local path or
 * downloaded from a URL, and lets the user pick a page layout, switch orientation, toggle
 * immersive mode and jump to a page. newInstance stores the title, path and URL in the arguments,
 * onCreate reads them back, onCreateView binds the views, and onViewCreated sets up the toolbar
 * buttons, reads the saved PdfSetting and calls loadPdf. loadPdf hands the file to
 * setupPdfRenderer, which builds the page adapter, and then to applyPageViewStyle, which sets
 * styleApplied. Until styleApplied is set, the toolbar buttons and taps do nothing beyond showing
 * the scrollbars. The search and settings dialogs share one Dialog field, so opening one closes
 * the other.
 */
package com.zenvotor.noorlibrary.ui.fragments.pdfviewer

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.DrawableIds
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.StyleIds
import com.zenvotor.noorlibrary.StringIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.callbacks.ActionButtonType
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.model.common.OptionList
import com.zenvotor.noorlibrary.model.common.PdfSetting
import com.zenvotor.noorlibrary.model.quranv2.quranplayer.PlayerCommonSelectionData
import com.zenvotor.noorlibrary.ui.adapter.common.OptionListAdapter
import com.zenvotor.noorlibrary.ui.adapter.pdfviewer.PdfViwerAdapter
import com.zenvotor.noorlibrary.ui.adapter.quran.quranplayer.PlayerCommonSelectionList
import com.zenvotor.noorlibrary.util.AppFragmentHolder
import com.zenvotor.noorlibrary.util.FileDownloader
import com.zenvotor.noorlibrary.util.ItemConverter
import com.zenvotor.noorlibrary.util.SystemUiHelper
import com.zenvotor.noorlibrary.util.hide
import com.zenvotor.noorlibrary.util.show
import com.zenvotor.noorlibrary.util.pdfviewer.PdfViewCustomScrollbar
import com.zenvotor.noorlibrary.util.pdfviewer.ZoomableRecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import options.OnOptionSelectedListener

/**
 * The fragment passes itself as the callback to the page-style list, the zoomable view and the
 * downloader, so their events arrive in the overrides below.
 */
class PdfViewerFragment : Fragment(), PlayerCommonSelectionList.OnSelectionListener,
    OnOptionSelectedListener, ZoomableRecyclerView.OnSingleTapListener, FileDownloader.ProgressListener {

    /**
     * When true, the next toggleImmersiveMode call shows the system UI; when false, it hides it.
     * Each call flips the value.
     */
    private var immersive = false

    /**
     * Set by applyPageViewStyle once a file exists, and read by the toolbar lambdas and
     * onSingleTap. The dialogs read pdfViewerAdapter, which is lateinit.
     */
    private var styleApplied = false

    /**
     * Tracks the orientation last requested through onOptionSelected. It decides which orientation
     * option the settings dialog offers and what taps and dialog dismissals do.
     */
    private var portrait = true

    // Adapter for PDF Pages
    private lateinit var pdfViewerAdapter: PdfViwerAdapter

    // Search and Settings Dialog Elements
    private var dialogBuilder: MaterialAlertDialogBuilder? = null
    /**
     * Holds either the search dialog or the settings dialog, whichever opened last. dismiss() here
     * closes whichever one is showing.
     */
    private var searchDialog: Dialog? = null
    private var dialogView: View? = null

    // PDF Page Style Selection Dialog Elements
    private var translatorDialog: Dialog? = null
    private var translatorDialogBuilder: MaterialAlertDialogBuilder? = null
    private var translatorView: View? = null
    /**
     * Kept so that onSelected can refresh the selection marks after a style is picked.
     */
    private var pageStyleList: PlayerCommonSelectionList? = null

    /**
     * Loaded in onViewCreated and reloaded from AppPreference each time a dialog opens.
     * pageViewStyle is the style id that applyPageViewStyle switches on.
     */
    private lateinit var pdfSetting: PdfSetting

    /**
     * Non-null only after loadPdf has a file. applyPageViewStyle returns without doing anything
     * while it is null.
     */
    private var pdfFile: File? = null

    private var pdfUrl: String? = null
    private var pdfFilePath: String? = null
    private var title: String? = null

    /**
     * The PagerSnapHelper currently attached to pdfView, if any. It is detached before a new one
     * is attached, so at most one snaps pages at a time.
     */
    private var snapHelper: PagerSnapHelper? = null

    private var downloader: FileDownloader? = null

    private lateinit var pdfView: ZoomableRecyclerView
    private lateinit var currentPageView: AppCompatTextView
    private lateinit var totalPageView: AppCompatTextView
    private lateinit var pageInfoLayout: ConstraintLayout
    private lateinit var downloadProgress: LinearProgressIndicator
    private lateinit var verticalScrollbar: PdfViewCustomScrollbar
    private lateinit var horizontalScrollbar: PdfViewCustomScrollbar

    private lateinit var noInternetLayout: ConstraintLayout
    private lateinit var progressLayout: LinearLayout

    private var detailsCallback: DetailsCallBack? = null
    /**
     * Both toolbar actions are ignored until a style has been applied. The search dialog reads
     * pdfViewerAdapter.itemCount, which would throw if the adapter did not exist yet.
     */
    private val settingsIconClick = { if (styleApplied) showSettingsDialog() }
    private val searchIconClick = { if (styleApplied) openSearchDialog() }

    /**
     * The argument keys must match the ones onCreate reads. Any of the three values may be null;
     * if both the file and the URL are null, loadPdf loads nothing.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(title: String?, pdfFile: String? = null, pdfUrl: String? = null) =
            PdfViewerFragment().apply {
                arguments = Bundle().apply {
                    putString("Title", title)
                    putString("PdfFile", pdfFile)
                    putString("PdfUrl", pdfUrl)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws a ClassCastException if the host activity does not implement
        // DetailsCallBack.
        detailsCallback = requireActivity() as DetailsCallBack
        arguments?.apply {
            title = getString("Title")
            pdfUrl = getString("PdfUrl")
            pdfFilePath = getString("PdfFile")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = layoutInflater.inflate(LayoutIds.fragment_pdf_viewer, container, false)
        currentPageView = view.findViewById(ViewIds.currentPage)
        totalPageView = view.findViewById(ViewIds.totalPage)
        pageInfoLayout = view.findViewById(ViewIds.pageInfo)

        downloadProgress = view.findViewById(ViewIds.downloadProgress)
        // Registers the fragment so the view's single taps reach onSingleTap.
        pdfView = view.findViewById<ZoomableRecyclerView>(ViewIds.pdfView)
            .apply { setCallback(this@PdfViewerFragment) }

        verticalScrollbar = view.findViewById<PdfViewCustomScrollbar>(ViewIds.custom_scrollbar_vertical)
            .apply { setOrientation(PdfViewCustomScrollbar.Orientation.VERTICAL) }
        horizontalScrollbar = view.findViewById<PdfViewCustomScrollbar>(ViewIds.custom_scrollbar_horizontal)
            .apply { setOrientation(PdfViewCustomScrollbar.Orientation.HORIZONTAL) }

        progressLayout = view.findViewById(ViewIds.progressLayout)
        noInternetLayout = view.findViewById(ViewIds.no_internet_layout)

        AppFragmentHolder.setFragment(this)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        detailsCallback?.apply {
            setToolbarTitle(title)

            // Button one opens the settings dialog and button two opens the page search. Both go
            // through the gated lambdas above.
            setActionButton(true, ActionButtonType.ActionButtonOne, DrawableIds.ic_settings_v2)
            setActionButton(true, ActionButtonType.ActionButtonTwo, DrawableIds.ic_search)

            setActionButtonClickListener(settingsIconClick, ActionButtonType.ActionButtonOne)
            setActionButtonClickListener(searchIconClick, ActionButtonType.ActionButtonTwo)
        }

        // Must run before loadPdf, because the local-file branch calls
        // applyPageViewStyle(pdfSetting.pageViewStyle) synchronously.
        pdfSetting = AppPreference.getPdfSetting()

        // PDF downloader instance
        downloader = context?.let { FileDownloader(it) }

        // Load pdf
        loadPdf()

        // Only the URL branch of loadPdf shows noInternetLayout, so a retry re-runs the download
        // with the progress layout visible.
        noInternetLayout.findViewById<AppCompatButton>(ViewIds.btnRetry).setOnClickListener {
            noInternetLayout.hide()
            progressLayout.show()
            loadPdf()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Leaving the view forces portrait. The portrait branch sets immersive to true and then
        // toggles it, which shows the system UI again and closes any open dialog.
        onOptionSelected(OptionList("portrait", 0, ""), null)
        // Stops an unfinished download so it does not keep running after the views are gone.
        downloader?.cancel()
    }

    override fun onDestroy() {
        // The adapter stops its page renders, then closes the renderer and its file descriptor.
        if (::pdfViewerAdapter.isInitialized) pdfViewerAdapter.close()
        super.onDestroy()
    }

    /**
     * Every tap briefly shows both scrollbars, even before styling. After that, a tap in landscape
     * reapplies landscape, which hides the system UI again; a tap in portrait toggles between
     * shown and hidden.
     */
    override fun onSingleTap() {
        verticalScrollbar.showTemporarily()
        horizontalScrollbar.showTemporarily()
        // Apply Style first
        if (!styleApplied) return

        if (!portrait)
            onOptionSelected(OptionList("landscape", 0, ""), null)
        else
            toggleImmersiveMode()
    }

    override fun onSelected(
        data: PlayerCommonSelectionData, adapter: PlayerCommonSelectionList,
    ) {
        // The chosen id becomes the saved page style, so the next opening of any PDF uses it.
        pdfSetting.pageViewStyle = data.id

        AppPreference.savePdfSetting(pdfSetting)

        pageStyleList?.apply {
            // Marks only the entry whose id matches the new style; all others get isSelected
            // false.
            updateItems(getList().map { it.copy(isSelected = if (it.id == pdfSetting.pageViewStyle) true else false) })
        }

        dialogView?.let {
            it.findViewById<MaterialButton>(ViewIds.chooseReadSettingBtn).apply {
                // Finds the label by comparing fontid with the style id as a string, so style 3
                // matches fontid "3". If nothing matches, the button text is set to null.
                this.text = ItemConverter.getPageStyles().find { it.fontid == pdfSetting.pageViewStyle.toString() }?.fontname
            }
        }

        // Set View Style
        applyPageViewStyle(data.id)

        // Closes the page-style dialog once the style has been applied.
        translatorDialog?.dismiss()
    }

    // Called when PDF is being downloaded
    override fun onDownloadProgress(progress: Int) {
        // The downloader may report from a background thread, so the update is moved to Main and
        // posted to the indicator. A new scope is created on each call and is not tied to the
        // fragment lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            downloadProgress.post { downloadProgress.progress = progress }
        }
    }

    override fun <T> onOptionSelected(getdata: OptionList, data: T?) {
        // Any other type only closes the dialog. For example, for portrait, immersive is set to
        // true, and toggleImmersiveMode then shows the system UI and leaves immersive false.
        if (getdata.type == "portrait") {
            portrait = true
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            immersive = true
            toggleImmersiveMode()
        } else if (getdata.type == "landscape") {
            portrait = false
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            immersive = false
            toggleImmersiveMode()
        }
        searchDialog?.dismiss()
    }

    /* PDF Page Style Selection Dialog Handler
      To show the dialog with options when PDF page style selected */
    private fun showTranslatorDialog() {
        // Reuses the translator list layout: the headers and the second list are hidden, and the
        // first list shows the page styles.
        translatorDialog?.dismiss()

        translatorDialogBuilder = MaterialAlertDialogBuilder(
            requireContext(), StyleIds.NoorMaterialAlertDialog_Rounded,
        )
        translatorView =
            layoutInflater.inflate(LayoutIds.dialog_translator_list, null, false)?.apply {

                val translationByTxt = findViewById<AppCompatTextView>(ViewIds.translationByTxt)
                val banglaTranList = findViewById<RecyclerView>(ViewIds.banglaTranList)
                val translationByTxt1 = findViewById<AppCompatTextView>(ViewIds.translationByTxt1)
                val englishTranList = findViewById<RecyclerView>(ViewIds.englishTranList)
                val closeBtn = findViewById<ImageButton>(ViewIds.closeBtn)
                val pageTitle = findViewById<TextView>(ViewIds.pageTitle)

                translationByTxt1.hide()
                englishTranList.hide()
                translationByTxt.hide()

                pageTitle.text = getString(StringIds.page_view_setting)
                banglaTranList.adapter =
                    PlayerCommonSelectionList(
                        ArrayList(ItemConverter.getPageStyles().map { ItemConverter.toSelectionData(it) }),
                        this@PdfViewerFragment,
                    ).also {
                        pageStyleList = it
                    }

                // Reloaded so that the selection mark matches the style saved most recently.
                pdfSetting = AppPreference.getPdfSetting()

                pageStyleList?.also {
                    it.updateItems(it.getList().map { view ->
                        view.copy(isSelected = if (view.id == pdfSetting.pageViewStyle) true else false)
                    })
                }

                closeBtn?.setOnClickListener { translatorDialog?.dismiss() }
            }

        translatorDialogBuilder?.apply {
            setView(translatorView)
            setCancelable(true)
            // show() builds and displays the dialog. It is stored so that onSelected and the close
            // button can dismiss it.
            translatorDialog = show()
        }
    }

    private fun loadPdf() {

        // Check Url
        pdfUrl?.also { url ->

            // Download PDF from Url
            CoroutineScope(Dispatchers.IO).launch {
                // If the context was missing in onViewCreated, downloader is null and the URL is
                // never fetched.
                downloader?.apply {
                    download(url, "." + "pdf", this@PdfViewerFragment)
                        .onSuccess {
                            // The download can finish after the fragment is removed. Returning
                            // here avoids touching views and calling requireContext on a detached
                            // fragment.
                            if (isAdded.not()) return@onSuccess
                            // Setting up the renderer and changing views must happen on the main
                            // thread.
                            withContext(Dispatchers.Main) {
                                pdfFile = it
                                setupPdfRenderer(it)
                                applyPageViewStyle(pdfSetting.pageViewStyle)
                                progressLayout.hide()
                            }
                        }
                        .onFailure {
                            if (isAdded.not()) return@onFailure
                            withContext(Dispatchers.Main) {
                                noInternetLayout.show()
                                progressLayout.hide()
                            }
                        }
                }
            }
        }

        // Check File
        if (pdfFilePath != null) {
            // The local-file branch runs at once on the calling thread, without the download step.
            val file = File(pdfFilePath!!)
            pdfFile = file
            setupPdfRenderer(file)
            applyPageViewStyle(pdfSetting.pageViewStyle)
            progressLayout.hide()
        }
    }

    // Setup Pdf Renderer
    private fun setupPdfRenderer(file: File) {
        // A download that completes after detaching would make requireContext throw, so this
        // returns first.
        if (!isAdded) return

        // Setup Adapter
        pdfView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Both scrollbars are bound to the list and the page-info layout; applyPageViewStyle later
        // shows only one of them.
        verticalScrollbar.setRecyclerView(pdfView, pageInfoLayout)
        horizontalScrollbar.setRecyclerView(pdfView, pageInfoLayout)

        // The adapter is built only once per fragment instance, and later calls reuse it. It owns
        // the renderer and the file descriptor, and onDestroy closes them. Opening throws if the
        // file is missing or is not a readable PDF.
        if (!::pdfViewerAdapter.isInitialized) {
            pdfViewerAdapter = PdfViwerAdapter(
                PdfRenderer(
                    ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                )
            )
        }

        // Attaches the adapter to the freshly set vertical layout manager.
        pdfView.adapter = pdfViewerAdapter
    }

    // Applying Pdf page style to view
    private fun applyPageViewStyle(style: Int) {
        pdfFile ?: return
        // Set even for a style id outside 1 to 3, so the dialogs open regardless.
        styleApplied = true

        // Style 1 pages horizontally with PagerSnapHelper attached, 2 scrolls vertically with none, and 3
        // scrolls vertically with PagerSnapHelper. Any other value keeps the vertical layout manager set by
        // setupPdfRenderer.
        when (style) {
            1 -> {
                horizontalScrollbar.show()
                verticalScrollbar.hide()
                pdfView.layoutManager =
                    LinearLayoutManager(pdfView.context, LinearLayoutManager.HORIZONTAL, false)
                // Detaches the previous snap helper before a new one is attached to the same view.
                snapHelper?.attachToRecyclerView(null)
                PagerSnapHelper().apply {
                    attachToRecyclerView(pdfView)
                    snapHelper = this
                }
            }

            2 -> {
                horizontalScrollbar.hide()
                verticalScrollbar.show()
                pdfView.layoutManager =
                    LinearLayoutManager(pdfView.context, LinearLayoutManager.VERTICAL, false)
                snapHelper?.attachToRecyclerView(null)
                // Style 2 scrolls freely, so no snap helper is kept.
                snapHelper = null
            }

            3 -> {
                horizontalScrollbar.hide()
                verticalScrollbar.show()
                pdfView.layoutManager =
                    LinearLayoutManager(pdfView.context, LinearLayoutManager.VERTICAL, false)
                // As in style 1, the old helper is detached before the new vertical one is
                // attached.
                snapHelper?.attachToRecyclerView(null)
                PagerSnapHelper().apply {
                    attachToRecyclerView(pdfView)
                    snapHelper = this
                }
            }
        }

        // Assigns the adapter again after the layout manager has been replaced.
        pdfView.adapter = pdfViewerAdapter
    }

    // Jumps To Pdf Page
    private fun openSearchDialog() {
        // Closes an open search or settings dialog before building a new one in the shared fields.
        searchDialog?.dismiss()

        dialogBuilder = MaterialAlertDialogBuilder(
            requireContext(), StyleIds.NoorMaterialAlertDialog_Rounded,
        )
        dialogView = layoutInflater.inflate(LayoutIds.dialog_pdf_search, null, false)
        val pageInput: TextInputEditText = dialogView!!.findViewById(ViewIds.pageInput)
        val pageCount: TextView = dialogView!!.findViewById(ViewIds.pageCount)
        val searchBtn: MaterialButton = dialogView!!.findViewById(ViewIds.searchBtn)

        pageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                val input = s.toString().toIntOrNull()
                input?.let {
                    // If a keystroke pushes the number above the page count, the last character is
                    // removed; with 12 pages, typing "15" leaves "1". The listener is detached
                    // during the delete so the edit does not re-enter afterTextChanged.
                    if (it > pdfViewerAdapter.itemCount) {

                        pageInput.removeTextChangedListener(this)
                        s.delete(s.length - 1, s.length)
                        pageInput.addTextChangedListener(this)
                    }
                }
            }
        })

        pageCount.text =
            getString(StringIds.pdf_page_search_out_of, pdfViewerAdapter.itemCount.toString())
        searchBtn.setOnClickListener {
            pageInput.text.toString().toIntOrNull()?.let { input ->
                if (input in 1..pdfViewerAdapter.itemCount)
                    pdfView.scrollToPosition(input - 1)
            }
            searchDialog?.dismiss()
        }

        dialogBuilder?.apply {
            setView(dialogView)
            setCancelable(true)
            searchDialog = show()
            // Both dismissing and cancelling reapply landscape when the screen is in landscape.
            searchDialog?.setOnDismissListener { onSearchDialogDismissed() }
            searchDialog?.setOnCancelListener { onSearchDialogCancelled() }
        }
    }

    /* Pdf Scrolling Settings Dialog Handler
      To show the dialog with options */
    private fun showSettingsDialog() {
        // Shares searchDialog with the search dialog, so an open search dialog is closed first.
        searchDialog?.dismiss()

        dialogBuilder = MaterialAlertDialogBuilder(
            requireContext(), StyleIds.NoorMaterialAlertDialog_Rounded,
        )
        dialogView = layoutInflater.inflate(LayoutIds.dialog_pdf_settings, null, false)

        dialogView?.apply {
            val chosenStyle = findViewById<MaterialButton>(ViewIds.chooseReadSettingBtn)
            val optionListRC = findViewById<RecyclerView>(ViewIds.optionList)

            val mlist = listOf(
                OptionList("portrait", DrawableIds.deen_ic_file, getString(StringIds.portrait_mode)),
                OptionList("landscape", DrawableIds.deen_ic_file, getString(StringIds.landscape_mode)),
            )

            // Only the orientation not currently in use is offered. The adapter is given a null
            // listener.
            optionListRC.adapter = OptionListAdapter(
                if (portrait) ArrayList(mlist.filter { it.type == "landscape" }) else ArrayList(mlist.filter { it.type == "portrait" }),
                null,
            )

            chosenStyle.setOnClickListener {
                openSettingsDialogSelection()
            }

            // get Setting from preference
            pdfSetting = AppPreference.getPdfSetting()

            // Uses the same fontid lookup as onSelected, so the button shows the saved style's
            // name, or null if none matches.
            chosenStyle.text =
                ItemConverter.getPageStyles().find { it.fontid == pdfSetting.pageViewStyle.toString() }?.fontname
        }

        dialogBuilder?.apply {
            setView(dialogView)
            setCancelable(true)
            searchDialog = show()
            searchDialog?.setOnDismissListener { onSettingsDialogDismissed() }
            searchDialog?.setOnCancelListener { onSettingsDialogCancelled() }
        }
    }

    // Open selection dialog for setting options from settings dialog
    private fun openSettingsDialogSelection() {
        showTranslatorDialog()
    }

    // Toggle system UI between shown and hidden
    private fun toggleImmersiveMode() {
        // If the host is not an AppCompatActivity, this returns without flipping immersive.
        val activity = activity as? AppCompatActivity ?: return

        // SystemUiHelper performs the change; this method only chooses the direction and records
        // the new state.
        if (immersive) SystemUiHelper.showSystemUi(activity) else SystemUiHelper.hideSystemUi(activity)

        immersive = !immersive
    }

    /**
     * In landscape, re-running the landscape option sets immersive to false and then hides the
     * system UI. In portrait, nothing happens.
     */
    private fun onSearchDialogDismissed() {
        if (!portrait) {
            onOptionSelected(OptionList("landscape", 0, ""), null)
        }
    }

    /**
     * Same rule as a dismissal: only landscape is reapplied.
     */
    private fun onSearchDialogCancelled() {
        if (!portrait) {
            onOptionSelected(OptionList("landscape", 0, ""), null)
        }
    }

    /**
     * Handles the settings dialog the same way as the search dialog.
     */
    private fun onSettingsDialogDismissed() {
        if (!portrait) {
            onOptionSelected(OptionList("landscape", 0, ""), null)
        }
    }

    /**
     * Cancelling the settings dialog reapplies landscape just as a dismissal does.
     */
    private fun onSettingsDialogCancelled() {
        if (!portrait) {
            onOptionSelected(OptionList("landscape", 0, ""), null)
        }
    }
}
