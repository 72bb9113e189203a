package com.evnorex.robi_airtel_super_app.ui.components

/**
 * Whom a pack is bought for: the signed-in number or another one.
 */
enum class BuyingForType {
    SELF,
    OTHERS,
}
