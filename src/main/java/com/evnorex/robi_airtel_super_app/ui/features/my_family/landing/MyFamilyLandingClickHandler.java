/*
 * Builds the click callbacks for the family landing screen: one kind hands a navigation-related
 * action to the action consumer, the other removes the checked contacts. Both kinds share the same
 * action consumer, contacts state, view model and mutable state, and pass work to the consumer
 * through bindAction instead of running it inline. For removal, the contacts are read from the
 * state at click time, filtered to checked ones and reduced to their numbers. Only when that list
 * is non-empty is an analytics event sent, and then the removal action is bound.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.core.os.BundleKt;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 runs the navigation action with a {@link NavHostController} as target;
 * kind 1 removes the checked family members and logs the event with an {@link AnalyticsManager} as target.
 */
public final class MyFamilyLandingClickHandler implements Function0 {
    /**
     * Set only by the constructor used (0 or 1) and selects the branch taken in invoke.
     */
    public final int kind;
    /**
     * Its runtime type depends on kind, and invoke casts it without checking, so the two must
     * always match.
     */
    public final Object target;
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 actionConsumer;
    public final State contactsState;
    public final MyFamilyViewModel viewModel;
    public final MutableState mutableState;

    /**
     * Kind 0 constructor: the navigation controller becomes the target.
     */
    public MyFamilyLandingClickHandler(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 actionConsumer, State contactsState, MyFamilyViewModel viewModel, NavHostController navHostController, MutableState mutableState) {
        this.kind = 0;
        this.actionConsumer = actionConsumer;
        this.contactsState = contactsState;
        this.viewModel = viewModel;
        this.target = navHostController;
        this.mutableState = mutableState;
    }

    /**
     * Kind 1 constructor: the analytics manager becomes the target.
     */
    public MyFamilyLandingClickHandler(AnalyticsManager analyticsManager, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 actionConsumer, State contactsState, MyFamilyViewModel viewModel, MutableState mutableState) {
        this.kind = 1;
        this.target = analyticsManager;
        this.actionConsumer = actionConsumer;
        this.contactsState = contactsState;
        this.viewModel = viewModel;
        this.mutableState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NavHostController navHostController = (NavHostController) this.target;
                // The State object itself is passed along rather than its current value, together
                // with the navigation controller taken from target.
                this.actionConsumer.bindAction(new MyFamilyLandingScreenKt$MyFamilyLandingScreen$7$2$5$1$1(this.contactsState, this.viewModel, navHostController, this.mutableState, null));
                return Unit.INSTANCE;
            // Any kind other than 0 lands here; the constructors only ever produce kind 1.
            default:
                // The list is read when the click happens, so it reflects the latest selection; a
                // null list is treated as no selection.
                List list = (List) this.contactsState.getValue();
                ArrayList arrayList = null;
                if (list != null) {
                    Iterable iterable = list;
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        ContactUiModel contactUiModel = (ContactUiModel) next;
                        // Only contacts whose status is CHECKED are kept; every other status is
                        // skipped.
                        if (contactUiModel.status == Status.CHECKED) {
                            arrayList2.add(next);
                        }
                    }
                    arrayList = arrayList2;
                }
                List numbers;
                if (arrayList != null) {
                    // The result list is presized to the number of checked contacts.
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    for (Object item : arrayList) {
                        String number = ((ContactUiModel) item).contact.getNumber();
                        // A missing number becomes an empty string, so there is one entry per
                        // checked contact: three checked contacts, one without a number, give
                        // three entries, one of them empty.
                        arrayList3.add(number == null ? "" : number);
                    }
                    numbers = arrayList3;
                } else {
                    // A null contact list ends up here, and the empty list makes the block below
                    // skip.
                    numbers = CollectionsKt.emptyList();
                }
                // With nothing checked the click does nothing: no analytics event and no removal.
                if (!numbers.isEmpty()) {
                    // The bundle holds item_clicks set to remove_family_member plus a start_date
                    // entry from timestampPair.
                    Bundle bundle = BundleKt.bundleOf(TuplesKt.to("item_clicks", "remove_family_member"), com.google.common.base.ThemeTextRoles.timestampPair("start_date"));
                    ((AnalyticsManager) this.target).trackEvent("view", CollectionsKt.listOf((Object[]) new AnalyticsType[]{AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok}), bundle);
                    // The event is sent before the removal action is handed to the consumer, so it
                    // records the attempt rather than its result.
                    this.actionConsumer.bindAction(new MyFamilyLandingScreenKt$MyFamilyLandingScreen$7$2$10$1$1(this.viewModel, numbers, this.mutableState, null));
                }
                return Unit.INSTANCE;
        }
    }
}
