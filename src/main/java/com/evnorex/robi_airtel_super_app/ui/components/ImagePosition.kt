package com.evnorex.robi_airtel_super_app.ui.components

/**
 * Where an icon sits beside its text: before it or after it.
 */
enum class ImagePosition {
    PREFIX,
    POSTFIX,
}
