/*
 * Replays one of three composable calls for a Compose restart scope: a loan alert card, the
 * other-balance cards section, or the purchase success or failure screen. The constructor used
 * decides which one. Each constructor stores its arguments in the same eight Object slots. invoke
 * casts the slots back in its own branch's order and passes them with the Composer, the change
 * mask and the defaults mask. The slot names only fit the loan card layout, so a slot such as
 * textStyle holds BalanceCards in one branch and the view model in another.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.BalanceCards;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.HomeBalanceData;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.HomePoints;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.OtherBalanceCardSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed.PackDetailsPurchaseSuccessViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed.PurchaseSuccessFailedScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeCardsLambda implements Function2 {
    // Selects which of the merged lambda bodies runs; the Object fields hold other types for each classId.
    public final int classId;
    /**
     * Holds the loan details, the first balance data or the success flag, depending on classId.
     */
    public final Object details;
    public final Object modifier;
    public final Object color;
    public final Object shape;
    public final Object painter;
    public final Object accentColor;
    public final Object textStyle;
    /**
     * Holds the click callback for classIds 0 and 1, but the last String argument for classId 2.
     */
    public final Object onClick;
    /**
     * This is the change mask from the first call. Every branch sets its lowest bit and runs it
     * through updateChangedFlags before making the call.
     */
    public final int changedBits;
    public final int defaultBits;

    /**
     * classId 0: the LoanAlertCard arguments go into the slots that carry their names.
     */
    public HomeCardsLambda(LoanDetails loanDetails, Modifier modifier, Color color, Shape shape, Painter painter, Color accentColor, TextStyle textStyle, Function0 onClick, int changedBits, int defaultBits) {
        this.classId = 0;
        this.details = loanDetails;
        this.modifier = modifier;
        this.color = color;
        this.shape = shape;
        this.painter = painter;
        this.accentColor = accentColor;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                Function0 onClick = (Function0) this.onClick;
                int defaultBits = this.defaultBits;
                // Here the slots are cast back in their named order. Because each constructor
                // fixes classId, the types always match the casts in this branch.
                LoanAlertCardKt.LoanAlertCard((LoanDetails) this.details, (Modifier) this.modifier, (Color) this.color, (Shape) this.shape, (Painter) this.painter, (Color) this.accentColor, (TextStyle) this.textStyle, onClick, composer, changedFlags, defaultBits);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // In this branch textStyle holds BalanceCards, color holds the second balance data
                // and accentColor holds the points.
                BalanceCards balanceCards = (BalanceCards) this.textStyle;
                int defaultBits = this.defaultBits;
                // The argument order differs from the slot order: modifier comes fourth, and shape
                // and painter carry the second and third click callbacks.
                OtherBalanceCardSectionKt.OtherBalanceCards((HomeBalanceData) this.details, (HomeBalanceData) this.color, (HomePoints) this.accentColor, (Modifier) this.modifier, (Function0) this.onClick, (Function0) this.shape, (Function0) this.painter, balanceCards, composer, changedFlags, defaultBits);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // For the purchase screen, onClick carries the last String argument rather than a
                // callback.
                String lastText = (String) this.onClick;
                int defaultBits = this.defaultBits;
                // The modifier, accentColor and shape slots carry the first, second and third
                // Strings, and painter carries the purchase response.
                PurchaseSuccessFailedScreenKt.PurchaseSuccessFailedScreen((Boolean) this.details, (String) this.modifier, (Offer) this.color, (String) this.accentColor, (String) this.shape, (PackagePurchaseSuccessResponse) this.painter, (PackDetailsPurchaseSuccessViewModel) this.textStyle, lastText, composer, changedFlags, defaultBits);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * classId 1: the balance data, points and three click callbacks go into slots by position, not
     * by name. The mapping is read back in the matching invoke branch.
     */
    public HomeCardsLambda(HomeBalanceData balanceData, HomeBalanceData otherBalanceData, HomePoints homePoints, Modifier modifier, Function0 onClick, Function0 onSecondClick, Function0 onThirdClick, BalanceCards balanceCards, int changedBits, int defaultBits) {
        this.classId = 1;
        this.details = balanceData;
        this.color = otherBalanceData;
        this.accentColor = homePoints;
        this.modifier = modifier;
        this.onClick = onClick;
        this.shape = onSecondClick;
        this.painter = onThirdClick;
        this.textStyle = balanceCards;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * classId 2: the success flag, texts, offer, purchase response and view model fill the slots.
     * The view model sits in textStyle and the last String in onClick.
     */
    public HomeCardsLambda(Boolean isSuccess, String firstText, Offer offer, String secondText, String thirdText, PackagePurchaseSuccessResponse response, PackDetailsPurchaseSuccessViewModel viewModel, String lastText, int changedBits, int defaultBits) {
        this.classId = 2;
        this.details = isSuccess;
        this.modifier = firstText;
        this.color = offer;
        this.accentColor = secondText;
        this.shape = thirdText;
        this.painter = response;
        this.textStyle = viewModel;
        this.onClick = lastText;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
}
