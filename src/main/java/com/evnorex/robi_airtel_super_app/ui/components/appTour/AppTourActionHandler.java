/*
 * Bundles four guide-related callbacks into one class, with the variant number choosing the
 * behaviour. Variants 0 to 2 each hand the captured coroutine scope, plus a freshly built block
 * made from the state manager and guide key, to BuildersKt.c and return Unit. Any other variant
 * reads two rect states and returns an Alignment, keeping the given one when it is present. The
 * three Object fields hold different types for different variants, so the constructor arguments
 * must match the variant or the casts fail.
 */
package com.evnorex.robi_airtel_super_app.ui.components.appTour;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class AppTourActionHandler implements Function0 {
    public final int variant;
    public final Object scopeOrAlignment;
    public final Object managerOrFirstRect;
    public final Object guideKeyOrSecondRect;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // A new block object is built on every call, so each invocation passes fresh work
                // to BuildersKt.c with the same scope.
                BuildersKt.c((CoroutineScope) this.scopeOrAlignment, null, null, new AppGuideDialogKt$attachAppTour$2$1$1$1((AppGuideStateManager) this.managerOrFirstRect, (String) this.guideKeyOrSecondRect, null), 3);
                return Unit.INSTANCE;
            case 1:
                BuildersKt.c((CoroutineScope) this.scopeOrAlignment, null, null, new AppGuideDialogKt$attachAppTour$2$2$2$1$1$1((AppGuideStateManager) this.managerOrFirstRect, (String) this.guideKeyOrSecondRect, null), 3);
                return Unit.INSTANCE;
            case 2:
                BuildersKt.c((CoroutineScope) this.scopeOrAlignment, null, null, new CommonAppGuidedTourCardKt$CommonAppGuidedTourCard$1$1$3$1$1$1((AppGuideStateManager) this.managerOrFirstRect, (String) this.guideKeyOrSecondRect, null), 3);
                return Unit.INSTANCE;
            default:
                Alignment alignment = (Alignment) this.scopeOrAlignment;
                // Without an explicit alignment, pick one from the relative position of the two rects' centers.
                if (alignment == null) {
                    // The shift by 32 keeps the high half of the packed Offset, its x component.
                    // For example, -12.5 there selects Companion.d, while 0 or any positive value
                    // selects Companion.b.
                    if (Float.intBitsToFloat((int) (Offset.i(((Rect) ((MutableState) this.managerOrFirstRect).getValue()).f(),
                            ((Rect) ((MutableState) this.guideKeyOrSecondRect).getValue()).f()) >> 32)) >= 0.0f) {
                        Alignment.a.getClass();
                        alignment = Alignment.Companion.b;
                    } else {
                        Alignment.a.getClass();
                        alignment = Alignment.Companion.d;
                    }
                }
                return alignment;
        }
    }

    public AppTourActionHandler(Object obj, int i, Object obj2, Object obj3) {
        this.variant = i;
        this.scopeOrAlignment = obj;
        this.managerOrFirstRect = obj2;
        this.guideKeyOrSecondRect = obj3;
    }
}
