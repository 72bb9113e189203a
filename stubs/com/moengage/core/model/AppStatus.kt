// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry.
package com.moengage.core.model

/** Whether the app was freshly installed or updated. */
enum class AppStatus { INSTALL, UPDATE }
