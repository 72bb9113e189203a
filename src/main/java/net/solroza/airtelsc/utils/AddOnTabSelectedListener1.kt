/*
 * Singleton function object of type (TabLayout.Tab) -> Unit; invoke ignores its tab.
 */
package net.solroza.airtelsc.utils

import com.google.android.material.tabs.TabLayout

object AddOnTabSelectedListener1 : (TabLayout.Tab) -> Unit {

    override fun invoke(tab: TabLayout.Tab) {

    }
}
