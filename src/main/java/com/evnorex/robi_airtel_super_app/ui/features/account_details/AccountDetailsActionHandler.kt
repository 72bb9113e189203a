/*
 * Routes one callback to one of three actions chosen by the integer kind. Kinds 0 and 1 cast the
 * argument to Boolean and store it in a MutableState target. Any other kind casts the target to a
 * NavHostController and opens the rate cutter deals deep link. If the argument or target type does
 * not match the kind, the cast throws.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.ActiveRateCutterUiData
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider

class AccountDetailsActionHandler(
    private val target: Any,
    private val kind: Int
) : ((Any?) -> Unit) {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val isMinimized = arg as Boolean
                (target as androidx.compose.runtime.MutableState<Boolean>).value = isMinimized
            }
            1 -> {
                val isMinimized = arg as Boolean
                (target as androidx.compose.runtime.MutableState<Boolean>).value = isMinimized
            }
            else -> {
                val navController = target as NavHostController
                arg as ActiveRateCutterUiData
                // The !! throws if the deep link provider singleton has not been set before this
                // branch runs.
                val destination = DeepLinksProvider.instance!!.buildDealsUri("ratecutter", "")
                // If no URI can be built, nothing is navigated.
                destination?.let {
                    navController.navigate(it)
                }
            }
        }
    }
}
