/*
 * Holds the VAS failure screen's pieces as composable lambda values in one object, so each lambda
 * is created once and shared by reference. topAppBarLambda builds the bar from the failed title,
 * topBarContentLambda as the navigation icon and balanceChipRowLambda as the actions. The text and
 * image lambdas draw standalone pieces of the screen body. The two route lambdas are navigation
 * destination bodies: one rebuilds VasFailedRoute from the back-stack entry and forwards its
 * fields, and the other opens the screen with its defaults.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.details.failed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.BalanceSection
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasRoute

// Composable lambdas used by the VAS failed screen and its navigation routes
internal object VasFailedScreenSingletons {
    
    /**
     * Ignores its Boolean argument and draws nothing, so passing it as navigationIcon adds no
     * content in that slot.
     */
    val topBarContentLambda: @Composable ((Boolean) -> Unit)? = { _: Boolean -> }

    /**
     * Wraps BalanceSection in a Row that centres it vertically; the 8.dp spacing only matters if
     * more children are added.
     */
    val balanceChipRowLambda: @Composable (() -> Unit)? = {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BalanceSection()
        }
    }

    /**
     * The title is read from resources on each composition, so it follows the current locale.
     */
    val topAppBarLambda: @Composable (() -> Unit)? = {
        TopAppBar(
            title = stringResource(R.string.failed)
            , backgroundPainter = TopAppBars.backgroundPainter()
            , navigationIcon = topBarContentLambda
            , actions = balanceChipRowLambda
        )
    }

    /**
     * With maxLines = 1 and ellipsis overflow, a long message is cut to one line ending in an
     * ellipsis rather than wrapping.
     */
    val failedMessageTextLambda:  @Composable (() -> Unit)? = {
        Text(
            text = stringResource(R.string.unable_to_invest),
            color = rowColor(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    /**
     * No modifier is given, so the drawable is drawn at its intrinsic size.
     */
    val failureImageLambda: @Composable (()
         -> Unit)? = {
        Image(
            painter = painterResource(R.drawable.alert_status),
            contentDescription = "ddd"
        )
    }

    /**
     * from(backStackEntry) supplies title, message, vasItem and vasPack; the last two are passed
     * positionally as the third and fourth parameters of VasFailedScreen.
     */
    val vasFailedRouteLambda: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit)? = { backStackEntry ->
        // Deserializes the route arguments; the result itself is not used
        backStackEntry.toRoute<VasRoute.VasFailedRoute>()
        val route = VasRoute.VasFailedRoute.from(backStackEntry)
        VasFailedScreen(
            title = route.title,
            description = route.message,
            route.vasItem,
            route.vasPack
        )
    }
    /**
     * Ignores the back-stack entry and relies on VasFailedScreen's default values for every
     * parameter.
     */
    val vasFailedPlaceholderLambda: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit)? = {
        VasFailedScreen()
    }

    /**
     * Draws the same drawable with the same description as failureImageLambda, as a separate
     * value.
     */
    val alertImageLambda: @Composable (() -> Unit)? = {
        Image(
            painter = painterResource(R.drawable.alert_status),
            contentDescription = "ddd"
        )
    }

}
