package com.evnorex.robi_airtel_super_app.ui.components.dashboard

import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.ui.components.dashboard.model.SectionUIModel

/**
 * Empty item content used when a section provides no content of its own.
 */
internal val SectionPlaceholderContent: @Composable (SectionUIModel<*>) -> Unit = {}
