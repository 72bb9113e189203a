/*
 * Returns either Unit or a fixed MigrationOfferDetailsUiModel, depending on classId. Cases 0 and 1
 * first read a static field of another class, which forces that class to initialize before
 * anything else happens. Only case 1 builds data: benefits, terms, FAQs and detail rows, each
 * wrapped in an ImmutableList, all as literal strings in the code. Cases 2, 3 and any other value
 * return Unit with no side effect, so only classId 1 yields a model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration;

import com.evnorex.robi_airtel_super_app.ui.features.migration.model.BenefitUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.DetailsUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.FAQUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.MigrationOfferDetailsUiModel;
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class MigrationOfferDetailsProvider implements Function0 {
    /**
     * 1 is the only value whose result is not Unit. 0 only triggers class initialization.
     */
    public final int classId;

    public MigrationOfferDetailsProvider(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                // Reading the field makes sure its class is initialized
                int value = ComposableSingletons$MigrationDetailsScreenKt$3.value;
                return Unit.INSTANCE;
            }
            case 1: {
                // Reading the field makes sure its class is initialized
                Lazy offerDetails = MigrationDetailsScreenKt.offerDetails;
                // Two benefit entries. The first constructor argument of each is null, and the
                // other two are a title and a subtitle.
                ImmutableList benefits = new ImmutableList<>(CollectionsKt.listOf(new BenefitUiModel[]{new BenefitUiModel(null,
                        "Best Call Rates", "Base rate as low as 60p/min!"),
                        new BenefitUiModel(null, "No Line Rent", "Nimbus Prime is free and always will be")}));
                // Five term lines with identical text, in list order.
                ImmutableList terms = new ImmutableList<>(CollectionsKt.listOf(new String[]{"All Remaining balances will be forwarded to your new postpaid account.",
                        "All Remaining balances will be forwarded to your new postpaid account.",
                        "All Remaining balances will be forwarded to your new postpaid account.",
                        "All Remaining balances will be forwarded to your new postpaid account.",
                        "All Remaining balances will be forwarded to your new postpaid account."}));
                // A single FAQ entry, a question paired with its answer.
                ImmutableList faqs = new ImmutableList<>(CollectionsKt.listOf(new FAQUiModel("What happens to my Roaming after migration?",
                        "Your roaming account will be lost and remaining IR balance will be forfeited, you need to create the account again. To enable roaming from Nimbus Prime, you need to activate from My Nimbus App, visiting their nearest WIC or other channels as mentioned in sources.")));
                // Four label and value rows, in display order: plan, call rate, SMS and bill
                // cycle.
                ImmutableList details = new ImmutableList<>(CollectionsKt.listOf(new DetailsUiModel[]{new DetailsUiModel("Your Selected Plan",
                        "NIMBUS PRIME Postpaid"),
                        new DetailsUiModel("Call Rate", "60 p/min, 10 sec pulse (Nimbus to any)"),
                        new DetailsUiModel("SMS", "50 poisha/SMS"),
                        new DetailsUiModel("Bill cycle", "18th of every month")}));
                // The arguments go in the order 0, headline, benefits, details, terms, faqs, which
                // differs from the order the lists are built above. Keep it matched to the model's
                // constructor when editing.
                return new MigrationOfferDetailsUiModel(0, "Switch to Nimbus Prime today and enjoy", benefits, details, terms,
                        faqs);
            }
            // Cases 2 and 3 behave exactly like default.
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
