/*
 * A cold Flow of SdkConfig: each collect subscribes to the source Preferences flow and converts
 * every snapshot through SdkConfigCollector, so collectors never see null.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences
import com.evnorex.robi_airtel_super_app.domain.remote_config.models.SdkConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SdkConfigFlow(private val source: Flow<Preferences>, private val storage: PreferenceStorage
): Flow<SdkConfig> {
    override suspend fun collect(collector: FlowCollector<SdkConfig>) {
        source.collect(SdkConfigCollector(collector, storage))
    }
}
