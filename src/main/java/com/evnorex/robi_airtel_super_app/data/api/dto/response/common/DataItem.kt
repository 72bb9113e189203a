package com.evnorex.robi_airtel_super_app.data.api.dto.response.common

/** An item of a horizontal list; the id keys the list entry. */
interface DataItem {
    val dataItemId: Int?
}
