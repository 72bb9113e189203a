/*
 * PlayerSettings is kept as one Gson JSON string under "player_settings" in the "noor_alquran"
 * shared preferences. Every provider call builds a new store on Noor.getAppContext(), which throws
 * until authNoor or a Noor open call has set the context. Each pair of getters returns the same
 * thing.
 */
package com.zenvotor.noorlibrary.data.di

import android.content.Context
import com.google.gson.Gson
import com.zenvotor.noorlibrary.Noor
import com.zenvotor.noorlibrary.model.quranv2.quranplayer.PlayerSettings

/** The Noor Quran store on the device: the player's settings (kept as one record). */
class DatabaseProvider {
    fun getDatabase(): NoorAlQuranDatabase = NoorAlQuranDatabase(Noor.getAppContext())

    fun provideNoorAlQuranDatabase(): NoorAlQuranDatabase = getDatabase()
}

class NoorAlQuranDatabase(private val context: Context) {
    fun getPlayerControlDao(): PlayerControlDao = PlayerControlDao(context)

    fun playerDao(): PlayerControlDao = getPlayerControlDao()
}

/** Reads and writes the player's settings record. */
class PlayerControlDao(context: Context) {
    private val prefs = context.getSharedPreferences("noor_alquran", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun getSettings(): PlayerSettings =
        prefs.getString("player_settings", null)?.let { gson.fromJson(it, PlayerSettings::class.java) } ?: PlayerSettings()

    fun saveSettings(settings: PlayerSettings) {
        // apply writes to disk in the background, and a later getSettings in the same process
        // already sees the new value.
        prefs.edit().putString("player_settings", gson.toJson(settings)).apply()
    }
}
