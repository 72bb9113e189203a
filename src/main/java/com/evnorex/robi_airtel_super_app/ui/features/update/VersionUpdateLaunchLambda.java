/*
 * Each invoke builds a new update job from the captured VersionUpdatePopup, SheetState, callback
 * and UriHandler. It hands that job, together with the captured CoroutineScope, to BuildersKt.c
 * and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.update;

import androidx.compose.material3.SheetState;
import androidx.compose.ui.platform.UriHandler;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class VersionUpdateLaunchLambda implements Function0 {
    public final CoroutineScope scope;
    public final CommonSettings.VersionUpdatePopup popup;
    public final SheetState sheetState;
    public final Function0 callback;
    public final UriHandler uriHandler;

    /**
     * The constructor takes its arguments in a different order from the job. The scope comes last
     * here but is passed first at launch, and the popup is third here but first in the job, so
     * call sites must follow this signature.
     */
    public VersionUpdateLaunchLambda(SheetState sheetState, UriHandler uriHandler, CommonSettings.VersionUpdatePopup versionUpdatePopup, Function0 function0, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.popup = versionUpdatePopup;
        this.sheetState = sheetState;
        this.callback = function0;
        this.uriHandler = uriHandler;
    }

    @Override
    public final Object invoke() {
        BuildersKt.c(this.scope, null, null, new UpdatePopUpKt$UpdatePopUp$1$1$4$2$1$1(this.popup, this.sheetState, this.callback, this.uriHandler, null), 3);
        return Unit.INSTANCE;
    }
}
