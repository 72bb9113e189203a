/*
 * Turns a two-argument callback into writes on two Compose states, and the constructor's mode
 * picks how the arguments are read. Mode 0 takes two strings, and any other mode takes a string
 * and an index.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.detail

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.domain.GenderMapper

class DetailStateUpdater(
    private val dataState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    private val mode: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(first: Any?, second: Any?) {
        when (mode) {
            0 -> {
                // These casts throw ClassCastException if mode 0 is called with anything other
                // than two Strings.
                val title = first as String
                val description = second as String
                dataState.value = false
                // resultState is only ever set to true here and never reset, so ("", "") leaves
                // its earlier value unchanged.
                if (title.isNotEmpty() || description.isNotEmpty()) {
                    resultState.value = true
                }
            }
            else -> {
                val data = first as String
                val genderIndex = second as Int
                dataState.value = data
                // The index goes through two lookups: first its position in genderResourceIds,
                // then that entry as a key into genderIdToValue, whose result is stored as is.
                val genderRes = GenderMapper.genderResourceIds[genderIndex]
                val genderValue = GenderMapper.genderIdToValue[genderRes]
                resultState.value = genderValue
            }
        }
    }
}
