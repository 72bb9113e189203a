/*
 * Handles the subscribeToPack result for MyAccountActivity and decides what the user sees next. If
 * the response carries third-party consent without a URL, it sends fetchCgRequest with the return
 * URL and shows the configured offline consent message. If a URL is present, it starts
 * CGWebViewActivity with request code 0. Then, when the selected pricing allows digital payment,
 * it starts the Intent with request code 3; otherwise it reports success and closes the screen.
 */
package com.vallevel.rbtsdkui.activities;

import android.content.Intent;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.dialog.AppDialog;
import com.vallevel.rbtsdkui.http.api_action.dtos.RUrlResponseDto;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.NonNetworkCGDTO;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboResponseDTO;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;

@SuppressWarnings("ALL")
class PurchaseCallback implements AppBaselineCallback<UserSubscriptionDTO> {

    public final MyAccountActivity activity;

    public PurchaseCallback(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(UserSubscriptionDTO data) {

        // A null result does nothing, and the progress dialog stays visible.
        if (data != null) {

            PurchaseComboResponseDTO.Thirdpartyconsent thirdpartyconsent = data.getThirdpartyconsent();
            Intent data1 = new Intent();
            // A null or empty third-party URL takes the offline consent path.
            if (thirdpartyconsent != null && (thirdpartyconsent.getThird_party_url() == null
                    || thirdpartyconsent.getThird_party_url().isEmpty())) {

                final NonNetworkCGDTO offlineCGConsent = AppConfigDataManipulator.getOfflineCGConsent();

                AppManager.getInstance().getConnector().fetchCgRequest(new AppBaselineCallback<RUrlResponseDto>() {
                    @Override public void success(RUrlResponseDto data) {
                        activity.showProgress(false);
                        // If no offline consent config is available, only the progress is hidden
                        // and no alert appears.
                        if (offlineCGConsent != null) {
                            String cgNonNetworkMsg = offlineCGConsent.getMessageIOS();
                            AppDialog.showAlertDialog(activity.getActivity2(), cgNonNetworkMsg, activity.getString(R.string.txt_popup_btn_okay));
                        }
                    }

                    @Override public void failure(String errorMsg) {
                        activity.showProgress(false);
                        AppDialog.showAlertDialog(activity.getActivity2(), errorMsg, activity.getString(R.string.txt_popup_btn_okay));
                    }
                }, thirdpartyconsent.getReturn_url(), APIRequestParameters.CG_REQUEST.NO);

            } else if (thirdpartyconsent != null) {

                // This 0 matches MyAccountActivity.REQUEST_CG_CODE, so the web view's result
                // reaches the activity's fetchCgRequest branch.
                int REQUEST_CODE_CG = 0;
                data1.setClass(activity.getActivity2(),
                        CGWebViewActivity.class);
                data1.putExtra("third_party_url",
                        thirdpartyconsent.getThird_party_url());
                data1.putExtra("return_url",
                        thirdpartyconsent.getReturn_url());
                activity.startActivityForResult(data1,
                        REQUEST_CODE_CG);



            }

            // This check runs after either consent branch; digital payment mode is on only when
            // the attribute equals "true" ignoring case.
            if (activity.selectedPricing != null && activity.selectedPricing.getBehavioralAttributes() != null &&
                    "true".equalsIgnoreCase(activity.selectedPricing.getBehavioralAttributes().getAllowDigitalPaymentMode())) {

                activity.startActivityForResult(data1, 3);

            } else {
                activity.showProgress(false);
                activity.showInfoMessage(activity.getString(R.string.transaction_success));
                activity.finish();
            }
        }
    }

    @Override
    public void failure(String errorMsg) {
        // A subscription failure hides the progress and shows a toast, and the screen stays open.
        activity.showProgress(false);
        activity.showShortToast(errorMsg);
    }
}
