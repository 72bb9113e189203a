/*
 * Maps a lazy grid index to its item's content type, using the supplied function.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.globalSearch

class SearchPackSectionContentTypeLambda<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
