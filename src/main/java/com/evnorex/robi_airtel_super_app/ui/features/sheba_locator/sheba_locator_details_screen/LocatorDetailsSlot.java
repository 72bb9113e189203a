/*
 * Restart lambda for three locator composables that share one signature: modifier, item, Composer
 * and changed flags. caseIndex picks the target: 0 runs the details screen again, 1 the list item,
 * and any other value the map popup content. Every branch passes the same stored modifier and item
 * and the same forced-restart flags, so a new target only needs a case that calls a function of
 * that shape.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_details_screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.Item;
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_list_view.components.LocatorListItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_map_view.components.MapItemPopupKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts one of the locator item composables on recomposition.
 *
 * The `caseIndex` field identifies which branch to execute:
 *   0 → ShebaLocatorDetailsScreen
 *   1 → LocatorListItem
 *   2 → MapItemContent
 */
public final class LocatorDetailsSlot implements Function2 {

    /**
     * Set in the constructor; any value other than 0 or 1 reaches the default branch, not only 2.
     */
    public final int     caseIndex;
    public final Modifier modifier;
    public final Item    item;
    public final int     changedFlags;

    /**
     * The argument order differs from the field order, and caseIndex comes last.
     */
    public LocatorDetailsSlot(Modifier modifier, Item item, int changedFlags, int caseIndex) {
        this.caseIndex   = caseIndex;
        this.modifier    = modifier;
        this.item        = item;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object intFlag) {
        // Cast once for all branches; the second argument of invoke is never read.
        Composer composerObj = (Composer) composer;
        switch (caseIndex) {
            case 0:
                ShebaLocatorDetailsScreenKt.ShebaLocatorDetailsScreen(
                        modifier, item, composerObj,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 1:
                LocatorListItemKt.LocatorListItem(
                        modifier, item, composerObj,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            default:
                MapItemPopupKt.MapItemContent(
                        modifier, item, composerObj,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
