/*
 * Popup button's type, text and action; each defaults to null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.popup

data class ButtonTextUiModel(
    val type: String? = null,
    val text: String? = null,
    val action: String? = null
)
