/*
 * Runs the two reading-setting dialogs from one shared singleton state: a size dialog with Arabic
 * and Bangla font sliders and a button that opens an Arabic font list dialog.
 * showContentSettingDialog loads the saved ContentSetting into the shared contentSetting field and
 * attaches the slider listeners. Each slider change writes into that object, saves it to
 * AppPreference, then hands it to the view model on the IO dispatcher. setViewModelAndScope must
 * run first for view model updates to happen, and showContentSettingDialog must run before
 * refreshChosenFontButton or the slider updates, because both read lateinit fields it sets.
 */
package com.zenvotor.noorlibrary.ui.fragments.common

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.StyleIds
import com.zenvotor.noorlibrary.StringIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.model.common.ContentSetting
import com.zenvotor.noorlibrary.ui.adapter.quran.quranplayer.PlayerCommonSelectionList
import com.zenvotor.noorlibrary.util.AppFragmentHolder
import com.zenvotor.noorlibrary.util.ItemConverter
import com.zenvotor.noorlibrary.util.gone
import com.zenvotor.noorlibrary.util.localizeDigits
import com.zenvotor.noorlibrary.viewModel.common.ContentSettingViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.slider.Slider
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.lang.ref.WeakReference

/**
 * Shows the content-setting dialog (Arabic / Bangla font size and Arabic
 * font choice) and the Arabic font list dialog.
 */
object CommonContentSetting {

    /**
     * Adapter for the font list; it is built only when the current fragment implements the
     * selection listener, and otherwise keeps the previous value.
     */
    private var arabicFontCommonSelectionList: PlayerCommonSelectionList? = null
    /**
     * One mutable object shared by both dialogs; slider updates change it in place before each
     * save, so it must be loaded before any update runs.
     */
    private lateinit var contentSetting: ContentSetting
    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder
    /**
     * Holds the size dialog's view weakly; refreshChosenFontButton looks up the button through it
     * after the font list closes.
     */
    private lateinit var customAlertDialogView: WeakReference<View>
    private var viewModel: ContentSettingViewModel? = null
    /**
     * When this or viewModel is null, slider changes are only saved to AppPreference.
     */
    private var coroutineScope: LifecycleCoroutineScope? = null
    private lateinit var translatorDialogBuilder: MaterialAlertDialogBuilder
    private var translatorDialogView: WeakReference<View>? = null
    private var translatorDialog: Dialog? = null
    private var contentSettingDialog: Dialog? = null

    /**
     * Call before the dialog opens; the update methods read both fields on every slider change.
     */
    fun setViewModelAndScope(
        viewmodel: ContentSettingViewModel,
        lifecycleCoroutineScope: LifecycleCoroutineScope
    ) {
        viewModel = viewmodel
        coroutineScope = lifecycleCoroutineScope
    }

