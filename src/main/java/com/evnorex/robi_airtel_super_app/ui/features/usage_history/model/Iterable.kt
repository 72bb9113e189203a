/*
 * Extends Filterable with an item list, so a model's rows and filters travel together.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.model

sealed interface Iterable : Filterable {
    val items: List<Any?>
}
