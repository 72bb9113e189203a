/*
 * Shows content fetched for the item passed in its arguments as a pager of step pages, and hosts
 * the text-size and Arabic-font settings dialogs. onCreate reads the argument and builds both view
 * models. onViewCreated wires the settings action button and the previous/next buttons, starts
 * observing, and then calls loadapi. Each Success state rebuilds one child page per data entry,
 * and the step buttons move the pager one page at a time within its bounds. The two dialogs share
 * the dialog field and contentSetting, and both font-size and font choices are written to
 * AppPreference and passed to the activity-scoped ContentSettingViewModel.
 */
package com.zenvotor.noorlibrary.ui.fragments.qurbani

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.callbacks.ActionButtonType
import com.zenvotor.noorlibrary.callbacks.AyathCallBack
import com.zenvotor.noorlibrary.callbacks.DataCallBack
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.callbacks.EmptyState
import com.zenvotor.noorlibrary.callbacks.LoadingState
import com.zenvotor.noorlibrary.callbacks.ContentState
import com.zenvotor.noorlibrary.data.di.DiContainer
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.repository.QurbaniRepository
import com.zenvotor.noorlibrary.model.common.ContentSetting
import com.zenvotor.noorlibrary.model.common.subcatcardlist.Data
import com.zenvotor.noorlibrary.model.dashboard.Item
import com.zenvotor.noorlibrary.ui.adapter.QurbaniPagerAdapter
import com.zenvotor.noorlibrary.ui.adapter.quran.quranplayer.PlayerCommonSelectionList
import com.zenvotor.noorlibrary.model.quranv2.quranplayer.PlayerCommonSelectionData
import com.zenvotor.noorlibrary.util.AppFragmentHolder
import com.zenvotor.noorlibrary.util.ItemConverter
import com.zenvotor.noorlibrary.util.hide
import com.zenvotor.noorlibrary.util.localize
import com.zenvotor.noorlibrary.util.setupPager
import com.zenvotor.noorlibrary.util.show
import com.zenvotor.noorlibrary.viewModel.QurbaniViewModel
import com.zenvotor.noorlibrary.viewModel.common.ContentSettingViewModel
import com.zenvotor.noorlibrary.viewModel.common.ContentSettingViewModelFactory
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.slider.Slider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements OnSelectionListener so the font list built in showArabicFontDialog reports the tapped
 * font back to onSelected.
 */
class QurbaniDetailsFragment : Fragment(), DataCallBack, AyathCallBack, PlayerCommonSelectionList.OnSelectionListener {

    private lateinit var viewmodel: QurbaniViewModel
    /**
     * Read from the arguments in onCreate; loadapi requires its surahId to be non-null.
     */
    private var item: Item? = null

    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder
    /**
     * Holds whichever dialog was opened last, so dismiss calls act only on that one.
     */
    private var dialog: Dialog? = null
    private lateinit var customAlertDialogView: View
    private lateinit var dataList: List<Data>
    private lateinit var prevStep: MaterialButton
    private lateinit var NextStep: MaterialButton
    /**
     * Loaded in onViewCreated and reloaded each time the settings dialog opens; both dialogs edit
     * this same object before saving it.
     */
    private lateinit var contentSetting: ContentSetting
    private lateinit var arabicFontCommonSelectionList: PlayerCommonSelectionList

    private lateinit var progressLayout: ConstraintLayout
    private lateinit var no_internet_layout: ConstraintLayout
    private lateinit var nodataLayout: ConstraintLayout

