package com.evnorex.robi_airtel_super_app.data.repository

import androidx.compose.runtime.staticCompositionLocalOf
import com.evnorex.robi_airtel_super_app.domain.remote_config.models.SdkConfig

/**
 * Reads outside any provider get defaultSdkConfig.
 */
val LocalSdkConfig = staticCompositionLocalOf { defaultSdkConfig }

/**
 * Fallback SDK config used when no config is stored.
 */
internal val defaultSdkConfig: SdkConfig = SdkConfig.EMPTY
