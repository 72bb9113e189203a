// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry.
package com.moengage.core.model

/** The account a piece of SDK data belongs to. */
data class AccountMeta(val appId: String)
