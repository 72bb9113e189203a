/*
 * Collector that writes each emitted Boolean into the shared help-text state, so Compose readers
 * of that state recompose.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import androidx.compose.runtime.MutableState

class HomePageScreenHelpTextCollector(private val shouldShowHelpTextState: MutableState<Boolean>): suspend (Boolean) -> Unit{
    override suspend operator fun invoke(value:Boolean){
        shouldShowHelpTextState.value = value
    }
}
