/*
 * Stores the arguments of one of seven composable calls and replays that call when a Composer is
 * supplied, so a single Function2 type can act as the restart block for several unrelated screens.
 * Each constructor fixes kind and places its arguments into five shared Object slots, two int
 * slots and one boolean. invoke switches on kind, casts each slot back to the type that
 * constructor accepted and forwards them with the Composer. Which slot a value lands in differs
 * per constructor, so a constructor and its switch branch must always be changed together.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayListResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.DropdownItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.Settlement;
import com.evnorex.robi_airtel_super_app.data.model.NameWiseContact;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.AutoRechargeListContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.contact.components.ComtactPickerItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.discover.DiscoverScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.discover.DiscoverScreenScrollTo;
import com.evnorex.robi_airtel_super_app.ui.features.discover.EventListener;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.EliteSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftUIModel;
import com.evnorex.robi_airtel_super_app.ui.features.popup.PopUpUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.CountrPickerDialogKt;
import com.evnorex.robi_airtel_super_app.ui.features.update.OfferPopUpKt;
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Called as (composer, changed) and returns Unit; the incoming changed value is never read,
 * because the flags captured at construction are replayed instead.
 */
public final class ComposableContentWrapper implements Function2 {
    // Captured arguments; what each holds depends on kind
    public final Object modifier;      // Modifier, List or PopUpUiModel
    public final Object content;       // Settlement / AutoPayListResponse / NameWiseContact / DiscoverScreenScrollTo / List / GiftUIModel
    public final Object callback;      // DropdownItem, Function0, Set, ImmutableList or String
    public final Object onChange;      // Function1 or ImmutableList
    public final Object listener;      // Function1, Function0, Map or EventListener
    public final int changedFlags;      // int argument or changed flags, depending on kind
    public final int additionalFlags;   // changed flags or default flags, depending on kind
    /**
     * Passed to every branch, but its position in the call differs: fourth for kind 0, third for
     * kind 1, fifth for kind 2, second for kind 4, and first for kinds 3, 5 and the default.
     */
    public final boolean enabled;
    
    /**
     * Chooses the branch in invoke: 0 settlement card, 1 auto recharge list, 2 contact number
     * list, 3 discover screen, 4 elite section, 5 country picker, and any other value falls
     * through to the offer pop-up. Values 0 to 4 come from the typed constructors; 5 and above can
     * only come from the last constructor.
     */
    public final int kind;

    // Constructor: ContactNumberList
    public ComposableContentWrapper(
            int changedFlags,
            int additionalFlags,
            Modifier modifier,
            NameWiseContact content,
            Map listener,
            Set callback,
            Function1 onChange,
            boolean enabled
    ) {
        this.kind = 2; // identifies variant
        this.modifier = modifier;
        this.content = content;
        // For this kind changedFlags is an ordinary int argument, passed third to
        // ContactNumberList, while additionalFlags carries the changed mask.
        this.changedFlags = changedFlags;
        this.callback = callback;
        this.enabled = enabled;
        this.onChange = onChange;
        // callback holds a Set and listener a Map here; branch 2 passes callback as the fourth
        // argument and listener as the seventh.
        this.listener = listener;
        this.additionalFlags = additionalFlags;
    }

    // Constructor: AutoPayListResponse
    public ComposableContentWrapper(
            Modifier modifier,
            AutoPayListResponse content,
            boolean enabled,
            Function0 callback,
            Function1 onChange,
            Function0 listener,
            int changedFlags,
            int additionalFlags
    ) {
        this.kind = 1; // identifies variant
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.callback = callback;
        this.onChange = onChange;
        this.listener = listener;
        // Here changedFlags is the changed mask and additionalFlags the trailing default mask,
        // which is the reverse of kinds 0 and 2.
        this.changedFlags = changedFlags;
        this.additionalFlags = additionalFlags;
    }

    // Constructor: AutoPaySettlementCard
    public ComposableContentWrapper(
            Modifier modifier,
            Settlement content,
            int changedFlags,
            boolean enabled,
            DropdownItem callback,
            Function1 onChange,
            Function1 listener,
            int additionalFlags
    ) {
        this.kind = 0; // identifies variant
        this.modifier = modifier;
        this.content = content;
        // As with kind 2, changedFlags goes out as a plain int argument, third in the call, and
        // additionalFlags becomes the changed mask.
        this.changedFlags = changedFlags;
        this.enabled = enabled;
        this.callback = callback;
        this.onChange = onChange;
        this.listener = listener;
        this.additionalFlags = additionalFlags;
    }

    // Constructor: EliteSectionUI
    public ComposableContentWrapper(
            Modifier modifier,
            boolean enabled,
            List content,
            String callback,
            Function0 listener,
            Function1 onChange,
            int changedFlags,
            int additionalFlags
    ) {
        this.kind = 4; // identifies variant
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        // For this kind the callback slot holds a String rather than a function; branch 4 casts it
        // back to String.
        this.callback = callback;
        this.listener = listener;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
        this.additionalFlags = additionalFlags;
    }
    
