/*
 * A function object that accepts an AzanType and does nothing with it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz

import com.evnorex.robi_airtel_super_app.domain.alarm.AzanType

class AzanTypeNoOpHandler(val mode: Int) : (AzanType) -> Unit {
    override fun invoke(p1: AzanType) = Unit
}
