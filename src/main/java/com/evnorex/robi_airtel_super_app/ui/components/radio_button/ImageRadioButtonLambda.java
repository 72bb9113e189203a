/*
 * Holds every argument of an ImageRadioButton call so the button can be composed again with the
 * Composer passed to invoke. The stored values are forwarded unchanged except for the first
 * changed mask.
 */
package com.evnorex.robi_airtel_super_app.ui.components.radio_button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageRadioButtonLambda implements Function2 {
        public final Modifier modifier;
        public final boolean selected;
        public final int colorValue;
        public final boolean enabled;
        public final float size;
        public final float padding;
        public final long color;
        public final Function0 onClick;
        /**
         * The two masks are captured from the original call and stored, not recomputed.
         */
        public final int changedFlags;
        public final int changedFlags1;

        public ImageRadioButtonLambda(Modifier modifier, boolean selected, int colorValue, boolean enabled, float size, float padding, long color, Function0 onClick, int changedFlags, int changedFlags1) {
                this.modifier = modifier;
                this.selected = selected;
                this.colorValue = colorValue;
                this.enabled = enabled;
                this.size = size;
                this.padding = padding;
                this.color = color;
                this.onClick = onClick;
                this.changedFlags = changedFlags;
                this.changedFlags1 = changedFlags1;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
                // The Integer second argument is unboxed and ignored; only the Composer is taken
                // from the call.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // changedFlags has its lowest bit forced on before updateChangedFlags, so a stored
                // 0 becomes 1 and a stored 4 becomes 5. changedFlags1 is passed without change.
                ImageRadioButtonKt.ImageRadioButton(this.modifier, this.selected, this.colorValue, this.enabled, this.size, this.padding, this.color, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags1);
                return Unit.INSTANCE;
        }
}
