/*
 * Supplies the composable lambdas for the VAS unsubscribe flow: top app bars, button labels,
 * instruction text and the navigation destinations for the unsubscribe and success screens. Each
 * navigation lambda builds its typed route from the NavBackStackEntry and passes one field of that
 * route to the screen composable. Both top app bars use the same brand background painter and
 * unsubscription title.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.unsubscribe

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasRoute
import com.evnorex.robi_airtel_super_app.ui.theme.textLgLight

/**
 * Each lambda is a val on an object, so it is created once and every caller gets the same
 * instance, rather than a new lambda on each recomposition.
 */
internal object ComposableSingletons {

    /**
     * Holds the unsubscribe screen's header and its navigation destination.
     */
    object UnsubscribeScreenLambdas {
        /** Top app bar for unsubscribe screen. */
        val topAppBarLambda: @Composable () -> Unit = @Composable {
            TopAppBar(
                modifier = Modifier,
                backgroundPainter = TopAppBars.backgroundPainter(),
                title = stringResource(R.string.title_top_app_bar_vas_unsubscription)
            )
        }

        /** Route composable for unsubscribe screen in navigation graph (deserializes route, calls UnsubscribeScreen). */
        val routeLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = @Composable {
            it.toRoute<VasRoute.UnsubscribeRoute>()
            // The selected VAS item comes from the route, so the back stack entry is this
            // destination's only argument source.
            UnsubscribeScreen(
                vasItem = VasRoute.UnsubscribeRoute.from(it).vasItem
            )
        }
    }

    object UnsubscribeContentLambdas {
        /** Text for the primary CTA. */
        val primaryCtaLambda: @Composable RowScope.() -> Unit = @Composable {
            // The label is limited to one line, so a text wider than the button is cut with an
            // ellipsis instead of wrapping.
            Text(
                text = stringResource(R.string.label_cta_unsubscribe_now),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.textLgLight
            )
        }

        /** Centered instruction text in the palette color. */
        val unsubscribeTextLambda: @Composable () -> Unit = @Composable {
            // rowColor() is read during composition, so the text uses whatever color it returns
            // there; long text is also cut to one line.
            Text(
                text = stringResource(R.string.label_composed_unsubscription_text),
                color = rowColor(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.textLgLight
            )
        }

        /** Unsubscribe content with no-op callbacks inside a full-size box. */
        val contentLambda: @Composable () -> Unit = @Composable {
            // The action buttons sit in the middle of whatever space the caller gives this lambda.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                UnsubscribeActions({}, {})
            }
        }
    }

    object UnsubscribeSuccessScreenLambdas {
        /** Top app bar for unsubscribe success. */
        val topAppBarLambda: @Composable () -> Unit = @Composable {
            TopAppBar(
                modifier = Modifier,
                backgroundPainter = TopAppBars.backgroundPainter(),
                title = stringResource(R.string.title_top_app_bar_vas_unsubscription)
            )
        }

        /** Route composable for unsubscribe success screen in navigation graph */
        val successLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = @Composable {
            it.toRoute<VasRoute.UnsubscribeSuccessRoute>()
            // Whatever navigates here must put the unsubscribe success response into
            // UnsubscribeSuccessRoute, since the screen is built from it.
            UnsubscribeSuccessScreen(
                response = VasRoute.UnsubscribeSuccessRoute.from(it).vasUnsubscribeSuccessResponse
            )
        }

        /** Text for the primary CTA. */
        val ctaLambda: @Composable RowScope.() -> Unit = @Composable {
            // This is the label for the button back to the VAS list, and it is also cut to one
            // line.
            Text(
                text = stringResource(R.string.label_cta_back_to_vas_list),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.textLgLight
            )
        }
    }
}
