package com.zenvotor.noorlibrary.ui.fragments.zakat

import com.zenvotor.noorlibrary.data.rest.Resource

/** The zakat list screen's request states: the list loaded, an entry deleted, or no connection. */
sealed class Resource2 {
    object Loading : Resource2()

    class NoInternet(val message: String?) : Resource2()

    class Success2(private val resource: Resource<*>) : Resource2() {
        fun resource(): Resource<*> = resource
    }

    class Deleted(private val resource: Resource<*>) : Resource2() {
        fun resource(): Resource<*> = resource
    }
}
