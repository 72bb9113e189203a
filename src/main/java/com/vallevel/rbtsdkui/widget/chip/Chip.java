/*
 * A pill-style label view with a rounded, stroked background and centred text. The constructor
 * reads styled attributes with theme defaults and routes clicks to an optional
 * OnChipClickListener. On attach it builds the background drawable and adds its text view. Style
 * setters store a field and rebuild the background. The tag type, order and language fields are
 * only stored and returned.
 */
package com.vallevel.rbtsdkui.widget.chip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.util.customview.RegularTextView;

public class Chip extends RelativeLayout {

    public String chipText;

    public RegularTextView textView;
    public int backgroundColor;

    public int textColor;

    public int cornerRadius;

    public int strokeSize;

    public int strokeColor;

    public String tagType;

    public long tagOrder;

    public String tagLanguage;

    public OnChipClickListener clickListener;

    public Chip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * defStyleAttr is accepted but super and obtainStyledAttributes both receive 0.
     */
    public Chip(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        final TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.Chip,
                0,
                0);

        this.chipText = ta.getString(R.styleable.Chip_chipText);
        this.backgroundColor = ta.getColor(R.styleable.Chip_chipBackgroundColor,
                getContext().getColor(R.color.defaultChipBackgroundColor));
        this.textColor = ta.getColor(R.styleable.Chip_chipTextColor,
                getContext().getColor(R.color.defaultChipTextColor));
        // The default radius is half of chipHeight, which rounds the ends fully; for example, a
        // 32dp height gives a 16dp radius. A missing stroke size gives 0, so no stroke is drawn.
        this.cornerRadius = (int)
                ta.getDimension(R.styleable.Chip_chipCornerRadius,
                        (getResources().getDimension(R.dimen.chipHeight) / 2));
        this.strokeSize = (int) ta.getDimension(R.styleable.Chip_chipStrokeSize, 0);
        this.strokeColor = ta.getColor(R.styleable.Chip_chipStrokeColor,
                getContext().getColor(R.color.defaultChipStrokeColor));
        // Recycled only after all attributes are read, since the TypedArray cannot be used
        // afterwards.
        ta.recycle();

        // The wrapper reads clickListener at click time, so a listener set or cleared later takes
        // effect without re-registering.
        setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onChipClick(view);
            }
        });
    }

    public Chip(FragmentActivity fragmentActivity) {
        this(fragmentActivity, null, 0);
    }

    /**
     * Builds a new drawable on each call. The eight radii are an x and y value for each of the
     * four corners, all set to cornerRadius.
     */
    public final void applyBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadii(new float[]{
                cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius
        });
        gradientDrawable.setColor(backgroundColor);
        gradientDrawable.setStroke(strokeSize, strokeColor);
        setBackground(gradientDrawable);
        setForeground(getContext().getDrawable(R.drawable.vi_chip_ripple));
    }

    /**
     * Creates the text view once, then reapplies params, colour and text on every call. It does
     * not add the view to the chip; onAttachedToWindow does that.
     */
    public final void updateTextView() {
        if (this.textView == null) {
            this.textView = new RegularTextView(getContext(), null, 0);
            this.textView.init(this.getContext());
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // BaseMarginXXXS is used as left and right padding around the text inside the chip.
        int width = (int) getResources().getDimension(R.dimen.BaseMarginXXXS);
        layoutParams.setMargins(width, 0, width, 0);

        this.textView.setLayoutParams(layoutParams);
        this.textView.setTextColor(this.textColor);
        this.textView.setText(this.chipText);
        this.textView.setId(364824);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public String getChipText() {
        return chipText;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeSize() {
        return strokeSize;
    }

    public String getTagLanguage() {
        return tagLanguage;
    }

    public long getTagOrder() {
        return tagOrder;
    }

    public String getTagType() {
        return tagType;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Whenever params exist, this forces width to wrap content and height to chipHeight, then
     * refreshes the text view.
     */
    @Override
    public final void invalidate() {
        super.invalidate();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = (int) getResources().getDimension(R.dimen.chipHeight);
            setLayoutParams(layoutParams);
        }
        updateTextView();
    }

    @Override
    public final void onLayout(boolean b, int l, int t, int r, int b1) {
        super.onLayout(b, l, t, r, b1);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyBackground();
        // Removing before adding keeps exactly one copy of the text view if the chip is attached
        // again.
        if (ViewCompat.isAttachedToWindow(this)) {
            updateTextView();
            removeView(textView);
            addView(textView);
        }
    }

    /**
     * Overrides View's version so the corners and stroke survive a colour change.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        applyBackground();
    }

    public void setChipText(String chipText) {
        this.chipText = chipText;
        applyBackground();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        applyBackground();
    }

    public void setOnChipClickListener(OnChipClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        applyBackground();
    }

    public void setStrokeSize(int strokeSize) {
        this.strokeSize = strokeSize;
        applyBackground();
    }

    /**
     * Tag fields only store metadata; none of them affects drawing.
     */
    public void setTagLanguage(String tagLanguage) {
        this.tagLanguage = tagLanguage;
    }

    public void setTagOrder(long tagOrder) {
        this.tagOrder = tagOrder;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        applyBackground();
    }
}
