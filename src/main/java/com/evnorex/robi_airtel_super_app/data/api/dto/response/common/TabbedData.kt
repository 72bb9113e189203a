package com.evnorex.robi_airtel_super_app.data.api.dto.response.common

/** The tabs of a tabbed section, in order. */
open class TabbedData<T> : ArrayList<TabItem<T>>() {
    val list: List<TabItem<T>>
        get() = this

    /** The tab marked default, if any. */
    val default: TabItem<T>?
        get() = firstOrNull { it.isDefault == true }
}
