/*
 * Shows one shuffle's price on the shuffle sheet's plans page and buys it. initViews turns confirm
 * off and starts loadPlans. The connector's answer is reduced by pricesOf to individual prices:
 * the first is shown in planView and confirm is enabled, while an empty or failed answer goes to
 * showMessage. An optional single contact, picked through ContactViewActivity, lands in
 * selectedContacts. purchase sends the tone, plan and contacts to the connector and, on success,
 * hands the tone to parentSheet; on failure it turns confirm back on and shows the message.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.ContactViewActivity;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.AvailabilityDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.PricingIndividualDTO;
import com.vallevel.rbtsdkui.model.ContactModelDTO;
import com.vallevel.rbtsdkui.sdkexception.AppBaselineContentPlanCallback;
import com.vallevel.rbtsdkui.widget.PlanViewLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Plans page of the shuffle sheet (SetShuffleMainBSFragment): the shuffle's price, an optional
 * contact to set it for, and the purchase. A bought shuffle moves the sheet to its success page.
 */
public class SetShufflePlansBSFragment extends BaseFragment {

    /**
     * Null-checked at each use: without it, content still loads and a purchase still runs, but no
     * sheet is told about either.
     */
    public SetShuffleMainBSFragment parentSheet;
    public String callerSource;
    public RingBackToneDTO dataItem;
    public Serializable chartItem;
    public boolean systemShuffle, shuffleEditable;
    /** Set once the user opened the contact picker. */
    public boolean contactsChanged;
    /**
     * Mobile number to ContactModelDTO, with at most one entry; stays null until a contact is
     * picked and is passed as is to the purchase.
     */
    public HashMap selectedContacts;
    public ViewGroup loadingLayout, noPlansLayout;
    public AppCompatTextView titleText, messageText, confirmButton;
    public PlanViewLayout planView;
    public final ShufflePlansListener planListener = new ShufflePlansListener(this);

