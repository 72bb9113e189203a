/*
 * Runs as a no-argument click callback that opens the link attached to the current loan alert's
 * button. On each call it reads the loan details state and walks from loan details to alert, to
 * button, to link. It passes that link to the shared link handler, along with the navigation
 * controller, URI handler and context it was built with. If any step in that chain is null,
 * nothing happens.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.compose.ui.platform.UriHandler;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceAlert;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.Compose_utilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoanAlertLinkAction implements Function0<Unit> {
    public final NavHostController navController;
    public final UriHandler uriHandler;
    public final Context context;
    public final State<LoanDetails> loanDetailsState;

    public LoanAlertLinkAction(NavHostController navController, UriHandler uriHandler, Context context, State<LoanDetails> loanDetailsState) {
        this.navController = navController;
        this.uriHandler = uriHandler;
        this.context = context;
        this.loanDetailsState = loanDetailsState;
    }

    @Override
    public Unit invoke() {
        Link link;
        // The State is read here rather than in the constructor, so a click uses whatever loan
        // details are current when it happens.
        LoanDetails loanDetails = loanDetailsState.getValue();
        BalanceAlert alert = loanDetails != null ? loanDetails.getAlert() : null;
        Button btn = alert != null ? alert.getButton() : null;
        if (btn != null && (link = btn.getLink()) != null) {
            Compose_utilsKt.handleLinkClick(link, navController, uriHandler, context, false);
        }
        return Unit.INSTANCE;
    }
}