    private var detailsCallBack: DetailsCallBack? = null
    private lateinit var _viewpager: ViewPager2
    /**
     * Child pages for the pager; its size sets the last index that the next button and page
     * callback check against.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf()
    private lateinit var mainViewPagerAdapter: QurbaniPagerAdapter
    private lateinit var contentSettingViewModel: ContentSettingViewModel

    companion object {
        @JvmStatic
        fun newInstance(item: Item): QurbaniDetailsFragment {
            val fragment = QurbaniDetailsFragment()
            val bundle = Bundle().apply {
                putParcelable("ItemData", item)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must implement DetailsCallBack, otherwise this cast throws.
        detailsCallBack = requireActivity() as DetailsCallBack

        item = arguments?.getParcelable("ItemData")
        val apiService = DiContainer().retrofit().deenService()
        val repository = QurbaniRepository(apiService)
        val factory = ContentSettingViewModelFactory()
        // Scoped to the activity, so fragments of the same activity share this instance and see
        // its updates.
        contentSettingViewModel = ViewModelProvider(requireActivity(), factory)[ContentSettingViewModel::class.java]
        // Created directly rather than through a provider, so it lives only as long as this
        // fragment instance.
        viewmodel = QurbaniViewModel(repository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mainview: View = layoutInflater.inflate(R.layout.fragment_qurbani_details, container, false)

        _viewpager = mainview.findViewById(R.id._viewpager)
        prevStep = mainview.findViewById(R.id.prevStep)
        NextStep = mainview.findViewById(R.id.NextStep)
        progressLayout = mainview.findViewById(R.id.progressLayout)
        no_internet_layout = mainview.findViewById(R.id.no_internet_layout)
        nodataLayout = mainview.findViewById(R.id.nodataLayout)

        AppFragmentHolder.setFragment(this@QurbaniDetailsFragment)

        return mainview
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the settings icon on action button three and routes its clicks to
        // settingsBtnClick.
        detailsCallBack?.setActionButton(true, ActionButtonType.ActionButtonThree, R.drawable.ic_settings_v2)
        detailsCallBack?.setActionButtonListener(settingsBtnClick, ActionButtonType.ActionButtonThree)

        contentSetting = AppPreference.getContentSetting()

        // The pager starts on the first page, so there is nothing to go back to yet.
        prevStep.isEnabled = false
        prevStep.setOnClickListener { onPrevStepClick(it) }
        NextStep.setOnClickListener { onNextStepClick(it) }

        observeQurbaniData()
        loadapi()
        no_internet_layout.findViewById<AppCompatButton>(R.id.btnRetry).setOnClickListener { onRetryClick(it) }
    }

    private fun observeQurbaniData() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewmodel.getQurbaniLiveData().observe(viewLifecycleOwner) { state -> handleQurbaniState(state)
        }
    }

    private fun handleQurbaniState(state: ContentState) {
        when (state) {
            is LoadingState -> {
                show(no_internet_layout)
                hide(progressLayout)
            }
            is EmptyState -> {
                show(nodataLayout)
                hide(progressLayout)
            }
            is ContentState.Success -> {
                this.dataList = state.items
                hide(no_internet_layout)
                // Cleared first so a repeated Success, for example after a retry, replaces the
                // pages instead of appending duplicates.
                fragments.clear()
                state.items.forEachIndexed { i, it ->
                    val bundle = Bundle().apply {
                        putParcelable("data", it)
                        // Each page gets its own position and the total, e.g. three items give
                        // indexes 0, 1 and 2, each with total 3.
                        putInt("total", state.items.size)
                        putInt("index", i)
                    }

                    val fragment = QurbaniItemFragment.newInstance(bundle)
                    fragments.add(fragment)
                }

                // A fresh adapter is built on childFragmentManager and this fragment's lifecycle
                // for every Success.
                mainViewPagerAdapter = QurbaniPagerAdapter(childFragmentManager, lifecycle, fragments)
                _viewpager.adapter = mainViewPagerAdapter
                _viewpager.isNestedScrollingEnabled = false
                _viewpager.overScrollMode = View.OVER_SCROLL_NEVER

                _viewpager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                _viewpager.setupPager(2)
                // Keeps the step buttons in line with the page: with three pages, position 0
                // disables prev and position 2 disables next.
                _viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        prevStep.isEnabled = _viewpager.currentItem != 0
                        NextStep.isEnabled = _viewpager.currentItem != ((fragments.size - 1))
                    }
                })

                // Posted so the progress layout is hidden on a later pass of the message loop,
                // after the adapter change has been queued.
                _viewpager.post { hideProgress() }
            }
        }
    }

    private fun onPrevStepClick(view: View) {
        // Stops at the first page; prevStep is also disabled there by the page callback.
        if (_viewpager.currentItem > 0) {
            _viewpager.setCurrentItem(_viewpager.currentItem - 1)
        }
    }

    private fun onNextStepClick(view: View) {
        // For an empty list the last index is -1, so the check below never moves the pager.
        if (_viewpager.currentItem < 0) return
        // Moves only while the page is below the last index, e.g. with three pages it stops at
        // index 2.
        if (_viewpager.currentItem < fragments.size - 1) {
            _viewpager.setCurrentItem(_viewpager.currentItem + 1)
        }
    }

    /**
     * Shows the progress layout and asks the view model for content by the item's surahId and the
     * stored language; results come back through the observer.
     */
    fun loadapi() {
        show(progressLayout)
        lifecycleScope.launch {
            // Both values are forced non-null, so a missing surahId or language throws inside the
            // coroutine.
            viewmodel.getContentByCat(item?.surahId!!, AppPreference.language!!)
        }
    }

    /**
     * Reuses the translator list layout for the font picker, hiding its second title and list so
     * that only the Arabic font list is shown.
     */
    override fun showArabicFontDialog() {
        materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.NoorMaterialAlertDialog_Rounded)
        val inflater = layoutInflater
        customAlertDialogView = inflater.inflate(R.layout.dialog_translator_list, null, false)

        val arabicFontTitle = customAlertDialogView.findViewById<AppCompatTextView>(R.id.translationByTxt)
        val arabicFontRecyclerview = customAlertDialogView.findViewById<RecyclerView>(R.id.banglaTranList)
        val englishFontTitle = customAlertDialogView.findViewById<AppCompatTextView>(R.id.translationByTxt1)
        val englishFontRecyclerView = customAlertDialogView.findViewById<RecyclerView>(R.id.englishTranList)
        val closeBtn = customAlertDialogView.findViewById<ImageButton>(R.id.closeBtn)
        val pageTitle = customAlertDialogView.findViewById<AppCompatTextView>(R.id.pageTitle)

