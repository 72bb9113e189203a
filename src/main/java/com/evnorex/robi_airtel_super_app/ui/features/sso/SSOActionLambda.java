/*
 * Runs one of two SSO actions chosen by classId, with three untyped captured values cast to suit
 * the branch. Branch 0 hands a job built from an SSOViewModel and SSOParams to an action consumer.
 * Any other classId treats the values as a URL, an optional NavHostController and a Context: it
 * passes an in-app browser route to NavController.u for a non-blank URL, or shows a short error
 * toast otherwise.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sso;

import android.content.Context;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.R;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sso.SSOParams;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class SSOActionLambda implements Function0 {
    // Selects which SSO action runs; the captured values depend on it.
    public final int classId;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * The constructor takes classId second, so call sites must keep this argument order. If
     * classId does not match the stored types, a ClassCastException is thrown, but only when
     * invoke runs.
     */
    public SSOActionLambda(Object firstArg, int classId, Object secondArg, Object thirdArg) {
        this.classId = classId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer = (AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1) this.firstArg;
                consumer.bindAction(new SSOScreenKt$SSOScreen$2$1$2$1$1((SSOViewModel) this.secondArg, (SSOParams) this.thirdArg, null));
                return Unit.INSTANCE;
            }
            default: {
                String url = (String) this.firstArg;
                if (!StringsKt.isBlank(url)) {
                    NavHostController navController = (NavHostController) this.secondArg;
                    // With a non-blank URL but no controller, nothing happens and no toast is
                    // shown.
                    if (navController != null) {
                        NavController.u(navController, new RootRoute.InAppBrowserRoute(url, null, null, 6, null), null, 6);
                    }
                } else {
                    Context context = (Context) this.thirdArg;
                    Toast.makeText(context, context.getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
