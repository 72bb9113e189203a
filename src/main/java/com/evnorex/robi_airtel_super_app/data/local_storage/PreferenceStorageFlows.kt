/*
 * Exposes stored preferences as flows by mapping each snapshot of the backing data store to one
 * key's value, decoding JSON-encoded values with Gson. Each getter builds a fresh flow, and each
 * new snapshot re-reads and re-parses its key. Decoding failures are logged and become null, or
 * the system theme for the selected theme.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.model.AppTheme
import com.evnorex.robi_airtel_super_app.data.model.BackgroundHeader
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.SliderUiData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

val PreferenceStorage.easyPlanSliderFlow: Flow<String?>
    get() = dataStore.data.map { preferences ->
        preferences[easyPlanSliderKey]
    }

val PreferenceStorage.easyPlanSliderData: Flow<SliderUiData?>
    get() = easyPlanSliderFlow.map { json ->
        // Outer guard: any failure other than cancellation is logged under a fixed tag
        try {
            try {
                // A missing stored string reaches Gson as null, which Gson decodes to null rather
                // than throwing, so the slider flow emits null.
                Gson().fromJson<SliderUiData>(
                    json, object : TypeToken<SliderUiData>() {}.type
                )
            } catch (e: Exception) {
                logException(e)
                null
            }
        } catch (e: Exception) {
            // Rethrowing cancellation lets a cancelled collector stop normally instead of
            // receiving a null value.
            if (e is CancellationException) throw e
            Logger.t("SAFELY_HANDLED").d(e)
            null
        }
    }

val PreferenceStorage.selectedTheme: Flow<AppTheme>
    get() = dataStore.data.map { preferences ->
        return@map preferences[selectedThemeKey]?.let { json ->
            try {
                // A missing key, a parse failure and a JSON null all fall through the elvis to
                // AppTheme.SYSTEM, so this flow never emits null.
                Gson().fromJson<AppTheme>(
                    json, object : TypeToken<AppTheme>() {}.type
                )
            } catch (e: Exception) {
                logException(e)
                null
            }
        } ?: AppTheme.SYSTEM
    }

val PreferenceStorage.selectedBgHeader: Flow<BackgroundHeader?>
    get() = dataStore.data.map { preferences ->
        val json = preferences[themeBackgroundHeaderKey]
        // An empty stored string is treated like a missing key and yields null without calling
        // Gson.
        if (json.isNullOrEmpty()) return@map null
        try {
            Gson().fromJson<BackgroundHeader>(
                json, object : TypeToken<BackgroundHeader>() {}.type
            )
        } catch (e: Exception) {
            logException(e)
            null
        }
    }

val PreferenceStorage.referralIdFlow: Flow<String?>
    get() = dataStore.data.map { preferences ->
        preferences[referralIdKey]
    }
