/*
 * Stacks a progress bar, the container of PlanView rows, a message line and a footer line, all
 * built in code. addPlan binds each row and wires its click to select. select leaves only the
 * picked row checked, records selectedPlan and selectedPriceDTO, and notifies the listener.
 * setMyAccount(true) must come before addPlan for rows to be bound against the cached user
 * subscription. showMessage hides the plan container, and addPlan shows it again.
 */
package com.vallevel.rbtsdkui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallevel.rbtsdkui.http.api_action.dtos.PricingSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.PricingIndividualDTO;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;

import java.util.List;

/**
 * The plan picker of the purchase sheets: a list of PlanViews (one checked at a time), the
 * single-song price, a loading state and a message line. The listener hears each selection.
 */
public class PlanViewLayout extends LinearLayout {

    /** Told when the user picks a pack. */
    public interface PlanSelectedListener {
        void onPlanSelected(PlanView planView);
    }

    /**
     * While listener is null, selections still update selectedPlan but are not reported.
     */
    public PlanSelectedListener listener;
    public final LinearLayout planContainer;
    private final TextView messageView;
    private final TextView footerView;
    private final ProgressBar progressBar;

    public PlanView selectedPlan;
    public PricingSubscriptionDTO selectedPriceDTO;
    public PricingIndividualDTO pricingIndividualDTO;
    public RingBackToneDTO ringBackToneDTO;
    public List<PricingIndividualDTO> extras;
    private boolean myAccount;

    public PlanViewLayout(Context context) {
        this(context, null);
    }

    public PlanViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        progressBar = new ProgressBar(context);
        planContainer = new LinearLayout(context);
        planContainer.setOrientation(VERTICAL);
        messageView = new TextView(context);
        footerView = new TextView(context);
        addView(progressBar);
        addView(planContainer);
        addView(messageView);
        addView(footerView);
        // At start only the plan container and the footer are visible.
        progressBar.setVisibility(GONE);
        messageView.setVisibility(GONE);
    }

    public void setMyAccount(boolean myAccount) {
        this.myAccount = myAccount;
    }

    public RingBackToneDTO getRingBackToneDTO() {
        return ringBackToneDTO;
    }

    public void setRingBackToneDTO(RingBackToneDTO ringBackToneDTO) {
        this.ringBackToneDTO = ringBackToneDTO;
    }

    public List<PricingIndividualDTO> getExtras() {
        return extras;
    }

    public void setExtras(List<PricingIndividualDTO> extras) {
        this.extras = extras;
    }

    public PricingIndividualDTO getPricingIndividualDTO() {
        return pricingIndividualDTO;
    }

    public PlanView getSelectedPlan() {
        return selectedPlan;
    }

    /**
     * Counts every child of the container, which addPlan fills with PlanViews.
     */
    public int getPlanCount() {
        return planContainer.getChildCount();
    }

    /** The plans can no longer be picked. */
    public void disableSelection() {
        // Disables the rows but keeps the current selection. A disabled row no longer performs
        // clicks, so taps stop reaching select.
        for (int i = 0; i < planContainer.getChildCount(); i++) {
            planContainer.getChildAt(i).setEnabled(false);
        }
    }

    public void clearPlans() {
        // Drops both the rows and the selection, so the next addPlan checks its pack again.
        planContainer.removeAllViews();
        selectedPlan = null;
        selectedPriceDTO = null;
    }

    public void showLoading() {
        progressBar.setVisibility(VISIBLE);
        // Only the message is hidden; rows added earlier stay as they were.
        messageView.setVisibility(GONE);
    }

    /** Shows only the message (no plans). */
    public void showMessage(String message) {
        progressBar.setVisibility(GONE);
        planContainer.setVisibility(GONE);
        messageView.setText(message);
        messageView.setVisibility(VISIBLE);
    }

    /** Shows the message under the plans. */
    public void showInfoMessage(String message) {
        progressBar.setVisibility(GONE);
        messageView.setText(message);
        // A null or empty message hides the line instead of leaving a blank gap.
        messageView.setVisibility(message != null && !message.isEmpty() ? VISIBLE : GONE);
    }

    public void setMessage(String message) {
        showInfoMessage(message);
    }

    public void setFooterText(String text) {
        footerView.setText(text);
    }

    /** Adds a pack; the first one added, or the user's current one, is checked. */
    public void addPlan(final PlanView planView, PricingSubscriptionDTO price) {
        progressBar.setVisibility(GONE);
        planContainer.setVisibility(VISIBLE);
        // The subscription is passed only in my-account use, so elsewhere activePlan and
        // isSubscribed stay false.
        planView.bind(price, myAccount ? UserSettingsCacheManager.getUserSubscription() : null);
        planView.setOnClickListener(v -> select(planView));
        planContainer.addView(planView);
        // The first pack is checked, and a later pack with activePlan takes over. For example,
        // with packs A, B (current), C, A is checked when added, then B, and C changes nothing.
        // Each select fires the listener, so it may hear several selections while the list fills.
        if (selectedPlan == null || planView.activePlan) select(planView);
    }

    public void addPlanView(PlanView planView, PricingSubscriptionDTO price) {
        addPlan(planView, price);
    }

    private void select(PlanView planView) {
        for (int i = 0; i < planContainer.getChildCount(); i++) {
            View child = planContainer.getChildAt(i);
            // Children that are not PlanViews are skipped.
            if (child instanceof PlanView) ((PlanView) child).setChecked(child == planView);
        }
        selectedPlan = planView;
        selectedPriceDTO = planView.getPriceDTO();
        // The listener fires even when the already selected row is tapped again.
        if (listener != null) listener.onPlanSelected(planView);
    }

    /** Shows the single-song price; reports whether one is shown. */
    public boolean showIndividualPlan(PricingIndividualDTO individual) {
        // The value is stored before the null check, so a null argument clears
        // pricingIndividualDTO while the footer keeps its old text.
        this.pricingIndividualDTO = individual;
        progressBar.setVisibility(GONE);
        if (individual == null) return false;
        // The short description is preferred, the long one is the fallback, and the footer gets an
        // empty string if both are null.
        String text = individual.getShortDescription() != null ? individual.getShortDescription() : individual.getLongDescription();
        setFooterText(text != null ? text : "");
        return true;
    }

    public boolean setIndividualPlan(PricingIndividualDTO individual) {
        return showIndividualPlan(individual);
    }

    public boolean addIndividualPlan(PricingIndividualDTO individual) {
        return showIndividualPlan(individual);
    }
}
