package com.evnorex.robi_airtel_super_app.ui.ui_model

/** Kinds of pack cards on the pack selection and details screens. */
@Suppress("EnumEntryName")
enum class PackType {
    chosen_pack,
    recommended_package,
    within_your_balance,
    regular,
    gold,
    platinum,
    diamond
}
