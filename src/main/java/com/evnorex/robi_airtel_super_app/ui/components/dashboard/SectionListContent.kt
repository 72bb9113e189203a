/*
 * Supplies the content block of a lazy list: invoking it with a LazyListScope adds one indexed
 * item per section. Each item is a full-width Column, padded horizontally by contentPadding dp,
 * that hands drawing to SectionContentRenderer along with the navigation, URI and context handles,
 * and with itemContent as the placeholder. An animated divider follows every item except the last.
 */
package com.evnorex.robi_airtel_super_app.ui.components.dashboard

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.ui.components.dashboard.model.SectionUIModel

/**
 * Lazy list content that renders one item per entry of [sections].
 */
class SectionListContent(
    private val sections: List<SectionUIModel<*>>,
    private val modifier: Modifier,
    private val contentPadding: Float,
    private val navController: NavHostController,
    private val uriHandler: UriHandler,
    private val context: Context,
    private val itemContent: @Composable (SectionUIModel<*>) -> Unit,
    private val itemSpacing: Float,
) : (LazyListScope) -> Unit {
    /**
     * Runs itemsIndexed inside with(scope) so that it resolves as a LazyListScope extension.
     */
    override fun invoke(scope: LazyListScope) =
        with(scope) {
            // The key is the item's position, so keys stay unique even when two sections are
            // equal. With three sections lastIndex is 2, so only items 0 and 1 show a divider
            // below them.
            itemsIndexed(
                items = sections,
                key = { index, _ -> index },
            ) { index, section ->

                val paddingModifier =
                    modifier
                        .fillMaxWidth()
                        .then(Modifier.padding(horizontal = contentPadding.dp))

                // contentPadding pads this Column and is also passed to the renderer.
                Column(modifier = paddingModifier) {
                    SectionContentRenderer(
                        section = section,
                        contentPadding = contentPadding,
                        navController = navController,
                        uriHandler = uriHandler,
                        context = context,
                        placeholderContent = itemContent,
                    )
                }

                // Separator between consecutive sections
                AnimatedVisibility(
                    visible = index < sections.lastIndex,
                    modifier = Modifier.padding(horizontal = contentPadding.dp),
                ) { HorizontalDivider(modifier = Modifier.padding(vertical = itemSpacing.dp)) }
            }
        }
}
