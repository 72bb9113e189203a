package com.zenvotor.noorlibrary.ui.fragments.hajj.hajjguide

import java.io.Serializable

/** A guide step was marked "Done" or "NotYet". Passed to the guide page in its arguments. */
interface ImageChangeListener : Serializable {
    fun onRadioBtnClick(position: Int, status: String)
}
