/*
 * Wraps a call to either a success Lottie animation or a profile image as a Function2 that reruns
 * it with a given Composer. The constructor used fixes the target through caseIndex, and invoke
 * casts the shared fields back to that target's parameter types.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.evnorex.robi_airtel_super_app.ui.components.ProfileImageKt;
import com.evnorex.robi_airtel_super_app.ui.components.lottie.SuccessLottieComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LottieOrProfileImageLambda implements Function2 {
    public final int caseIndex;
    public final Modifier modifier;
    /**
     * Forwarded unchanged as the second argument of either target.
     */
    public final int options;
    public final Object alignOrLabel;
    public final Object scaleOrModifier;
    public final int changedFlags;
    /**
     * Passed through untouched as the final argument, unlike changedFlags, which is rewritten
     * first.
     */
    public final int defaultsFlags;

    /**
     * Constructor for SuccessLottie case.
     */
    public LottieOrProfileImageLambda(Modifier modifier, int options, Alignment align, ContentScale scale,
                                      int changedFlags, int defaultsFlags) {
        // Case 0 pairs an Alignment in alignOrLabel with a ContentScale in scaleOrModifier.
        this.caseIndex = 0;
        this.modifier = modifier;
        this.options = options;
        this.alignOrLabel = align;
        this.scaleOrModifier = scale;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    /**
     * Constructor for ProfileImage case.
     */
    public LottieOrProfileImageLambda(String label, int options, Modifier modifier, Modifier scaleModifier,
                                      int changedFlags, int defaultsFlags) {
        // Case 1 stores the String in alignOrLabel and a second Modifier in scaleOrModifier.
        this.caseIndex = 1;
        this.modifier = modifier;
        this.options = options;
        this.alignOrLabel = label;
        this.scaleOrModifier = scaleModifier;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (caseIndex) {
            case 0:
                ((Integer) obj2).getClass();
                // The Integer argument is only cast and its value unused; bit 0 is set before
                // updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ContentScale contentScale = (ContentScale) scaleOrModifier;
                SuccessLottieComposablesKt.successLottie(modifier, options, (Alignment) alignOrLabel, contentScale, composer, changed, defaultsFlags);
                return Unit.INSTANCE;
            // Any caseIndex other than 0 lands here; only the ProfileImage constructor sets a
            // different value, namely 1.
            default:
                ((Integer) obj2).getClass();
                int profileChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Modifier scaleModifier = (Modifier) scaleOrModifier;
                ProfileImageKt.ProfileImage((String) alignOrLabel, options, modifier, scaleModifier, composer, profileChanged, defaultsFlags);
                return Unit.INSTANCE;
        }
    }
}
