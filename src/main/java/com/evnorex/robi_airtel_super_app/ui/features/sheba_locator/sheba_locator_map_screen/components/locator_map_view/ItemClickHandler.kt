/*
 * Turns a tap on a map item into a coroutine. Invoking the handler with an Item launches one of
 * two click routines in the given scope, passing along the camera state and the state holder. Mode
 * 0 picks itemClickFirst, and every other value picks itemClickSecond.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_map_view

import androidx.compose.runtime.MutableState
import com.google.maps.android.compose.CameraPositionState
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.Item
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ItemClickHandler(
    private val scope: CoroutineScope,
    private val cameraState: CameraPositionState,
    private val stateHolder: MutableState<*>,
    private val mode: Int
) : (Item) -> Unit {
    override fun invoke(item: Item) {
        when (mode) {
            0 -> {
                scope.launch { itemClickFirst(item, cameraState, stateHolder) }
            }
            else -> {
                scope.launch { itemClickSecond(item, cameraState, stateHolder) }
            }
        }
    }
}
