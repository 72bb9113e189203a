/*
 * Passes the fragment's portableZoom to playerControlViewModel.updatePortableZoom.
 */
package com.zenvotor.noorlibrary.ui.fragments.quran

internal suspend fun AlQuranFragment.portableZoomUpdate14() {
    playerControlViewModel.updatePortableZoom(portableZoom)
}
