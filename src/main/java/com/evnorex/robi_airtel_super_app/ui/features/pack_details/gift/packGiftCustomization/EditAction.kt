package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization

/** The gift-card field the user starts editing. */
enum class EditAction {
    TITLE,
    MESSAGE,
    NAME
}
