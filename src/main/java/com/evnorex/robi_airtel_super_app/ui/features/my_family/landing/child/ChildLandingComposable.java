/*
 * Captures every argument of one composable call and replays that call when invoked with a
 * Composer, the way a recompose-scope restart lambda does. Three kinds share this class: kind 0
 * draws the child landing content, kind 1 the country card, kind 2 the gift pop-up content. The
 * generic fields hold arguments of different types depending on kind, so each constructor and its
 * matching branch in invoke must agree on which field carries which argument. A mismatch would
 * surface as a ClassCastException during composition.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.purchased_pack.RateCutter;
import com.evnorex.robi_airtel_super_app.data.model.Contact;
import com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet.RasaBottomSheetViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.offers.Currency;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftUIModel;
import com.evnorex.robi_airtel_super_app.ui.features.popup.PopUpUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.showing_for_country.ShowingForCountryCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.update.GiftPopUpKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Shared composable wrapper: kind 0 renders the child landing content,
 * kind 1 the country card, kind 2 the gift pop-up. Fields hold different values per kind.
 */
public final class ChildLandingComposable implements Function2 {
    /**
     * Fixed by the constructor (0, 1 or 2); any value other than 1 or 2 takes the child landing
     * branch.
     */
    public final int kind;
    public final Object modifierOrContact;
    public final Object contactOrModel;
    public final Object valueOrModel;
    public final boolean flag;
    public final Object rateCutterOrCallback;
    public final Object listOrCallback;
    public final Object callbackOrViewModel;
    public final Object extra;
    public final Function0 onAction;
    /**
     * The changed bitmask from the original call; it is reused on every replay, with bit 0 forced
     * on.
     */
    public final int changed;

    /**
     * Kind 0: the secondary callback is stored in callbackOrViewModel and the tertiary callback in
     * extra; value is a boxed Long and may be null.
     */
    public ChildLandingComposable(final Contact contact, final Contact otherContact, final Long value, final RateCutter rateCutter, final List items, final boolean flag, final Function0 onAction, final Function0 onSecondaryAction, final Function0 onTertiaryAction, final int changed) {
        this.kind = 0;
        this.modifierOrContact = contact;
        this.contactOrModel = otherContact;
        this.valueOrModel = value;
        this.rateCutterOrCallback = rateCutter;
        this.listOrCallback = items;
        this.flag = flag;
        this.onAction = onAction;
        this.callbackOrViewModel = onSecondaryAction;
        this.extra = onTertiaryAction;
        this.changed = changed;
    }

    /**
     * Kind 1 crosses the field names: items go to listOrCallback, currency to contactOrModel, and
     * otherItems to valueOrModel.
     */
    public ChildLandingComposable(final Modifier modifier, final List items, final Currency currency, final List otherItems, final Function1 onItemSelected, final Function1 onOtherItemSelected, final boolean flag, final Function0 onAction, final Function0 onSecondaryAction, final int changed) {
        this.kind = 1;
        this.modifierOrContact = modifier;
        this.listOrCallback = items;
        this.contactOrModel = currency;
        this.valueOrModel = otherItems;
        this.rateCutterOrCallback = onItemSelected;
        this.extra = onOtherItemSelected;
        this.flag = flag;
        this.onAction = onAction;
        this.callbackOrViewModel = onSecondaryAction;
        this.changed = changed;
    }

    /**
     * Kind 2: the bottom-sheet view model sits in callbackOrViewModel and the text in extra.
     */
    public ChildLandingComposable(final Modifier modifier, final PopUpUiModel popUpUiModel, final GiftUIModel giftUIModel, final boolean flag, final Function1 callback, final Function1 otherCallback, final RasaBottomSheetViewModel bottomSheetViewModel, final String text, final Function0 onAction, final int changed) {
        this.kind = 2;
        this.modifierOrContact = modifier;
        this.contactOrModel = popUpUiModel;
        this.valueOrModel = giftUIModel;
        this.flag = flag;
        this.rateCutterOrCallback = callback;
        this.listOrCallback = otherCallback;
        this.callbackOrViewModel = bottomSheetViewModel;
        this.extra = text;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 2: {
                final Composer composer = (Composer)o;
                ((Number)o2).intValue();
                // The low bit is set before updateChangedFlags adjusts the mask; for example, a
                // captured changed of 6 is passed in as 7.
                final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                final Modifier modifier = (Modifier)this.modifierOrContact;
                final PopUpUiModel popUpUiModel = (PopUpUiModel)this.contactOrModel;
                final GiftUIModel giftUIModel = (GiftUIModel)this.valueOrModel;
                final Function1 function1 = (Function1)this.rateCutterOrCallback;
                final Function1 function2 = (Function1)this.listOrCallback;
                // Casting null to String succeeds, so a null text reaches GiftPopUpContent
                // unchanged.
                final String s = (String)this.extra;
                final Function0 function3 = this.onAction;
                GiftPopUpKt.GiftPopUpContent(modifier, popUpUiModel, giftUIModel, this.flag, function1, function2, (RasaBottomSheetViewModel)this.callbackOrViewModel, s, function3, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer2 = (Composer)o;
                ((Number)o2).intValue();
                final int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                final Modifier modifier2 = (Modifier)this.modifierOrContact;
                // The list read from listOrCallback is passed first and the currency second,
                // following the constructor's crossed storage.
                final List list = (List)this.listOrCallback;
                final Currency currency = (Currency)this.contactOrModel;
                final List list2 = (List)this.valueOrModel;
                final Function1 function4 = (Function1)this.rateCutterOrCallback;
                final Function1 function5 = (Function1)this.extra;
                final Function0 function6 = this.onAction;
                ShowingForCountryCardKt.CountryCard(modifier2, list, currency, list2, function4, function5, this.flag, function6, (Function0)this.callbackOrViewModel, composer2, flags2);
                return Unit.INSTANCE;
            }
            // Kind 0 and any unknown kind render the child landing content.
            default: {
                final Composer composer3 = (Composer)o;
                ((Number)o2).intValue();
                final int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                final Contact contact = (Contact)this.modifierOrContact;
                final Contact contact2 = (Contact)this.contactOrModel;
                // Passed on boxed, so a null value stays null.
                final Long n = (Long)this.valueOrModel;
                final RateCutter rateCutter = (RateCutter)this.rateCutterOrCallback;
                final List list3 = (List)this.listOrCallback;
                final boolean b = this.flag;
                final Function0 function7 = this.onAction;
                final Function0 function8 = (Function0)this.callbackOrViewModel;
                // The tertiary callback comes from extra, cast back to Function0.
                ChildLandingContentKt.ChildLandingContent(contact, contact2, n, rateCutter, list3, b, function7, function8, (Function0)this.extra, composer3, flags3);
                return Unit.INSTANCE;
            }
        }
    }
}
