package com.moengage.inapp.listeners

/**
 * Single no-argument callback: implementers receive no campaign data through it.
 */
interface SelfHandledCampaignsAvailableListener {

  /**
   * Called when self-handled campaigns are available.
   */
  fun onCampaignsAvailable()
}
