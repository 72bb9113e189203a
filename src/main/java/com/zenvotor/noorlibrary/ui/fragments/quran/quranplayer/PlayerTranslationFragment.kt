/*
 * Lets the user pick one Bangla and one English translator for the Quran player and toggle
 * auto-scroll, storing each choice through the activity-scoped PlayerControlViewModel. The
 * translators passed in are split by language code into two PlayerCommonSelectionList adapters
 * when the view is created. Settings arriving through alQuranSettingsLiveData then mark the chosen
 * row in each list and refresh the cached font size and translator ids. A row tap caches the new
 * id and writes it under a key string that the settings handler also matches, while the switch
 * writes the font size, the auto-scroll flag and both cached ids together.
 */
package com.zenvotor.noorlibrary.ui.fragments.quran.quranplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.callbacks.SettingsResult
import com.zenvotor.noorlibrary.data.di.DatabaseProvider
import com.zenvotor.noorlibrary.data.repository.PlayerControlRepository
import com.zenvotor.noorlibrary.model.quranv2.ayat.Translator
import com.zenvotor.noorlibrary.model.quranv2.quranplayer.PlayerCommonSelectionData
import com.zenvotor.noorlibrary.ui.adapter.quran.quranplayer.PlayerCommonSelectionList
import com.zenvotor.noorlibrary.viewModel.common.PlayerControlViewModelFactory
import com.zenvotor.noorlibrary.viewModel.quran.PlayerControlViewModel
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.launch

/**
 * The constructor list is the only source of rows; with the default empty list both adapters start
 * with no rows.
 */
