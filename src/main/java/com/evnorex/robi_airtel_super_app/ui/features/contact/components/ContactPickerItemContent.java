/*
 * Replays one of two composables with a Composer: a contact name header or a profile info
 * component. Two untyped slots carry different values for each branch. The constructor used
 * decides both the variant and what those slots hold, so the casts in invoke match only because of
 * that pairing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.contact.components;

public final class ContactPickerItemContent implements kotlin.jvm.functions.Function2 {
    // 0: contact name header; otherwise the profile info component.
    public final int $variant;
    /**
     * Holds a NameWiseContact for variant 0 and a Modifier for variant 1.
     */
    public final Object $item;
    /**
     * Holds the click Function0 for variant 0 and a ProfileResponse for variant 1.
     */
    public final Object $payload;
    public final boolean $isChecked;
    public final boolean $disabled;
    public final int $$changed;

    /**
     * Sets variant 1, so invoke calls ProfileInfoComponent with isChecked and disabled as its
     * third and fourth arguments.
     */
    public ContactPickerItemContent(androidx.compose.ui.Modifier modifier, com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse profile, boolean isChecked, boolean disabled, int changed) {
        $variant = 1;
        $item = modifier;
        $payload = profile;
        $isChecked = isChecked;
        $disabled = disabled;
        $$changed = changed;
    }

    public ContactPickerItemContent(com.evnorex.robi_airtel_super_app.data.model.NameWiseContact item, boolean isChecked, boolean disabled, kotlin.jvm.functions.Function0 onClick, int changed) {
        $variant = 0;
        $item = item;
        $isChecked = isChecked;
        $disabled = disabled;
        $payload = onClick;
        $$changed = changed;
    }

    /**
     * Forwards the stored flag word with its low bit set, rather than the changed argument.
     */
    public final void invoke(@org.jetbrains.annotations.Nullable androidx.compose.runtime.Composer composer, int changed) {
        switch ($variant) {
            case 0:
                com.evnorex.robi_airtel_super_app.ui.features.contact.components.ComtactPickerItemKt.ContactNameHeader((com.evnorex.robi_airtel_super_app.data.model.NameWiseContact) $item, $isChecked, $disabled, (kotlin.jvm.functions.Function0) $payload, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return;
            default:
                com.evnorex.robi_airtel_super_app.ui.features.profile.components.ProfileInfoComponentKt.ProfileInfoComponent((androidx.compose.ui.Modifier) $item, (com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse) $payload, $isChecked, $disabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return;
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((java.lang.Integer) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
