/*
 * Converts a list with nullable elements to an ImmutableList, dropping nulls: [a, null, b] becomes
 * [a, b].
 */
package com.evnorex.robi_airtel_super_app.ui.ui_model

fun <T : Any> List<T?>.toImmutableList(): ImmutableList<T> {
    return this.filterNotNull().let { ImmutableList(it) }
}
