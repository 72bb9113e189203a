package net.solroza.airtelsc.model

/** A row of a list adapter; itemId tells rows apart when the list changes. */
interface ListItem {
    val itemId: Int
}
