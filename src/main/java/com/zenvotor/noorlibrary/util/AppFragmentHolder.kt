package com.zenvotor.noorlibrary.util

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * The page fragment on screen now, for adapters and dialogs that report back to it (e.g. a surah
 * tap, a font choice). Held weakly, so a closed page is not kept alive.
 */
object AppFragmentHolder {
    private var reference: WeakReference<Fragment>? = null

    val currentFragment: Fragment?
        get() = reference?.get()

    fun setFragment(fragment: Fragment) {
        reference = WeakReference(fragment)
    }
}
