/*
 * Keeps the set of hosts that should open in an external browser, taken from the app settings.
 * isExternalDeeplink blocks its caller until that set is available and then checks it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.repository.SettingsRepository
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.runBlocking

@HiltViewModel
class InAppWebViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    // Hosts of the links that should be opened in an external browser
    private val externalDomains = settingsRepository.observeSettings().mapNotNull { settings ->
        settings?.openExternalBrowser?.mapNotNull { link ->
            link?.let {
                // A link that fails to parse or has no host maps to null and is dropped. Null
                // settings or a null list give no set, so first() waits for a later emission.
                try {
                    Uri.parse(it)?.host
                } catch (e: Exception) {
                    null
                }
            }
        }?.toHashSet().also { logMessage(it, "EXTERNAL_DOMAINS") }
    }

    fun isExternalDeeplink(url: String): Boolean {
        // Blocks the calling thread until the flow yields its first set.
        val domains = runBlocking { externalDomains.first() }
        return domains?.contains(url) ?: false
    }
}
