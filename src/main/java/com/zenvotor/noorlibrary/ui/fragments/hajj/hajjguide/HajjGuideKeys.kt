package com.zenvotor.noorlibrary.ui.fragments.hajj.hajjguide

/** Argument keys of the Hajj guide page. */
object HajjGuideKeys {
    fun imageChangeListenerKey(): String = "image_change_listener"
}
