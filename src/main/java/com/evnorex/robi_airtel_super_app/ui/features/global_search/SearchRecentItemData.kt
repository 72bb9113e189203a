/*
 * Pairs a query stored on the device with the user's typed text.
 */
package com.evnorex.robi_airtel_super_app.ui.features.global_search

data class SearchRecentItemData(val queryItemFromLocal : String, val queryTypedByUser : String)
