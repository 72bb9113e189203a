// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry.
package com.moengage.core.internal.model

enum class DeviceType { MOBILE, TABLET, TV }