        hide(englishFontTitle)
        hide(englishFontRecyclerView)

        arabicFontTitle.text = getString(R.string.font_settings)
        pageTitle.text = getString(R.string.arabic_font)

        val arabicFontList = ItemConverter.loadFonts(requireContext())
        arabicFontCommonSelectionList = PlayerCommonSelectionList(ArrayList(arabicFontList.map { ItemConverter.toSelectionData(it) }), this@QurbaniDetailsFragment)
        arabicFontRecyclerview.adapter = arabicFontCommonSelectionList
        // Marks as selected only the entry whose id matches the stored Arabic font; all other
        // entries are cleared.
        arabicFontCommonSelectionList.updateItems(arabicFontCommonSelectionList.getList().map { item ->
            item.copy(
                isSelected = item.id == contentSetting.arabicFont
            )
        })

        closeBtn?.setOnClickListener { onCloseDialogClick(it) }

        dialog = materialAlertDialogBuilder
                .setView(customAlertDialogView)
                .setCancelable(true)
                .show()
    }

    /**
     * Saves the picked font to preferences first, then pushes it to the shared view model, then
     * closes the picker.
     */
    override fun onSelected(data: PlayerCommonSelectionData, adapter: PlayerCommonSelectionList) {
        contentSetting.arabicFont = data.id
        AppPreference.saveContentSetting(contentSetting)
        lifecycleScope.launch {
            contentSettingViewModel.update(contentSetting)
        }
        dialog?.dismiss()
    }

    /**
     * Passed to the activity as the action-button listener in onViewCreated. It reloads the
     * settings, dismisses any open dialog, and builds the settings dialog with two size sliders
     * and a font button that opens showArabicFontDialog. Stored sizes are clamped to 0–100 and
     * rounded to the nearest multiple of 20 for display, so 47 becomes 40 and 55 becomes 60.
     */
    var settingsBtnClick: () -> Unit = {
        contentSetting = AppPreference.getContentSetting()
        dialog?.dismiss()
        materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.NoorMaterialAlertDialog_Rounded)
        val inflater = layoutInflater
        customAlertDialogView = inflater.inflate(R.layout.dialog_content_setting, null, false)

        val arabicFontSlider = customAlertDialogView.findViewById<Slider>(R.id.arabicFontSlider)
        val arabicFontSizeTextView = customAlertDialogView.findViewById<AppCompatTextView>(R.id.arabicFontSize)
        val banglaFontSlider = customAlertDialogView.findViewById<Slider>(R.id.banglaFontSlider)
        val banglaFontSizeTextView = customAlertDialogView.findViewById<AppCompatTextView>(R.id.banglaFontSize)
        val chooseArabicFont = customAlertDialogView.findViewById<MaterialButton>(R.id.chooseArabicFont)

        chooseArabicFont.setOnClickListener { showArabicFontDialog() }

        arabicFontSlider.addOnChangeListener { _, value, _ ->
            contentSetting.arabicFontSize = value
            // Every slider change is saved at once, and the view model update runs on the IO
            // dispatcher.
            AppPreference.saveContentSetting(contentSetting)
            lifecycleScope.launch(Dispatchers.IO) {
                contentSettingViewModel.update(contentSetting)
            }
        }

        banglaFontSlider.addOnChangeListener { _, value, _ ->
            contentSetting.banglaFontSize = value
            // Same save-then-update path as the Arabic slider, applied to the Bangla size.
            AppPreference.saveContentSetting(contentSetting)
            lifecycleScope.launch(Dispatchers.IO) {
                contentSettingViewModel.update(contentSetting)
            }
        }

        // Snap the stored size down to a multiple of 20 for the slider
        val progressArabic =
            (((contentSetting.arabicFontSize.coerceIn(0f, 100f) + 10f) / 20f).toInt()) * 20f

        arabicFontSizeTextView.text = "${progressArabic.toInt()}%".localize()
        arabicFontSlider.value = progressArabic

        val progressBangla =
            (((contentSetting.banglaFontSize.coerceIn(0f, 100f) + 10f) / 20f).toInt()) * 20f

        banglaFontSizeTextView.text = "${progressBangla.toInt()}%".localize()
        banglaFontSlider.value = progressBangla

        val arabicFontList = ItemConverter.loadFonts(requireContext())
        val fontSelected = arabicFontList.find { it.fontid == contentSetting.arabicFont.toString() }

        chooseArabicFont.text = fontSelected?.fontname.toString()

        dialog = materialAlertDialogBuilder
            .setView(customAlertDialogView)
            .setCancelable(true)
            .show()

        dialog!!.window?.setGravity(Gravity.CENTER)
    }

    /**
     * Closes the dialog that is currently referenced, here the font picker.
     */
    private fun onCloseDialogClick(view: View) {
        dialog?.dismiss()
    }

    /**
     * Repeats the whole load, which shows the progress layout again.
     */
    private fun onRetryClick(view: View) {
        loadapi()
    }

    /**
     * Called through the pager's post once the pages have been set.
     */
    private fun hideProgress() {
        hide(progressLayout)
    }
}
