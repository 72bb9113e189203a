/*
 * Keeps Easy Plan slider values keyed by configuration key, with writes and reads on separate
 * paths. applyModel and setSliderValue replace the map in sliderState, and the init collector
 * saves each new map to preferenceStorage. Reads go through slider, which mirrors the stored data,
 * so getSliderState and getSlider see a write only after storage emits it back.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanConfig
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.local_storage.easyPlanSliderData
import com.evnorex.robi_airtel_super_app.domain.model.EasyPlanCommonModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class EasyPlanAllSliderState(
    private val preferenceStorage: PreferenceStorage,
    private val scope: CoroutineScope
) {

    /**
     * Holds the latest local write; setSliderValue compares and copies against this, not against
     * slider.
     */
    private val sliderState = MutableStateFlow(SliderUiData())

    /**
     * Stored data with nulls skipped, shared in scope and kept alive 5 seconds after the last
     * subscriber leaves; it holds SliderUiData() until storage emits.
     */
    val slider: StateFlow<SliderUiData> =
        preferenceStorage
            .easyPlanSliderData
            .flowOn(Dispatchers.IO)
            .filterNotNull()
            .stateIn(
                scope = scope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = SliderUiData()
            )

    init {
        scope.launch {
            // drop(1) keeps the initial SliderUiData() from being saved, and collectLatest cancels
            // an unfinished save once a newer map arrives.
            sliderState.drop(1).collectLatest {
                preferenceStorage.saveEasyPlanSliderData(it)
            }
        }
    }

    fun getSliderState(): SliderUiData = slider.value

    fun applyModel(easyPlanCommonModel: EasyPlanCommonModel?) {
        // A null model saves an empty map, which clears every slider.
        val map = easyPlanCommonModel?.hashMap ?: hashMapOf()
        sliderState.tryEmit(SliderUiData(map))
    }

    fun setSliderValue(
        configuration: EasyPlanConfig.Configuration,
        value: Int
    ) {

        val key = configuration.key ?: return

        val currentValue = sliderState.value.sliderMap[key]

        // An unchanged value triggers no save.
        if (currentValue == value) {
            return
        }

        // The map is copied, not mutated, so the previous SliderUiData stays as it was.
        val newMap = HashMap(sliderState.value.sliderMap)

        newMap[key] = value

        sliderState.value = SliderUiData(newMap)
    }


    fun getSlider(
        configuration: EasyPlanConfig.Configuration
    ): Flow<Int> {

        return object : Flow<Int> {

            override suspend fun collect(collector: FlowCollector<Int>) {

                slider.collect(SliderFlowCollector(collector, configuration, this@EasyPlanAllSliderState))
            }
        }
    }
}

/**
 * Narrows each stored map to one configuration's value. For example, with the key missing and a
 * default of 5, nothing is emitted, setSliderValue stores 5, and 5 is emitted when slider carries
 * the saved map back.
 */
private class SliderFlowCollector(private val collector: FlowCollector<Int>, private val configuration: EasyPlanConfig.Configuration, private val state: EasyPlanAllSliderState) : FlowCollector<SliderUiData> {

    override suspend fun emit(value: SliderUiData) {

        val map: HashMap<String, Int> = value.sliderMap


        val key = configuration.key

        val result = when {

            // A missing entry is seeded with the configured default instead of being emitted
            key != null && map[key] == null -> {

                val default = configuration.default ?: 0

                state.setSliderValue(
                    configuration = configuration,
                    value = default
                )

                null
            }

            // Configurations without a key never emit.
            key == null -> null

            else -> map[key]
        }
        result?.let {
            collector.emit(it)
        }
    }
}
