/*
 * Result of checking a contact selection: whether it is allowed, plus an error flag and message.
 */
package com.evnorex.robi_airtel_super_app.ui.features.contact

data class ContactSelectionValidationData(
    val canSelect: Boolean,
    val hasError: Boolean,
    val errorMessage: String?
)
