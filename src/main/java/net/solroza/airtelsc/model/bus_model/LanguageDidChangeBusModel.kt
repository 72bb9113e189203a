/*
 * Carries a Context in a mutable field that can be replaced after construction.
 */
package net.solroza.airtelsc.model.bus_model

import android.content.Context

data class LanguageDidChangeBusModel(
        var configContext: Context
)
