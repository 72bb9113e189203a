/*
 * Wraps a contact, which may be null, and a click callback into a no-argument action that passes
 * the contact to the callback when it is present.
 */
package com.evnorex.robi_airtel_super_app.ui.features.contact.components;

import com.evnorex.robi_airtel_super_app.data.model.Contact;

public final class ContactClickAction implements kotlin.jvm.functions.Function0 {
    // Selects the branch in invoke; both branches do the same.
    public final int $variant;
    public final Contact $contactToCall;
    public final kotlin.jvm.functions.Function1 $onContactClick;

    /**
     * The variant only picks between two identical branches, so any value behaves the same.
     */
    public ContactClickAction(int variant, Contact contact, kotlin.jvm.functions.Function1 onContactClick) {
        $variant = variant;
        $contactToCall = contact;
        $onContactClick = onContactClick;
    }

    @Override
    public final Object invoke() {
        switch ($variant) {
            case 0:
                {
                    Contact contact = $contactToCall;
                    // A null contact makes the click a no-op: the callback is not invoked, and
                    // Unit is still returned.
                    if (contact != null) {
                        $onContactClick.invoke(contact);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Contact contact = $contactToCall;
                    if (contact != null) {
                        $onContactClick.invoke(contact);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