    fun showContentSettingDialog(
        context: Context,
        localizedContext: Context,
        inflater: LayoutInflater
    ) {
        // Closes any size dialog still open, so repeated calls leave only one on screen.
        contentSettingDialog?.dismiss()
        contentSetting = AppPreference.getContentSetting()
        materialAlertDialogBuilder =
            MaterialAlertDialogBuilder(
                context,
                StyleIds.NoorMaterialAlertDialog_Rounded
            )
        customAlertDialogView =
            WeakReference(
                inflater.inflate(
                    LayoutIds.dialog_content_setting,
                    null,
                    false
                )
            )
        customAlertDialogView.get()?.let {
            val arabicSlider =
                it.findViewById<Slider>(ViewIds.arabicFontSlider)
            val arabicFontSizeView =
                it.findViewById<AppCompatTextView>(ViewIds.arabicFontSize)
            val banglaSlider =
                it.findViewById<Slider>(ViewIds.banglaFontSlider)
            val banglaFontSizeView =
                it.findViewById<AppCompatTextView>(ViewIds.banglaFontSize)
            val chooseArabicFont =
                it.findViewById<MaterialButton>(ViewIds.chooseArabicFont)
            chooseArabicFont.setOnClickListener { v ->
                onChooseFontClick(
                    context,
                    localizedContext,
                    inflater,
                    v
                )
            }
            contentSetting.apply {
                // Snap the saved sizes to the slider's steps of 20
                val rawArabic = arabicFontSize.coerceIn(0f, 100f)
                // Adding 10 before truncating rounds to the nearest step, with halves going up: 45
                // becomes (55 / 20) = 2, so 40; 50 becomes 3, so 60; 100 becomes 5, so 100.
                val nearestTenArabic = ((rawArabic + 10f) / 20).toInt() * 20f
                arabicFontSizeView.text =
                    "${nearestTenArabic.toInt()}%".localizeDigits()
                // Set before the change listeners are attached below, so opening the dialog does
                // not trigger a save or a view model update.
                arabicSlider.value = nearestTenArabic

                val rawBangla = banglaFontSize.coerceIn(0f, 100f)
                val nearestTenBangla = ((rawBangla + 10f) / 20).toInt() * 20f
                banglaFontSizeView.text =
                    "${nearestTenBangla.toInt()}%".localizeDigits()
                banglaSlider.value = nearestTenBangla
                // Finds the display name by matching each font's fontid string to the saved
                // arabicFont id.
                chooseArabicFont.text = ItemConverter.fontList(localizedContext)
                    .find { font -> font.fontid == arabicFont.toString() }?.fontname
                    .toString()
            }

            // Each change event, including later programmatic ones, goes through the update
            // method, which saves immediately; there is no separate confirm step.
            arabicSlider.addOnChangeListener { slider, value, fromUser ->
                updateArabicFontSize(
                    arabicFontSizeView,
                    slider,
                    value,
                    fromUser
                )
            }
            banglaSlider.addOnChangeListener { slider, value, fromUser ->
                updateBanglaFontSize(banglaFontSizeView, slider, value, fromUser)
            }
            materialAlertDialogBuilder.setView(it).setCancelable(true)
            // show() builds and displays the dialog; the result is kept so dismissDialogs and the
            // next call can close it.
            contentSettingDialog = materialAlertDialogBuilder.show()
            contentSettingDialog?.window?.setGravity(Gravity.CENTER)
        }
    }

    /**
     * Re-reads the saved Arabic-font choice from AppPreference, updates the
     * content-setting dialog's "Choose Arabic Font" button text and closes
     * the font list dialog.
     */
    fun refreshChosenFontButton(context: Context) {
        // Replaces the shared object with the saved copy, so the button shows the stored font and
        // later slider saves carry that font forward.
        contentSetting = AppPreference.getContentSetting()
        // Requires showContentSettingDialog to have run, because reading an unset lateinit field
        // throws; if the view has been collected, only the list dialog is closed.
        customAlertDialogView.get()?.let { view ->
            val chooseArabicFont =
                view.findViewById<MaterialButton>(ViewIds.chooseArabicFont)
            chooseArabicFont.text = ItemConverter.fontList(context)
                .find { font -> font.fontid == contentSetting.arabicFont.toString() }?.fontname
                .toString()
        }
        translatorDialog?.dismiss()
    }

    private fun onCloseClick(view: View) {
        translatorDialog?.dismiss()
    }

    private fun onChooseFontClick(
        context: Context,
        localizedContext: Context,
        inflater: LayoutInflater,
        view: View
    ) {
        showTranslatorListDialog(context, localizedContext, inflater)
    }