    // Constructor: DiscoverScreenContent
    public ComposableContentWrapper(
            boolean enabled,
            DiscoverScreenScrollTo content,
            ImmutableList callback,
            ImmutableList onChange,
            EventListener listener,
            Modifier modifier,
            int changedFlags,
            int additionalFlags
    ) {
        this.kind = 3; // identifies variant
        this.enabled = enabled;
        this.content = content;
        // Both callback and onChange hold ImmutableList values here, passed as the third and
        // fourth arguments of DiscoverScreenContent.
        this.callback = callback;
        this.onChange = onChange;
        this.listener = listener;
        // The modifier is the last regular argument of DiscoverScreenContent, after the listener,
        // unlike the other kinds where it comes first or second.
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.additionalFlags = additionalFlags;
    }

    // Constructor: CountryPickerDialog (kind 5) and OfferPopUp (other kinds)
    public ComposableContentWrapper(boolean enabled, Object modifier, Object content, Function1 onChange, Function1 listener, Function0 callback, int changedFlags, int additionalFlags, int kind) {
        // kind comes from the caller: with 5 the modifier and content slots must hold Lists, and
        // with any value above 5 they must hold a PopUpUiModel and a GiftUIModel; otherwise the
        // cast in invoke throws ClassCastException. A value from 0 to 4 would select a typed
        // branch that expects different slot contents.
        this.kind = kind;
        this.enabled = enabled;
        this.modifier = modifier;
        this.content = content;
        this.onChange = onChange;
        this.listener = listener;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.additionalFlags = additionalFlags;
    }

    @Override
    public Object invoke(Object $composer, Object $changed) {
        // The Composer is the only argument used; everything else is read from the fields.
        Composer composer = (Composer) $composer;

        switch (kind) {
            case 0: {
                // The changed mask is additionalFlags with its low bit set, then passed through
                // updateChangedFlags; for example, a stored 6 becomes 6 | 1 = 7 before
                // normalization.
                AutoPaySettlementCardKt.AutoPaySettlementCard(
                        (Modifier) this.modifier,
                        (Settlement) this.content,
                        this.changedFlags,
                        this.enabled,
                        (DropdownItem) this.callback,
                        (Function1) this.onChange,
                        (Function1) this.listener,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.additionalFlags | 1)
                );
                break;
            }

            case 1: {
                // The low bit is set on changedFlags, and additionalFlags is passed unchanged as
                // the trailing default mask; the same pattern applies to kinds 3, 4, 5 and the
                // default.
                AutoRechargeListContentKt.AutoRechargeListContent(
                        (Modifier) this.modifier,
                        (AutoPayListResponse) this.content,
                        this.enabled,
                        (Function0) this.callback,
                        (Function1) this.onChange,
                        (Function0) this.listener,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.additionalFlags
                );
                break;
            }

            case 2: {
                // Like kind 0, the mask comes from additionalFlags | 1, and changedFlags is an
                // ordinary argument.
                ComtactPickerItemKt.ContactNumberList(
                        (Modifier) this.modifier,
                        (NameWiseContact) this.content,
                        this.changedFlags,
                        (Set) this.callback,
                        this.enabled,
                        (Function1) this.onChange,
                        (Map) this.listener,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.additionalFlags | 1)
                );
                break;
            }

            case 3: {
                DiscoverScreenKt.DiscoverScreenContent(
                        this.enabled,
                        (DiscoverScreenScrollTo) this.content,
                        (ImmutableList) this.callback,
                        (ImmutableList) this.onChange,
                        (EventListener) this.listener,
                        (Modifier) this.modifier,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.additionalFlags
                );
                break;
            }

            case 4: {
                EliteSectionKt.EliteSectionUI(
                        (Modifier) this.modifier,
                        this.enabled,
                        (List) this.content,
                        (String) this.callback,
                        (Function0) this.listener,
                        (Function1) this.onChange,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.additionalFlags
                );
                break;
            }

            case 5: {
                // Here both the modifier and content slots are cast to List; a null value passes
                // the cast unchanged.
                CountrPickerDialogKt.CountryPickerDialog(
                        this.enabled,
                        (List) this.modifier,
                        (List) this.content,
                        (Function1) this.onChange,
                        (Function1) this.listener,
                        (Function0) this.callback,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.additionalFlags
                );
                break;
            }

            default: {
                // Reached for every kind other than 0 to 5, so an unexpected kind value ends up
                // here rather than failing.
                OfferPopUpKt.OfferPopUp(
                        this.enabled,
                        (PopUpUiModel) this.modifier,
                        (GiftUIModel) this.content,
                        (Function1) this.onChange,
                        (Function1) this.listener,
                        (Function0) this.callback,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.additionalFlags
                );
                break;
            }
        }

        // Returns Unit.INSTANCE for every kind, because Function2 must return an Object.
        return Unit.INSTANCE;
    }
}
