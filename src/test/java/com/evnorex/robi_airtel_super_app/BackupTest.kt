/*
 * Saves a JSON string under lastPurchasedPack in the app's preferences DataStore and backs it up
 * through the agent class named in the application info. It then deletes the key, restores from
 * what the backup wrote, and checks that the same string returns.
 */
package com.evnorex.robi_airtel_super_app

import android.app.backup.BackupAgent
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.evnorex.robi_airtel_super_app.data.local_storage.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.BackupDataInputBuilder
import org.robolectric.shadows.BackupDataOutputFactory

// Job 15: the OS backs up through the backup agent that the manifest names: the last purchased pack is saved, and a
// restore on a new install brings it back.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class BackupTest : ByUse() {
    @Test
    fun theLastPurchasedPackIsBackedUpAndRestored() = runBlocking {
        val key = stringPreferencesKey("lastPurchasedPack")
        Start.app.dataStore.edit { it[key] = """{"8801812031030":{"id":"P1"}}""" }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(Start.app.applicationInfo.backupAgentName) as Class<BackupAgent>
        val agent = Robolectric.buildBackupAgent(type).create().get()

        val output = BackupDataOutputFactory.newInstance()
        // No old or new state file is passed. The output records the entities written, and exactly
        // one, keyed lastPurchasedPack, is expected.
        agent.onBackup(null, output, null)
        val saved = shadowOf(output).entities
        assertEquals(listOf("lastPurchasedPack"), saved.map { it.key() })

        // The key is removed and its absence checked first, so the value read after onRestore can
        // only come from the agent.
        Start.app.dataStore.edit { it.remove(key) }
        assertNull(Start.app.dataStore.data.first()[key])
        // The input replays the saved entities in order, with 1 as the app version code.
        agent.onRestore(BackupDataInputBuilder.newBuilder().apply { saved.forEach { addEntity(it) } }.build(), 1, null)
        assertEquals("""{"8801812031030":{"id":"P1"}}""", Start.app.dataStore.data.first()[key])
    }
}
