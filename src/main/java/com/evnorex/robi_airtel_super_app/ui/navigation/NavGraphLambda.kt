/*
 * Lets one Function1 class stand in for many small navigation lambdas: the constructor index picks
 * which body runs when the instance is invoked. Some cases build others. Case 2 passes a case-4
 * instance as its popUpTo block. Cases 9 to 12 build horizontal slide transitions whose offset
 * functions are case-13 and case-14 instances. The remaining cases attach feature graphs to a
 * NavGraphBuilder, return constants, safely cast a dispatcher, or look up a kotlinx.serialization
 * serializer for a KClass.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation

import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.navigation
import com.evnorex.robi_airtel_super_app.ui.navigation.graphs.autoPayGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.graphs.eBillGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.graphs.myFamilyNavGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.graphs.packShareNavGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.graphs.roamingBillNavGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.graphs.settingsGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull

/** Navigation graph builders, nav option blocks and transition/helper lambdas, selected by [caseIndex]. */
class NavGraphLambda(val caseIndex: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    override fun invoke(p1: Any?): Any? {
        // Each caseIndex makes this one class act as a different lambda: a nav-options block, a
        // popUpTo block, a graph builder, an enter/exit transition, an offset function or a
        // serializer lookup. Callers cast an instance to the function type they need, and the cast
        // only holds if the index matches that shape; a wrong argument type for the chosen case
        // throws ClassCastException. Indexes 18 to 23 and any outside 0..28 fall through to `else`
        // and return Unit.
        return when (caseIndex) {
            0 -> {
                (p1 as NavOptionsBuilder).run {
                    // Navigating with this block reuses the destination when it is already on top
                    // of the back stack, rather than stacking a second copy.
                    launchSingleTop = true
                }

            }

            1 -> {
                (p1 as PopUpToBuilder).run {
                    // Removes the popUpTo target itself as well as every entry above it.
                    inclusive = true
                }

            }

            2 -> {
                (p1 as NavOptionsBuilder).run {
                    // Clears the back stack down to the auto-pay landing route but keeps that
                    // route, because case 4 sets inclusive to false.
                    popUpTo(
                        AutoPayRoute.AutoPayLandingRoute,
                        NavGraphLambda(4) as PopUpToBuilder.() -> Unit
                    )
                }

            }

            3 -> {
                (p1 as NavGraphBuilder).autoPayGraph()
                // The graph extension runs for its side effect of adding destinations, and Unit is
                // returned so the result fits a NavGraphBuilder.() -> Unit block.
                Unit
            }

            4 -> {
                (p1 as PopUpToBuilder).run {
                    inclusive = false
                }

            }

            5 -> {
                (p1 as NavGraphBuilder).eBillGraph()
                Unit
            }

            6 -> {
                (p1 as NavGraphBuilder).myFamilyNavGraph()
                Unit
            }

            7 -> {
                (p1 as NavGraphBuilder).packShareNavGraph()
                Unit
            }

            8 -> {
                (p1 as NavGraphBuilder).roamingBillNavGraph()
                Unit
            }

            // The transitions run for 300 ms. Case 9 enters from x = +1000 and case 10 exits to x
            // = -1000. Cases 11 and 12 swap those offsets, so the slide runs in the opposite
            // direction.
            9 -> slideInHorizontally(
                animationSpec = tween(300),
                initialOffsetX = NavGraphLambda(14) as (Int) -> Int
            )

            10 -> slideOutHorizontally(
                animationSpec = tween(300),
                targetOffsetX = NavGraphLambda(13) as (Int) -> Int
            )

            11 -> slideInHorizontally(
                animationSpec = tween(300),
                initialOffsetX = NavGraphLambda(13) as (Int) -> Int
            )

            12 -> slideOutHorizontally(
                animationSpec = tween(300),
                targetOffsetX = NavGraphLambda(14) as (Int) -> Int
            )

            // The offset functions ignore the full width they receive and return a fixed pixel
            // shift of -1000 or +1000 whatever the screen size.
            13 -> -1000

            14 -> 1000

            15 -> {
                (p1 as NavGraphBuilder).settingsGraph()
                Unit
            }

            16 -> Unit
            17 -> Unit

            // The safe cast yields null for any other argument type instead of throwing.
            24 -> p1 as? CoroutineDispatcher
            25 -> p1 as? ExecutorCoroutineDispatcher
            26 -> 1000L
            27 -> {
                val kClass = p1 as KClass<Any>
                // Uses the class's own serializer when one is found. For example, an interface
                // with no serializer gets a PolymorphicSerializer, while an ordinary class with
                // none yields null.
                kClass.serializerOrNull() ?: if (kClass.java.isInterface) {
                    PolymorphicSerializer(
                        kClass
                    )
                } else {
                    null
                }
            }

            28 -> {
                val kClass = p1 as KClass<Any>
                (kClass.serializerOrNull() ?: if (kClass.java.isInterface) {
                    PolymorphicSerializer(
                        kClass
                    )
                } else {
                    null
                })?.nullable
            }

            else -> Unit
        }


    }
}