class PlayerTranslationFragment(private val translatorDataData: ArrayList<Translator> = ArrayList()) :
    Fragment(), PlayerCommonSelectionList.OnSelectionListener {
    private lateinit var transliterationSwitch: SwitchMaterial
    private lateinit var bnPlayerCommonSelectionList: PlayerCommonSelectionList
    private lateinit var enPlayerCommonSelectionList: PlayerCommonSelectionList
    private var loadingSetting = false
    /**
     * Written only in the switch callback and sent with every toggle.
     */
    private var autoScrollEnabled = true
    /**
     * Not edited here; it is cached from loaded settings so a toggle writes the stored size back,
     * and it stays 0.0 until settings load.
     */
    private var fontSize = 0.0f
    /**
     * These are the fallback ids used when the stored setting is 0. The loaded settings and
     * onSelected overwrite them, and each auto-scroll toggle sends them as they stand.
     */
    private var englishTranslatorId = 131
    private var banglaTranslatorId = 161
    private lateinit var banglaTranList: RecyclerView
    private lateinit var englishTranList: RecyclerView
    private lateinit var viewmodel: PlayerControlViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = PlayerControlViewModelFactory(
            PlayerControlRepository(
                DatabaseProvider().provideNoorAlQuranDatabase().playerDao()
            )
        )
        // Scoping to requireActivity() shares one PlayerControlViewModel with other fragments of
        // the activity that ask for it, and the factory is used only when none exists yet.
        viewmodel = ViewModelProvider(requireActivity(), factory)[PlayerControlViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val mainview = layoutInflater.inflate(LayoutIds.fragment_player_translation, container, false)
        transliterationSwitch = mainview.findViewById(ViewIds.autoScrollSwitch)
        banglaTranList = mainview.findViewById(ViewIds.banglaTranList)
        englishTranList = mainview.findViewById(ViewIds.englishTranList)
        return mainview
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        transliterationSwitch.setOnCheckedChangeListener(::onAutoScrollToggled)
        //bangla translation list
        bnPlayerCommonSelectionList = PlayerCommonSelectionList(
            ArrayList(translatorDataData.map { toSelectionData(it) }
                .filter { it.language == "bn" }),
            this)
        banglaTranList.adapter = bnPlayerCommonSelectionList

        //english translation list
        enPlayerCommonSelectionList = PlayerCommonSelectionList(
            ArrayList(translatorDataData.map { toSelectionData(it) }
                .filter { it.language == "en" }),
            this)
        englishTranList.adapter = enPlayerCommonSelectionList

        // Both adapters must be assigned first, because handleSettingsChanged reads the lateinit
        // lists and would throw if they were unset.
        observeSettings()
        loadSetting()
    }

    /**
     * Fills title, text, language and id and leaves the second field null; isSelected is not
     * passed here but set later by the build functions.
     */
    fun toSelectionData(newDataModel: Translator): PlayerCommonSelectionData {
        return PlayerCommonSelectionData(
            newDataModel.title, null, newDataModel.text, newDataModel.language, id = newDataModel.id
        )
    }

    /**
     * Writes the whole translation setting rather than just the flag, so the cached values must be
     * current; before settings load they are 0.0, 131 and 161.
     */
    private fun onAutoScrollToggled(button: CompoundButton, isChecked: Boolean) {
        lifecycleScope.launch {
            autoScrollEnabled = isChecked
            viewmodel.updateTranslationSetting(
                fontSize = fontSize,
                autoScrollEnabled = autoScrollEnabled,
                englishTranslator = englishTranslatorId,
                banglaTranslator = banglaTranslatorId
            )
        }
    }

    fun observeSettings() {
        viewmodel.alQuranSettingsLiveData.observe(viewLifecycleOwner) { result ->
            handleSettingsChanged(result)
        }
    }

    fun loadSetting() {
        lifecycleScope.launch {
            loadingSetting = false
            viewmodel.getSetting()
        }
    }

    /**
     * Loaded refreshes the caches and both lists, while KeyChanged refreshes only the list whose
     * key matches and leaves the cached ids alone. A null settings object changes nothing.
     */
    private fun handleSettingsChanged(result: SettingsResult) {
        when (result) {
            is SettingsResult.Loaded -> {
                // The stored values are kept, so an auto-scroll toggle writes them back unchanged.
                result.settings?.let {
                    fontSize = it.fontSize
                    // A stored 0 means no choice, so the cached id is kept; for example,
                    // enTranslator 0 leaves 131 in place.
                    if (it.enTranslator != 0) englishTranslatorId = it.enTranslator
                    if (it.bnTranslator != 0) banglaTranslatorId = it.bnTranslator
                }
                // The raw stored value is passed on, and the build function resolves a 0 to the
                // cached id.
                result.settings?.let { enPlayerCommonSelectionList.updateItems(buildEnglishSelections(it.enTranslator)) }
                result.settings?.let { bnPlayerCommonSelectionList.updateItems(buildBanglaSelections(it.bnTranslator)) }
            }

            is SettingsResult.KeyChanged -> {
                if (result.key == "en_translator") {
                    result.settings?.let { enPlayerCommonSelectionList.updateItems(buildEnglishSelections(it.enTranslator)) }
                }

                if (result.key == "bn_translator") {
                    result.settings?.let { bnPlayerCommonSelectionList.updateItems(buildBanglaSelections(it.bnTranslator)) }
                }
            }
        }
    }

    /**
     * Marks only the rows whose id matches. A selectedTranslator of 0 uses the cached
     * banglaTranslatorId, so 0 with a cache of 161 marks the row with id 161, and if no row has
     * that id, none is marked.
     */
    fun buildBanglaSelections(selectedTranslator: Int): List<PlayerCommonSelectionData> {
        return bnPlayerCommonSelectionList.getList().map { item ->
            item.copy(isSelected = item.id == if (selectedTranslator == 0) banglaTranslatorId else selectedTranslator)
        }
    }

    /**
     * Same rule for English: 0 falls back to englishTranslatorId, which is 131 until a setting is
     * stored.
     */
    fun buildEnglishSelections(selectedTranslator: Int): List<PlayerCommonSelectionData> {
        return enPlayerCommonSelectionList.getList().map { item ->
            item.copy(isSelected = item.id == if (selectedTranslator == 0) englishTranslatorId else selectedTranslator)
        }
    }


    /**
     * The when compares the calling adapter with each list by equality, so a tap from any other
     * adapter is ignored. Row marks are not changed here; they are redrawn only when
     * handleSettingsChanged receives a result for the written key.
     */
    override fun onSelected(data: PlayerCommonSelectionData, adapter: PlayerCommonSelectionList) {
        when (adapter) {
            enPlayerCommonSelectionList -> {
                // Cached before the write so a later auto-scroll toggle sends the new id.
                englishTranslatorId = data.id
                lifecycleScope.launch {
                    // The key strings here must equal those checked in handleSettingsChanged, or
                    // the list will not refresh.
                    viewmodel.updateTranslator(
                        data.id, "en_translator"
                    )
                }
            }

            bnPlayerCommonSelectionList -> {
                banglaTranslatorId = data.id
                lifecycleScope.launch {
                    viewmodel.updateTranslator(
                        data.id, "bn_translator"
                    )
                }
            }
        }
    }
}
