/*
 * Shows the content cards of one sub-category: it fetches them over the network and renders them
 * with QurbaniCommonContentAdapter. It also lets the user copy or share a card and pick an Arabic
 * font. newInstance stores the category id, tag and title as arguments, onCreate reads them and
 * builds both view models, onCreateView binds the layouts, and onViewCreated sets up the host
 * toolbar, starts observing and triggers the first load. Fetch results arrive through
 * subCatLiveData and decide which layout is visible. Updates from the activity-scoped
 * ContentSettingViewModel make the adapter refresh.
 */
package com.zenvotor.noorlibrary.ui.fragments.common.subcontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.callbacks.ActionButtonType.ActionButtonThree
import com.zenvotor.noorlibrary.callbacks.ContentActionCallback
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.callbacks.EmptyState
import com.zenvotor.noorlibrary.callbacks.LoadingState
import com.zenvotor.noorlibrary.callbacks.SubCatState
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.repository.SubCatCardListRepository
import com.zenvotor.noorlibrary.data.di.DiContainer
import com.zenvotor.noorlibrary.model.common.ContentSetting
import com.zenvotor.noorlibrary.model.common.OptionList
import com.zenvotor.noorlibrary.model.common.subcatcardlist.Data
import com.zenvotor.noorlibrary.model.quranv2.quranplayer.PlayerCommonSelectionData
import com.zenvotor.noorlibrary.ui.adapter.quran.quranplayer.PlayerCommonSelectionList
import com.zenvotor.noorlibrary.ui.adapter.quran.quranplayer.PlayerCommonSelectionList.OnSelectionListener
import com.zenvotor.noorlibrary.ui.fragments.common.CommonContentSetting
import com.zenvotor.noorlibrary.ui.fragments.common.CommonOptionsDialog
import com.zenvotor.noorlibrary.util.AppFragmentHolder
import com.zenvotor.noorlibrary.util.copyToClipboard
import com.zenvotor.noorlibrary.util.formatText
import com.zenvotor.noorlibrary.util.hide
import com.zenvotor.noorlibrary.util.shareText
import com.zenvotor.noorlibrary.util.show
import com.zenvotor.noorlibrary.util.showToast
import com.zenvotor.noorlibrary.viewModel.SubCatCardListViewModel
import com.zenvotor.noorlibrary.viewModel.common.ContentSettingViewModel
import com.zenvotor.noorlibrary.viewModel.common.ContentSettingViewModelFactory

import qurbani.QurbaniCommonContentAdapter

import kotlinx.coroutines.launch

import common.OptionSelectCallback
import common.ContentSettingState

import markup.MarkupParser

