package com.evnorex.robi_airtel_super_app.data.repository

import kotlinx.coroutines.flow.StateFlow

interface SettingsRepository {
    /**
     * A StateFlow always holds a value, so new collectors get the current settings at once.
     */
    fun observeSettings(): StateFlow<*>
    suspend fun updateSetting(enabled: Boolean): Any?
}
