/*
 * Holds the arguments of one call to one of nine composables and replays that call when the
 * Compose runtime invokes it with a Composer. Each typed constructor fixes classId and spreads its
 * arguments over six untyped slots. The constructor that takes an explicit classId is the only way
 * to build variants 0 and 5. invoke switches on classId, casts the slots back to the types that
 * branch expects, and forwards them with recomputed changed flags and the stored default mask.
 * Slot names do not describe their contents, and the mapping differs per variant, so a constructor
 * and its case must be edited together.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import android.os.Parcelable;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.MemberType;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse;
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCtaKt;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.FeedbackPopUp2Kt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase.FamilyPackPurchaseSuccessFailedScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase.FamilyPackPurchaseSuccessViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization.PackageGiftScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization.PackageGiftUiState;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed.PackPurchaseSuccessContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.rating.RatingDialogKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.component.RechargeDetailsState;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.failed.RechargeFailedContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.passport.PassportInfoContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.passport.PassportSubmissionUIState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Restart lambda shared by several composables; classId selects which one is re-invoked.
public final class FeedbackContentRecomposer implements Function2 {
    /**
     * Picks the branch in invoke. Ids 0 to 7 each have their own case; every other value,
     * including the 8 set by the passport constructor, runs the PassportInfoContent branch.
     */
    public final int classId;
    /**
     * Changed flags of the captured call. Every branch ORs in 1 and passes the result through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Default-parameter mask, passed unchanged as the last argument of every composable call.
     */
    public final int defaults;
    /**
     * The six Object slots are reused with different meanings per variant. For example, in variant
     * 3 modifier holds the Offer and lambda holds the view model, so a mismatched pairing only
     * shows up as a ClassCastException inside invoke.
     */
    public final Object modifier;
    public final Object content;
    public final Object state;
    public final Object extra;
    public final Object lambda;
    public final Object onAction;

    /**
     * Passport variant (classId 8). Each argument is stored in the slot whose name it matches, and
     * invoke reaches it through the default branch.
     */
    public FeedbackContentRecomposer(Modifier modifier, String content, PassportSubmissionUIState state, Function1 extra, Function1 lambda, Function0 onAction, int changed, int defaults) {
        this.classId = 8;
        this.modifier = modifier;
        this.content = content;
        this.state = state;
        this.extra = extra;
        this.lambda = lambda;
        this.onAction = onAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Generic form for variants without a typed constructor; the caller supplies classId. Slot
     * types must match that case's casts: for 0, state must be a Link and lambda a
     * ComposableLambdaImpl; for 5, modifier must be a NavHostController and lambda a Function3.
     */
    public FeedbackContentRecomposer(Object content, Parcelable state, Object modifier, Function0 onAction, Object extra, Function3 lambda, int changed, int defaults, int classId) {
        this.classId = classId;
        this.content = content;
        this.state = state;
        this.modifier = modifier;
        this.onAction = onAction;
        this.extra = extra;
        this.lambda = lambda;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * TextCta variant (classId 1). content carries the BorderStroke and state a second Modifier,
     * matching the fourth and fifth TextCta parameters.
     */
    public FeedbackContentRecomposer(Modifier modifier, Function0 onAction, PaddingValues extra, BorderStroke content, Modifier state, Function2 lambda, int changed, int defaults) {
        this.classId = 1;
        this.modifier = modifier;
        this.onAction = onAction;
        this.extra = extra;
        this.content = content;
        this.state = state;
        this.lambda = lambda;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * RatingDialog variant (classId 6). The Images object goes in state, and the modifier is
     * forwarded last, mirroring RatingDialog's parameter order.
     */
    public FeedbackContentRecomposer(Images state, String content, String extra, Function0 onAction, Function1 lambda, Modifier modifier, int changed, int defaults) {
        this.classId = 6;
        this.state = state;
        this.content = content;
        this.extra = extra;
        this.onAction = onAction;
        this.lambda = lambda;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * PackageGiftScreen variant (classId 4). The two Function1 callbacks go to state then extra,
     * and the two Function0 callbacks to onAction then lambda; swapping arguments here swaps them
     * in the replayed call.
     */
    public FeedbackContentRecomposer(PackageGiftUiState content, Modifier modifier, Function1 state, Function1 extra, Function0 onAction, Function0 lambda, int changed, int defaults) {
        this.classId = 4;
        this.content = content;
        this.modifier = modifier;
        this.state = state;
        this.extra = extra;
        this.onAction = onAction;
        this.lambda = lambda;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * RechargeFailedContent variant (classId 7). The two strings are stored in content then extra
     * and are passed in that order as the fourth and fifth arguments.
     */
    public FeedbackContentRecomposer(RechargeDetailsState state, Modifier modifier, Function0 onAction, String content, String extra, Function0 lambda, int changed, int defaults) {
        this.classId = 7;
        this.state = state;
        this.modifier = modifier;
        this.onAction = onAction;
        this.content = content;
        this.extra = extra;
        this.lambda = lambda;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * FamilyPackPurchaseSuccessFailedScreen variant (classId 3). No slot holds a Modifier here:
     * the Boolean sits in state, the MemberType in onAction and the view model in lambda.
     */
    public FeedbackContentRecomposer(Boolean state, String content, Offer modifier, MemberType onAction, PackagePurchaseSuccessResponse extra, FamilyPackPurchaseSuccessViewModel lambda, int changed, int defaults) {
        this.classId = 3;
        this.state = state;
        this.content = content;
        this.modifier = modifier;
        this.onAction = onAction;
        this.extra = extra;
        this.lambda = lambda;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * FeedbackPopUp2 variant (classId 2). The List is held in state, and the Modifier is forwarded
     * last.
     */
    public FeedbackContentRecomposer(String content, List state, Function1 extra, Function1 lambda, Function0 onAction, Modifier modifier, int changed, int defaults) {
        this.classId = 2;
        this.content = content;
        this.state = state;
        this.extra = extra;
        this.lambda = lambda;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Every branch follows the same order: cast the Composer, unbox and ignore the runtime's int,
     * compute the forced flags from the stored word, then call the composable and return Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            // Reachable only through the generic constructor with classId 0. content is cast to
            // String and lambda to ComposableLambdaImpl for TitledContainer.
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // For example, a stored changed of 0 becomes 1 before the runtime adjusts it.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.lambda;
                int defaultFlags = this.defaults;
                TitledContainerKt.TitledContainer((String) this.content, (Link) this.state, (Modifier) this.modifier, (Function0) this.onAction, (PaddingValues) this.extra, composableLambdaImpl, composer, changedFlags, defaultFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function2 function2 = (Function2) this.lambda;
                int defaultFlags2 = this.defaults;
                TextCtaKt.TextCta((Modifier) this.modifier, (Function0) this.onAction, (PaddingValues) this.extra, (BorderStroke) this.content, (Modifier) this.state, function2, composer2, changedFlags2, defaultFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = (Modifier) this.modifier;
                int defaultFlags3 = this.defaults;
                FeedbackPopUp2Kt.FeedbackPopUp2((String) this.content, (List) this.state, (Function1) this.extra, (Function1) this.lambda, (Function0) this.onAction, modifier, composer3, changedFlags3, defaultFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Object viewModel = this.lambda;
                int defaultFlags4 = this.defaults;
                FamilyPackPurchaseSuccessFailedScreenKt.FamilyPackPurchaseSuccessFailedScreen((Boolean) this.state, (String) this.content, (Offer) this.modifier, (MemberType) this.onAction, (PackagePurchaseSuccessResponse) this.extra, (FamilyPackPurchaseSuccessViewModel) viewModel, composer4, changedFlags4, defaultFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 function0 = (Function0) this.lambda;
                int defaultFlags5 = this.defaults;
                PackageGiftScreenKt.PackageGiftScreen((PackageGiftUiState) this.content, (Modifier) this.modifier, (Function1) this.state, (Function1) this.extra, (Function0) this.onAction, function0, composer5, changedFlags5, defaultFlags5);
                return Unit.INSTANCE;
            // Also built only through the generic constructor. Here modifier is cast to
            // NavHostController rather than Modifier.
            case 5:
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function3 function3 = (Function3) this.lambda;
                int defaultFlags6 = this.defaults;
                PackPurchaseSuccessContentKt.PackPurchaseSuccessContent((PackagePurchaseSuccessResponse) this.content, (Offer) this.state, (NavHostController) this.modifier, (Function0) this.onAction, (Function1) this.extra, function3, composer6, changedFlags6, defaultFlags6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier2 = (Modifier) this.modifier;
                int defaultFlags7 = this.defaults;
                RatingDialogKt.RatingDialog((Images) this.state, (String) this.content, (String) this.extra, (Function0) this.onAction, (Function1) this.lambda, modifier2, composer7, changedFlags7, defaultFlags7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 function02 = (Function0) this.lambda;
                int defaultFlags8 = this.defaults;
                RechargeFailedContentKt.RechargeFailedContent((RechargeDetailsState) this.state, (Modifier) this.modifier, (Function0) this.onAction, (String) this.content, (String) this.extra, function02, composer8, changedFlags8, defaultFlags8);
                return Unit.INSTANCE;
            // Handles classId 8 and any id not matched above. For an object built by the generic
            // constructor with other slot types, the casts to String or PassportSubmissionUIState
            // throw ClassCastException.
            default:
                Composer composer9 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Unlike the other branches, onAction rather than lambda supplies the trailing
                // Function0 parameter here.
                Function0 function03 = (Function0) this.onAction;
                int defaultFlags9 = this.defaults;
                PassportInfoContentKt.PassportInfoContent((Modifier) this.modifier, (String) this.content, (PassportSubmissionUIState) this.state, (Function1) this.extra, (Function1) this.lambda, function03, composer9, changedFlags9, defaultFlags9);
                return Unit.INSTANCE;
        }
    }
}
