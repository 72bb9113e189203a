// Stand-in for MoEngage In-App SDK (com.moengage:inapp): not served by the registry.
package com.moengage.inapp.internal.listeners

import com.moengage.inapp.internal.model.enums.DisplaySize

/** Told when a resizeable nudge starts and ends a size change. */
interface OnInAppDisplaySizeChangeListener {
    fun onDisplaySizeChangeStart(currentDisplaySize: DisplaySize)
    fun onDisplaySizeChangeEnd(currentDisplaySize: DisplaySize)
}
