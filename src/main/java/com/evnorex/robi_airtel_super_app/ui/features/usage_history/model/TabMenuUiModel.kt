/*
 * Wraps the tab list as an immutable, parcelable value so that it can be passed through a Bundle
 * or saved state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.model

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.TabResponse
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class TabMenuUiModel(
    val items: List<TabResponse>
) : Parcelable
