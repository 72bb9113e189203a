/*
 * Pairs a waqt type with an optional time and azan.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz

import com.evnorex.robi_airtel_super_app.domain.alarm.Azan

data class WaqtData(val type: WaqtType, val time: Long?, val azan: Azan?)
