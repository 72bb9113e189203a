/*
 * Handles the choice made in a list-action bottom sheet for one user activity row by calling into
 * the owning FragmentActRbt. The listener is built with the row's item and position plus two
 * action models. onActionSelected compares the chosen id with each model's actionId to pick
 * activation or editing.
 */
package com.vallevel.rbtsdkui.fragment;

import androidx.fragment.app.FragmentActivity;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.bottomsheet.action.BSLAModel;
import com.vallevel.rbtsdkui.bottomsheet.action.BottomSheetListActionFragment;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.dialog.AppDialog;
import com.vallevel.rbtsdkui.model.UserActivityRbtDTO;

import java.io.Serializable;

public final class ActRbtBottomSheetListener implements BottomSheetListActionFragment.BSLListener
{
	public final BSLAModel actionModel;
	public final UserActivityRbtDTO activityItem;
	public final BSLAModel alternateModel;
	public final int position;
	public final FragmentActRbt rbtFragment;

	/**
	 * Keeps everything the sheet callback needs, because the sheet reports only an action id;
	 * position is the adapter index passed on to the fragment.
	 */
	public ActRbtBottomSheetListener(FragmentActRbt rbtFragment2, BSLAModel bSLAModel, UserActivityRbtDTO userActivityRbtDTO, int i, BSLAModel bSLAModel2) {
		this.rbtFragment = rbtFragment2;
		this.actionModel = bSLAModel;
		this.activityItem = userActivityRbtDTO;
		this.position = i;
		this.alternateModel = bSLAModel2;
	}

	@Override
	public final void onActionSelected(int i) {
		FragmentActRbt fragmentActRbt = this.rbtFragment;
		BSLAModel bSLAModel = this.actionModel;
		UserActivityRbtDTO userActivityRbtDTO = this.activityItem;
		int i2 = this.position;
		// The primary action is checked first, so if both models share an id only activation runs;
		// an id matching neither model is ignored.
		if (i == bSLAModel.actionId) {
			// Activation goes straight to confirmActivateRingBack when direct activation is
			// configured or the item does not require activation.
			if (AppConfigurationValues.isDirectActivationEnabled() || !userActivityRbtDTO.item.activationRequired) {
				fragmentActRbt.confirmActivateRingBack(i2, userActivityRbtDTO);
				return;
			}
			// Items that need activation ask for confirmation first; without activation data the user is told to wait.
			Serializable serializable = (Serializable) userActivityRbtDTO.item.activationData;
			if (serializable != null) {
				FragmentActivity fragmentActivity = fragmentActRbt.hostActivity;
				// With no host activity no dialog is shown and the tap has no effect.
				if (fragmentActivity != null) {
					AppDialog.showConfirmDialog(fragmentActivity, new ActivateDialogListener(fragmentActRbt, fragmentActivity, serializable, i2, userActivityRbtDTO), fragmentActivity.getString(R.string.rbtsdkui_activate_tune_title), fragmentActivity.getString(R.string.rbtsdkui_activate_tune_message), fragmentActivity.getString(R.string.rbtsdkui_yes), fragmentActivity.getString(R.string.rbtsdkui_no));
				}
			} else {
				fragmentActRbt.getBaseActivity().showInfoMessage(fragmentActRbt.getString(R.string.something_went_wrong_please_try_again));
			}
		} else if (i == this.alternateModel.actionId) {
			fragmentActRbt.openEditSheet(i2, userActivityRbtDTO);
		}
	}

}
