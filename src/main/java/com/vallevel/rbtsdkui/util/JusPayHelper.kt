/*
 * Singleton holding one app-wide observable result string that starts empty.
 */
package com.vallevel.rbtsdkui.util

import androidx.lifecycle.MutableLiveData

object JusPayHelper {
    var resultState = MutableLiveData("")
}
