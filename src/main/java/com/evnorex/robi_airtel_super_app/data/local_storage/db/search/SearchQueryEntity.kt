/*
 * Row data for a stored search: title, searchable key, pack flag, and an id left at 0 so the
 * database generates it.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage.db.search

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SearchQueryEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val title: String,
    val isPackType: Boolean = false,
    val searchable: String,
)
