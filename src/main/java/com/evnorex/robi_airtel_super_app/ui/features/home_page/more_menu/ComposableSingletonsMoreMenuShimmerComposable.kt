/*
 * Builds the loading placeholder items of the more menu: a shimmering title bar, a full row and a
 * half row of section placeholders, the logout button, and a navigation-bar spacer. Each item body
 * is a shared composable lambda taking a LazyItemScope, and menuShimmerColor supplies the fill of
 * the title bar.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.components.MenuLogoutButton
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.components.MenuSectionPlaceholder
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer

val shimmerBoxLambda: ComposableLambda =
    composableLambdaInstance(
        1226036128,
        false,
        @Composable { _: LazyItemScope ->
            // Placeholder for a section title
            Box(Modifier.rasaShimmer()) {
                // The empty text still takes the bodyMedium line height, so with a width of 128.dp
                // the grey box has the size of a one-line title.
                Text(
                    "",
                    Modifier.width(128.dp).background(menuShimmerColor(), RectangleShape),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        })

val shimmerRowLambda: ComposableLambda =
    composableLambdaInstance(
        -331004151,
        false,
        @Composable { _: LazyItemScope ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Four cells at weight 0.25f each split the row width, less the three 8.dp gaps,
                // into equal quarters.
                repeat(4) {
                    MenuSectionPlaceholder(Modifier.weight(0.25f).rasaShimmer())
                }
            }
        })

val shimmerSectionLambda: ComposableLambda =
    composableLambdaInstance(
        870137192,
        false,
        @Composable { _: LazyItemScope ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Weights are shares of their sum, so two 0.25f cells alone would split the row
                // into halves; a sum of 1f across four cells gives quarters.
                repeat(2) {
                    MenuSectionPlaceholder(Modifier.weight(0.25f).rasaShimmer())
                }
                // Empty cells keep the two placeholders at a quarter width each
                repeat(2) {
                    Box(Modifier.weight(0.25f)) {}
                }
            }
        })

/**
 * The logout button is drawn as it is in the loaded list, not as a shimmer placeholder.
 */
val shimmerLogoutLambda: ComposableLambda =
    composableLambdaInstance(
        -1959429111,
        false,
        @Composable { _: LazyItemScope -> MenuLogoutButton() })

/**
 * Ends the placeholder list with the navigation-bar inset, as the loaded list does.
 */
val shimmerSpacerLambda: ComposableLambda =
    composableLambdaInstance(
        -1790177526,
        false,
        @Composable { _: LazyItemScope -> Spacer(Modifier.navigationBarsPadding()) })

/** Placeholder colour of the menu shimmer, the same grey as the other menu placeholders. */
@Composable
fun menuShimmerColor(): Color = Color.LightGray
