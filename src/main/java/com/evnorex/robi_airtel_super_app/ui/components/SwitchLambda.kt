/*
 * Packs several small lambdas into one Function1 chosen by kind. Each branch casts arg to its own
 * type, so a mismatched argument throws ClassCastException.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry

/**
 * Needs the ExperimentalMaterial3Api opt-in because branch 6 uses SheetValue.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class SwitchLambda(
  private val kind: Int
) : Function1<Any?, Any?> {
  override fun invoke(arg: Any?): Any? = when (kind) {
      // Adds 20 items with empty content to the LazyColumn scope.
      0 -> {
          val `$this$LazyColumn`: LazyListScope = arg as LazyListScope
          `$this$LazyColumn`.items(20) { }
          Unit
      }
      // Branches 1, 5 and 7 only cast their argument and return Unit.
      1 -> {
          val it: TextFieldValue = arg as TextFieldValue
          Unit
      }
      // Branches 2, 3 and 4 compute values, discard them, and then throw NullPointerException.
      2 -> {
          val coordinates: LayoutCoordinates = arg as LayoutCoordinates
          coordinates.boundsInWindow()
          throw NullPointerException()
      }
      3 -> {
          val it: DrawScope = arg as DrawScope
          Path()
          val radiusX = with(it) { 0.dp.toPx() }
          val radiusY = with(it) { 0.dp.toPx() }
          CornerRadius(radiusX, radiusY)
          throw NullPointerException()
      }
      4 -> {
          val coordinates: LayoutCoordinates = arg as LayoutCoordinates
          coordinates.boundsInWindow()
          throw NullPointerException()
      }
      5 -> {
          val focusState: FocusState = arg as FocusState
          Unit
      }
      // Returns false for every SheetValue.
      6 -> {
          val sheetValue: SheetValue = arg as SheetValue
          false
      }
      7 -> {
          val route: String = arg as String
          Unit
      }
      else -> {
          // Returns the destination's route, which may be null.
          val backStackEntry: NavBackStackEntry = arg as NavBackStackEntry
          backStackEntry.destination.route
      }
  }
}
