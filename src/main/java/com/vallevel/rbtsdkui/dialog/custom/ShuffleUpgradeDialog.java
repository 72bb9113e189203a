/*
 * Offers a list of pricing plans as radio options and hands the chosen plan back through
 * ActionCallBack. bindViews keeps the radio group in optionGroup and registers a
 * ShuffleUpgradeSelectionListener built with this dialog. loadContent then rebuilds one
 * MultiLineRadioButton per entry of pricingOptions on every start. The yes button passes
 * selectedPricing to the callback and cancel reports a negative click. A null or empty option list
 * closes the dialog at once with a negative click.
 */
package com.vallevel.rbtsdkui.dialog.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.StringBuilderUtil;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.dialog.base.BaseDialog;
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.PricingIndividualDTO;
import com.vallevel.rbtsdkui.util.Util;
import com.vallevel.rbtsdkui.widget.MultiLineRadioButton;
import dialogListeners.ShuffleUpgradeSelectionListener;

import java.util.List;

public class ShuffleUpgradeDialog extends BaseDialog implements View.OnClickListener {

    public RadioGroup optionGroup;
    public ActionCallBack callback;
    /**
     * Read by the yes button but never assigned in this class, so it holds whatever is stored from
     * outside it.
     */
    public PricingIndividualDTO selectedPricing;
    /**
     * Must be set before the dialog is shown, since loadContent reads it in onStart.
     */
    public List<PricingIndividualDTO> pricingOptions;

    public ShuffleUpgradeDialog(Context context) {
        super(context);
    }

