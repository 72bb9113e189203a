/*
 * Stores the two arguments and the change mask of one composable call, so that call can be run
 * again later as a (Composer, Int) callback. A single class serves twenty composables from several
 * feature packages; caseIndex picks which one invoke calls. The creator supplies a case number and
 * the arguments in the slots that case expects. Each invoke casts the arguments back, sets the
 * force bit on the stored mask and calls the composable with the Composer it receives. All fields
 * are final, so one instance can be invoked for any number of restarts with the same result
 * inputs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.offer.components;

import android.net.Uri;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.brand_ui.features.offers.ott.OttTimerComposableKt;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sso.SSOParams;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.volte.VoLTEIneligibleItem;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.RoamingActivationViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.passport.PassportInfoContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.passport.PassportInfoSubmissionScreenV2Kt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.passport.PassportInputBottomSheetKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.passport.PassportSubmissionViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.payment.PaymentInitiatorScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.payment.PaymentInitiatorScreenV2Kt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.payment.RoamingPaymentViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component.EasyScoreSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component.ProfileHeaderKt;
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.EasyScoreUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.ProfileHeaderUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.shop.ShopBrandScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.SimDetailContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.sso.SSOScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.super_sunday.NewSimOfferContextualCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.super_sunday.RewardClaimStatus;
import com.evnorex.robi_airtel_super_app.ui.features.update.ForceUpdatePopUpKt;
import com.evnorex.robi_airtel_super_app.ui.features.update.UpdatePopUpKt;
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.SummaryUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages.SummaryTabKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.components.ActiveSubscriptionCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.manage.VasManageScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.manage.VasManageViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.vas.unsubscribe.UnsubscribeScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.unsubscribe.UnsubscribeViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.voLTE.component.VoLTEIneligibleCardKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Shared restart lambda for several composables: re-invokes the composable selected by
 * {@code caseIndex} with the two captured arguments and the updated changed flags.
 */
public final class RoamingComponentsLambda implements Function2 {
	/**
	 * Fills whichever parameter the chosen composable expects. For example, it is the first
	 * parameter, a Modifier, in case 0, but the second parameter, again a Modifier, in case 6.
	 */
	public final Object firstArg;
	/**
	 * Usually the second parameter. Cases 6, 7, 9 and 14 pass it ahead of firstArg.
	 */
	public final Object secondArg;
	/**
	 * The mask from the call being restarted. Every invoke derives its flags from this stored
	 * value, not from the Integer that invoke receives.
	 */
	public final int changedFlags;
	/**
	 * Selects the composable. Values 0 to 18 have explicit cases; any other value, negative ones
	 * included, goes to OttTimer.
	 */
	public final int caseIndex;

	/**
	 * Stores the arguments in the order given: firstParam becomes firstArg and secondParam becomes
	 * secondArg.
	 */
	public RoamingComponentsLambda(int changedFlags, int caseIndex, Object firstParam, Object secondParam) {
		this.caseIndex = caseIndex;
		this.firstArg = firstParam;
		this.secondArg = secondParam;
		this.changedFlags = changedFlags;
	}

