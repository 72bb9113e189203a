/*
 * Implements every DrawerLayout.DrawerListener callback with an empty body, so it reacts to no
 * drawer slide, opening, closing or state change.
 */
package com.zenvotor.noorlibrary.ui.fragments.quran

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

class DrawerStateListener : DrawerLayout.DrawerListener {
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
    override fun onDrawerOpened(drawerView: View) {}
    override fun onDrawerClosed(drawerView: View) {}
    override fun onDrawerStateChanged(newState: Int) {}
}
