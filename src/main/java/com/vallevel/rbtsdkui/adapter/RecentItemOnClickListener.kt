package com.vallevel.rbtsdkui.adapter

/**
 * A recent search was tapped: [text] is the search.
 */
interface RecentItemOnClickListener {
    fun getText(text: String)
}
