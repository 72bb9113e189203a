/*
 * Shows a vertical list of sub-category patches for one category, with a loading view, an empty
 * view and a retry view. newInstance packs the request keys into arguments, and onCreate reads
 * them back. onViewCreated subscribes to two view models and then starts the load. A Patches state
 * builds the adapter and attaches it. Content-setting updates, font picks and row collapses all
 * end in refreshVisibleItems, which rebinds only the rows near the screen. The copy and share
 * options flatten an item's details into plain text for the clipboard or a share intent.
 */
package com.zenvotor.noorlibrary.ui.fragments.common.subcatcardlist

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.callbacks.EmptyState
import com.zenvotor.noorlibrary.callbacks.ItemActionCallback
import com.zenvotor.noorlibrary.callbacks.LoadingState
import com.zenvotor.noorlibrary.callbacks.DashboardCallback
import com.zenvotor.noorlibrary.callbacks.SubCatState
import com.zenvotor.noorlibrary.callbacks.SurahCallBack
import com.zenvotor.noorlibrary.callbacks.libs.ImageViewPopupDialog
import com.zenvotor.noorlibrary.data.di.DiContainer
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.repository.SubCatCardListRepository
import com.zenvotor.noorlibrary.model.common.ContentSetting
import com.zenvotor.noorlibrary.model.common.OptionList
import com.zenvotor.noorlibrary.model.dashboard.Data
import com.zenvotor.noorlibrary.model.dashboard.Item
import com.zenvotor.noorlibrary.model.quranv2.quranplayer.PlayerCommonSelectionData
import com.zenvotor.noorlibrary.ui.adapter.common.SubCatPatchAdapter
import com.zenvotor.noorlibrary.ui.adapter.quran.quranplayer.PlayerCommonSelectionList
import com.zenvotor.noorlibrary.ui.fragments.common.CommonContentSetting
import com.zenvotor.noorlibrary.ui.fragments.common.CommonOptionsDialog
import com.zenvotor.noorlibrary.util.AppFragmentHolder
import com.zenvotor.noorlibrary.util.ItemConverter
import com.zenvotor.noorlibrary.util.copyText
import com.zenvotor.noorlibrary.util.fromHtml
import com.zenvotor.noorlibrary.util.hide
import com.zenvotor.noorlibrary.util.show
import com.zenvotor.noorlibrary.util.showToast
import com.zenvotor.noorlibrary.viewModel.SubCatCardListViewModel
import com.zenvotor.noorlibrary.viewModel.common.ContentSettingViewModel
import com.zenvotor.noorlibrary.viewModel.common.ContentSettingViewModelFactory
import kotlinx.coroutines.launch
import common.ContentSettingState
import listeners.PatchItemCallback
import listeners.SubCatCallback