	/**
	 * This constructor takes the second argument before the first, yet still stores firstParam as
	 * firstArg. Callers must therefore put secondArg's value in the leading position.
	 */
	public RoamingComponentsLambda(Object secondParam, Object firstParam, boolean thirdParam, int changedFlags, int caseIndex) {
		this.caseIndex = caseIndex;

		this.secondArg = secondParam;
		this.firstArg = firstParam;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object compos, Object compo) {
		switch(caseIndex) {
			case 0: {
				Composer $this$invoke = (Composer) compos;
				int nextChanged = ((Integer) compo).intValue();
				// ORing with 1 sets the lowest mask bit, which Compose reads as a forced run, so
				// the composable does not skip. updateChangedFlags then adjusts the per-argument
				// bits. For example, a changedFlags of 0 becomes 1 before the update.
				int packedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
				// Modifier first and Images second, matching the order of RoamingOfferFlags'
				// parameters.
				RoamingOfferFlagsKt.RoamingOfferFlags((Modifier) firstArg, (Images) secondArg, $this$invoke, packedChanged);
				return Unit.INSTANCE;
			}
				case 1: {
					Composer composer = (Composer) compos;
					int next0Changed = ((Integer) compo).intValue();
					int kChanged0 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
					// firstArg must be a Uri and secondArg a Function0 callback.
					PassportInfoContentKt.PassportImageCard((Uri) firstArg, (Function0) secondArg, composer, kChanged0);
					return Unit.INSTANCE;
				}
				case 2: {
					Composer $this$invoke = (Composer) compos;
					int packedChanged3 = ((Integer) compo).intValue();
					int n2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
					// The PassportSubmissionViewModel comes first and the Function0 second.
					PassportInfoSubmissionScreenV2Kt.PassportInfoSubmissionScreenV2((PassportSubmissionViewModel) firstArg,
							(Function0) secondArg, $this$invoke, n2);
					return Unit.INSTANCE;
				}
				case 3: {
					Composer $this$invoke = (Composer) compos;
					int packedChanged2 = ((Integer) compo).intValue();
					int scale = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
					// firstArg is a Function1 and secondArg a Function0.
					PassportInputBottomSheetKt.PassportNumberBottomSheet((Function1) firstArg, (Function0) secondArg, $this$invoke,
							scale);
					return Unit.INSTANCE;
				}
				case 4: {
					Composer $this$invoke = (Composer) compos;
					int packedChanged2 = ((Integer) compo).intValue();
					int scale = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
					// Takes a String and a RoamingActivationViewModel. Case 5 uses the same String
					// slot but needs a RoamingPaymentViewModel.
					PaymentInitiatorScreenKt.PaymentInitiatorScreen((String) firstArg,
							(RoamingActivationViewModel) secondArg, $this$invoke, scale);
					return Unit.INSTANCE;
				}
				case 5: {
					Composer $this$invoke = (Composer) compos;
					int packedChanged2 = ((Integer) compo).intValue();
					int scale = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
					PaymentInitiatorScreenV2Kt.PaymentInitiatorScreenV2((String) firstArg,
							(RoamingPaymentViewModel) secondArg, $this$invoke, scale);
					return Unit.INSTANCE;
				}
				case 6: {
					Composer $this$invoke = (Composer) compos;
					int packedChanged = ((Integer) compo).intValue();
					int scale = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
					// The slots swap here: the EasyScoreUiModel in secondArg is the first
					// parameter, and the Modifier in firstArg is the second.
					EasyScoreSectionKt.EasyScoreSection((EasyScoreUiModel) secondArg, (Modifier) firstArg,
							$this$invoke, scale);
					return Unit.INSTANCE;
				}
				case 7: {
					Composer $this$invoke = (Composer) compos;
					int packedChanged = ((Integer) compo).intValue();
					int scale = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
					// Same swapped order as case 6, with a ProfileHeaderUiModel in secondArg.
					ProfileHeaderKt.ProfileHeader((ProfileHeaderUiModel) secondArg, (Modifier) firstArg,
							$this$invoke, scale);
					return Unit.INSTANCE;
				}
				case 8: {
					Composer $this$invoke = (Composer) compos;
					int packedChanged2 = ((Integer) compo).intValue();
					int scale = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
					// firstArg must be a ColumnScopeInstance, so the column scope itself is stored
					// as an argument. secondArg is a raw List.
					ShopBrandScreenKt.ShopBrandGrid((ColumnScopeInstance) firstArg, (List) secondArg, $this$invoke, scale);
					return Unit.INSTANCE;
				}
				case 9: {
					Composer $this$invoke = (Composer) compos;
					int packedChanged3 = ((Integer) compo).intValue();
					int n2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
					// Swapped like case 6: Images from secondArg comes first and the List from
					// firstArg second.
					SimDetailContentKt.SimInfoSection((Images) secondArg, (List) firstArg, $this$invoke, n2);
					return Unit.INSTANCE;
				}
				case 10: {
					Composer $this$invoke = (Composer) compos;
					int packedChanged2 = ((Integer) compo).intValue();
					int scale = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
					// Modifier first, SSOParams second.
					SSOScreenKt.SSOScreen((Modifier) firstArg, (SSOParams) secondArg, $this$invoke, scale);
					return Unit.INSTANCE;
				}
				case 11: {
					Composer $this$invoke = (Composer) compos;
					int packedChanged = ((Integer) compo).intValue();
					int scale = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
					// Takes a RewardClaimStatus in firstArg and a Function0 in secondArg.
					NewSimOfferContextualCardKt.ClaimStatusSection((RewardClaimStatus) firstArg, (Function0) secondArg, $this$invoke, scale);
					return Unit.INSTANCE;
				}
				case 12: {
					Composer $this$invoke = (Composer) compos;
					int packedChanged2 = ((Integer) compo).intValue();
					int scale = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
					// Both popup cases pair a CommonSettings type in firstArg with a Function0 in
					// secondArg. Case 12 needs a ForceUpdatePopup, and case 13 a
					// VersionUpdatePopup.
					ForceUpdatePopUpKt.ForceUpdatePopUp((CommonSettings.ForceUpdatePopup) firstArg, (Function0) secondArg, $this$invoke,
							scale);
					return Unit.INSTANCE;
				}
				case 13: {
					Composer $this$invoke = (Composer) compos;
					int packedChanged2 = ((Integer) compo).intValue();
					int scale = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
					UpdatePopUpKt.UpdatePopUp((CommonSettings.VersionUpdatePopup) firstArg, (Function0) secondArg, $this$invoke, scale);
					return Unit.INSTANCE;
				}
				case 14: {
					Composer $this$invoke = (Composer) compos;
					int packedChanged = ((Integer) compo).intValue();
					int scale = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
					// Swapped order: the Breakdown in secondArg comes before the Modifier in
					// firstArg.
					SummaryTabKt.BreakdownItem((SummaryUiModel.Breakdown) secondArg, (Modifier) firstArg, $this$invoke, scale);
					return Unit.INSTANCE;
				}
				case 15: {
					Composer $this$invoke = (Composer) compos;
					int packedChanged2 = ((Integer) compo).intValue();
					int scale = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
					// Takes a VasItem and a Function0. Case 17 reuses the VasItem slot but pairs
					// it with an UnsubscribeViewModel.
					ActiveSubscriptionCardKt.ActiveSubscriptionCard((VasItem) firstArg, (Function0) secondArg, $this$invoke, scale);
					return Unit.INSTANCE;
				}
				case 16: {
					Composer $this$invoke = (Composer) compos;
					int packedChanged = ((Integer) compo).intValue();
					int scale = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
					// Here the Function0 is firstArg and the view model is secondArg, the reverse
					// of cases 4 and 5.
					VasManageScreenKt.VasManageScreen((Function0) firstArg,
							(VasManageViewModel) secondArg, $this$invoke, scale);
					return Unit.INSTANCE;
				}
				case 17: {
					Composer $this$invoke = (Composer) compos;
					int packedChanged = ((Integer) compo).intValue();
					int scale = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
					UnsubscribeScreenKt.UnsubscribeScreen((VasItem) firstArg,
							(UnsubscribeViewModel) secondArg, $this$invoke, scale);
					return Unit.INSTANCE;
				}
				case 18: {
					Composer $this$invoke = (Composer) compos;
					int packedChanged = ((Integer) compo).intValue();
					int scale = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
					// Modifier first, VoLTEIneligibleItem second.
					VoLTEIneligibleCardKt.VoLTEIneligibleCard((Modifier) firstArg, (VoLTEIneligibleItem) secondArg, $this$invoke,
							scale);
					return Unit.INSTANCE;
				}
				// Reached for any caseIndex not listed above, so an out-of-range index renders
				// OttTimer instead of failing, provided the arguments are a Modifier and a
				// PackData.
				default: {
					Composer composer = (Composer) compos;
					int next8Changed = ((Integer) compo).intValue();
					int kChanged8 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
					OttTimerComposableKt.OttTimer((Modifier) firstArg, (PackData) secondArg, composer, kChanged8);
					return Unit.INSTANCE;
				}
		}
	}
}
