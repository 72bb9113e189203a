/*
 * Builds the click handler for a contact row and forwards the contact to onSelect only when the
 * contact passes a check chosen by the kind code. Kind 0 and every other kind use different tests.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContactItemClickAction implements Function0 {
    public final int $kind;
    public final ContactUiModel $contact;
    public final Function1 $onSelect;

    public ContactItemClickAction(ContactUiModel contactUiModel, Function1 function1, int i) {
        this.$kind = i;
        this.$contact = contactUiModel;
        this.$onSelect = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                ContactUiModel contactUiModel = this.$contact;
                // Kind 0 selects only a contact that is not the owner and is in VIEW status. An
                // owner in VIEW status, or a non-owner in any other status, is ignored.
                if (!contactUiModel.isOwner && contactUiModel.status == Status.VIEW) {
                    this.$onSelect.invoke(contactUiModel);
                }
                return Unit.INSTANCE;
            default:
                ContactUiModel contactUiModel2 = this.$contact;
                // Every kind other than 0 selects the contact only when isExpired() returns true.
                // Otherwise the click does nothing and still returns Unit.
                if (contactUiModel2.isExpired()) {
                    this.$onSelect.invoke(contactUiModel2);
                }
                return Unit.INSTANCE;
        }
    }
}
