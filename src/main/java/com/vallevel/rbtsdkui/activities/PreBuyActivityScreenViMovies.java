/*
 * Opens a caller-tune bottom-sheet dialog for a single tone, taken from the intent's list item,
 * and finishes the activity as soon as the sheet reports a state or visibility change. The static
 * previewListener is passed through to the sheet, so it must be assigned before bindViews runs.
 */
package com.vallevel.rbtsdkui.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.bottomsheet.SetCallerTuneMainBSFragmentViMovies;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.listener.IRBTPreviewListener;
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;
import com.vallevel.rbtsdkui.model.ListItem;

import android.app.Dialog;
import android.content.DialogInterface;
import androidx.fragment.app.DialogFragment;

public class PreBuyActivityScreenViMovies extends BaseActivity {

	/**
	 * Static, so whatever sets it affects the next instance shown.
	 */
	public static IRBTPreviewListener previewListener;

	public RingBackToneDTO ringBackTone;

	/**
	 * Defaults to an empty string, which is what the sheet receives when the intent has no caller
	 * source.
	 */
	public String callerSource = "";

	@Override
	public final void handleIntent(Intent intent) {
		if (intent != null) {
			if (intent.hasExtra("key:intent-caller-source")) {
				callerSource = intent.getStringExtra("key:intent-caller-source");
			}
			if (intent.hasExtra("key:data-list-item")) {
				ListItem listItem = (ListItem) intent.getSerializableExtra("key:data-list-item");
				// Only the first entry of the list item's items is used. The list must be
				// non-empty, and its first element must be a RingBackToneDTO.
				ringBackTone = (RingBackToneDTO) listItem.getItems().get(0);
			}
		}
	}

	@Override
	public final int getLayoutId() {
		return R.layout.rbt_activity_prebuy_vi_movies;
	}

	@Override
	public final String getScreenTitle() {
		return null;
	}

	@Override
	public final void setupActionBar() {
	}

	@Override
	public final void initViews() {
	}

	@Override
	public final void initData() {
	}

	@Override
	public final void initBeforeContent() {
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The portrait lock is applied on every API level except 26.
		if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	@Override
	public final void bindViews() {
		final SetCallerTuneMainBSFragmentViMovies bottomSheetDialogCallerVi = new SetCallerTuneMainBSFragmentViMovies();
		Bundle bundle = new Bundle();
		bundle.putString("key:intent-caller-source", callerSource);
		bundle.putSerializable("key:data-item", ringBackTone);
		bottomSheetDialogCallerVi.setArguments(bundle);
		// Any expand or visibility change ends this host activity; dismissal and show events do
		// nothing.
		bottomSheetDialogCallerVi.listener = new OnBottomSheetChangeListener() {
			@Override
			public void onBottomSheetStateChanged(DialogInterface dialogInterface, boolean isExpanded) {
				finish();
			}

			@Override
			public void onBottomSheetVisibilityChanged(DialogInterface dialogInterface, boolean isVisible) {
				finish();
			}

			@Override
			public void onBottomSheetDismissed(Dialog bottomSheet) {
			}

			@Override
			public void onShow(DialogInterface dialogInterface) {
			}
		};
		// The dialog is styled with SheetDialog before show so the style applies when it is
		// created.
		bottomSheetDialogCallerVi.setStyle(DialogFragment.STYLE_NORMAL, R.style.SheetDialog);
		bottomSheetDialogCallerVi.previewListener = previewListener;
		bottomSheetDialogCallerVi.show(getSupportFragmentManager(), bottomSheetDialogCallerVi.getTag());
	}
}
