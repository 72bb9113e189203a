package com.evnorex.robi_airtel_super_app.data.repository

import androidx.compose.runtime.staticCompositionLocalOf
import com.evnorex.robi_airtel_super_app.domain.remote_config.models.SdkConfig

/**
 * The remote config the SDK-gated screens check; HomeActivity provides it, reads outside any
 * provider get null.
 */
val LocalSdkConfig = staticCompositionLocalOf<RemoteConfigRepository?> { null }

/**
 * Fallback SDK config used when no config is stored.
 */
internal val defaultSdkConfig: SdkConfig = SdkConfig.EMPTY
