/*
 * Holds every argument of AccountDetailsScreenKt.AccountDetailsContent so the call can be replayed
 * later with a new Composer. Unlike the kind-switched lambdas next to it, it has a single
 * behaviour. invoke forwards the twelve content arguments unchanged, then the composer, the two
 * recomputed changed words and the default mask. The changed value passed to invoke is ignored,
 * and the captured words are used instead.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetSectionUiData;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.MainBalanceSectionUiData;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PayPerUseUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.SmsSectionUiData;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.VoiceSectionUiData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountDetailsScreenComposable implements Function2 {
    public final MainBalanceSectionUiData mainBalanceSectionUiData;
    public final boolean primaryFlag;
    public final InternetSectionUiData internetSectionUiData;
    public final PayPerUseUiModel payPerUseUiModel;
    public final VoiceSectionUiData voiceSectionUiData;
    public final SmsSectionUiData smsSectionUiData;
    public final LoanDetails loanDetails;
    public final UiEventListener uiEventListener;
    public final Modifier modifier;
    public final Images images;
    public final int extraValue;
    public final boolean secondaryFlag;
    /**
     * This is the first changed word from the original call, and bit 0 is set on it before the
     * replay.
     */
    public final int changed;
    /**
     * This is the second changed word, and it is replayed without setting bit 0, unlike changed.
     */
    public final int changed1;
    /**
     * The default-argument mask is passed through to AccountDetailsContent untouched.
     */
    public final int defaultMask;

    /**
     * The arguments come in the same order AccountDetailsContent takes them, minus the composer
     * and with the three int words last.
     */
    public AccountDetailsScreenComposable(MainBalanceSectionUiData mainBalanceSectionUiData, boolean primaryFlag, InternetSectionUiData internetSectionUiData, PayPerUseUiModel payPerUseUiModel, VoiceSectionUiData voiceSectionUiData, SmsSectionUiData smsSectionUiData, LoanDetails loanDetails, UiEventListener uiEventListener, Modifier modifier, Images images, int extraValue, boolean secondaryFlag, int changed, int changed1, int defaultMask) {
        this.mainBalanceSectionUiData = mainBalanceSectionUiData;
        this.primaryFlag = primaryFlag;
        this.internetSectionUiData = internetSectionUiData;
        this.payPerUseUiModel = payPerUseUiModel;
        this.voiceSectionUiData = voiceSectionUiData;
        this.smsSectionUiData = smsSectionUiData;
        this.loanDetails = loanDetails;
        this.uiEventListener = uiEventListener;
        this.modifier = modifier;
        this.images = images;
        this.extraValue = extraValue;
        this.secondaryFlag = secondaryFlag;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultMask = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        Composer composer = (Composer) composerObject;
        // Only the first word gets | 1. For example, changed 0b110 becomes 0b111 before
        // updateChangedFlags, while changed1 goes in as stored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        AccountDetailsScreenKt.AccountDetailsContent(this.mainBalanceSectionUiData, this.primaryFlag, this.internetSectionUiData, this.payPerUseUiModel, this.voiceSectionUiData, this.smsSectionUiData, this.loanDetails, this.uiEventListener, this.modifier, this.images, this.extraValue, this.secondaryFlag, composer, changedFlags, changedFlags1, this.defaultMask);
        return Unit.INSTANCE;
    }
}
