package com.zenvotor.noorlibrary.viewModel.quran

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvotor.noorlibrary.callbacks.SettingsResult
import com.zenvotor.noorlibrary.data.repository.PlayerControlRepository
import com.zenvotor.noorlibrary.model.quranv2.quranplayer.PlayerSettings

/**
 * The Quran player's controls shared by the reader and its settings pages (one per activity): the
 * stored settings (each change comes back as SettingsResult.KeyChanged with the setting's key) and
 * whether the reader is zoomed to the portable (reading) view. The event names the pages pass
 * with a change name the control for the app's analytics; this build reports none.
 */
class PlayerControlViewModel(private val repository: PlayerControlRepository) : ViewModel() {
    private val zoom = MutableLiveData(false)
    val portableZoomLiveData: LiveData<Boolean> = zoom

    private val settings = MutableLiveData<SettingsResult>()
    val alQuranSettingsLiveData: LiveData<SettingsResult> = settings

    fun updatePortableZoom(portableZoom: Boolean) {
        zoom.value = portableZoom
    }

    suspend fun getSetting() {
        settings.value = SettingsResult.Loaded(repository.getSettings())
    }

    suspend fun updateAutoScroll(enabled: Boolean, eventName: String) = change("autoscroll") { it.copy(autoScroll = enabled) }

    suspend fun updateAutoPlayNext(enabled: Boolean, eventName: String) = change("auto_play_next") { it.copy(autoPlayNext = enabled) }

    suspend fun updateQari(qariId: Int) = change("choose_qari") { it.copy(qariId = qariId) }

    /** [key] "en_translator" or "bn_translator". */
    suspend fun updateTranslator(translatorId: Int, key: String) = change(key) {
        if (key == "en_translator") it.copy(enTranslator = translatorId) else it.copy(bnTranslator = translatorId)
    }

    suspend fun updateTranslationSetting(fontSize: Float, autoScrollEnabled: Boolean, englishTranslator: Int, banglaTranslator: Int) =
        change("translation") {
            it.copy(fontSize = fontSize, autoScroll = autoScrollEnabled, enTranslator = englishTranslator, bnTranslator = banglaTranslator)
        }

    private suspend fun change(key: String, change: (PlayerSettings) -> PlayerSettings) {
        settings.value = SettingsResult.KeyChanged(key, repository.update(change))
    }
}
