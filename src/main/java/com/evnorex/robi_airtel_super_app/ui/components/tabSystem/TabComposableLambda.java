/*
 * Captures all twelve arguments and three changed masks of a TabbedUiComposable call so the tab UI
 * can be composed again with a new Composer. invoke forwards the stored values in constructor
 * order, which differs from the order the fields are declared in. Both branch values take the same
 * path. Only the masks are altered on the way through.
 */
package com.evnorex.robi_airtel_super_app.ui.components.tabSystem;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabbedData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class TabComposableLambda implements Function2 {
    public final int branch;
    public final Modifier modifier;
    public final List tabs;
    public final float verticalPadding;
    public final PaddingValues contentPadding;
    public final LazyListState listState;
    public final TextStyle textStyle;
    public final MutableState selectedIndexState;
    public final Function4 tabItemContent;
    public final String selectedTab;
    public final TabbedData tabbedData;
    public final float horizontalPadding;
    public final Function2 tabContent;
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * Parameter order here matches the TabbedUiComposable call in invoke: tabs and tabItemContent
     * come after textStyle, the three masks follow, and branch comes last.
     */
    public TabComposableLambda(Modifier modifier, TabbedData tabbedData, Function2 tabContent, float horizontalPadding, float verticalPadding, String selectedTab, MutableState mutableState, PaddingValues paddingValues, LazyListState lazyListState, TextStyle textStyle, List list, Function4 function4, int changedFlags, int changedFlags1, int changedFlags2, int branch) {
        this.branch = branch;
        this.modifier = modifier;
        this.tabbedData = tabbedData;
        this.tabContent = tabContent;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.selectedTab = selectedTab;
        this.selectedIndexState = mutableState;
        this.contentPadding = paddingValues;
        this.listState = lazyListState;
        this.textStyle = textStyle;
        this.tabs = list;
        this.tabItemContent = function4;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int branch = this.branch;
        // The Composer cast happens before the switch because both arms need it. The Integer
        // argument is read in each arm and dropped.
        Composer composer = (Composer) obj;
        switch (branch) {
            case 0:
                ((Number) obj2).intValue();
                // The three masks are handled differently. changedFlags gets its lowest bit set
                // and is then updated, so 4 becomes updateChangedFlags(5). changedFlags1 is
                // updated without that bit being set. changedFlags2 is forwarded raw.
                TabComposableKt.TabbedUiComposable(this.modifier, this.tabbedData, this.tabContent, this.horizontalPadding, this.verticalPadding, this.selectedTab, this.selectedIndexState, this.contentPadding, this.listState, this.textStyle, this.tabs, this.tabItemContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.changedFlags2);
                return Unit.INSTANCE;
            // Any branch other than 0 makes the same call as branch 0, so the branch value does
            // not change the result.
            default:
                ((Number) obj2).intValue();
                TabComposableKt.TabbedUiComposable(this.modifier, this.tabbedData, this.tabContent, this.horizontalPadding, this.verticalPadding, this.selectedTab, this.selectedIndexState, this.contentPadding, this.listState, this.textStyle, this.tabs, this.tabItemContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