    @Override
    public final void prepare() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.rbt_dialog_shuffle_upgrade;
    }

    @Override
    public final boolean hasAnimation() {
        return true;
    }

    @Override
    public final int getAnimationStyle() {
        return 0;
    }

    @Override
    public final void loadContent() {

        // Radio ids start at 1 and rise by one per option, so three plans get ids 1, 2 and 3, and
        // only the first is checked.
        int count = 1;
        if (pricingOptions != null && pricingOptions.size() > 0) {

//          __________:: BUILD AND SET RADIO OPTIONS ::

            ViewGroup.MarginLayoutParams params = new ViewGroup
                    .MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // One params object with an 8 dp bottom margin, converted to pixels by Util.dpToPx, is
            // shared by every option button.
            params.bottomMargin = (int) (Util.dpToPx(getContext(), 8.0F));

            // Clearing first keeps a restart of the dialog from stacking a second set of options
            // under the first.
            optionGroup.removeAllViews();

            for (Object pricingOption : pricingOptions) {
                // Each element is cast, so the list must hold only PricingIndividualDTO objects or
                // a ClassCastException stops the build.
                PricingIndividualDTO dto = (PricingIndividualDTO) pricingOption;
                Context context = getContext();
                MultiLineRadioButton mRadioButton = new MultiLineRadioButton(context, null);
                // default option styling, then overridden by the styled attributes
                mRadioButton.primaryText = "";
                mRadioButton.secondaryText = "";
                mRadioButton.primaryTextColor = Color.BLACK;
                mRadioButton.primaryTextCheckedColor = Color.BLACK;
                mRadioButton.secondaryTextColor = Color.BLACK;
                mRadioButton.secondaryTextCheckedColor = Color.BLACK;
                mRadioButton.primaryTextSize = mRadioButton.getResources().getDimension(R.dimen.rbt_radio_primary_text_size);
                // The default secondary size is 0.7 of the primary, so 20 px gives 14 px; both
                // sizes are replaced later by the 14 dp and 11 dp setters.
                mRadioButton.secondaryTextSize = (float) (mRadioButton.primaryTextSize * 0.7);
                // With a null attribute set and no default style, values come only from the theme.
                // Each read falls back to the default assigned above, except getString, which
                // yields null when the theme sets no text.
                TypedArray array = context.obtainStyledAttributes(null, R.styleable.MultiLineRadioButton, 0, 0);
                if (array != null) {
                    try {
                        mRadioButton.primaryText = array.getString(R.styleable.MultiLineRadioButton_primaryText);
                        mRadioButton.secondaryText = array.getString(R.styleable.MultiLineRadioButton_secondaryText);
                        mRadioButton.primaryTextColor = array.getColor(R.styleable.MultiLineRadioButton_primaryTextColor, mRadioButton.primaryTextColor);
                        mRadioButton.primaryTextCheckedColor = array.getColor(R.styleable.MultiLineRadioButton_primaryTextCheckedColor, mRadioButton.primaryTextCheckedColor);
                        mRadioButton.secondaryTextColor = array.getColor(R.styleable.MultiLineRadioButton_secondaryTextColor, mRadioButton.secondaryTextColor);
                        mRadioButton.secondaryTextCheckedColor = array.getColor(R.styleable.MultiLineRadioButton_secondaryTextCheckedColor, mRadioButton.secondaryTextCheckedColor);
                        mRadioButton.primaryTextSize = array.getDimension(R.styleable.MultiLineRadioButton_primaryTextSize, mRadioButton.primaryTextSize);
                        mRadioButton.secondaryTextSize = array.getDimension(R.styleable.MultiLineRadioButton_secondaryTextSize, mRadioButton.secondaryTextSize);
                        mRadioButton.primaryTextBold = array.getBoolean(R.styleable.MultiLineRadioButton_primaryTextBold, mRadioButton.primaryTextBold);
                    } finally {
                        // Recycling in finally returns the TypedArray even when a read throws.
                        array.recycle();
                    }
                }
                mRadioButton.setMaxLines(4);
                mRadioButton.setEllipsize(TextUtils.TruncateAt.END);
                mRadioButton.setPaddingRelative(8, 8, 8, 8);
                // (a checked-change listener of an obfuscated library class stood here; the group listener below picks the plan)
                if (AppConfigurationValues.isRadioButtonTintEnabled()) {
                    // Only when the configuration enables tinting: unchecked buttons tint light
                    // gray and checked ones use the fixed checked color.
                    mRadioButton.setSupportButtonTintList(new ColorStateList(new int[][]{{-android.R.attr.state_checked},
                            {android.R.attr.state_checked}}, new int[]{Color.LTGRAY, -14848}));
                }
                mRadioButton.invalidate();
                mRadioButton.setId(count);
                // The plan type becomes the bold primary line at 14 dp and the long description
                // the secondary line at 11 dp, overriding the theme values read above.
                mRadioButton.setPrimaryTextBold(true);
                mRadioButton.setPrimaryText(dto.getType());
                mRadioButton.setPrimaryTextSize(Util.dpToPx(getContext(), 14.0F));
                mRadioButton.setSecondaryText(dto.getLongDescription());
                mRadioButton.setSecondaryTextSize(Util.dpToPx(getContext(), 11.0F));
                mRadioButton.setLayoutParams(params);
                // SETTING extras TO THE Pricing
                mRadioButton.setExtras(dto);
                // The first button is already checked when it is added, so the group takes id 1 as
                // its checked id.
                if (count == 1) mRadioButton.setChecked(true);
                optionGroup.addView(mRadioButton);
                count++;
            }

        } else {
            // An empty or null list leaves nothing to choose, so the dialog closes and the caller
            // gets a negative click instead.
            dismiss();
            ActionCallBack callBack = this.callback;
            if (callBack != null) callBack.onNegativeClick();
        }


    }

    @Override
    public final void bindViews() {
        RadioGroup rgroup = (RadioGroup) findViewById(R.id.radio_group_sso);
        optionGroup = rgroup;
        AppCompatButton mButtonYes = (AppCompatButton) findViewById(R.id.button_yes);
        AppCompatButton mButtonCancel = (AppCompatButton) findViewById(R.id.button_cancel);

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), StringBuilderUtil.createStringBuilder("fonts/").append(AppManager.getInstance().context.getString(R.string.rbtsdkui_font_nunito_regular)).toString());
        mButtonYes.setTypeface(typeface);
        mButtonCancel.setTypeface(typeface);

        // Registered in bindViews, before loadContent adds any buttons, so the listener is in
        // place when the first option is checked.
        optionGroup.setOnCheckedChangeListener(new ShuffleUpgradeSelectionListener(this));
        mButtonYes.setOnClickListener(this);
        mButtonCancel.setOnClickListener(this);
    }


    @Override
    public final void onClick(View v) {
        int id = v.getId();
        ActionCallBack callBack = this.callback;
        if (id == R.id.button_cancel) {
            dismiss();
            if (callBack != null) callBack.onNegativeClick();
        } else if (v.getId() == R.id.button_yes) {
            dismiss();
            // With no selectedPricing the yes button only dismisses, and the callback hears
            // nothing.
            if (callBack != null && selectedPricing != null)
                callBack.onPositiveClick(selectedPricing);
        }

    }

    /**
     * Implemented by the caller; onPositiveClick receives the chosen plan, and onNegativeClick
     * covers both cancel and an empty option list.
     */
    public interface ActionCallBack {
        void onPositiveClick(PricingIndividualDTO pricing);

        void onNegativeClick();
    }

}