    @Override
    public void readArguments(Bundle arguments) {
        // A null bundle leaves every field at its default; absent keys give null strings and tone,
        // and false for both booleans.
        if (arguments != null) {
            callerSource = arguments.getString("key:intent-caller-source");
            dataItem = (RingBackToneDTO) arguments.getSerializable("key:data-item");
            systemShuffle = arguments.getBoolean("key:is-system-shuffle", false);
            shuffleEditable = arguments.getBoolean("key:is-shuffle-editable", false);
            chartItem = arguments.getSerializable("key:data-item-chart");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.rbt_fragment_set_shuffle_plans;
    }

    @Override
    public String getDefaultScreenName() {
        return SetShufflePlansBSFragment.class.getSimpleName();
    }

    @Override
    public void bindContentView(View view) {
        loadingLayout = view.findViewById(R.id.loading_layout);
        noPlansLayout = view.findViewById(R.id.no_plans_layout);
        titleText = view.findViewById(R.id.title_text);
        messageText = view.findViewById(R.id.tv_loading_text);
        planView = view.findViewById(R.id.plan_view_layout);
        confirmButton = view.findViewById(R.id.confirm_button);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews(View view) {
        if (dataItem != null) titleText.setText(dataItem.getName());
        planView.listener = planListener;
        // Confirm stays off until loadPlans offers a price, so no purchase can start without a
        // tone and a plan.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(v -> purchase());
        loadPlans();
    }

    /** Loads the shuffle's prices; the first is offered, all of them stay as the plan's extras. */
    public final void loadPlans() {
        // Without a tone there is nothing to price: the message replaces the plans, and confirm
        // stays off.
        if (dataItem == null) {
            showMessage(getString(R.string.baseline_content_not_found));
            return;
        }
        loadingLayout.setVisibility(View.VISIBLE);
        AppManager.getInstance().getConnector().getChartContentPlan(dataItem.getId(), new AppBaselineContentPlanCallback<Object>() {
            @Override
            public void success(Object content) {
                // The answer may arrive after the page has left its activity, when its views and
                // getString must not be touched.
                if (!isAdded()) return;
                loadingLayout.setVisibility(View.GONE);
                List<PricingIndividualDTO> prices = pricesOf(content);
                if (prices.isEmpty()) {
                    showMessage(getString(R.string.str_no_tones_available));
                } else {
                    noPlansLayout.setVisibility(View.GONE);
                    planView.showIndividualPlan(prices.get(0));
                    planView.setExtras(prices);
                    updateConfirmButton();
                }
                // Told after both an offer and an empty answer, so the sheet re-expands to the new
                // content; failures do not tell it.
                if (parentSheet != null) parentSheet.onContentChanged();
            }

            @Override
            public void failure(String message) {
                if (!isAdded()) return;
                showMessage(message);
            }

            @Override
            public void blocked(String message) {
                if (!isAdded()) return;
                showMessage(message);
            }
        });
    }

    /** The individual prices of a shuffle answer (a chart, or a tone with prices). */
    public static List<PricingIndividualDTO> pricesOf(Object content) {
        List<PricingIndividualDTO> prices = new ArrayList<>();
        List<AvailabilityDTO> availability = null;
        if (content instanceof ChartItemDTO) {
            availability = ((ChartItemDTO) content).getAvailability();
        } else if (content instanceof RingBackToneDTO) {
            RingBackToneDTO tone = (RingBackToneDTO) content;
            if (tone.getPricingIndividualDTOS() != null) prices.addAll(tone.getPricingIndividualDTOS());
            availability = tone.getAvailability();
        }
        // A tone's own individual prices win, and availability is read only when they are absent
        // or empty. E.g. a tone with 2 own prices and availability holding 3 gives 2; a chart
        // whose availability is [A with 1 price, null, B with no individual list] gives 1. Any
        // other answer, including null, gives an empty list.
        if (prices.isEmpty() && availability != null) {
            for (AvailabilityDTO dto : availability) {
                if (dto != null && dto.getIndividual() != null) prices.addAll(dto.getIndividual());
            }
        }
        return prices;
    }

    public final void showMessage(String message) {
        loadingLayout.setVisibility(View.GONE);
        noPlansLayout.setVisibility(View.VISIBLE);
        messageText.setText(message);
        confirmButton.setEnabled(false);
    }

    /** Confirm is possible once a plan is offered. */
    public final void updateConfirmButton() {
        // Both checks ask the plan view, so either of its two selections is enough to allow
        // buying.
        confirmButton.setEnabled(planView.getPricingIndividualDTO() != null || planView.getSelectedPlan() != null);
    }

    /** Picks one contact to set the shuffle for (result in onActivityResult). */
    public final void openContactPicker() {
        // Request code 2000 is the one onActivityResult matches.
        startActivityForResult(new Intent(getBaseActivity(), ContactViewActivity.class), 2000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000 && resultCode == android.app.Activity.RESULT_OK && data != null) {
            ContactViewActivity.ContactData response = (ContactViewActivity.ContactData) data.getSerializableExtra("key:contact");
            ContactModelDTO contact = response != null ? response.getSelectedContact() : null;
            if (contact != null) {
                if (selectedContacts == null) selectedContacts = new HashMap();
                // Cleared first, so a new pick replaces the old one and the map never holds more
                // than one contact; a cancelled or empty result keeps the previous pick.
                selectedContacts.clear();
                selectedContacts.put(contact.getMobileNumber(), contact);
            }
        }
    }

    /** Buys the shuffle with the offered plan, for the picked contact or for all callers. */
    public final void purchase() {
        // Off during the request against a second tap; on success it stays off while the sheet
        // moves on, and on failure updateConfirmButton turns it back on.
        confirmButton.setEnabled(false);
        AppManager.getInstance().getConnector().purchaseOrSetRingtone(dataItem, planView.selectedPriceDTO,
                planView.getPricingIndividualDTO(), selectedContacts, new AppBaselineCallback<Object>() {
                    @Override
                    public void success(Object result) {
                        if (!isAdded()) return;
                        // The sheet, not this page, moves on to the success page for the tone.
                        if (parentSheet != null) parentSheet.onItemSelected(SetShufflePlansBSFragment.this, dataItem);
                    }

                    @Override
                    public void failure(String message) {
                        if (!isAdded()) return;
                        updateConfirmButton();
                        getBaseActivity().showInfoMessage(message);
                    }
                });
    }
}
