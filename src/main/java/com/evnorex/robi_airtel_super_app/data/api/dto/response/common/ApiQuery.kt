package com.evnorex.robi_airtel_super_app.data.api.dto.response.common

/**
 * The query parameters a tab's content is fetched with, as the server sends them (a JSON object);
 * the app adds to it (e.g. the location) before the request.
 */
class ApiQuery : HashMap<String, String>() {
    val apiQueryMap: Map<String, String>
        get() = this

    fun setQuery(key: String, value: String) {
        put(key, value)
    }
}
