/*
 * Abstract base class that exposes three nullable parts, which subclasses such as
 * PostpaidMainBalanceSectionUiData override.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.model

abstract class MainBalanceSectionUiData(
    open val activeRateCutter: ActiveRateCutterUiData?,
    open val baseRate: BaseRateUiData?,
    open val roamingBalance: RoamingBalanceUiData?,
)
