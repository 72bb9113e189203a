package com.vallevel.rbtsdkui.bottomsheet.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;

/**
 * Base of the SDK's bottom sheets. A sheet names its layout, reads its arguments and saved
 * state, finds and fills its views; its change listener (from whichever of getChangeListener,
 * getListener or getSheetListener the sheet overrides) hears when the sheet shows and when it
 * is dismissed. Back goes to the previous child page, or closes the sheet.
 */
public abstract class BaseBottomSheetFragment<T extends BaseBottomSheetFragment<T>> extends BottomSheetDialogFragment {

    public abstract int getLayoutId();

    public void readArguments(Bundle bundle) {
    }

    public void restoreState(Bundle savedState) {
    }

    public void initViews(View view) {
    }

    public void bindViews(View view) {
    }

    public OnBottomSheetChangeListener getChangeListener() {
        return null;
    }

    public OnBottomSheetChangeListener getListener() {
        return null;
    }

    public OnBottomSheetChangeListener getSheetListener() {
        return null;
    }

    /** Shows the plan page of the sheet. */
    public void showPlansFragment() {
    }

    public void showPlanSelection() {
    }

    public void showShufflePlans() {
    }

    public void onBackAction() {
        handleBack();
    }

    private OnBottomSheetChangeListener sheetChangeListener() {
        OnBottomSheetChangeListener listener = getChangeListener();
        if (listener == null) listener = getListener();
        if (listener == null) listener = getSheetListener();
        return listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readArguments(getArguments());
        // The state is the saved one, else the arguments it was opened with (the same keys).
        restoreState(savedInstanceState != null ? savedInstanceState : getArguments());
        initViews(view);
        bindViews(view);
        // A sheet that put no page of its own opens on its plan page.
        view.post(() -> {
            if (isAdded() && getChildFragmentManager().getFragments().isEmpty()) {
                showPlansFragment();
                showPlanSelection();
                showShufflePlans();
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(d -> {
            OnBottomSheetChangeListener listener = sheetChangeListener();
            if (listener != null) {
                listener.onShow(d);
                listener.onBottomSheetVisibilityChanged(d, true);
            }
        });
        return dialog;
    }

    @Override
    public void onDestroyView() {
        OnBottomSheetChangeListener listener = sheetChangeListener();
        if (listener != null && getDialog() != null) listener.onBottomSheetDismissed(getDialog());
        super.onDestroyView();
    }

    /** Pops the last child page, or dismisses the sheet when there is none. */
    public void handleBack() {
        FragmentManager manager = getChildFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            dismissBottomSheet();
        }
    }

    /** The shown page changed its content: the sheet expands to fit it again. */
    public void onContentChanged() {
        Dialog dialog = getDialog();
        if (dialog instanceof com.google.android.material.bottomsheet.BottomSheetDialog) {
            ((com.google.android.material.bottomsheet.BottomSheetDialog) dialog).getBehavior()
                    .setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public void dismissBottomSheet() {
        if (isAdded()) dismissAllowingStateLoss();
    }

    /** The current child page, or null. */
    public Fragment getCurrentFragment() {
        return getChildFragmentManager().getFragments().isEmpty() ? null
                : getChildFragmentManager().getFragments().get(getChildFragmentManager().getFragments().size() - 1);
    }

    public Animation getShowAnimation() {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(200);
        return animation;
    }

    public Animation getHideAnimation() {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(200);
        return animation;
    }
}
