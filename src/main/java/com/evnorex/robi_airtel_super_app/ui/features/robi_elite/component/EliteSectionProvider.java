/*
 * Builds fixed sample values for the Elite page sections as a no-argument Kotlin function. Each
 * call to invoke constructs a fresh value chosen by the caseIndex given at construction. Indexes 0
 * to 4 yield benefit rows, an easy score model, pack offers, loyalty levels and a profile header.
 * Any other index, including a negative one, falls to the quick-link list. Results come back as
 * Object, so callers must cast to the type their index produces.
 */
package com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component;

import com.evnorex.robi_airtel_super_app.data.model.Contact;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData;
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.BenefitUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.EasyScoreUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.LoyaltyProgressUiData;
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.ProfileHeaderUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.QuickLinkUiModel;
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableListKtKt;

import java.util.ArrayList;
import java.util.Date;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Supplies sample data for the Elite page sections; caseIndex selects the section.
 */
public final class EliteSectionProvider implements Function0 {

    /**
     * Set once in the constructor, so one instance always yields the same kind of value.
     */
    public final int caseIndex;

    public EliteSectionProvider(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {

            // case 0 — BenefitsSection
            case 0:
                // Each BenefitUiModel takes a title, a flag and an extra label, and the label is
                // empty for the first two rows.
                return ImmutableListKtKt.toImmutableList(
                        CollectionsKt.listOf(
                                new BenefitUiModel("Free Doorstep Service", true,
                                        ""),
                                new BenefitUiModel("Free SIM Replacement", false,
                                        ""),
                                new BenefitUiModel("Coins Earning Multiplier", true,
                                        "Upto 2x")
                        )
                );

            // case 1 — EasyScoreSection
            case 1:
                // The timestamp comes from new Date() on each call, so two calls give models with
                // different dates.
                return new EasyScoreUiModel(
                        null,
                        200,
                        1000,
                        0.25f,
                        new Date()
                );

            // case 2 — InstantUpgradeSection
            case 2:
                // Both entries share every argument, including the id "1", so anything keyed by id
                // sees the same pack twice.
                return ImmutableListKtKt.toImmutableList(
                        CollectionsKt.listOf(
                                new PackData("1", "5 GB + 5 GB Binge ", Float.valueOf(566.0f),
                                        Float.valueOf(766.0f), null, null, "Super Deal", 944, null, null),
                                new PackData("1", "5 GB + 5 GB Binge ", Float.valueOf(566.0f),
                                        Float.valueOf(766.0f), null, null, "Super Deal", 944, null, null)
                        )
                );

            // case 3 — LoyaltyProgressSection
            case 3: {
                // The fourth argument runs 0 to 4 and matches each entry's position in the list.
                Iterable<LoyaltyProgressUiData> levels = CollectionsKt.listOf(
                        new LoyaltyProgressUiData(0, "Classic", null, 0, 0, 0),
                        new LoyaltyProgressUiData(0, "Gold", null, 1, 0, 0),
                        new LoyaltyProgressUiData(0, "Diamond", null, 2, 0, 0),
                        new LoyaltyProgressUiData(0,
                                "Platinum asdkashdashdjksdjkasd", null, 3, 0, 0),
                        new LoyaltyProgressUiData(0, "Select", null, 4, 0, 0)
                );
                // collectionSizeOrDefault returns the real size for a Collection, which is five
                // here, and falls back to 10 otherwise.
                ArrayList<LoyaltyProgressUiData> list =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(levels, 10));
                for (LoyaltyProgressUiData data : levels) {
                    // copy keeps the id, title, icon and index of each level and replaces the last
                    // two fields with 4 and 1, so the source zeros never reach the result.
                    list.add(data.copy(data.getId(), data.getTitle(), data.getIcon(), data.getItemIndex(), 4, 1));
                }
                return ImmutableListKtKt.toImmutableList(list);
            }

            // case 4 — ProfileHeader
            case 4:
                // The last two arguments carry the same tier name, once capitalised and once in
                // lower case.
                return new ProfileHeaderUiModel(
                        0,
                        null,
                        new Contact("Jhon Doe", "01890123456", null),
                        99999,
                        "Diamond",
                        "diamond"
                );

            // default — QuickLinkSection
            default:
                // Unlike the other list branches, this one returns a plain Kotlin list rather than
                // an immutable one.
                return CollectionsKt.listOf(
                        new QuickLinkUiModel("Redeem Point", null, null, false),
                        new QuickLinkUiModel("Earn Point",   null, null, false),
                        new QuickLinkUiModel("Upgrade Treat", null, null, false),
                        new QuickLinkUiModel("Point History", null, null, false)
                );
        }
    }
}
