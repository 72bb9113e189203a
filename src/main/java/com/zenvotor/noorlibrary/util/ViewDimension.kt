package com.zenvotor.noorlibrary.util

/** How wide a grid card is: half or a quarter of the screen, less padding. */
enum class ViewDimension {
    TwoColumnSmallPadding,
    TwoColumnLargePadding,
    FourColumnPadding
}
