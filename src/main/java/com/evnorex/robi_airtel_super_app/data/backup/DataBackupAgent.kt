/*
 * Backs up and restores chosen string preferences from the app's DataStore through Android's
 * key-value backup API. onBackup and onRestore each block on an IO-dispatched coroutine that runs
 * a suspend helper. The companion key list decides which entries are written and which are read
 * back. Each present key becomes one entity named after the key and holding the value's bytes, and
 * restore applies all matched entities in a single DataStore edit.
 */
package com.evnorex.robi_airtel_super_app.data.backup

import android.app.backup.BackupAgent
import android.app.backup.BackupDataInput
import android.app.backup.BackupDataOutput
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.evnorex.robi_airtel_super_app.data.local_storage.dataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import java.io.IOException

class DataBackupAgent : BackupAgent() {

    /**
     * The single source of truth for which preferences are backed up.
     * To add a new preference for backup, simply add its `Preferences.Key` to this list.
     */
    private companion object {
        val backupKeys = listOf(
            stringPreferencesKey("lastPurchasedPack")
        )
    }

    private suspend fun backupPreferences(data: BackupDataOutput) {
        // Reads one snapshot; if the flow ends without emitting, nothing is backed up.
        val preferences = applicationContext.dataStore.data.firstOrNull() ?: return

        // Keys with no stored value write no entity, so a later restore leaves them unchanged.
        backupKeys.forEach { key ->
            preferences[key]?.let { value ->
                val valueBytes = value.toByteArray()
                // The header size is the byte length, not the character count; a 3-character value
                // with one two-byte UTF-8 character is 4 bytes.
                data.writeEntityHeader(key.name, valueBytes.size)
                data.writeEntityData(valueBytes, valueBytes.size)
            }
        }
    }

    private suspend fun restorePreferences(data: BackupDataInput) {
        val preferencesToRestore = mutableMapOf<Preferences.Key<String>, String>()

        while (data.readNextHeader()) {
            // Entities whose names match no listed key are skipped so the reader moves on to the
            // next header.
            backupKeys.firstOrNull { it.name == data.key }?.let { key ->
                val dataBuffer = ByteArray(data.dataSize)
                data.readEntityData(dataBuffer, 0, data.dataSize)
                // Decodes with Kotlin's default UTF-8, matching toByteArray in backupPreferences.
                preferencesToRestore[key] = String(dataBuffer)
            } ?: data.skipEntityData()
        }

        // The edit runs only after every entity has been read, so an IOException midway restores
        // nothing.
        applicationContext.dataStore.edit { preferences ->
            preferencesToRestore.forEach { (key, value) ->
                preferences[key] = value
            }
        }
    }

    override fun onBackup(oldState: ParcelFileDescriptor?, data: BackupDataOutput?, newState: ParcelFileDescriptor?) {
        // Only IOException is caught and logged; other exceptions propagate out of the callback.
        runBlocking(Dispatchers.IO) {
            try {
                data ?: return@runBlocking
                backupPreferences(data)
            } catch (e: IOException) {
                Log.e("BackupAgent", "Error during backup: ${e.message}")
            }
        }
    }

    override fun onRestore(data: BackupDataInput?, appVersionCode: Int, newState: ParcelFileDescriptor?) {
        runBlocking(Dispatchers.IO) {
            try {
                data ?: return@runBlocking
                restorePreferences(data)
            } catch (e: IOException) {
                Log.e("BackupAgent", "Error during restore: ${e.message}")
            }
        }
    }
}