    /**
     * Reuses the translator list layout: the English section is hidden and the Bangla section is
     * relabelled to hold the Arabic fonts.
     */
    fun showTranslatorListDialog(
        context: Context,
        localizedContext: Context,
        inflater: LayoutInflater
    ) {
        translatorDialog?.dismiss()
        translatorDialogBuilder =
            MaterialAlertDialogBuilder(
                context,
                StyleIds.NoorMaterialAlertDialog_Rounded
            )
        translatorDialogView =
            WeakReference(
                inflater.inflate(
                    LayoutIds.dialog_translator_list,
                    null,
                    false
                )
            )
        translatorDialogView?.get()?.let {
            val banglaTransTv =
                it.findViewById<AppCompatTextView>(
                    ViewIds.translationByTxt
                )
            val banglaRecycler =
                it.findViewById<RecyclerView>(ViewIds.banglaTranList)
            val enTransTv =
                it.findViewById<AppCompatTextView>(
                    ViewIds.translationByTxt1
                )
            val enRecycler =
                it.findViewById<RecyclerView>(ViewIds.englishTranList)
            val closeBtn =
                it.findViewById<ImageButton>(ViewIds.closeBtn)
            val pageTitle =
                it.findViewById<AppCompatTextView>(ViewIds.pageTitle)
            enTransTv.gone()
            enRecycler.gone()
            banglaTransTv.text = localizedContext.getString(StringIds.font_settings)
            pageTitle.text = localizedContext.getString(StringIds.arabic_font)
            // The selection callback comes from whichever fragment AppFragmentHolder holds at this
            // moment, not from the caller.
            val listener =
                AppFragmentHolder.currentFragment as? PlayerCommonSelectionList.OnSelectionListener
            if (listener != null) {
                arabicFontCommonSelectionList =
                    PlayerCommonSelectionList(
                        ArrayList(
                            ItemConverter.fontList(localizedContext).map { f -> ItemConverter.toSelectionData(f) }
                        ),
                        listener
                    )
                banglaRecycler.adapter = arabicFontCommonSelectionList
            }
            // Reloaded here so the list marks the font that is currently saved, even if the size
            // dialog was opened earlier.
            contentSetting = AppPreference.getContentSetting()
            // Copies every item, selecting only the one whose id equals the saved arabicFont; all
            // other items are cleared, so at most one matches unless ids repeat.
            arabicFontCommonSelectionList?.let { selectionList ->
                selectionList.updateItems(
                    selectionList.getList()
                        .map { item -> item.copy(isSelected = item.id == contentSetting.arabicFont) }
                )
            }
            // The safe call leaves the dialog without a close handler if the layout has no such
            // button; it can still be cancelled.
            closeBtn?.setOnClickListener { v ->
                onCloseClick(v)
            }
            // Cancelable, so back or an outside tap closes it without a selection.
            translatorDialogBuilder.setView(it).setCancelable(true)
            translatorDialog = translatorDialogBuilder.show()
        }
    }

    /**
     * The slider value is stored on the shared object, so the next save of either size or the font
     * includes it.
     */
    fun updateBanglaFontSize(
        banglaFontSizeView: AppCompatTextView,
        slider: Slider,
        value: Float,
        fromUser: Boolean
    ) {
        contentSetting.banglaFontSize = value
        // Shows the whole-number value, so 40f shows as "40%", as when the dialog opens.
        banglaFontSizeView.text = "${value.toInt()}%".localizeDigits()
        // Saved synchronously on the calling thread before the background view model update is
        // started.
        AppPreference.saveContentSetting(contentSetting)
        // Does nothing when no scope has been set; otherwise it passes the same shared object, not
        // a snapshot, to update on the IO dispatcher.
        coroutineScope?.launch(Dispatchers.IO) {
            viewModel?.update(contentSetting)
        }
    }

    /**
     * Same steps as updateBanglaFontSize, applied to the Arabic size field and label.
     */
    fun updateArabicFontSize(
        arabicFontSizeView: AppCompatTextView,
        slider: Slider,
        value: Float,
        fromUser: Boolean
    ) {
        // Stored on the shared object, so the next save of either size or the font includes this
        // value.
        contentSetting.arabicFontSize = value
        arabicFontSizeView.text = "${value.toInt()}%".localizeDigits()
        AppPreference.saveContentSetting(contentSetting)
        // Does nothing without a scope; otherwise it runs on the IO dispatcher, so the view model
        // may see the change after the preference is saved.
        coroutineScope?.launch(Dispatchers.IO) {
            viewModel?.update(contentSetting)
        }
    }

    /**
     * Closes both dialogs if open; the stored references and the shared setting stay as they are.
     */
    fun dismissDialogs() {
        translatorDialog?.dismiss()
        contentSettingDialog?.dismiss()
    }
}
