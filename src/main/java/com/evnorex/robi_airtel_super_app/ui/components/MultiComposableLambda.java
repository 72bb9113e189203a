/*
 * Re-runs one of four unrelated composables, chosen by the kind field, using a stored color, one
 * untyped content slot and a changed-flag mask. The three-argument constructor fixes kind 0 and
 * stores a Modifier. The four-argument one takes kind and content from the caller, so content's
 * runtime type must match what that kind casts it to. Every branch sets bit 0 of the mask before
 * calling updateChangedFlags.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.notification.component.NotificationItemUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiComposableLambda implements Function2 {
    public final long color;
    /**
     * content holds a Modifier for kind 0, a ComposableLambdaImpl for kind 1 and a Function0 for
     * kind 2. For any other kind it holds a SwipeToDismissBoxValue. A mismatch fails with
     * ClassCastException in invoke.
     */
    public final Object content;
    public final int changedFlags;
    public final int kind;

    public MultiComposableLambda(Modifier modifier, long color, int changedFlags) {
        this.kind = 0;
        this.content = modifier;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    public MultiComposableLambda(long color, Object content, int changedFlags, int kind) {
        this.kind = kind;
        this.color = color;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        switch (kind) {
            case 0:
                // getClass is used only for its side effect: it throws NullPointerException if the
                // second argument is null. Its value is not used.
                number.getClass();
                int progressFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CommonProgressComposableKt.RasaNonShimmerProgressIndicator((Modifier) this.content, this.color, composer, progressFlags);
                return Unit.INSTANCE;
            case 1:
                number.getClass();
                int boxFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposableLambdaImpl boxContent = (ComposableLambdaImpl) this.content;
                TextComposableHelperKt.FilledBox(this.color, boxContent, composer, boxFlags);
                return Unit.INSTANCE;
            case 2:
                number.intValue();
                // Timer takes the flags first and the Function0 last, unlike the other branches.
                com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.component.TimerKt.Timer(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.color, composer, (Function0) this.content);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 lands here, so a kind of 3 or any unexpected value
            // passed to the four-argument constructor draws a swipe background.
            default:
                number.intValue();
                int swipeFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NotificationItemUiKt.SwipeBackground(this.color, (SwipeToDismissBoxValue) this.content, composer, swipeFlags);
                return Unit.INSTANCE;
        }
    }
}
