/*
 * One callback class serves three composables: a decision bottom sheet with text, a feedback form
 * and an image renderer. Each constructor fixes $variant and stores its arguments in shared Object
 * slots, and invoke uses $variant to choose the target and the casts. The slot a constructor
 * writes and the cast in the matching branch must agree. For example, the image constructor puts
 * its Images into $backgroundColor, and the default branch casts that slot back to Images. All
 * three branches forward the masks in the same way.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import coil.transform.Transformation;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.FeedbackContentKt;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.Compose_utilsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiVariantLambda implements Function2 {
    /**
     * The Object fields are storage slots whose type depends on $variant. For example, $title
     * holds an Integer in variant 2, a Function1 in variant 1 and a Function2 in variant 0, so
     * field names say nothing about their content.
     */
    public final Object $action;
    public final Object $alignment;
    public final Object $backgroundColor;
    public final Object $color;
    public final int $default;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final boolean $onCancelVisible;
    public final Function0 $onDismiss;
    public final Object $subtitle;
    public final Object $title;
    public final Object $titleStyle;
    /**
     * $variant is set only by the constructors, to 0, 1 or 2. invoke has no case 2: the default
     * branch handles it.
     */
    public final int $variant;
    public final int $$changed;
    public final int $$changed1;

    /**
     * Variant 2 slot map: images in $backgroundColor, the two Integers in $title and $titleStyle,
     * content scale in $color, transformation in $subtitle, color filter in $action and painter in
     * $alignment. The booleans, callback and masks use their named fields.
     */
    public MultiVariantLambda(Images images, Modifier modifier, Integer primaryValue, Integer secondaryValue, ContentScale contentScale, boolean enabled, Transformation transformation, ColorFilter colorFilter, Painter painter, boolean onCancelVisible, Function0 onDismiss, int changed, int changed1, int defaults) {
        this.$variant = 2;
        this.$backgroundColor = images;
        this.$modifier = modifier;
        this.$title = primaryValue;
        this.$titleStyle = secondaryValue;
        this.$color = contentScale;
        this.$enabled = enabled;
        this.$subtitle = transformation;
        this.$action = colorFilter;
        this.$alignment = painter;
        this.$onCancelVisible = onCancelVisible;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.$variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Each branch casts slots back to the types its constructor stored. A type mismatch
        // between the two would throw ClassCastException when invoked, while null slots pass the
        // casts unchanged.
        switch (variant) {
            case 0:
                // Only $$changed gets its lowest bit set before updateChangedFlags. $$changed1 is
                // updated as is, and $default, the mask of defaulted parameters, is forwarded
                // untouched. For example, changed 2 and changed1 2 enter the updates as 3 and 2.
                int sheetFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int sheetFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
                int sheetDefault = this.$default;
                DecisionBottomSheetKt.DecisionBottomSheetWithText(this.$modifier, (Function2) this.$backgroundColor, (String) this.$titleStyle, (String) this.$color, (TextStyle) this.$subtitle, (TextAlign) this.$action, (ComposableLambdaImpl) this.$alignment, (Function2) this.$title, this.$enabled, this.$onCancelVisible, this.$onDismiss, composer, sheetFlags, sheetFlags1, sheetDefault);
                return Unit.INSTANCE;
            case 1:
                int feedbackFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int feedbackFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
                boolean feedbackCancelVisible = this.$onCancelVisible;
                int feedbackDefault = this.$default;
                // Two different Function0 values reach FeedbackContent: $onDismiss, and
                // $alignment, which holds the onConfirm callback from the constructor.
                FeedbackContentKt.FeedbackContent(this.$modifier, (String) this.$titleStyle, (String) this.$color, (String) this.$backgroundColor, (Function1) this.$title, this.$enabled, (List) this.$subtitle, (Function1) this.$action, this.$onDismiss, (Function0) this.$alignment, feedbackCancelVisible, composer, feedbackFlags, feedbackFlags1, feedbackDefault);
                return Unit.INSTANCE;
            default:
                int imageFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int imageFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
                int imageDefault = this.$default;
                // The image variant passes $onCancelVisible and $onDismiss in the same trailing
                // positions as the other two branches, just before the composer.
                Compose_utilsKt.ToComposable((Images) this.$backgroundColor, this.$modifier, (Integer) this.$title, (Integer) this.$titleStyle, (ContentScale) this.$color, this.$enabled, (Transformation) this.$subtitle, (ColorFilter) this.$action, (Painter) this.$alignment, this.$onCancelVisible, this.$onDismiss, composer, imageFlags, imageFlags1, imageDefault);
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 1 slot map: the three strings in $titleStyle, $color and $backgroundColor, the text
     * callback in $title, items in $subtitle, the selection callback in $action and onConfirm in
     * $alignment.
     */
    public MultiVariantLambda(Modifier modifier, String firstText, String secondText, String thirdText, Function1 onTextChange, boolean enabled, List items, Function1 onItemSelected, Function0 onDismiss, Function0 onConfirm, boolean onCancelVisible, int changed, int changed1, int defaults) {
        this.$variant = 1;
        this.$modifier = modifier;
        this.$titleStyle = firstText;
        this.$color = secondText;
        this.$backgroundColor = thirdText;
        this.$title = onTextChange;
        this.$enabled = enabled;
        this.$subtitle = items;
        this.$action = onItemSelected;
        this.$onDismiss = onDismiss;
        this.$alignment = onConfirm;
        this.$onCancelVisible = onCancelVisible;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$default = defaults;
    }

    /**
     * Variant 0 slot map: icon content in $backgroundColor, title and subtitle in $titleStyle and
     * $color, text style in $subtitle, alignment in $action, body content in $alignment and
     * actions in $title.
     */
    public MultiVariantLambda(Modifier modifier, Function2 iconContent, String title, String subtitle, TextStyle textStyle, TextAlign textAlign, ComposableLambdaImpl content, Function2 actions, boolean enabled, boolean onCancelVisible, Function0 onDismiss, int changed, int changed1, int defaults) {
        this.$variant = 0;
        this.$modifier = modifier;
        this.$backgroundColor = iconContent;
        this.$titleStyle = title;
        this.$color = subtitle;
        this.$subtitle = textStyle;
        this.$action = textAlign;
        this.$alignment = content;
        this.$title = actions;
        this.$enabled = enabled;
        this.$onCancelVisible = onCancelVisible;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$default = defaults;
    }
}
