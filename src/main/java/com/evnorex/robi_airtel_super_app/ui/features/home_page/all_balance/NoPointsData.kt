/*
 * A HomePoints value with no fields, used where there is no points data.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance

data object NoPointsData : HomePoints