class SubCatPatchFragment : Fragment(), PatchItemCallback, DashboardCallback, SurahCallBack,
    PlayerCommonSelectionList.OnSelectionListener, ItemActionCallback, SubCatCallback {

    private lateinit var progressLayout: ConstraintLayout
    private lateinit var nodataLayout: ConstraintLayout
    private lateinit var noInternetLayout: ConstraintLayout
    private lateinit var retryButton: AppCompatButton
    /**
     * The next five fields are filled only from arguments in onCreate. subid falls back to 0 when
     * the key is absent, and the strings fall back to null.
     */
    private var categoryId: String? = null
    private var pageTag: String? = null
    private var contentType: String? = null
    private var subid: Int = 0
    private var pageTitle: String? = null

    private lateinit var viewModel: SubCatCardListViewModel
    /**
     * Stays null until the first Patches state arrives. onContentSettingChanged and
     * onItemExpandedChanged use that null to skip work.
     */
    private var adapter: SubCatPatchAdapter? = null
    private lateinit var listView: RecyclerView
    /**
     * Holds the most recent list passed to showData. The adapter keeps the list it was built with.
     */
    private var dataList: List<Data>? = null

    private lateinit var contentSettingViewModel: ContentSettingViewModel
    /**
     * Re-read from AppPreference on view creation and again on each font pick, so it reflects the
     * stored value rather than a fragment-only copy.
     */
    private var contentSetting: ContentSetting? = null

    companion object {
        @JvmStatic
        fun newInstance(
            categoryID: String? = null,
            pageTag: String,
            contentType: String? = null,
            subid: Int = 0,
            pageTitle: String? = null
        ): SubCatPatchFragment {
            // The bundle keys written here must match the ones read in onCreate character for
            // character. A mismatch reads back null, or 0 for Subid, with no error.
            val fragment = SubCatPatchFragment()
            val bundle = Bundle().apply {
                putString("CategoryID", categoryID)
                putString("PageTag", pageTag)
                putString("ContentType", contentType)
                putInt("Subid", subid)
                putString("PageTitle", pageTitle)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            categoryId = it.getString("CategoryID")
            pageTag = it.getString("PageTag")
            contentType = it.getString("ContentType")
            subid = it.getInt("Subid")
            pageTitle = it.getString("PageTitle")
        }

        // The list view model is built directly rather than through ViewModelProvider, so each
        // fragment instance gets a fresh one with its own repository and service.
        val api = DiContainer().retrofit().deenService()
        val repository = SubCatCardListRepository(api)
        viewModel = SubCatCardListViewModel(repository)

        // Scoped to the activity, so every fragment that asks for ContentSettingViewModel with
        // this factory shares one instance and one live data.
        contentSettingViewModel = ViewModelProvider(
            requireActivity(),
            ContentSettingViewModelFactory()
        ).get(ContentSettingViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_sub_cat_card_list, container, false)
        listView = view.findViewById(R.id.listView)
        progressLayout = view.findViewById(R.id.progressLayout)
        nodataLayout = view.findViewById(R.id.nodataLayout)
        noInternetLayout = view.findViewById(R.id.no_internet_layout)
        retryButton = noInternetLayout.findViewById(R.id.btnRetry)
        // With no item animator, the notifyItemChanged calls from refreshVisibleItems rebind rows
        // in place instead of running a change animation on each one.
        listView.itemAnimator = null
        AppFragmentHolder.setFragment(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be set before the list loads, because the refresh paths that follow a font or size
        // change rely on the stored setting.
        contentSetting = AppPreference.getContentSetting()
        CommonContentSetting.setViewModelAndScope(contentSettingViewModel, lifecycleScope)
        // The observers are attached before loadSubCatPatch starts, so the first state emitted by
        // the fetch reaches onSubCatStateChanged.
        observeViewModels()
        loadSubCatPatch()
        retryButton.setOnClickListener {
            onRetryClicked()
        }
    }

    private fun observeViewModels() {
        viewModel.subCatLiveData.observe(viewLifecycleOwner) { state ->
            onSubCatStateChanged(state)
        }

        contentSettingViewModel.contentSettingLiveData.observe(viewLifecycleOwner) { state ->
            onContentSettingChanged(state)
        }
    }

    private fun onSubCatStateChanged(state: SubCatState) {
        when (state) {
            is LoadingState -> {
                show(noInternetLayout)
                hide(progressLayout)
            }
            is EmptyState -> {
                show(nodataLayout)
                hide(progressLayout)
            }
            is SubCatState.Patches -> {
                // Only this branch hides the no-internet view, through showData. Any other
                // SubCatState subtype falls into else and changes nothing.
                showData(state.data)
            }
            else -> {}
        }
    }

    private fun loadSubCatPatch() {
        // The progress view is shown on each call, including retries. It is hidden again only by
        // the EmptyState branch, the LoadingState branch or showData.
        show(progressLayout)
        lifecycleScope.launch {
            // Precondition: categoryId, pageTag and the stored language must be non-null, because
            // each is asserted with !!. newInstance lets categoryID default to null, so callers
            // must pass it or the coroutine throws.
            viewModel.getSubCatPatch(
                categoryId!!,
                AppPreference.language!!,
                pageTag!!,
                contentType,
                subid
            )
        }
    }

    private fun showData(data: List<Data>) {
        dataList = data
        // The adapter is built only on the first call. Later calls reuse that instance and
        // reattach it with a new layout manager.
        if (adapter == null) {
            adapter = SubCatPatchAdapter(data)
        }
        listView.layoutManager = LinearLayoutManager(listView.context, RecyclerView.VERTICAL, false)
        listView.adapter = adapter
        hide(progressLayout)
        hide(noInternetLayout)
    }

    private fun onContentSettingChanged(state: ContentSettingState) {
        // Updates that arrive before any data has loaded are ignored, since there are no rows to
        // rebind yet.
        if (state is ContentSettingState.Updated && adapter != null) {
            // The rebind is posted to the list's message queue so it runs after the current UI
            // work, not inside the observer callback.
            listView.post {
                refreshAfterPost()
            }
        }
    }

    private fun refreshAfterPost() {
        refreshVisibleItems()
    }

    private fun onRetryClicked() {
        loadSubCatPatch()
    }

    // Rebinds the visible rows plus a few rows on either side.
    private fun refreshVisibleItems() {
        // Returns silently if no LinearLayoutManager is attached, which is the case until showData
        // has run once.
        val layoutManager = listView.layoutManager as? LinearLayoutManager ?: return

        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        // NO_POSITION means nothing is laid out, for example an empty list, so there is nothing to
        // rebind.
        if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION) return

        val totalItemCount = layoutManager.itemCount
        val padding = 5
        // Example: first visible 3, last visible 8, 10 items gives start max(0, -2) = 0 and end
        // min(9, 13) = 9, so rows 0 to 9 are rebound. With 0 items, end would be -1 and the loop
        // would not run.
        val start = maxOf(0, firstVisible - padding)
        val end = minOf(totalItemCount - 1, lastVisible + padding)

        // Reaching here with a null adapter throws, because the elvis branch raises
        // UninitializedPropertyAccessException instead of returning.
        adapter?.apply {
            for (i in start..end) {
                if (i in 0 until totalItemCount) {
                    notifyItemChanged(i)
                }
            }
        } ?: throw UninitializedPropertyAccessException("basicCardListAdapter")
    }

    override fun onItemClicked(getData: Item) {

    }

    override fun showItemOptions(getdata: com.zenvotor.noorlibrary.model.common.subcatcardlist.Data) {
        // The type strings "copy" and "share" are the keys onOptionSelected matches on. The dialog
        // receives the item so it can hand the item back with the chosen option.
        val options: ArrayList<OptionList> = arrayListOf(
            OptionList("copy", R.drawable.ic_content_copy, getString(R.string.copy_content)),
            OptionList("share", R.drawable.ic_share, getString(R.string.share))
        )
        context?.let {
            CommonOptionsDialog.show(
                it,
                layoutInflater,
                getdata.title.toString(),
                options,
                getdata
            )
        }
    }

    /**
     * Runs for any payload type, but only a subcatcardlist Data payload produces output. The
     * dialog is dismissed in every case.
     */
    override fun <T> onOptionSelected(getdata: OptionList, data: T) {
        when (data) {
            is com.zenvotor.noorlibrary.model.common.subcatcardlist.Data ->{
                when (getdata.type) {
                    "copy" -> {
                        // For each detail, the non-empty fields are appended in a fixed order:
                        // title, text, Arabic text, pronunciation, reference. A newline is added
                        // only when text already has content, so there is no leading newline.
                        // Example: title "A", text "<b>B</b>", rest empty gives "A\nB". Null
                        // details leaves text empty.
                        var text: String = ""
                        data.details?.forEach { detail ->
                            if (detail.title.isNotEmpty()) {
                                if (text.isNotEmpty()) {
                                    text += "\n"
                                }
                                text += detail.title
                            }
                            if (detail.text.isNotEmpty()) {
                                if (text.isNotEmpty()) {
                                    text += "\n"
                                }
                                text += detail.text.fromHtml().toString()
                            }
                            if (detail.textInArabic.isNotEmpty()) {
                                if (text.isNotEmpty()) {
                                    text += "\n"
                                }
                                // The Arabic text goes through the markup parser's plain-text
                                // output rather than fromHtml, so markup is stripped differently
                                // from the other fields.
                                text += markup.MarkupParser.parse(detail.textInArabic).plainText()
                            }
                            if (detail.pronunciation.isNotEmpty()) {
                                if (text.isNotEmpty()) {
                                    text += "\n"
                                }
                                text += detail.pronunciation.fromHtml().toString()
                            }
                            if (detail.reference.isNotEmpty()) {
                                if (text.isNotEmpty()) {
                                    text += "\n"
                                }
                                text += detail.reference.fromHtml().toString()
                            }
                        }
                        // A blank line separates the item title from the joined details. With
                        // empty details, the result is the title followed by two newlines.
                        val copyContent = data.title + "\n\n" + text
                        context?.let { context ->
                            copyText(context, copyContent)
                            showToast(context, "Content copied")
                        }
                    }

                    "share" -> {
                        // This builds the same text as the copy branch, field for field. Any
                        // change to one branch must be mirrored in the other to keep copy and
                        // share identical.
                        var text: String = ""
                        data.details?.forEach { detail ->
                            if (detail.title.isNotEmpty()) {
                                if (text.isNotEmpty()) {
                                    text += "\n"
                                }
                                text += detail.title
                            }
                            if (detail.text.isNotEmpty()) {
                                if (text.isNotEmpty()) {
                                    text += "\n"
                                }
                                text += detail.text.fromHtml().toString()
                            }
                            if (detail.textInArabic.isNotEmpty()) {
                                if (text.isNotEmpty()) {
                                    text += "\n"
                                }
                                text += markup.MarkupParser.parse(detail.textInArabic).plainText()
                            }
                            if (detail.pronunciation.isNotEmpty()) {
                                if (text.isNotEmpty()) {
                                    text += "\n"
                                }
                                text += detail.pronunciation.fromHtml().toString()
                            }
                            if (detail.reference.isNotEmpty()) {
                                if (text.isNotEmpty()) {
                                    text += "\n"
                                }
                                text += detail.reference.fromHtml().toString()
                            }
                        }
                        val copyText = data.title + "\n\n" + text
                        context?.let { context ->
                            ItemConverter.share(context, copyText)
                        }
                    }
                }
            }
        }
        CommonOptionsDialog.dismiss()
    }

    override fun onBitmapReady(bitmap: Bitmap) {

    }

    override fun onSurahSelected(surahListData: com.zenvotor.noorlibrary.model.quranv2.surahlist.Data) {

    }

    override fun onItemExpandedChanged(absoluteAdapterPosition: Int, isExpanded: Boolean) {
        val item = absoluteAdapterPosition.toString()
        adapter?.apply {
            // Only a collapse is acted on: the adapter records the new state and the nearby rows
            // are rebound. An expand event does nothing here.
            if(!isExpanded){
                setItemExpanded(absoluteAdapterPosition, isExpanded)
                listView.post {
                    refreshAfterExpand()
                }
            }
        }
    }

    private fun refreshAfterExpand() {
        refreshVisibleItems()
    }

    override fun onSelected(
        data: PlayerCommonSelectionData,
        adapter: PlayerCommonSelectionList
    ) {
        // The setting is re-read from preferences so the font change applies on top of the stored
        // values. It is then saved and pushed to the shared view model, whose live data this
        // fragment observes in observeViewModels.
        contentSetting = AppPreference.getContentSetting()
        contentSetting?.arabicFont = data.id
        // The !! assumes getContentSetting returned a value. If it returned null, the safe-call
        // assignment above is skipped and this line throws.
        AppPreference.saveContentSetting(contentSetting!!)
        lifecycleScope.launch {
            contentSettingViewModel.update(contentSetting!!)
        }
        CommonContentSetting.refreshChosenFontButton(requireContext())
    }

    override fun onPatchItemClicked(patch: String, data: com.zenvotor.noorlibrary.model.dashboard.Item?) {
        // Only the "Dua" patch is handled, and only when its item is non-null. Any other patch
        // name does nothing.
        when (patch) {
            "Dua" -> {
                if (data != null) {
                    val bundle = Bundle().apply {
                        putString("title", data.featureTitle)
                        // The popup gets a full image address made by appending imageurl1 to a
                        // fixed base, plus featureTitle as its title.
                        putString(
                            "imgUrl",
                            "https://cdn.example/" + data.imageurl1
                        )

                    }
                    ImageViewPopupDialog.show(childFragmentManager, bundle)
                }
            }
        }
    }
}
