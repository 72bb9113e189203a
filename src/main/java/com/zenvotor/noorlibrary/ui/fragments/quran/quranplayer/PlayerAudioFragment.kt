/*
 * Shows the Quran player's audio options: an auto-scroll switch, an auto-play-next switch and a
 * list of qaris to pick from. The ViewModel is built in onCreate and scoped to the activity, so
 * other fragments of that activity share its settings state. User actions flow one way, from the
 * switch listeners and onSelected into coroutine calls that save the change. The screen is redrawn
 * only from the other direction, when alQuranSettingsLiveData emits and handleSettingsEvent copies
 * the settings onto the switches and the list's selection marks.
 */
package com.zenvotor.noorlibrary.ui.fragments.quran.quranplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.callbacks.SettingsResult
import com.zenvotor.noorlibrary.data.di.DatabaseProvider
import com.zenvotor.noorlibrary.data.repository.PlayerControlRepository
import com.zenvotor.noorlibrary.model.quranv2.ayat.Qari
import com.zenvotor.noorlibrary.model.quranv2.quranplayer.PlayerCommonSelectionData
import com.zenvotor.noorlibrary.ui.adapter.quran.quranplayer.PlayerCommonSelectionList
import com.zenvotor.noorlibrary.util.toPlayerCommonSelectionData
import com.zenvotor.noorlibrary.viewModel.common.PlayerControlViewModelFactory
import com.zenvotor.noorlibrary.viewModel.quran.PlayerControlViewModel
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.launch

internal class PlayerAudioFragment(private val qarisData: ArrayList<Qari> = ArrayList()) : Fragment(), PlayerCommonSelectionList.OnSelectionListener {
    private var autoScrollDefault = true
    private var autoPlayDefault = true
    private var userAutoPlayOverride = false
    /**
     * Used in place of the qari id 1 when marking the selected list item.
     */
    private var defaultQariId = 931

    private lateinit var viewmodel: PlayerControlViewModel
    private lateinit var qariList: RecyclerView
    private lateinit var playerCommonSelectionList: PlayerCommonSelectionList
    private lateinit var autoScrollSwitch: SwitchMaterial
    private lateinit var autoPlaySwitch: SwitchMaterial

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dao = DatabaseProvider().getDatabase().getPlayerControlDao()
        val repository = PlayerControlRepository(dao)

        val factory = PlayerControlViewModelFactory(repository)

        // Keyed to the activity rather than this fragment, so the same instance outlives
        // recreation of the fragment and is shared with sibling fragments.
        viewmodel = ViewModelProvider(requireActivity(), factory)[PlayerControlViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(LayoutIds.fragment_player_audio, container, false)

        autoScrollSwitch    = view.findViewById(ViewIds.autoScrollSwitch)
        autoPlaySwitch      = view.findViewById(ViewIds.autoPlaySwitch)
        qariList            = view.findViewById(ViewIds.qariList)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each toggle is saved in its own coroutine tied to the fragment's lifecycle, and the
        // string is the setting key passed to the ViewModel.
        autoScrollSwitch.setOnCheckedChangeListener { _, isChecked ->
            lifecycleScope.launch {
                viewmodel.updateAutoScroll(isChecked, "pac_autoscroll")
            }
        }

        autoPlaySwitch.setOnCheckedChangeListener { _, isChecked ->
            lifecycleScope.launch {
                viewmodel.updateAutoPlayNext(isChecked, "pac_auto_play_next")
            }
        }

        // Each Qari is converted into a selection row, and the adapter reports taps back through
        // onSelected.
        playerCommonSelectionList = PlayerCommonSelectionList(qarisData.map { qari -> toPlayerCommonSelectionData(qari) }.toCollection(ArrayList()), this)

        qariList.adapter = playerCommonSelectionList

        // Subscribes first, then asks for the stored settings, whose result comes back through the
        // LiveData.
        observeSettings()
        loadSettings()
    }

    /**
     * Returns copies of the current rows, with only the row whose id equals the resolved id marked
     * selected. For example, 1 resolves to 931, so the row with id 931 gets isSelected true and
     * all others false. An id that matches no row leaves every row unselected. Requires the
     * adapter created in onViewCreated.
     */
    fun getQariSelectionItems(selectedQariID: Int): List<PlayerCommonSelectionData> {
        // An id of 1 stands for the default qari
        val qariId = if (selectedQariID == 1) defaultQariId else selectedQariID

        return playerCommonSelectionList.getList().map { item ->
            val isSelected = (item.id == qariId)
            item.copy(isSelected = isSelected)
        }
    }

    /**
     * Only saves the tapped id; the selection marks change later, when a settings event arrives.
     */
    override fun onSelected(data: PlayerCommonSelectionData, adapter: PlayerCommonSelectionList) {
        lifecycleScope.launch {
            viewmodel.updateQari(data.id)
        }
    }

    fun observeSettings() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and never reach
        // stale switch references.
        viewmodel.alQuranSettingsLiveData.observe(viewLifecycleOwner) { event ->
            handleSettingsEvent(event)
        }
    }

    fun loadSettings() {
        lifecycleScope.launch {
            viewmodel.getSetting()
        }
    }

    private fun handleSettingsEvent(event: SettingsResult?) {
        when (event) {
            is SettingsResult.Loaded -> {
                // A Loaded event refreshes all three controls, while null settings leave them
                // unchanged.
                event.settings?.let { autoScrollSwitch.isChecked = it.autoScroll }

                event.settings?.let {
                    // The auto-play switch is left alone while this flag is set, so it keeps the
                    // user's choice.
                    if (!userAutoPlayOverride) {
                        autoPlaySwitch.isChecked = it.autoPlayNext
                    }
                }

                event.settings?.let {
                    playerCommonSelectionList.updateItems(getQariSelectionItems(it.qariId))
                }
            }

            is SettingsResult.KeyChanged -> {
                // A KeyChanged event refreshes only the control named by the key and leaves the
                // others as they are.
                if (event.key == "autoscroll") {
                    event.settings?.let { autoScrollSwitch.isChecked = it.autoScroll }
                }

                if (event.key == "auto_play_next") {
                    event.settings?.let { autoPlaySwitch.isChecked = it.autoPlayNext }
                }

                if (event.key == "choose_qari") {
                    event.settings?.let {
                        playerCommonSelectionList.updateItems(getQariSelectionItems(it.qariId))
                    }
                }
            }
            else -> {}
        }
    }
}
