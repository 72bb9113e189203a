/*
 * Shows Qurbani content for one dashboard item inside a host activity that implements
 * DetailsCallBack. onCreate reads the item and title from the arguments and builds both view
 * models. onViewCreated then sets the toolbar and its settings button, starts observing, and
 * requests content once per fragment instance. Content states switch between the progress, no-data
 * and no-internet layouts and attach the adapter, while content-setting changes tell the adapter
 * to update. Copy requests go out through CommonOptionsDialog and come back in onOptionSelected,
 * and font choices from the settings dialog arrive through onSelected.
 */
package com.zenvotor.noorlibrary.ui.fragments.qurbani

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
import com.zenvotor.noorlibrary.DrawableIds
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.StringIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.callbacks.ActionButtonType
import com.zenvotor.noorlibrary.callbacks.ContentCallback
import com.zenvotor.noorlibrary.callbacks.ContentState
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.callbacks.EmptyState
import com.zenvotor.noorlibrary.callbacks.LoadingState
import com.zenvotor.noorlibrary.data.di.DiContainer
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.repository.QurbaniRepository
import com.zenvotor.noorlibrary.model.common.ContentSetting
import com.zenvotor.noorlibrary.model.common.OptionList
import com.zenvotor.noorlibrary.model.common.subcatcardlist.Data
import com.zenvotor.noorlibrary.model.dashboard.Item
import com.zenvotor.noorlibrary.model.quranv2.quranplayer.PlayerCommonSelectionData
import com.zenvotor.noorlibrary.ui.adapter.quran.quranplayer.PlayerCommonSelectionList
import com.zenvotor.noorlibrary.ui.fragments.common.CommonContentSetting
import com.zenvotor.noorlibrary.ui.fragments.common.CommonOptionsDialog
import com.zenvotor.noorlibrary.util.AppFragmentHolder
import com.zenvotor.noorlibrary.util.ImageBinder
import com.zenvotor.noorlibrary.util.copyToClipboard
import com.zenvotor.noorlibrary.util.hideView
import com.zenvotor.noorlibrary.util.showToast
import com.zenvotor.noorlibrary.util.showView
import com.zenvotor.noorlibrary.viewModel.QurbaniViewModel
import com.zenvotor.noorlibrary.viewModel.common.ContentSettingViewModel
import com.zenvotor.noorlibrary.viewModel.common.ContentSettingViewModelFactory
import adapters.QurbaniCommonContentAdapter
import kotlinx.coroutines.launch
import listeners.OptionSelectListener
import listeners.ContentSettingChange
import markup.MarkupParser

