/*
 * A callable singleton that takes a box scope, a flag, a Composer and a change mask, and emits no
 * UI when invoked.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer

internal object CenterProgressContainerContent : (BoxScope, Boolean, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, flag: Boolean, composer: Composer, changed: Int) {
    }
}
