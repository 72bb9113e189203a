package com.zenvotor.noorlibrary.data.repository

import com.zenvotor.noorlibrary.data.di.PlayerControlDao
import com.zenvotor.noorlibrary.model.quranv2.quranplayer.PlayerSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The Quran player's settings on the device: read, or change one and get the new settings. */
class PlayerControlRepository(private val dao: PlayerControlDao) {

    suspend fun getSettings(): PlayerSettings = withContext(Dispatchers.IO) { dao.getSettings() }

    suspend fun update(change: (PlayerSettings) -> PlayerSettings): PlayerSettings = withContext(Dispatchers.IO) {
        change(dao.getSettings()).also { dao.saveSettings(it) }
    }
}
