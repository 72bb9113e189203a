/*
 * Edit block that serialises sliderUiData with toJsonString and stores the text under
 * easyPlanSliderKey, the same key that ResetEasyPlanConfigEdit removes.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.MutablePreferences
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.SliderUiData
import kotlin.coroutines.Continuation

internal class SaveEasyPlanSliderDataEdit(
    private val storage: PreferenceStorage,
    private val sliderUiData: SliderUiData,
) : Function2<MutablePreferences, Continuation<in Unit>, Any?> {
    override operator fun invoke(preferences: MutablePreferences, continuation: Continuation<in Unit>): Any? {
        // Each call replaces the whole stored string rather than merging it with earlier slider
        // data.
        preferences[storage.easyPlanSliderKey] = sliderUiData.toJsonString()
        return Unit
    }
}
