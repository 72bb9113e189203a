/*
 * Models roaming state as two cases: Inactive, with an optional barred status and employee flag,
 * or RoamingActive.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.landing

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.RoamingBarredStatus

public sealed interface RoamingActiveStatus {
  public data class Inactive(
    public val barredStatus: RoamingBarredStatus?,
    public val isEmployee: Boolean,
  ) : RoamingActiveStatus

  public data class RoamingActive(
    public val isLatchingEnable: Boolean = false,
  ) : RoamingActiveStatus
}
