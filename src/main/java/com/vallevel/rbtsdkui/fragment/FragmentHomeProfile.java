/*
 * Builds the manage page from one layout. bindContentView looks up seven LabeledView rows, labels
 * them from string resources and gives them all one shared click listener, and initViews then sets
 * the subscription switch from the connector. A tap is routed by comparing the tapped view with
 * the stored fields: the switch and the account row start the account screen for a result, and the
 * other rows start their own screens without one. When that result arrives, the switch's shown
 * state is checked against the connector again; if they agree the switch is redrawn, otherwise a
 * dialog that cannot be cancelled is shown and its OK button goes to SubscriptionDialogListener.
 */
package com.vallevel.rbtsdkui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.AboutUsActivity;
import com.vallevel.rbtsdkui.activities.FeedbackActivity;
import com.vallevel.rbtsdkui.activities.MusicLanguageActivity;
import com.vallevel.rbtsdkui.activities.MyAccountActivity;
import com.vallevel.rbtsdkui.activities.WebViewActivity;
import com.vallevel.rbtsdkui.adapter.SubscriptionDialogListener;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.util.AppConstant;
import com.vallevel.rbtsdkui.widget.LabeledView;

/**
 * The profile (manage) page: the subscription switch, the account, music language, FAQ, terms,
 * feedback and about rows. The switch follows the connector's subscription state; changing it
 * goes through the account screen (request code 2342), and the state it returns with is
 * confirmed in a dialog.
 */
public class FragmentHomeProfile extends BaseFragment {

	/**
	 * Kept as fields so the shared listener can tell rows apart by identity; they are set in
	 * bindContentView and are null before it.
	 */
	public LabeledView subscriptionToggle;
	public LabeledView accountView, languageView, faqView, tncView, feedbackView, aboutView;

	public FragmentHomeProfile() {
	}

	@Override
	public final void readArguments(Bundle arguments) {
	}

	@Override
	public final String getDefaultScreenName() {
		return FragmentHomeProfile.class.getSimpleName();
	}

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_home_profile;
	}

	@Override
	public final void bindContentView(View view) {
		subscriptionToggle = view.findViewById(R.id.subscription_toggle);
		accountView = row(view, R.id.account_view, R.string.account);
		languageView = row(view, R.id.language_view, R.string.language_switch);
		faqView = row(view, R.id.faq_view, R.string.faq);
		tncView = row(view, R.id.tnc_view, R.string.tnc);
		feedbackView = row(view, R.id.feedback_view, R.string.feedback);
		aboutView = row(view, R.id.about_view, R.string.about);
		// Unlike the other rows this one keeps its switch visible, yet it shares the same
		// listener, so a tap on it also opens the account screen.
		subscriptionToggle.setLabel(getString(R.string.current_subscription));
		subscriptionToggle.setListener(listener);
	}

	/**
	 * Sets up a plain navigation row: text from a string resource, switch hidden, shared listener
	 * attached. The id must exist in the layout, since setLabel is called on the result of
	 * findViewById.
	 */
	private LabeledView row(View view, int id, int label) {
		LabeledView row = view.findViewById(id);
		row.setLabel(getString(label));
		row.toggleSwitch.setVisibility(View.GONE);
		row.setListener(listener);
		return row;
	}

	@Override
	public final void initData() {
	}

	@Override
	public final void initViews(View view) {
		showSubscriptionState();
	}

	public final void showSubscriptionState() {
		if (AppManager.getInstance().getConnector().isSubscriptionActive()) {
			subscriptionToggle.switchOn();
		} else {
			subscriptionToggle.switchOff();
		}
	}

	public final LabeledView.OnLabeledListener listener = new LabeledView.OnLabeledListener() {
		@Override
		public void onLabelClick(LabeledView view) {
			if (view == subscriptionToggle || view == accountView) {
				Intent intent = new Intent(getBaseActivity(), MyAccountActivity.class);
				// With this flag, an account screen already in the task is moved to the front
				// rather than started again.
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivityForResult(intent, 2342);
			} else if (view == languageView) {
				Bundle bundle = new Bundle();
				bundle.putString("key:intent-caller-source", "profile");
				getBaseActivity().openActivity(MusicLanguageActivity.class, bundle, false, false);
			} else if (view == faqView || view == tncView) {
				Intent intent = new Intent(getBaseActivity(), WebViewActivity.class);
				intent.putExtra("heading", view.getLabel());
				// One web screen serves both rows: the heading is the tapped row's own label, and
				// the load extra picks FAQ or terms content.
				intent.putExtra("load", view == faqView ? AppConstant.WebViewType.FAQ : AppConstant.WebViewType.TNC);
				startActivity(intent);
			} else if (view == feedbackView) {
				getBaseActivity().openActivity(FeedbackActivity.class, null, false, false);
			} else if (view == aboutView) {
				getBaseActivity().openActivity(AboutUsActivity.class, null, false, false);
			}
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes are not handled here, and a detached fragment has no context for the
		// dialog below; requireContext throws when there is none.
		if (requestCode != 2342 || !isAdded()) return;
		boolean active = AppManager.getInstance().getConnector().isSubscriptionActive();
		if (active == subscriptionToggle.getSwitchStatus()) {
			// The switch was toggled by the tap; nothing changed on the account screen.
			showSubscriptionState();
			return;
		}
		// The connector's state now differs from the switch, so it is confirmed in a dialog. Back
		// and outside taps cannot dismiss it, leaving OK as the way out, and the new state is
		// passed to the listener.
		new AlertDialog.Builder(requireContext())
				.setMessage(getString(R.string.current_subscription))
				.setCancelable(false)
				.setPositiveButton(R.string.txt_ok, new SubscriptionDialogListener(this, 1, active))
				.create().show();
	}
}
