package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component

import androidx.compose.runtime.MutableState

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes

// Reads the currently selected filter from its state holder
internal fun readSelectedFilter(selectedFilterState: MutableState<NonSubTabTypes.Filter?>): NonSubTabTypes.Filter? =
    selectedFilterState.value