class QurbaniCommonContentFragment : Fragment(), PlayerCommonSelectionList.OnSelectionListener,
    ContentCallback, OptionSelectListener {
    private lateinit var no_internet_layout: ConstraintLayout
    private lateinit var progressLayout: ConstraintLayout
    private lateinit var contentList: RecyclerView
    private lateinit var nodataLayout: ConstraintLayout
    private var item: Item? = null
    private var pageTitle: String? = null
    private var detailsCallback: DetailsCallBack? = null
    private lateinit var contentSettingViewModel: ContentSettingViewModel
    private lateinit var viewmodel: QurbaniViewModel
    private lateinit var contentSetting: ContentSetting
    /**
     * Set after the first onViewCreated, so a view rebuilt for the same fragment instance does not
     * request content again; the observers attached in observeViewModels receive the LiveData's
     * latest value instead.
     */
    private var isLoaded: Boolean = false

    /**
     * Created on the first Success state and kept afterwards, so later Success states reattach
     * this adapter rather than building one from their items.
     */
    private var qurbaniCommonContentAdapter: QurbaniCommonContentAdapter? = null
    /**
     * Given to the host as the ActionButtonThree action; it calls requireContext when clicked, so
     * it only works while the fragment is attached.
     */
    private var settingsBtnClick: () -> Unit = {
        CommonContentSetting.showContentSettingDialog(requireContext(), requireContext(), layoutInflater)
    }

    companion object Factory {
        /**
         * The keys "ItemData" and "PageTitle" must match the ones onCreate reads back.
         */
        @JvmStatic
        fun newInstance(
            data: Item?,
            pageTitle: String?

        ):QurbaniCommonContentFragment{
            val fragment = QurbaniCommonContentFragment()
            val bundle = Bundle()
            bundle.putParcelable("ItemData", data)
            bundle.putString("PageTitle", pageTitle)

            fragment.arguments = bundle
            return fragment

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the host activity does not implement
        // DetailsCallBack.
        detailsCallback = requireActivity() as DetailsCallBack
        arguments?.let {
            item = it.getParcelable("ItemData")
            pageTitle = it.getString("PageTitle")

        }



        val repository = QurbaniRepository(DiContainer().retrofit().deenService())
        val viewModelFactory = ContentSettingViewModelFactory()
        // Scoped to the activity, so anything else asking with this activity gets the same
        // instance, including CommonContentSetting once onViewCreated hands it over.
        contentSettingViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ContentSettingViewModel::class.java]
        // Built directly rather than through ViewModelProvider, so it lives exactly as long as
        // this fragment instance.
        viewmodel = QurbaniViewModel(repository)


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val root = layoutInflater.inflate(LayoutIds.fragment_qurbani_common_content, container, false)
        contentList=root.findViewById(ViewIds.contentList)
        progressLayout=root.findViewById(ViewIds.progressLayout)
        no_internet_layout=root.findViewById(ViewIds.no_internet_layout)
        nodataLayout=root.findViewById(ViewIds.nodataLayout)
        AppFragmentHolder.setFragment(this)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This object is later changed and saved by onSelected.
        contentSetting = AppPreference.getContentSetting()

        // Must run before the settings button can open its dialog, which needs this view model and
        // scope.
        CommonContentSetting.setViewModelAndScope(contentSettingViewModel, lifecycleScope)
        detailsCallback?.setToolbarTitle(pageTitle)
        detailsCallback?.setActionButton(true, ActionButtonType.ActionButtonThree, DrawableIds.ic_settings_v2)
        detailsCallback?.setActionButtonAction(settingsBtnClick, ActionButtonType.ActionButtonThree)
        observeViewModels()
        if (!isLoaded) {
            loadContent()
        }
        isLoaded = true

        no_internet_layout.findViewById<AppCompatButton>(ViewIds.btnRetry).setOnClickListener {
            onRetryClick(it)
        }

    }

    /**
     * Offers the single "copy" option and passes data along so it comes back to onOptionSelected.
     */
    override fun showCopyOptions(data: Data) {
        val optionList = arrayListOf<OptionList>(
            OptionList(
                "copy",
                DrawableIds.ic_content_copy, getString(StringIds.copy_content)
            )
        )
        context?.let { CommonOptionsDialog.show(it, layoutInflater, data.title.toString(), optionList, data) }
    }

    override fun <T> onOptionSelected(option: OptionList, data: T) {

        // Any other option or data type skips copying but still reaches the dismiss below.
        if (data is Data && option.type == "copy") {

            var mergedText = ""

            data.details?.let {
                // For each detail, fields are added in the order title, text, Arabic text,
                // pronunciation, reference, and empty fields are skipped. A newline goes before a
                // piece only when text already exists, so there is never a leading newline. For
                // example, a title "A", an empty text and a reference "R" give "A\nR".
                for (content in it) {

                    if (content.title.isNotEmpty()) {
                        mergedText += (if (mergedText.isNotEmpty()) "\n" else "") + content.title
                    }

                    if (content.text.isNotEmpty()) {
                        mergedText += (if (mergedText.isNotEmpty()) "\n" else "") + ImageBinder.formatText(content.text)
                    }

                    if (content.textInArabic.isNotEmpty()) {
                        // Arabic text is reduced to plain text by MarkupParser, while the other
                        // text fields go through ImageBinder.formatText.
                        mergedText += (if (mergedText.isNotEmpty()) "\n" else "") +  MarkupParser.parse(content.textInArabic).plainText()
                    }

                    if (content.pronunciation.isNotEmpty()) {
                        mergedText += (if (mergedText.isNotEmpty()) "\n" else "") + ImageBinder.formatText(content.pronunciation)
                    }

                    if (content.reference.isNotEmpty()) {
                        mergedText += (if (mergedText.isNotEmpty()) "\n" else "") + ImageBinder.formatText(content.reference)
                    }

                }
            }

            // When details is null or every field is empty, the copied text is just the title
            // followed by two newlines.
            mergedText = data.title + "\n\n" + mergedText

            context?.let {
                it.copyToClipboard(mergedText)
                it.showToast("Content copied")
            }
        }

        // Runs for every selection, so the dialog closes whether or not anything was copied.
        CommonOptionsDialog.dismiss()
    }


    private fun observeViewModels() {
        viewmodel.getQurbaniLiveData().observe(viewLifecycleOwner) { state ->
            handleQurbaniState(state)
        }

        contentSettingViewModel.getContentSettingLiveData().observe(viewLifecycleOwner) { state ->
            handleContentSettingState(state)
        }


    }


    /**
     * Shows the progress layout, then starts the request in lifecycleScope. The call's result is
     * not used here; the screen changes only through the states observed in observeViewModels.
     */
    private fun loadContent() {
        progressLayout.showView()


        lifecycleScope.launch {

            // Throws NullPointerException if item or AppPreference.language is null.
            viewmodel.getContentByCat(item!!.surahId, AppPreference.language!!)

        }
    }


    private fun onRetryClick(it: View?) {
        // Retrying simply repeats the same request.
        loadContent()
    }


    /**
     * Every handled state hides the progress layout, and Success also hides the no-internet and
     * no-data layouts. Any other ContentState leaves the screen as it is.
     */
    private fun handleQurbaniState(state: ContentState) {
        when (state) {
            is LoadingState -> {
                no_internet_layout.showView()
                progressLayout.hideView()
            }

            is EmptyState -> {
                nodataLayout.showView()
                progressLayout.hideView()
            }

            is ContentState.Success -> {
                if (qurbaniCommonContentAdapter == null) {
                    qurbaniCommonContentAdapter =
                        QurbaniCommonContentAdapter(state.items)
                }
                // Reassigned on each Success because a rebuilt view has a new RecyclerView while
                // the adapter stays the same.
                contentList.adapter = qurbaniCommonContentAdapter
                no_internet_layout.hideView()
                nodataLayout.hideView()
                progressLayout.hideView()


            }

            else -> {

            }
        }
    }

    private fun handleContentSettingState(state: ContentSettingChange) {
        // The adapter is null before the first Success, so a change arriving earlier is ignored.
        if (state is ContentSettingChange.Changed) {
            qurbaniCommonContentAdapter?.update()
        }

    }


    override fun onItemExpandChanged(absoluteAdapterPosition: Int, isExpanded: Boolean) {
        // Only a collapse scrolls; expanding an item leaves the position as it is.
        if (qurbaniCommonContentAdapter != null && !isExpanded){
            // bring the collapsed item back into view
            contentList.scrollToPosition(absoluteAdapterPosition)
        }
    }

    override fun onSelected(data: PlayerCommonSelectionData, adapter: PlayerCommonSelectionList) {
        // The chosen entry's id becomes the Arabic font. It is saved to preferences, then sent to
        // the activity-scoped view model, whose content-setting LiveData this fragment observes to
        // refresh the adapter.
        contentSetting.arabicFont = data.id
        AppPreference.saveContentSetting(contentSetting)
        lifecycleScope.launch {
            contentSettingViewModel.update(contentSetting)
        }
        // The settings dialogs are closed once the choice is stored.
        CommonContentSetting.dismissDialogs()
    }


}
