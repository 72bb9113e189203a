/*
 * Produces a result on demand as a no-argument callback, with the branch chosen by the mode given
 * at construction. Modes 0 and 1 only read a static field of another class and return Unit. Mode 2
 * builds a fully populated MigrationOfferUiModel from fixed text. Any other mode reads a lazy
 * holder field and returns Unit. The return type is Object because the branches return different
 * kinds of value, so a caller has to cast according to the mode it passed in.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration.component;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images;
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.DetailsUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.FeatureUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.MigrationOfferUiModel;
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class MigrationOfferSupplier implements Function0<Object> {
    // selects which branch invoke() runs
    public final int mode;

    public MigrationOfferSupplier(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // reading the field makes sure its class is initialized
                int ignored = ComposableSingletons$MigrationOfferItemKt$3.initMarker;
                return Unit.INSTANCE;
            }
            case 1: {
                int ignored = ComposableSingletons$MigrationOfferItemKt$3.initMarker;
                return Unit.INSTANCE;
            }
            case 2: {
                // Only the Lazy field is read here, and its value is not requested, so nothing it
                // wraps is computed by this line.
                Lazy ignored = MigrationOfferItemKt.lazyValue;
                // The offer image carries one remote picture address as its first argument, and
                // the three other object arguments are null.
                Images images = new Images(
                        "https://fastly.picsum.photos/id/64/4326/2884.jpg?hmac=9_SzX666YRpR_fOyYStXpfSiJ_edO3ghlSRnH2w09Kg",
                        null, null, null, 14, null);
                // Four feature rows, each built from null followed by two strings. The last two
                // rows leave the second string empty.
                ImmutableList immutableList = new ImmutableList(CollectionsKt.listOf((Object[]) new FeatureUiModel[] {
                        new FeatureUiModel(null, "60 poisha/min", "Available with current plan"),
                        new FeatureUiModel(null, "10 second pulse", "Available with current plan"),
                        new FeatureUiModel(null, "50 poisha/SMS", ""),
                        new FeatureUiModel(null, "Unlimited Validity", "")
                }));
                // Four DetailsUiModel entries, each pairing a label with its value, kept in the
                // order listed.
                ImmutableList immutableList2 = new ImmutableList(
                        CollectionsKt.listOf((Object[]) new DetailsUiModel[] {
                                new DetailsUiModel("Your Selected Plan", "ZENIT ACE Postpaid"),
                                new DetailsUiModel("Call Rate", "60 p/min, 10 sec pulse (Zenit to any)"),
                                new DetailsUiModel("SMS", "50 poisha/SMS"),
                                new DetailsUiModel("Bill cycle", "18th of every month")
                        }));
                // Combines a leading 0, the image, two text strings, the feature list, the details
                // list and a list of five identical note strings. Each list is wrapped in
                // ImmutableList before it is handed over.
                return new MigrationOfferUiModel(0, images, "Prepaid to Zenit ACE Migration",
                        "Migrate prepaid to Zenit ACE and enjoy lowest call rate", immutableList, immutableList2,
                        new ImmutableList(CollectionsKt.listOf((Object[]) new String[] {
                                "All Remaining balances will be forwarded to your new postpaid account.",
                                "All Remaining balances will be forwarded to your new postpaid account.",
                                "All Remaining balances will be forwarded to your new postpaid account.",
                                "All Remaining balances will be forwarded to your new postpaid account.",
                                "All Remaining balances will be forwarded to your new postpaid account."
                        })));
            }
            default: {
                // Like mode 2, this reads lazyValue first, but it builds nothing and returns Unit.
                Lazy ignored = MigrationOfferItemKt.lazyValue;
                return Unit.INSTANCE;
            }
        }
    }
}
