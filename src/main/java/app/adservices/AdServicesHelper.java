/*
 * Static one-line wrappers around platform ad-services, input-method and cursor-anchor calls. Each
 * wrapper hands its arguments to one framework call or constructor and returns the result, so
 * callers reach those APIs through plain static methods. The methods share no state and can be
 * called in any order, and four of them have empty bodies.
 */
package app.adservices;

import android.adservices.common.AdData;
import android.adservices.common.AdSelectionSignals;
import android.adservices.common.AdTechIdentifier;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.TrustedBiddingData;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public abstract class AdServicesHelper {

    public static AdData.Builder newAdDataBuilder() {
        return new AdData.Builder();
    }

    public static AdData.Builder withNonRealAdMetadata(AdData.Builder builder) {
        // Replaces any metadata already on the builder and returns that same builder, so the call
        // can be chained after newAdDataBuilder.
        return builder.setMetadata("{'isRealAd': false}");
    }

    public static AdSelectionSignals emptyAdSelectionSignals() {
        // Gives signals built from an empty object literal, for calls that need a signals argument
        // but have nothing to send.
        return AdSelectionSignals.fromString("{}");
    }

    public static AdTechIdentifier facebookAdTechIdentifier() {
        return AdTechIdentifier.fromString("facebook.com");
    }

    public static JoinCustomAudienceRequest.Builder newJoinCustomAudienceRequestBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }

    public static TrustedBiddingData.Builder newTrustedBiddingDataBuilder() {
        return new TrustedBiddingData.Builder();
    }

    public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float f, float f2, float f3, float f4) {
        // The four floats go through in order as left, top, right and bottom of one visible line,
        // and each call adds one more line to the builder.
        builder.addVisibleLineBounds(f, f2, f3, f4);
    }

    public static void noOp() {
    }

    public static void doNothing() {
    }

    public static void emptyAction() {
    }

    public static void placeholder() {
    }

    public static void acceptStylusHandwritingDelegation(InputMethodManager imm, View view) {
        imm.acceptStylusHandwritingDelegation(view);
    }
}
