/*
 * Exposes the stored app theme and top bar background header to the UI as eagerly started state
 * flows, and writes user choices back to preference storage. Both flows read from
 * PreferenceStorage on the IO dispatcher and hold an initial value before anything collects.
 * hasBackgroundHeader is derived from backgroundHeader.
 */
package com.evnorex.robi_airtel_super_app.ui.theme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.model.AppTheme
import com.evnorex.robi_airtel_super_app.data.model.BackgroundHeader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ThemeViewModel @Inject constructor(private val preferenceStorage: PreferenceStorage): ViewModel() {
    val theme = preferenceStorage.selectedTheme
        .flowOn(Dispatchers.IO)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly, // Starts eagerly to ensure immediate emission
            initialValue = AppTheme.SYSTEM // Use system as the initial value
        )

    val backgroundHeader = preferenceStorage.bgHeader
        .flowOn(Dispatchers.IO)
        .map{ origHeader -> origHeader?.let { it1 -> TopAppBars.backgrounds.find { background -> background.name == it1.name } } ?: TopAppBars.defaultBackground }
        .stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly, // Starts eagerly to ensure immediate emission
        initialValue = BackgroundHeader.noBgHeader
    )

    /**
     * Compares by name, so any header named like noBgHeader counts as absent. It starts false,
     * matching backgroundHeader's noBgHeader initial value.
     */
    val hasBackgroundHeader = backgroundHeader.map { it.name != BackgroundHeader.noBgHeader.name }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly, // Starts eagerly to ensure immediate emission
        initialValue = false
    )

    /**
     * The write is launched in viewModelScope and not awaited, so this returns before storage
     * changes, and the write may be cancelled if the view model is cleared.
     */
    fun setBackgroundHeader(backgroundHeader: BackgroundHeader){
        viewModelScope.launch {
            preferenceStorage.setBgHeader(backgroundHeader)
        }
    }

    /**
     * Same launched, unawaited write as setBackgroundHeader, applied to the theme preference.
     */
    fun setTheme(theme: AppTheme){
        viewModelScope.launch {
            preferenceStorage.setSelectedTheme(theme)
        }
    }
}