class SubContentFragment :
    Fragment(),
    ContentActionCallback,
    OptionSelectCallback,
    OnSelectionListener {

    companion object {
        @JvmStatic
        fun newInstance(categoryID: Int, pageTag: String, pageTitle: String) = SubContentFragment().apply {
            arguments = Bundle().apply {
                putInt("CategoryID", categoryID)
                putString("PageTag", pageTag)
                putString("PageTitle", pageTitle)
            }
        }
    }

    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private var categoryId: Int = 0
    private lateinit var pageTag: String
    private lateinit var pageTitle: String
    private var detailsCallBack: DetailsCallBack? = null

    private lateinit var contentList: RecyclerView
    private lateinit var progressLayout: ConstraintLayout
    private lateinit var noInternetLayout: ConstraintLayout
    private lateinit var noDataLayout: ConstraintLayout
    private lateinit var contentSettingViewModel: ContentSettingViewModel
    private lateinit var viewModel: SubCatCardListViewModel
    private lateinit var contentSetting: ContentSetting

    /**
     * Lives on the fragment instance rather than the view, so it stays true when only the view is
     * destroyed and recreated.
     */
    private var loaded = false
    /**
     * Created on the first successful load and then kept for the life of the fragment instance.
     */
    private var adapter: QurbaniCommonContentAdapter? = null
    /**
     * requireContext runs only when the button is clicked, not when this field is initialised.
     */
    private var onSettingsClick: () -> Unit = {
        CommonContentSetting.showContentSettingDialog(requireContext(), requireContext(), layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the host activity does not implement DetailsCallBack.
        detailsCallBack = requireActivity() as DetailsCallBack

        arguments?.run {
            categoryId = getInt("CategoryID")
            pageTag = getString("PageTag")!!
            pageTitle = getString("PageTitle")!!
        }

        val viewModelFactory = ContentSettingViewModelFactory()
        // Scoped to the activity, so every screen in that activity shares this instance and its
        // setting updates.
        contentSettingViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ContentSettingViewModel::class.java]

        val apiService = DiContainer().retrofit().deenService()
        val repository = SubCatCardListRepository(apiService)
        // Built with its constructor instead of ViewModelProvider, so each call to onCreate gets a
        // new instance that holds no earlier result.
        viewModel = SubCatCardListViewModel(repository)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.fragment_qurbani_common_content, container, false)
        contentList = view.findViewById(R.id.contentList)
        progressLayout = view.findViewById(R.id.progressLayout)
        noInternetLayout = view.findViewById(R.id.no_internet_layout)
        noDataLayout = view.findViewById(R.id.nodataLayout)

        AppFragmentHolder.setFragment(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailsCallBack?.apply {
            setToolBarTitle(pageTitle)
            // Turns the third toolbar action into a settings button that runs onSettingsClick.
            setActionButtonVisibility(true, ActionButtonThree, R.drawable.ic_settings_v2)
            setActionButtonClickListener(onSettingsClick, ActionButtonThree)
        }

        // Read fresh on each view creation; onSelected changes this object and saves it back.
        contentSetting = AppPreference.getContentSetting()
        // Gives the settings dialog the view model and this scope so it can publish setting
        // changes.
        CommonContentSetting.setViewModelAndScope(contentSettingViewModel, lifecycleScope)

        observeViewModels()

        // The first view creation finds loaded false and fetches. After back navigation recreates
        // the view, loaded is true, so no request is made. The new observer then receives the last
        // LiveData value, and a Success reattaches the kept adapter.
        if (!loaded) loadSubCats()
        loaded = true

        // Retry repeats the same request with the same category, language and tag.
        noInternetLayout.findViewById<AppCompatButton>(R.id.btnRetry).setOnClickListener { onRetryClick(it) }

    }

    private fun observeViewModels() {
        // Tied to viewLifecycleOwner, so observers go away with the view and a recreated view does
        // not add duplicates.
        viewModel.subCatLiveData.observe(viewLifecycleOwner) { handleSubCatState(it) }
        contentSettingViewModel.contentSettingLiveData.observe(viewLifecycleOwner) { handleContentSettingState(it) }
    }

    private fun handleSubCatState(state: SubCatState) {
        // Any state not matched here changes no layout.
        when (state) {
            is LoadingState -> {
                hide(progressLayout)
                show(noInternetLayout)
            }
            is EmptyState -> {
                hide(progressLayout)
                show(noDataLayout)
            }
            is SubCatState.Success -> {
                // Later Success states reuse this adapter and the data it was first built with.
                if (adapter == null) {
                    adapter = QurbaniCommonContentAdapter(state.data)
                }
                // Set on every Success because a recreated view has a new RecyclerView that has no
                // adapter yet.
                contentList.adapter = adapter
                hide(progressLayout)
                hide(noInternetLayout)
            }
            else -> {}
        }
    }

    private fun handleContentSettingState(state: ContentSettingState) {
        // Other setting states leave the list unchanged.
        if (state is ContentSettingState.Updated) {
            adapter?.update()
        }
    }

    /**
     * The type strings "copy" and "share" must match the branches in onOptionSelected.
     */
    override fun showOptionsMenu(data: Data) {
        val optionList = arrayListOf(
            OptionList("copy", R.drawable.ic_content_copy, getString(R.string.copy_content)),
            OptionList("share", R.drawable.ic_share, getString(R.string.share))
        )
        // Shows nothing if the fragment is no longer attached to a context.
        context?.let { CommonOptionsDialog.show(it, layoutInflater, data.title.toString(), optionList, data) }
    }

    override fun onItemExpandChanged(position: Int, isExpand: Boolean) {
        // Scroll back to the item once it has been collapsed
        if (adapter != null && !isExpand) {
            // Runs only when an item collapses; expanding leaves the scroll position alone.
            contentList.scrollToPosition(position)
        }
    }

    /**
     * Only Data payloads are handled; anything else falls through to dismissing the dialog.
     */
    override fun <T : Any?> onOptionSelected(getdata: OptionList, data: T) {
        when (data) {
            is Data -> {
                when (getdata.type) {
                    "share" -> {
                        // Each non-empty field of each detail is appended, with a newline before
                        // every field except the first. For example, a detail with title "A" and
                        // text "B" followed by a detail with reference "C" gives "A\nB\nC".
                        var description = ""
                        data.details?.forEach {
                            if (it.title.isNotEmpty()) {
                                description += if (description.isNotEmpty()) "\n" else ""
                                description += it.title
                            }
                            if (it.text.isNotEmpty()) {
                                description += if (description.isNotEmpty()) "\n" else ""
                                description += it.text.formatText()
                            }
                            if (it.textInArabic.isNotEmpty()) {
                                description += if (description.isNotEmpty()) "\n" else ""
                                // Arabic text is markup and is parsed down to plain text; the
                                // other text fields go through formatText instead.
                                description += MarkupParser.parse(it.textInArabic).plainText()
                            }
                            if (it.pronunciation.isNotEmpty()) {
                                description += if (description.isNotEmpty()) "\n" else ""
                                description += it.pronunciation.formatText()
                            }
                            if (it.reference.isNotEmpty()) {
                                description += if (description.isNotEmpty()) "\n" else ""
                                description += it.reference.formatText()
                            }
                        }
                        // The card title, then a blank line, then the details. With null or
                        // all-empty details the result is the title followed by two newlines.
                        var target = "${data.title}\n\n$description"
                        context?.let { shareText(it, target) }
                    }
                    "copy" -> {
                        // Builds the same text as the share branch, field by field in the same
                        // order.
                        var description = ""
                        data.details?.forEach {
                            if (it.title.isNotEmpty()) {
                                description += if (description.isNotEmpty()) "\n" else ""
                                description += it.title
                            }
                            if (it.text.isNotEmpty()) {
                                description += if (description.isNotEmpty()) "\n" else ""
                                description += it.text.formatText()
                            }
                            if (it.textInArabic.isNotEmpty()) {
                                description += if (description.isNotEmpty()) "\n" else ""
                                description += MarkupParser.parse(it.textInArabic).plainText()
                            }
                            if (it.pronunciation.isNotEmpty()) {
                                description += if (description.isNotEmpty()) "\n" else ""
                                description += it.pronunciation.formatText()
                            }
                            if (it.reference.isNotEmpty()) {
                                description += if (description.isNotEmpty()) "\n" else ""
                                description += it.reference.formatText()
                            }
                        }
                        var target = "${data.title}\n\n$description"
                        context?.let {
                            it.copyToClipboard(target)
                            // Confirms the copy only when a context is available, the same
                            // condition the clipboard write needs.
                            it.showToast("Content copied")
                        }
                    }
                }
            }
        }
        // Closes the dialog for any option type, including ones matched by neither branch.
        CommonOptionsDialog.dismiss()
    }

    override fun onSelected(data: PlayerCommonSelectionData, adapter: PlayerCommonSelectionList) {
        // The selected item's id becomes the Arabic font. It is saved to preferences before the
        // view model update, so stored settings already hold the new font when observers such as
        // handleContentSettingState react.
        contentSetting.arabicFont = data.id
        AppPreference.saveContentSetting(contentSetting)
        lifecycleScope.launch {
            contentSettingViewModel.update(contentSetting)
        }
        // Updates the font button in the settings dialog to show the new choice.
        CommonContentSetting.refreshChosenFontButton(requireContext())
    }

    private fun loadSubCats() {
        // The progress layout appears before the request; the Loading, Empty and Success handlers
        // hide it.
        show(progressLayout)
        lifecycleScope.launch {
            // AppPreference.language is read with !!, so this throws if no language has been
            // stored. The call runs in lifecycleScope, which ties the work to the fragment's
            // lifecycle.
            viewModel.getSubCatList(categoryId, AppPreference.language!!, pageTag)
        }
    }

    private fun onRetryClick(view: View) {
        loadSubCats()
    }
}
