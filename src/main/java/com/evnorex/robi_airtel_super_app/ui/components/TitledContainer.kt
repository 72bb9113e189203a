/*
 * Lays out a section as a title area stacked above a full-width content box, with a fixed gap
 * between them. Both TitledContainer overloads and AutoTitledContainer pass their pieces to the
 * private TitledContainerLayout, which builds the column. AutoTitledContainer picks a layout from
 * whether a title and a link are present, and its title button either runs the caller's onClick or
 * follows the link through the root navigation controller.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick

//the content should handle its padding on its own as it is not applied to the container itself.
@Composable
fun TitledContainer(
    modifier: Modifier = Modifier,
    spacing: Dp = TitledContainerSpacing.dp,
    color: Color = Color.Unspecified,
    title: String,
    content: @Composable BoxScope.() -> Unit
) = TitledContainerLayout(
        modifier,
        spacing,
        color = color,
        titleContent = { FeatureTitle(title = title) },
        content,
    )

/** The same container with a title of the caller's own making. */
@Composable
fun TitledContainer(
    modifier: Modifier = Modifier,
    spacing: Dp = TitledContainerSpacing.dp,
    color: Color = Color.Unspecified,
    title: @Composable ColumnScope.() -> Unit,
    content: @Composable BoxScope.() -> Unit
) = TitledContainerLayout(modifier, spacing, color = color, titleContent = title, content)

/**
 * The padding goes only to the title row. The content gets no padding, and spacing and color keep
 * their defaults.
 */
@Composable
fun AutoTitledContainer(
    title: String?,
    link: Link?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    padding: PaddingValues = PaddingValues(),
    content: @Composable BoxScope.() -> Unit,
) {
    when {
        // With a blank title and no link, the content sits in a plain Box: no title and no gap. A
        // blank title with a link still takes the last branch, showing an empty title next to the
        // button.
        title.isNullOrBlank() && link == null ->Box(modifier = modifier, content = content)

        // A title with no link shows the title alone, with no button.
        link == null ->TitledContainerLayout(
            modifier = modifier,
            titleContent = {
                FeatureTitle(
                    modifier = Modifier.padding(padding),
                    title = title.orEmpty(),
                )
            },
            content = content,
        )

        else -> {
            // This can be null. If there is also no onClick, tapping the button does nothing.
            val navController = runUnlessInspecting { rootNavHostController() }
            val uriHandler = LocalUriHandler.current
            val context = LocalContext.current

            // Every captured value is a key, so the click lambda is rebuilt whenever one of them
            // changes instead of keeping stale references.
            val handler = remember(
                onClick,
                navController,
                link,
                uriHandler,
                context,
            ) {
                {
                    // A given onClick replaces the link's own action.
                    if (onClick != null) onClick()
                    else if (navController != null) link.handleLinkClick(navController, uriHandler, context, false)
                }
            }

            // For example, a null title with a link titled "See all" shows an empty title and a
            // "See all" button.
            TitledContainerLayout(
                modifier = modifier,
                titleContent = {
                    FeatureTitleCustomButton(
                        modifier = Modifier.padding(padding),
                        title = title.orEmpty(),
                        buttonText = link.title.orEmpty(),
                        onViewMoreClicked = handler,
                    )
                },
                content = content,
            )
        }
    }
}

/**
 * The background covers the whole column, title included.
 */
@Composable
private fun TitledContainerLayout(
    modifier: Modifier = Modifier,
    spacing: Dp = TitledContainerSpacing.dp,
    color: Color = Color.Unspecified,
    titleContent: (@Composable ColumnScope.() -> Unit),
    content: @Composable BoxScope.() -> Unit,
) = Column(
        modifier = modifier.background(color,RectangleShape),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.CenterHorizontally,
) {
    // The title comes first. spacedBy puts the spacing gap (16.dp by default) between it and the
    // content box.
    titleContent()

    // The content spans the full width and starts at the top-left, while the title stays
    // horizontally centred.
    Box(
        modifier = Modifier.fillMaxWidth(1f),
        contentAlignment = Alignment.TopStart,
        content = content,
    )
}

/**
 * This is a plain Float that callers turn into Dp with .dp, so it gives the 16.dp default gap.
 */
internal const val TitledContainerSpacing = 16F
