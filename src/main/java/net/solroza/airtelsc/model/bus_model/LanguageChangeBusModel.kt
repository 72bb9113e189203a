/*
 * Carries one Language value, and equality compares only that value.
 */
package net.solroza.airtelsc.model.bus_model

import net.solroza.airtelsc.utils.Language

data class LanguageChangeBusModel(
        val language: Language
)
